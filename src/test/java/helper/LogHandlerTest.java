/*
 * Checks that LogHandler.handle makes a logger print every level to standard error, one line per
 * record with any stack trace after it. It also checks that records are not passed on to parent
 * handlers as well.
 */
package helper;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;

class LogHandlerTest {

    @Test
    void logsEveryLevelToConsoleOnce() {
        Logger log = Logger.getLogger("proofs.test");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.err;
        // Stderr is swapped only while handle runs, yet the later log calls must reach out, so the
        // test expects handle to keep the stream that was current at that moment.
        System.setErr(new PrintStream(out, true));
        try {
            LogHandler.handle(log);
        } finally {
            System.setErr(console);
        }
        log.finest("detail");
        log.log(Level.SEVERE, "failed", new IllegalStateException("cause"));

        // Line three is the first line of the stack trace printed after the SEVERE message.
        String[] lines = out.toString().split(System.lineSeparator());
        assertEquals("[FINEST] proofs.test: detail", lines[0]);
        assertEquals("[SEVERE] proofs.test: failed", lines[1]);
        assertEquals("java.lang.IllegalStateException: cause", lines[2]);
        assertFalse(log.getUseParentHandlers());
    }
}
