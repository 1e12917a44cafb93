/*
 * Runtime-retained meta-annotation, allowed only on other annotation types, listing permitted
 * classes; the list is empty unless given.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface TypeRestriction {
    Class<?>[] allowedTypes() default {};
}
