/*
 * Marker annotation for constructors, classes and functions, kept in compiled binaries.
 */
package app.net

@Target(
  AnnotationTarget.CONSTRUCTOR,
  AnnotationTarget.CLASS,
  AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class InternalApi
