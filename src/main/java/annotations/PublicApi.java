package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method as part of the public API.
 */
@Target(ElementType.METHOD)
public @interface PublicApi {
}
