/*
 * Checks HandleDate's day, month and year arithmetic, weekday and weekend counting, hour
 * differences, age and Date conversions, as well as Terminal's matching date helpers. Results go
 * through dd/MM/yyyy text so they compare as strings.
 */
package terminal;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;
import java.util.Date;
import org.junit.jupiter.api.Test;

class HandleDateTest {

    static Date day(String text) throws Exception {
        return HandleDate.toDate(text, "dd/MM/yyyy");
    }

    static String text(Date date) {
        return HandleDate.toString(date, "dd/MM/yyyy");
    }

    @Test
    void dateArithmetic() throws Exception {
        Date date = day("31/01/2024");

        // 31 January plus two days crosses into February.
        assertEquals("02/02/2024", text(HandleDate.plusDays(date, 2)));
        // minusDays also accepts a java.sql.Date.
        assertEquals("29/01/2024", text(HandleDate.minusDays(HandleDate.toSqlDate(date), 2)));
        // February 2024 has 29 days, so adding a month to 31 January stops at the 29th instead of
        // spilling into March.
        assertEquals("29/02/2024", text(HandleDate.plusMonth(date, 1)));
        assertEquals("31/12/2023", text(HandleDate.minusMonth(date, 1)));
        assertEquals("31/01/2026", text(HandleDate.plusYears(date, 2)));
        assertEquals("31/01/2022", text(HandleDate.minusYears(date, 2)));
        assertEquals("29/02/2024", text(HandleDate.getLastDate(day("10/02/2024"))));
        assertEquals(Calendar.WEDNESDAY, HandleDate.dayOfWeek(date));
        // 1 to 14 February 2024: two Saturdays and two Sundays
        assertEquals(4, HandleDate.howManyDays(day("01/02/2024"), day("15/02/2024"), Calendar.SATURDAY, Calendar.SUNDAY));
        // A date 90 minutes later gives 1.5, so the difference is in hours when the earlier date
        // is passed first.
        assertEquals(1.5, HandleDate.DATEDIFF(date, new Date(date.getTime() + 90 * 60 * 1000)));
        assertEquals(date, HandleDate.toUtilDate(HandleDate.toSqlDate(date)));

        assertEquals("2024-01-31", Terminal.toSqlDate(date).toString());
        assertEquals("2024/01/31", Terminal.formatDate(date, "yyyy/MM/dd"));
        assertEquals("31/01/2024", Terminal.toString(Terminal.toDate("31/01/2024", "dd/MM/yyyy"), "dd/MM/yyyy"));
        // 2025 has no 29 February, so adding a year lands on the 28th.
        assertEquals("28/02/2025", text(Terminal.plusYears(day("29/02/2024"), 1)));
    }

    @Test
    void ageCountsOnlyBirthdaysPassed() {
        Date today = new Date();
        Date thirtyYearsAgo = HandleDate.minusYears(today, 30);

        // The date exactly thirty years back has its birthday today, so the age is already 30.
        assertEquals(30, HandleDate.birth(thirtyYearsAgo));
        assertEquals(30, HandleDate.birth(HandleDate.toSqlDate(thirtyYearsAgo)));
        // One day later the birthday has not yet come this year, so the age is 29.
        assertEquals(29, HandleDate.birth(HandleDate.plusDays(thirtyYearsAgo, 1)));
        assertTrue(HandleDate.isBirthday(thirtyYearsAgo));
        assertFalse(HandleDate.isBirthday(HandleDate.plusDays(thirtyYearsAgo, 1)));
    }
}
