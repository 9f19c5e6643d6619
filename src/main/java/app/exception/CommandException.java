/*
 * Checked exception for malformed commands; its one constructor takes only a message.
 */
package app.exception;

/**
 * 命令格式错误
 */
public class CommandException extends Exception {
    private static final long serialVersionUID = 4128462289707623332L;

    public CommandException(String message) {
        super(message);
    }
}
