/*
 * Checked exception whose one constructor takes just a message string.
 */
package app.exception;

public class DeviceException extends Exception {
    private static final long serialVersionUID = -1280719536545048535L;

    public DeviceException(String message) {
        super(message);
    }
}
