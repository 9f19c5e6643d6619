package app.core;

/**
 * Thrown to indicate that a cast operation has failed.
 */
public class TypeCastException extends ClassCastException {
    
    /**
     * As a ClassCastException, it is also caught by handlers for that type.
     */
    public TypeCastException(String paramString) {
        super(paramString);
    }
}
