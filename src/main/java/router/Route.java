package router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The routes (paths or http(s) URLs, with :name placeholders) that open the annotated activity.
 * Read at start by com.gardevex.mylib.Routers.register.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String[] value();

    /** Params (path placeholders or query keys) put into the intent as int extras. */
    String[] intParams() default {};

    /** Params put into the intent as String extras (the default for params not listed). */
    String[] stringParams() default {};

    /** Params put into the intent as boolean extras. */
    String[] booleanParams() default {};
}
