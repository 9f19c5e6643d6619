/*
 * Checked exception for business-logic errors; its one constructor takes only a message.
 */
package app.exception;

/**
 * 业务逻辑异常
 */
public class BusinessException extends Exception {
    private static final long serialVersionUID = 2186137760317816997L;

    public BusinessException(String message) {
        super(message);
    }
}
