/*
 * Checks that TimeFormatter writes an amount in a given unit as whole parts of that unit and the
 * next smaller one.
 */
package terminal;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TimeFormatterTest {

    @Test
    void writesAmountFromEachUnit() {
        // 1.5 days is 1 day and 12 hours; parts in units above seconds end with a space.
        assertEquals("1 day(s) 12 hour(s) ", TimeFormatter.format(1.5, TimeFormatter.DAY));
        assertEquals("1 hour(s) 30 min(s) ", TimeFormatter.format(1.5, TimeFormatter.HOUR));
        assertEquals("2 min(s) 30 sec(s)", TimeFormatter.format(2.5, TimeFormatter.MINUTE));
        assertEquals("45 sec(s)", TimeFormatter.format(45, TimeFormatter.SECOND));
        // 0.2 seconds has no whole part, so nothing is written.
        assertEquals("", TimeFormatter.format(0.2, TimeFormatter.SECOND));
    }
}
