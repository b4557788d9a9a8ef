/*
 * Runtime annotation for methods, fields and parameters that holds a string value, empty by
 * default, and a useDiscriminator flag that defaults to false.
 */
package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface Discriminator {

    String value() default "";

    boolean useDiscriminator() default false;

}
