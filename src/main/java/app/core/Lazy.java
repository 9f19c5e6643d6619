/*
 * Gives access to a value plus a flag telling whether it is initialized yet.
 */
package app.core;

public interface Lazy<T> {
    
    public T getValue();
    
    public boolean isInitialized();
}
