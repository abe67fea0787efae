package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A String.format pattern for a field, read by Terminal.get at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Format {
  /**
   * A String.format pattern, e.g. "%05d" shows the Integer 7 as "00007".
   */
  String value();
}
