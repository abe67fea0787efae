/*
 * Static reflection and formatting helpers for plain objects. Field lookups cover the runtime
 * class, and for AllFields and its callers also each superclass below Object. Accessor lookups
 * build "get" or "set" plus a field name capitalized by ucfirst, and setter parameter types come
 * from the matching getter's return type through getFieldType. get turns one attribute into
 * display text, and printArray calls it twice per cell: once to size the columns and once to print
 * the table. The remaining methods are stateless string, date, number and array utilities that
 * share no state.
 */
package terminal;

import annotation.Format;

import com.reflect.Reflection;

import doframe.own.exception.ReflectException;

import exception.ExceptionHandler;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

public class Terminal {

    /**
     * Returns the runtime class's declared fields first, then those of each superclass in turn. A
     * name redeclared at several levels therefore appears once per level, and an exact-name search
     * over this array finds the subclass's field first.
     */
    public static Field[] AllFields(Object obj) {//(un objet) Tonga ny field rehetra misy ao anatiny antony ahafahantsika mijery anle field protected na oinsi-javatra
        ArrayList<Field> retour = new ArrayList<>();
        Class c = obj.getClass();
        Field[] field = c.getDeclaredFields();
        retour.addAll(Arrays.asList(field));
        // Walks up until Object, whose fields are never collected.
        while ((c = c.getSuperclass()) != null && c != Object.class) {
            Field[] temp = c.getDeclaredFields();
            retour.addAll(Arrays.asList(temp));
        }

        return retour.toArray(new Field[retour.size()]);
    }

    public static Method[] setters2(Object obj, String... field) throws Exception {
        Reflection reflect = new Reflection(obj);
        return reflect.setters(field);
    }

    /**
     * Looks for set<Name> taking the getter's return type, first on the runtime class for every
     * field, then again on each superclass up to Object. A level without that setter is skipped
     * silently, so the result can be shorter than field or can hold several setters for one field.
     */
    public static Method[] setters2(Object obj, Field... field) {//(un objet en premier parametre puis plusieurs field) Tonga avy eo ny setteur
        ArrayList<Method> retour = new ArrayList<>();
        Class c = obj.getClass();
        for (Field i : field) {
            String izy = ucfirst(i.getName(), 0);
            try {
                Class ret = getFieldType(obj, i);
                retour.add(c.getDeclaredMethod("set" + izy, ret));
            } catch (NoSuchMethodException e) {
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.getLogger(Terminal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        while ((c = c.getSuperclass()) != null && c != Object.class) {
            for (Field i : field) {
                String izy = ucfirst(i.getName(), 0);
                try {
                    Class ret = getFieldType(obj, i);
                    retour.add(c.getDeclaredMethod("set" + izy, ret));
                } catch (NoSuchMethodException e) {
                } catch (Exception ex) {
                    Logger.getLogger(Terminal.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        return retour.toArray(new Method[retour.size()]);
    }

    /**
     * Scans public methods, inherited ones included, for names equal to what plus the lowercased
     * field name, ignoring case. With what "get" and field userName, "getusername" matches
     * getUserName, and every overload with that name is added.
     */
    public static ArrayList<Method> method(Object obj, String what, Field... f) {
        ArrayList<Method> retour = new ArrayList<>();
        Class c = obj.getClass();
        Method[] m = c.getMethods();
        Stream.of(f).forEach((i) -> {
            String whatter = what.concat(i.getName().toLowerCase());
            Stream.of(m).forEach((j) -> {
                if (whatter.equalsIgnoreCase(j.getName())) {
                    retour.add(j);
                }
            });
        });
        return retour;
    }

    /**
     * Names come from AllFields, so superclass fields are included, unlike fieldList.
     */
    public static String[] fields(Object obj) {//Tonga avy eo anle field vao maka ny fields reflexif rehetra
        Field[] field = AllFields(obj);
        String[] retour = new String[field.length];
        for (int i = 0; i < field.length; i++) {
            retour[i] = field[i].getName();
        }
        return retour;
    }

    public static Method[] getters2(Object obj, String... field) throws Exception {//une liste de methode apres toute les fields
        Reflection reflect = new Reflection(obj);
        return reflect.getters(field);
    }

    /**
     * With all false, the name must first match a declared field ignoring case, or field throws,
     * and must then match exactly through getDeclaredField; either failure yields null. With all
     * true, only an exact name is searched across the hierarchy.
     */
    public static Field getfield(Object object, String field, boolean all) {
        if (!all) {
            try {
                field(object, field);
                return object.getClass().getDeclaredField(field);
            } catch (NoSuchFieldException ex) {
                return null;
            }
        }
        Field[] fields = AllFields(object);
        for (Field fl : fields) {
            if (fl.getName().equals(field)) {
                return fl;
            }
        }
        return null;
    }

    /**
     * The type is the return type of the first getter found for the field's name, not the field's
     * declared type; setters and setters2 depend on this.
     */
    public static Class getFieldType(Object object, Field f) throws Exception {
        Method met = getters2(object, f.getName())[0];
        return met.getReturnType();
    }

    /**
     * Only String inputs are converted, tested in the order date, integer, double, float; a String
     * for any other field type, and every non-String value, is returned unchanged. The date branch
     * uses the legacy Date(String) parser, and the number branches throw NumberFormatException on
     * text they cannot parse.
     */
    public static Object cast(Field f, Object value) {//Manakana ny azo adika any @param value amle type @param f
        if (value instanceof String) {
            String values = (String) value;
            if (ClassFormat.isDateType(f)) {
                return new Date(values);
            } else {
                if(ClassFormat.isInteger(f)) {
                    return Integer.parseInt(values);
                } else {
                    if(ClassFormat.isDouble(f)) {
                        return Double.parseDouble(values);
                    } else {
                        if(ClassFormat.isFloat(f)) {
                            return Float.parseFloat(values);
                        }
                    }
                }
                return values;
            }
        } else {
            return value;
        }
    }

    public static java.sql.Date toSqlDate(Date date) {
        return new java.sql.Date(date.getTime());
    }

    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * Puts separator only between items: OneLine(",", "a", "b", "c") gives "a,b,c", and no items
     * gives an empty result.
     */
    public static String OneLine(String separator, String... string) {
        String retour = "";
        int count = 0;
        while (count < string.length) {
            retour = retour.concat(string[count]);
            ++count;
            if (count < string.length) {
                retour = retour.concat(separator);
            }
        }
        return retour;
    }

    /**
     * Matches the runtime class's declared methods against what plus each declared field name,
     * ignoring case; inherited fields and methods are not searched.
     */
    public static Vector<Method> method(String what, Object iray) {
        Class work = iray.getClass();
        Field[] fieldtab = work.getDeclaredFields();
        Method[] method = work.getDeclaredMethods();
        Vector<Method> retour = new Vector();

        Stream.of(fieldtab).forEach((i) -> {
            Stream.of(method).forEach((j) -> {
                if (what.concat(i.getName()).equalsIgnoreCase(j.getName())) {
                    retour.add(j);
                }
            });
        });
        return retour;
    }

    /**
     * Returns the first declared method named what plus fieldname, ignoring case, or null. With
     * overloads, which one is returned depends on getDeclaredMethods order, which Java leaves
     * unspecified.
     */
    public static Method method(String what, Object o, String fieldname) {
        Class work = o.getClass();
        Method[] method = work.getDeclaredMethods();
        for (Method m : method) {
            if (what.concat(fieldname).equalsIgnoreCase(m.getName())) {
                return m;
            }
        }
        return null;
    }

    /**
     * Like the single-name form, but keeps every match for each name, in the order of fieldname.
     */
    public static ArrayList<Method> methods(String what, Object o, String... fieldname) {
        ArrayList<Method> retour = new ArrayList();
        Class work = o.getClass();
        Method[] method = work.getDeclaredMethods();
        for (String i : fieldname) {
            for (Method m : method) {
                if (what.concat(i).equalsIgnoreCase(m.getName())) {
                    retour.add(m);
                }
            }
        }
        return retour;
    }

    /**
     * Pairs names and getters by index, so getters2 must return exactly one getter per name, in
     * the same order as fields.
     */
    public static HashMap<String, Object> values(Object object) throws Exception {
        HashMap<String, Object> retour = new HashMap<>();
        String[] fields = fields(object);
        Method[] methods = getters2(object, fields);

        for (int i = 0; i < fields.length; i++) {
            retour.put(fields[i], methods[i].invoke(object));
        }

        return retour;
    }

    /**
     * Requires an exact no-argument get<Name> declared on the runtime class itself; inherited
     * getters are not found, and getDeclaredMethod then throws NoSuchMethodException.
     */
    public static Method[] getters(Object obj, String... field) throws NoSuchFieldException, NoSuchMethodException {
        ArrayList<Method> retour = new ArrayList();
        Class work = obj.getClass();
        for (String i : field) {
            String izy = ucfirst(i, 0);
            retour.add(work.getDeclaredMethod("get" + izy));
        }
        return retour.toArray(new Method[retour.size()]);
    }

    /**
     * Each name is resolved to a field ignoring case, typed by its getter, and matched to
     * set<Name> declared on the runtime class. Any missing piece throws, so no partial array is
     * returned.
     */
    public static Method[] setters(Object obj, String... field) throws Exception {
        ArrayList<Method> retour = new ArrayList();
        Class work = obj.getClass();

        for (String i : field) {
            String izy = ucfirst(i, 0);
            Class ret = getFieldType(obj, field(obj, i));
            retour.add(work.getDeclaredMethod("set" + izy, ret));
        }
        return retour.toArray(new Method[retour.size()]);
    }

    /**
     * Searches only the runtime class's own declared fields and returns the first whose name
     * equals fieldname ignoring case.
     */
    public static Field field(Object obj, String fieldname) throws NoSuchFieldException {
        Class work = obj.getClass();
        Field[] fields = work.getDeclaredFields();

        for (Field field : fields) {
            if (field.getName().equalsIgnoreCase(fieldname)) {
                return field;
            }
        }
        throw new NoSuchFieldException(fieldname + " is not a field of  " + obj.getClass().getName());
    }

    /**
     * Lists only the runtime class's declared fields, without superclass ones.
     */
    public static String[] fieldList(Object obj) {
        Class work = obj.getClass();
        Field[] field = work.getDeclaredFields();
        String[] retour = new String[field.length];
        int indice = 0;
        for (Field i : field) {
            retour[indice] = i.getName();
            ++indice;
        }
        return retour;
    }

    public static String[] toStringArray(ArrayList<String> vec) {
        String[] retour = new String[vec.size()];
        for (int i = 0; i < vec.size(); i++) {
            retour[i] = vec.get(i);
        }
        return retour;
    }

    /**
     * Uppercases just the character at index pos: ucfirst("name", 0) gives "Name". A pos outside
     * the string returns an unchanged copy.
     */
    public static String ucfirst(String string, int pos) {//mamadika ny premiere lettre en majuscule
        char[] chars = string.toCharArray();
        String retour = "";
        int count = 0;
        for (char i : chars) {
            String temp = "" + i;
            if (count == pos) {
                temp = temp.toUpperCase();
            }
            ++count;
            retour = retour.concat(temp);
        }
        return retour;
    }

    /**
     * Prefixes every line with symbol and ends each with a newline. split drops trailing empty
     * strings, so "a\nb\n" becomes two prefixed lines.
     */
    public static String commentCode(String code, String symbol) {
        StringBuilder build = new StringBuilder();
        String[] splitted = code.split("\n");
        for (String i : splitted) {
            build.append(symbol).append(i).append("\n");
        }
        return build.toString();
    }

    /**
     * Compares by floatValue and replaces only on a strictly greater value, so ties keep the
     * earliest. An empty argument list throws ArrayIndexOutOfBoundsException at numbers[0].
     */
    public static Number max(Number... numbers) {
        Number retour = numbers[0];
        for (Number i : numbers) {
            if (i.floatValue() > retour.floatValue()) {
                retour = i;
            }
        }
        return retour;
    }

    /**
     * Flattens the arrays into one Object array in argument order.
     */
    public static Object[] join(Object[]... obj) {
        ArrayList s = new ArrayList();
        for (Object[] o : obj) {
            for (Object d : o) {
                s.add(d);
            }
        }
        return s.toArray(new Object[s.size()]);
    }

    public static String get(Object obj, String attribute) throws Exception {
        try {
            Reflection ref = new Reflection(obj);
            Method met = ref.getter(attribute);
            Field f = ref.get(attribute);
            if(f.isAnnotationPresent(Format.class)) {
                return String.format(f.getAnnotation(Format.class).value(), met.invoke(obj));
            } else if(ClassFormat.isDateType(f)) {
                Date daty = (Date) met.invoke(obj);
                return toString(daty, "dd/MM/yyyy");
            } else {
                return met.invoke(obj).toString();
            }
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            // A missing field stays a NoSuchFieldException; the other checked reflection failures
            // are rewrapped with their message plus the messages of any suppressed exceptions.
            throw new ReflectException(ex.getMessage() + " " + ExceptionHandler.all(ex.getSuppressed()));
        }
    }

    public static String oneLine(String[] string, String separator) {
        String retour = "";
        int count = 0;
        while (count < string.length) {
            retour = retour.concat(string[count]);
            ++count;
            if (count < string.length) {
                retour = retour.concat(separator);
            }
        }
        return retour;
    }


    /**
     * Gives the same result as formatDate; the pattern is applied after construction instead of
     * being passed to the constructor.
     */
    public static String toString(Date vaovao, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(pattern);
        return sdf.format(vaovao);
    }

    public static Date plusYears(Date date, int year) {

        // java.sql.Date is converted first because its toInstant throws
        // UnsupportedOperationException.
        if (date instanceof java.sql.Date) {
            date = HandleDate.toUtilDate((java.sql.Date) date);
        }
        ZoneId defaultZoneId = ZoneId.systemDefault();
        // The date is read as a local date in the system zone, so the time of day is dropped and
        // the result is midnight. A leap-day start lands on the last valid day of February.
        LocalDate localDate = date.toInstant().atZone(defaultZoneId).toLocalDate();
        localDate = localDate.plusYears(year);

        Date retour = Date.from(localDate.atStartOfDay(defaultZoneId).toInstant());
        return retour;
    }

    /**
     * Builds an argument array with obj first, then params in order.
     */
    public static Object[] params(Object obj, Object... params) {
        ArrayList<Object> retour = new ArrayList<>();
        retour.add(obj);
        retour.addAll(Arrays.asList(params));
        return retour.toArray(new Object[retour.size()]);
    }

    /**
     * Throws ParseException when the start of date does not match patterns; text left over after a
     * match is ignored by parse.
     */
    public static Date toDate(String date, String patterns) throws ParseException {
        return new SimpleDateFormat(patterns).parse(date);
    }

    /**
     *
     * @param number
     * @return mamerina ny maximum anle liste ampiasaina
     * @exception IllegalArgumentException raha tsisy number ampidirina
     */
    public static int maxInteger(Integer... number) throws IllegalArgumentException {
        if (number.length == 0) {
            throw new IllegalArgumentException("no");
        }
        // Starting from the first element lets the loop begin at index 1.
        int retour = number[0];
        for (int i = 1; i < number.length; i++) {
            if (number[i] > retour) {
                retour = number[i];
            }
        }
        return retour;
    }
    
    /**
     * Makes two passes with get. The first sizes each column; the second prints a header row, a
     * dash separator and one row per object, with cells joined by " | ".
     */
    public static void printArray(Object[] array, String... fields) throws Exception {
        // Déterminer la longueur maximale de chaque champ pour l'alignement
        int[] fieldLengths = new int[fields.length];
        for (Object obj : array) {
            for (int i = 0; i < fields.length; i++) {
                String field = fields[i];
                try {
                    // A width grows only when a value is longer than the stored width, and then
                    // becomes the value length plus the header length. For field "name" with
                    // values "Al" then "Bob", "Al" sets the width to 6 and "Bob" (3) leaves it at
                    // 6.
                    int valueLength = get(obj, field).length();
                    if (valueLength > fieldLengths[i]) {
                        fieldLengths[i] = valueLength + field.length();
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // Ignorer le champ s'il n'existe pas dans l'objet
                }
            }
        }

        // Afficher les en-têtes
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i];
            System.out.print(field);
            // Pads the header to the column width; a header longer than the width gets no padding.
            for (int j = 0; j < fieldLengths[i] - field.length(); j++) {
                System.out.print(" ");
            }
            System.out.print(" | ");
        }
        System.out.println();

        // Afficher une ligne de séparation
        for (int i = 0; i < fields.length; i++) {
            for (int j = 0; j < fieldLengths[i]; j++) {
                System.out.print("-");
            }
            System.out.print("-+-");
        }
        System.out.println();

        // Afficher les valeurs pour chaque objet de la liste
        for (Object obj : array) {
            for (int i = 0; i < fields.length; i++) {
                String field = fields[i];
                try {
                    String value = get(obj, field);
                    System.out.print(value);
                    // A value longer than the column width gets no padding, so later cells in that
                    // row shift right.
                    for (int j = 0; j < fieldLengths[i] - value.length(); j++) {
                        System.out.print(" ");
                    }
                    System.out.print(" | ");
                } catch (NoSuchFieldException e) {
                    // Afficher un espace vide si le champ n'existe pas dans l'objet
                    for (int j = 0; j < fieldLengths[i]; j++) {
                        System.out.print(" ");
                    }
                    System.out.print(" | ");
                }
            }
            System.out.println();
        }
    }
    
}
