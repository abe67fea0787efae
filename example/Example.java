/*
 * Builds three invoices, sorts them by issue date with Arithmetic, prints them as a table with
 * their total, then shows the time from the earliest to the latest issue. Arithmetic works on the
 * array given to setObject and reads fields by name, so the strings passed must match Invoice's
 * field names.
 */
import java.util.Date;
import terminal.Arithmetic;
import terminal.HandleDate;
import terminal.Terminal;
import terminal.TimeFormatter;

public class Example {

    public static class Invoice {
        private String client;
        private Date issued;
        private Double amount;

        public Invoice(String client, String issued, Double amount) throws Exception {
            this.client = client;
            // The pattern puts the day first, so "02/01/2025" is 2 January; a malformed string
            // makes the constructor throw.
            this.issued = HandleDate.toDate(issued, "dd/MM/yyyy");
            this.amount = amount;
        }

        public String getClient() { return client; }
        public Date getIssued() { return issued; }
        public Double getAmount() { return amount; }
    }

    public static void main(String[] args) throws Exception {
        Arithmetic<Invoice> invoices = new Arithmetic<>();
        invoices.setObject(new Invoice[] {
            new Invoice("Rakoto", "12/03/2025", 250.0),
            new Invoice("Dupont", "02/01/2025", 1200.5),
            new Invoice("Rasoa", "28/02/2025", 75.25)});

        // Ascending by issued gives Dupont (02/01), Rasoa (28/02), Rakoto (12/03).
        Invoice[] byDate = invoices.orderByDate(Arithmetic.ASC, "issued");
        Terminal.printArray(byDate, "client", "issued", "amount");
        // 250.0 + 1200.5 + 75.25 prints 1525.75.
        System.out.println("total: " + invoices.sum("amount"));

        // After the ascending sort the last element is the latest invoice and the first is the
        // earliest; the difference is formatted as hours.
        double hours = HandleDate.DATEDIFF(byDate[byDate.length - 1].getIssued(), byDate[0].getIssued());
        System.out.println("first to last: " + TimeFormatter.format(hours, TimeFormatter.HOUR));
    }
}
