/*
 * Gives the Terminal and Arithmetic tests one bean with each kind of field they look up and
 * convert by name. TerminalTest expects these fields in declared order, hired, salary, code, pay,
 * ahead of the inherited name.
 */
package terminal;

import annotation.Format;
import java.util.Date;
import typing.Money;

/** Test bean: an inherited field, a Date, a Double, an Integer with @Format and a Money. */
public class Employee extends Person {

    private Date hired;
    private Double salary;
    /**
     * Terminal.get formats code with this pattern, so 7 is shown as "00007".
     */
    @Format("%05d")
    private Integer code;
    private Money pay;

    /**
     * Lets TerminalTest start from an empty bean and set code through reflection.
     */
    public Employee() {
    }

    public Employee(String name, Date hired, Double salary, Integer code, Money pay) {
        // name is protected in Person, which is in the same package, so it is assigned directly.
        this.name = name;
        this.hired = hired;
        this.salary = salary;
        this.code = code;
        this.pay = pay;
    }

    public Date getHired() {
        return hired;
    }

    public void setHired(Date hired) {
        this.hired = hired;
    }

    public Double getSalary() {
        return salary;
    }

    public void setSalary(Double salary) {
        this.salary = salary;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Money getPay() {
        return pay;
    }

    public void setPay(Money pay) {
        this.pay = pay;
    }
}
