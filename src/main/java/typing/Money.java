/*
 * Wraps a Double amount with a currency label so it can act as a Number and print as a grouped,
 * two-decimal amount followed by that label.
 */
package typing;

public final class Money extends Number {

    public static final String MAD = "MGA";
    public static final String EUR = "EUR";
    public static final String DOLL = "$";
    String devise = "";
    Double value;

    @Override
    public String toString() {
        // With value 1234.5 and label "EUR", this gives "1,234.50 EUR" in an English default
        // locale; the separators follow the default locale.
        return String.format("%,.2f %s", value, this.devise);
    }

    public Money(String devise, Double value) {
        this.devise = devise;
        this.value = value;
    }

    /**
     * The label stays empty, so toString ends with a trailing space.
     */
    public Money(Double value) {
        this.value = value;
    }

    public Money() {
        this.value = (double) 0;
    }

    @Override
    public int intValue() {
        return value.intValue();
    }

    @Override
    public long longValue() {
        return value.longValue();
    }

    @Override
    public float floatValue() {
        return value.floatValue();
    }

    @Override
    public double doubleValue() {
        // A null value given to a constructor makes this and the other conversions throw
        // NullPointerException.
        return value;
    }
}
