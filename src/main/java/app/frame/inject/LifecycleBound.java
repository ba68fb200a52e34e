/*
 * Field annotation kept at runtime so reflection can read it; callLifecycle is true unless set
 * false.
 */
package app.frame.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LifecycleBound {
    boolean callLifecycle() default true;
}
