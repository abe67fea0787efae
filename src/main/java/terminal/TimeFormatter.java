/*
 * Turns an amount in days, hours, minutes or seconds into readable text, carrying each fractional
 * part down to the smaller units.
 */
package terminal;

public class TimeFormatter {

    public static final int DAY = 0;
    public static final int HOUR = 1;
    public static final int MINUTE = 2;
    public static final int SECOND = 3;

    /**
     * Casts truncate at each step, so format(1.5, DAY) gives 1 day, then 12 hours: "1 day(s) 12
     * hour(s) ". An unknown from leaves every unit at zero and returns an empty result.
     */
    public static String format(double value, int from) {
        int days = 0, hours = 0, minutes = 0, seconds = 0;

        // Each case falls through to the next smaller unit with its remainder.
        switch (from) {
            case DAY:
                days = (int) value;
                value = (value - days) * 24;
            case HOUR:
                hours = (int) value;
                value = (value - hours) * 60;
            case MINUTE:
                minutes = (int) value;
                value = (value - minutes) * 60;
            case SECOND:
                seconds = (int) value;
                break;
            default:
                break;
        }

        // Construire la chaîne de résultat
        StringBuilder sb = new StringBuilder();
        // Units equal to zero are omitted; every part except seconds keeps a trailing space.
        if (days > 0) {
            sb.append(days).append(" day(s) ");
        }
        if (hours > 0) {
            sb.append(hours).append(" hour(s) ");
        }
        if (minutes > 0) {
            sb.append(minutes).append(" min(s) ");
        }
        if (seconds > 0) {
            sb.append(seconds).append(" sec(s)");
        }

        return sb.toString();
    }
}
