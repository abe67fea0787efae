package terminal;

/**
 * Turns a fractional amount of one unit into a readable days/hours/minutes/seconds text.
 */
public class TimeFormatter {

    public static final int DAY = 0;
    public static final int HOUR = 1;
    public static final int MINUTE = 2;
    public static final int SECOND = 3;

    public static String format(double value, int from) {
        int days = 0, hours = 0, minutes = 0, seconds = 0;

        switch (from) {
            case DAY:
                days = (int) value;
                // Only the fractional remainder is carried down, expressed in the next smaller
                // unit. For example 1.5 days becomes 1 day and 12.0 hours.
                value = (value - days) * 24;
                break;
            case HOUR:
                hours = (int) value;
                value = (value - hours) * 60;
                break;
            case MINUTE:
                minutes = (int) value;
                value = (value - minutes) * 60;
                break;
            case SECOND:
                seconds = (int) value;
                break;
            default:
                break;
        }

        // Ajouter les parties décimales restantes aux heures, minutes et secondes
        hours += (int) value; // Ajouter les heures de la valeur décimale
        // This subtracts the running hours total, not just the part added here. After the HOUR
        // case that mixes units, and the minutes step below has the same effect.
        value = (value - hours) * 60;
        minutes += (int) value; // Ajouter les minutes de la valeur décimale
        value = (value - minutes) * 60;
        seconds += (int) value; // Ajouter les secondes de la valeur décimale

        // Construire la chaîne de résultat
        StringBuilder sb = new StringBuilder();
        // Zero parts are left out, so an input under one second gives "". The text usually ends
        // with a trailing space.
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
