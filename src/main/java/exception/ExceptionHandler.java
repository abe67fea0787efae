package exception;

public class ExceptionHandler {
  /**
   * The messages of the given throwables in one String, "" when there are none.
   */
  public static String all(Throwable[] throwables) {
    StringBuilder retour = new StringBuilder();
    for (Throwable t : throwables) {
      // A null message is appended as "null".
      retour.append(t.getMessage()).append(" ");
    }
    // trim drops the separator left after the last message.
    return retour.toString().trim();
  }
}
