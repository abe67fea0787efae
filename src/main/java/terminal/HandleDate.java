/*
 * Date utilities over java.util.Date: counting weekdays in a range, conversions between java.util
 * and java.sql dates, hour differences, formatting and parsing, and calendar arithmetic. The plus
 * and minus methods convert to a LocalDate in the system default zone, shift it, and return
 * midnight of the resulting day, so the time of day is dropped. birth and getLastDate build on
 * those shifts, and howManyDays steps with plusDays. birth and isBirthday compare against the
 * current clock.
 */
package terminal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

public class HandleDate {
  /**
   * Voici une méthode qui permet de savoir combien de jours il y'a entre 2 dates les samedis dimanches etc..
   */
  public static int howManyDays(Date debut,Date fin,int... days){
    int count=0;
    // After the first step debut sits at midnight, since plusDays returns the start of the day.
    for(;debut.before(fin);debut=plusDays(debut, 1)){
      for (int i : days) {
        if(dayOfWeek(debut)==i){
          System.out.println("->"+debut);
          count++;
        } 
      }
    }
    return count;
  }

  public static int dayOfWeek(Date d){
    Calendar cal = Calendar.getInstance();
    cal.setTime(d);
    return cal.get(Calendar.DAY_OF_WEEK);
  }

  public static java.sql.Date toSqlDate(Date date) {
    // The millisecond value is copied, so the time of day is kept.
    return new java.sql.Date(date.getTime());
  }

  public static Date toUtilDate(Date date) {
    return new Date(date.getTime());
  }

  public static double DATEDIFF(java.util.Date fin, java.util.Date debut) {
    long diffinMillis = Math.abs(fin.getTime() - debut.getTime());
    // Hours between the dates: the absolute millisecond difference over 3,600,000, so argument
    // order does not matter; 90 minutes apart gives 1.5.
    double divided = (1000 * 60 * 60);
    return diffinMillis / divided;
  }

  public static String toString(Date vaovao, String pattern) {
    SimpleDateFormat sdf = new SimpleDateFormat();
    sdf.applyPattern(pattern);
    return sdf.format(vaovao);
  }

  public static Date toDate(String date, String patterns) throws ParseException {
    return new SimpleDateFormat(patterns).parse(date);
  }

  public static Date plusYears(Date date, int year) {
    // java.sql.Date.toInstant throws UnsupportedOperationException, so the value is first copied
    // into a plain java.util.Date.
    if (date instanceof java.sql.Date) {
      date = toUtilDate((java.sql.Date) date);
    }
    ZoneId defaultZoneId = ZoneId.systemDefault();
    LocalDate localDate = date.toInstant().atZone(defaultZoneId).toLocalDate();
    localDate = localDate.plusYears(year);
    Date retour = Date.from(localDate.atStartOfDay(defaultZoneId).toInstant());
    return retour;
  }

  public static Date minusYears(Date date, int year) {
    if (date instanceof java.sql.Date) {
      date = toUtilDate((java.sql.Date) date);
    }
    ZoneId defaultZoneId = ZoneId.systemDefault();
    LocalDate localDate = date.toInstant().atZone(defaultZoneId).toLocalDate();
    localDate = localDate.minusYears(year);
    Date retour = Date.from(localDate.atStartOfDay(defaultZoneId).toInstant());
    return retour;
  }

  public static Integer birth(Date date) {
    Calendar cal = Calendar.getInstance();
    Calendar cal2 = Calendar.getInstance();

    cal.setTime(date);
    Date t = new Date();
    cal2.setTime(t);

    // Subtracting the birth year from now leaves currentYear − birthYear as the year, which is the
    // age once this year's birthday has passed.
    Date d = minusYears(t, cal.get(Calendar.YEAR));
    cal.setTime(d);
    Integer retour = cal.get(Calendar.YEAR);

    // l'anniversaire de cette annee n'est pas encore passe
    Date farany = plusYears(date, retour);
    // farany is this year's birthday at midnight. If it is not yet before now, the birthday is
    // still ahead, so one year comes off. On the birthday itself, midnight is already past and the
    // full count stays.
    if (!farany.before(t)) {
      retour--;
    }

    return retour;
  }

  public static Date plusDays(Date date, int days) {
    if (date instanceof java.sql.Date) {
      date = toUtilDate((java.sql.Date) date);
    }
    ZoneId defaultZoneId = ZoneId.systemDefault();
    LocalDate localDate = date.toInstant().atZone(defaultZoneId).toLocalDate();
    localDate = localDate.plusDays(days);
    Date retour = Date.from(localDate.atStartOfDay(defaultZoneId).toInstant());
    return retour;
  }

  public static Date minusDays(Date date, int days) {
    if (date instanceof java.sql.Date) {
      date = toUtilDate((java.sql.Date) date);
    }
    ZoneId defaultZoneId = ZoneId.systemDefault();
    LocalDate localDate = date.toInstant().atZone(defaultZoneId).toLocalDate();
    localDate = localDate.minusDays(days);
    Date retour = Date.from(localDate.atStartOfDay(defaultZoneId).toInstant());
    return retour;
  }

  public static Date plusMonth(Date date, int month) {
    if (date instanceof java.sql.Date) {
      date = toUtilDate((java.sql.Date) date);
    }
    ZoneId defaultZoneId = ZoneId.systemDefault();
    LocalDate localDate = date.toInstant().atZone(defaultZoneId).toLocalDate();
    // plusMonths clamps to the last valid day, so 31 January plus one month gives the end of
    // February.
    localDate = localDate.plusMonths(month);
    Date retour = Date.from(localDate.atStartOfDay(defaultZoneId).toInstant());
    return retour;
  }

  public static Date minusMonth(Date date, int month) {
    if (date instanceof java.sql.Date) {
      date = toUtilDate((java.sql.Date) date);
    }
    ZoneId defaultZoneId = ZoneId.systemDefault();
    LocalDate localDate = date.toInstant().atZone(defaultZoneId).toLocalDate();
    localDate = localDate.minusMonths(month);
    Date retour = Date.from(localDate.atStartOfDay(defaultZoneId).toInstant());
    return retour;
  }

  /**
   * Last day of date's month, at midnight: move one month on, set the day to 1, then step back a
   * day. Any April date goes to May, then 1 May, then 30 April.
   */
  public static Date getLastDate(Date date) {
    Date d = plusMonth(date, 1);
    Calendar cal = Calendar.getInstance();
    cal.setTime(d);
    cal.set(Calendar.DATE, 1);
    return minusDays(cal.getTime(), 1);
  }

  public static boolean isBirthday(Date d) {
    Calendar today = Calendar.getInstance();
    Calendar bday = Calendar.getInstance();
    bday.setTime(d);
    // Only month and day are compared, in the default zone, so a 29 February date matches only in
    // leap years.
    if (today.get(Calendar.MONTH) == bday.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) == bday.get(Calendar.DAY_OF_MONTH)) {
      return true;
    }
    return false;
  }
}
