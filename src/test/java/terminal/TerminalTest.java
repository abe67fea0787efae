/*
 * Exercises Terminal's reflection helpers on Employee beans. It covers finding fields and
 * accessors by name, case ignored and including those inherited from Person, and reading all
 * fields into a map or one field as text. It also covers printing beans as a table, converting
 * strings to a field's type, and small text and number helpers. Reflection is checked to find the
 * same members.
 */
package terminal;

import static org.junit.jupiter.api.Assertions.*;

import com.reflect.Reflection;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.junit.jupiter.api.Test;
import typing.Money;

class TerminalTest {

    /**
     * pay holds the same amount as salary, in EUR.
     */
    static Employee employee(String name, String hired, double salary, int code) throws Exception {
        return new Employee(name, Terminal.toDate(hired, "dd/MM/yyyy"), salary, code, new Money(Money.EUR, salary));
    }

    static String[] names(Method[] methods) {
        return Arrays.stream(methods).map(Method::getName).toArray(String[]::new);
    }

    @Test
    void findsFieldsAndAccessorsInheritedOnesIncluded() throws Exception {
        Employee e = employee("Ann", "15/03/2024", 1500, 7);
        // "SALARY" still finds salary, so field names match whatever their case.
        Field salary = Terminal.field(e, "SALARY");

        // Declared fields come first in declaration order, then the inherited name; fieldList
        // leaves name out.
        assertArrayEquals(new String[] {"hired", "salary", "code", "pay", "name"}, Terminal.fields(e));
        assertEquals(5, Terminal.AllFields(e).length);
        assertArrayEquals(new String[] {"hired", "salary", "code", "pay"}, Terminal.fieldList(e));
        assertEquals("salary", salary.getName());
        // The flag decides whether the search goes up into Person: with false, name is not found.
        assertEquals("name", Terminal.getfield(e, "name", true).getName());
        assertNull(Terminal.getfield(e, "name", false));
        assertEquals(Double.class, Terminal.getFieldType(e, salary));

        // Results follow the order of the names passed, not the declaration order.
        assertArrayEquals(new String[] {"getName", "getSalary"}, names(Terminal.getters2(e, "NAME", "salary")));
        Method[] setters = Terminal.setters2(e, "name", "hired");
        assertArrayEquals(new String[] {"setName", "setHired"}, names(setters));
        // The setter's parameter type comes from the field, so setHired takes a Date.
        assertArrayEquals(new Class[] {Date.class}, setters[1].getParameterTypes());
        assertArrayEquals(new String[] {"setSalary", "setName"},
                names(Terminal.setters2(e, salary, Terminal.getfield(e, "name", true))));
        assertArrayEquals(new String[] {"getSalary"}, names(Terminal.getters(e, "salary")));
        assertArrayEquals(new String[] {"setSalary"}, names(Terminal.setters(e, "salary")));

        // The prefix is joined to the capitalised name; a missing getter gives null instead of an
        // exception.
        assertEquals("getSalary", Terminal.method("get", e, "SALARY").getName());
        assertNull(Terminal.method("get", e, "bonus"));
        // Four equals Employee's own getters, so the inherited getName is not counted.
        assertEquals(4, Terminal.method("get", e).size());
        assertEquals("getSalary", Terminal.method(e, "get", salary).get(0).getName());
        assertEquals(2, Terminal.methods("set", e, "salary", "code").size());

        Reflection<Employee> reflection = new Reflection<>(e);
        // The test calls initField before any lookup on the wrapper.
        reflection.initField();
        assertEquals("name", reflection.get("NAME").getName());
        assertEquals("getName", reflection.getter("name").getName());
        assertArrayEquals(new String[] {"getCode"}, names(reflection.getters("code")));
        assertArrayEquals(new String[] {"setCode"}, names(reflection.setters("code")));
        NoSuchFieldException missing = assertThrows(NoSuchFieldException.class, () -> reflection.get("bonus"));
        // A missing field is reported together with the bean's class name.
        assertTrue(missing.getMessage().contains(Employee.class.getName()));
    }

    @Test
    void mapsEveryFieldToItsValue() throws Exception {
        Employee e = employee("Ann", "15/03/2024", 1500, 7);
        // Five entries: the four declared fields plus the inherited name.
        HashMap<String, Object> values = Terminal.values(e);

        assertEquals(5, values.size());
        assertEquals("Ann", values.get("name"));
        assertEquals(1500.0, values.get("salary"));
        assertEquals(7, values.get("code"));
        // The map holds the bean's own objects, not copies.
        assertSame(e.getPay(), values.get("pay"));
    }

    @Test
    void showsOneAttributeAsText() throws Exception {
        Employee e = employee("Ann", "15/03/2024", 1500, 7);

        // code uses its @Format pattern, hired the dd/MM/yyyy layout and salary plain Double text.
        assertEquals("00007", Terminal.get(e, "code"));
        assertEquals("15/03/2024", Terminal.get(e, "hired"));
        assertEquals("1500.0", Terminal.get(e, "salary"));
        assertEquals("Ann", Terminal.get(e, "name"));
        NoSuchFieldException unknown = assertThrows(NoSuchFieldException.class, () -> Terminal.get(e, "bonus"));
        assertTrue(unknown.getMessage().contains("bonus"));
    }

    @Test
    void printsBeansAsAlignedTable() throws Exception {
        // A plain Person has no salary or hired, yet still gets a row.
        Person bo = new Person();
        bo.setName("Bo");
        Object[] staff = {employee("Ann", "15/03/2024", 1500, 7), employee("Robertina", "01/12/2020", 98000.5, 12), bo};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Terminal.printArray(staff, "name", "salary", "hired");
        } finally {
            System.setOut(console);
        }
        List<String> lines = out.toString().lines().toList();

        // A header, a separator of dashes and plus signs, then one row per bean.
        assertEquals(5, lines.size());
        assertTrue(lines.get(0).startsWith("name "));
        assertTrue(lines.get(1).matches("[-+]+"));
        // Robertina is the longest value and sets the width of the name column.
        assertTrue(lines.get(3).startsWith("Robertina "));
        assertTrue(lines.get(3).contains("01/12/2020"));
        assertTrue(lines.get(4).startsWith("Bo "));
        // Blanking every other character leaves only the header's bars; each line must have its
        // bars, or the separator its plus signs, in the same columns.
        String bars = lines.get(0).replaceAll("[^|]", " ");
        for (String line : lines) {
            assertEquals(bars, line.replaceAll("[^|+]", " ").replace('+', '|'), line);
        }
    }

    @Test
    void turnsStringIntoFieldType() throws Exception {
        Employee e = new Employee();
        Field code = Terminal.field(e, "code");
        Field hired = Terminal.field(e, "hired");

        // The text is parsed into the field's type, Integer here, so the result can be stored
        // straight into the field.
        Object parsed = ClassFormat.cast(code, "3");
        assertEquals(3, parsed);
        code.setAccessible(true);
        code.set(e, parsed);
        assertEquals(3, e.getCode());
        assertEquals(4, ClassFormat.cast(e, "CODE", "4"));
        assertEquals(2.5, ClassFormat.cast(e, "salary", "2.5"));
        // A Date field turns yyyy-MM-dd text into a java.sql.Date.
        assertEquals(java.sql.Date.valueOf("2024-03-15"), ClassFormat.cast(hired, "2024-03-15"));
        assertEquals(3, Terminal.cast(code, "3"));
        assertEquals(2.5, Terminal.cast(Terminal.field(e, "salary"), "2.5"));
        // For a Money field the same string comes back, and a value that is not a string, such as
        // 8, is returned as it is.
        assertEquals("x", Terminal.cast(Terminal.field(e, "pay"), "x"));
        assertEquals(8, Terminal.cast(code, 8));

        assertTrue(ClassFormat.isNumber(code));
        assertTrue(ClassFormat.isReal(Terminal.field(e, "salary")));
        assertTrue(ClassFormat.isDateType(hired));
        assertFalse(ClassFormat.isBool(code));
    }

    @Test
    void textAndNumberHelpers() {
        assertEquals("Name", Terminal.ucfirst("name", 0));
        assertEquals("// a\n// b\n", Terminal.commentCode("a\nb\n", "// "));
        // OneLine takes the separator first and the parts after it; oneLine takes the array first
        // and the separator last.
        assertEquals("a-b-c", Terminal.OneLine("-", "a", "b", "c"));
        assertEquals("a, b", Terminal.oneLine(new String[] {"a", "b"}, ", "));
        assertArrayEquals(new Object[] {1, 2, "x"}, Terminal.join(new Object[] {1, 2}, new Object[] {"x"}));
        // params puts its first argument ahead of the others.
        assertArrayEquals(new Object[] {"o", 1, 2}, Terminal.params("o", 1, 2));
        assertArrayEquals(new String[] {"a", "b"}, Terminal.toStringArray(new ArrayList<>(List.of("a", "b"))));
        // max compares Integer and Float together and returns the largest value in its own type,
        // here 2.5f.
        assertEquals(2.5f, Terminal.max(1, 2.5f, 2));
        assertEquals(9, Terminal.maxInteger(3, 9, 4));
        // With no arguments there is no largest value, so maxInteger throws.
        assertThrows(IllegalArgumentException.class, () -> Terminal.maxInteger());
    }
}
