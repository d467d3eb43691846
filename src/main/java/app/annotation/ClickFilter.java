package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Ignores a second click on the same view within value() milliseconds (read by the woven SingleClickAspect code). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClickFilter {
    /**
     * Measured in milliseconds; the default window is one second.
     */
    long value() default 1000;
}
