package helper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * One line for each record: its level, the logger's name and the message, then the exception when
 * the record carries one.
 */
public class MyFormatter extends Formatter {
    @Override
    public String format(LogRecord record) {
        StringBuilder retour = new StringBuilder();
        // formatMessage fills in the record's parameters before the message is appended.
        retour.append("[").append(record.getLevel()).append("] ")
                .append(record.getLoggerName()).append(": ")
                .append(formatMessage(record)).append(System.lineSeparator());
        if (record.getThrown() != null) {
            StringWriter trace = new StringWriter();
            // The trace starts on the next line with "Class: message", and printStackTrace ends
            // each of its lines itself.
            record.getThrown().printStackTrace(new PrintWriter(trace));
            retour.append(trace);
        }
        return retour.toString();
    }
}
