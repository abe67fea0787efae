/*
 * Sends a logger's records to a new console handler that uses MyFormatter, with both handler and
 * logger at Level.ALL. Each call adds another handler to the logger.
 */
package helper;

import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LogHandler {
    public static void handle(Logger log) {
        Handler handler = new ConsoleHandler();
        handler.setLevel(Level.ALL);
        MyFormatter formatter = new MyFormatter();
        handler.setFormatter(formatter);
        log.addHandler(handler);
        log.setLevel(Level.ALL);
        // desactive ceci si tu veux avoir un doublon de log
        log.setUseParentHandlers(false);
    }
}
