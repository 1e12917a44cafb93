/*
 * Declares runtime-retained annotations readable by reflection. The outer one marks types, and the
 * nested Marker and NamedMethod mark methods. NamedMethod adds a name and an inline flag, both
 * with defaults.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface MethodMarkers {

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD})
    @interface Marker {}

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD})
    @interface NamedMethod {
        String name() default "";
        boolean inline() default false;
    }
}
