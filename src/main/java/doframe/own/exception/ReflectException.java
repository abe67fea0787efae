/*
 * Checked exception with only a message; Arithmetic.sum throws it for an unknown field.
 */
package doframe.own.exception;

public class ReflectException extends Exception {
  public ReflectException(String message) {
    super(message);
  }
}
