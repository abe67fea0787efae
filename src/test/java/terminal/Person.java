package terminal;

/** Test bean holding the field that Employee inherits. */
public class Person {
    /**
     * Kept in the superclass to test inherited lookup. Protected so Employee's constructor can
     * assign it directly.
     */
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
