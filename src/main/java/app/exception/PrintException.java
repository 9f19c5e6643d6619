package app.exception;

/**
 * Printing cannot start, e.g. no default cloud printer.
 */
public class PrintException extends Exception {

    public PrintException(String message) {
        super(message);
    }
}
