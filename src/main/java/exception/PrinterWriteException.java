/*
 * A checked exception whose only content is its message text.
 */
package exception;

public class PrinterWriteException extends Exception {
    public PrinterWriteException(String message) {
        super(message);
    }
}
