package ads;

/**
 * Receives changes of an ad's media content.
 */
public interface MediaContentListener {
}
