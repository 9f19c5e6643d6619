/*
 * A checked exception holding only a message string; there is no cause or code.
 */
package exception;

public class PrinterReadException extends Exception {
    public PrinterReadException(String message) {
        super(message);
    }
}
