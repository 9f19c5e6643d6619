/*
 * Checked exception for application-level errors; its one constructor takes only a message.
 */
package app.exception;

/**
 * 应用程序异常
 */
public class AppException extends Exception {

    private static final long serialVersionUID = 6195573993395069130L;

    public AppException(String message) {
        super(message);
    }
}
