/*
 * Checks that Money prints its amount with two decimals followed by its currency, and that it
 * behaves as a Number.
 */
package typing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import org.junit.jupiter.api.Test;
import terminal.Terminal;

class MoneyTest {

    @Test
    void isNumberThatPrintsWithItsCurrency() {
        Locale locale = Locale.getDefault();
        // The default locale sets the grouping and decimal marks, so it is fixed to US here and
        // restored afterwards.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("1,234.50 EUR", new Money(Money.EUR, 1234.5).toString());
            // A Money built without arguments prints 0.00 followed by an empty currency.
            assertEquals("0.00 ", new Money().toString());
        } finally {
            Locale.setDefault(locale);
        }
        Money money = new Money(Money.MAD, 2.75);
        // intValue and longValue cut 2.75 down to 2.
        assertEquals(2, money.intValue());
        assertEquals(2L, money.longValue());
        assertEquals(2.75f, money.floatValue());
        assertEquals(2.75, money.doubleValue());
        // max returns the Money object itself, not a converted value.
        assertSame(money, Terminal.max(1, money, 2));
    }
}
