/*
 * Checks Arithmetic's sorting and totals on three Employee beans and on a plain Integer array. A
 * sort can key on a Date field, on a field named by a string, or on a Field object, in either
 * direction; a total can take a field name or a function.
 */
package terminal;

import static org.junit.jupiter.api.Assertions.*;

import doframe.own.exception.ReflectException;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ArithmeticTest {

    /**
     * Hire years 2024, 2020, 2022, salaries 1500, 900, 2100 and codes 7, 3, 5 give each key its
     * own order.
     */
    static Employee[] staff() throws Exception {
        return new Employee[] {
            TerminalTest.employee("Ann", "15/03/2024", 1500, 7),
            TerminalTest.employee("Bob", "01/12/2020", 900, 3),
            TerminalTest.employee("Cid", "20/06/2022", 2100, 5)};
    }

    static String[] names(Employee[] staff) {
        return Arrays.stream(staff).map(Employee::getName).toArray(String[]::new);
    }

    @Test
    void sortsBeansAndValuesBothWays() throws Exception {
        Arithmetic<Employee> arithmetic = new Arithmetic<>();
        Employee[] staff = staff();
        arithmetic.setObject(staff);

        // Hired ascending is Bob 2020, Cid 2022, Ann 2024; descending reverses it.
        assertArrayEquals(new String[] {"Bob", "Cid", "Ann"}, names(arithmetic.orderByDate(Arithmetic.ASC, "hired")));
        assertArrayEquals(new String[] {"Ann", "Cid", "Bob"}, names(arithmetic.orderByDate(Arithmetic.DESC, "hired")));
        // orderBy takes the array as an argument instead of using the one from setObject: salary
        // descending is Cid 2100, Ann 1500, Bob 900.
        assertArrayEquals(new String[] {"Cid", "Ann", "Bob"}, names(arithmetic.orderBy(staff, Arithmetic.DESC, "salary")));
        assertArrayEquals(new String[] {"Bob", "Ann", "Cid"}, names(arithmetic.orderBy(staff, Arithmetic.ASC, "salary")));
        // The Field comes from one instance and is applied to all of them; codes 3, 5, 7 give Bob,
        // Cid, Ann.
        assertArrayEquals(new String[] {"Bob", "Cid", "Ann"},
                names(arithmetic.order(Arithmetic.ASC, Terminal.field(staff[0], "code"))));
        assertArrayEquals(new String[] {"Ann", "Cid", "Bob"},
                names(arithmetic.order(Arithmetic.DESC, Terminal.field(staff[0], "code"))));

        Arithmetic<Integer> numbers = new Arithmetic<>();
        numbers.setObject(new Integer[] {4, 1, 3});
        // Without a key the values themselves are compared.
        assertArrayEquals(new Integer[] {1, 3, 4}, numbers.order(Arithmetic.ASC));
        assertArrayEquals(new Integer[] {4, 3, 1}, numbers.order(Arithmetic.DESC));
    }

    @Test
    void totalsAndAveragesFieldOrFunction() throws Exception {
        Arithmetic<Employee> arithmetic = new Arithmetic<>();
        arithmetic.setObject(staff());

        // 1500 + 900 + 2100 = 4500, and 4500 / 3 = 1500 for the average.
        assertEquals(4500.0, arithmetic.sum("salary"));
        assertEquals(1500.0, arithmetic.avg("salary"));
        // Codes 7 + 3 + 5 = 15, each turned into a Double by the lambda.
        assertEquals(15.0, arithmetic.<Double>sum(e -> e.getCode() * 1.0));
        ReflectException unknown = assertThrows(ReflectException.class, () -> arithmetic.sum("bonus"));
        // The message names getBonus, so the sum reads each field through its getter.
        assertTrue(unknown.getMessage().contains("getBonus"));
    }
}
