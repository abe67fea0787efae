/*
 * Converts a text value to the Java type of a target field, choosing the branch from the field's
 * declared type: boolean, date, Double, Float, Integer, otherwise the string unchanged. Both cast
 * overloads check in the same order; the second first finds the field on an object by name through
 * Terminal.field. The is* predicates compare type names without regard to case, so isDouble,
 * isFloat and isBool match both the primitive and the wrapper, while isInteger matches only
 * Integer.
 */
package terminal;

import java.lang.reflect.Field;
import java.sql.Date;

public class ClassFormat {
  public static Object cast(Field field, String value) {
    if (isBool(field)) {
      return Boolean.parseBoolean(value);
    } else if (isDateType(field)) {
      // java.sql.Date.valueOf expects yyyy-[m]m-[d]d and throws IllegalArgumentException
      // otherwise; the java.sql.Date it returns is a java.util.Date subclass.
      return Date.valueOf(value);
    } else if (isDouble(field)) {
      return Double.parseDouble(value);
    } else if (isFloat(field)) {
      return Float.parseFloat(value);
    } else if (isInteger(field)) {
      // A malformed number throws NumberFormatException; a primitive int field misses isInteger
      // and gets the raw string back.
      return Integer.parseInt(value);
    } else {
      return value;
    }

  }

  public static Object cast(Object obj, String fieldName, String value) throws NoSuchFieldException {
    Field f = Terminal.field(obj, fieldName);
    if (isBool(f)) {
      return Boolean.parseBoolean(value);
    } else if (isDateType(f)) {
      return Date.valueOf(value);
    } else if (isDouble(f)) {
      return Double.parseDouble(value);
    } else if (isFloat(f)) {
      return Float.parseFloat(value);
    } else if (isInteger(f)) {
      return Integer.parseInt(value);
    } else {
      return value;
    }
  }

  /**
   * Only fields declared exactly as java.util.Date match; a java.sql.Date field falls through to
   * the string branch of cast.
   */
  public static boolean isDateType(Field iray) {
    // vrai si le type est java.util.Date
    if (iray.getType().getName().equalsIgnoreCase("java.util.Date")) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isInteger(Field iray) {
    // vrai si le type est Integer
    if (iray.getType().getSimpleName().equalsIgnoreCase("Integer")) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isFloat(Field iray) {
    // vrai si le type est float
    if (iray.getType().getSimpleName().equalsIgnoreCase("Float")) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isDouble(Field iray) {
    // vrai si le type est double
    if (iray.getType().getSimpleName().equalsIgnoreCase("Double")) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isBool(Field iray) {
    if (iray.getType().getSimpleName().equalsIgnoreCase("boolean")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Only Integer counts here; Float and Double are covered by isReal.
   */
  public static boolean isNumber(Field iray) {
    return isInteger(iray);
  }

  public static boolean isReal(Field iray) {
    return (isDouble(iray) || isFloat(iray));
  }
}
