package events

/**
 * Marks a subscriber method that EventHub calls for posts with this tag.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class EventTag(val tag: String)
