/*
 * A checked exception made from a message alone, with no cause and no extra fields.
 */
package exception;

public class PrinterStatusException extends Exception {
    public PrinterStatusException(String message) {
        super(message);
    }
}
