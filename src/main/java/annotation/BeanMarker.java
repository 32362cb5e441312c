package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a data bean of the app.
 */
@Documented
@Target(ElementType.TYPE)
public @interface BeanMarker {
}
