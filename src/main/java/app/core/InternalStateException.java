/*
 * An unchecked exception for an unexpected internal state, built with or without a message.
 */
package app.core;

public final class InternalStateException extends RuntimeException {
    
    public InternalStateException() {
    }
    
    public InternalStateException(String message) {
        super(message);
    }
}
