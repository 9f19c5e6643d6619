/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package exception;

public class IllegalParameterException extends Exception {
    public IllegalParameterException(String message) {
        super(message);
    }
}
