/*
 * A Lazy whose value is fixed at construction, so isInitialized is always true and toString prints
 * String.valueOf of that value, "null" for null.
 */
package app.core;

import java.io.Serializable;

public final class InitializedLazy<T> implements Lazy<T>, Serializable {
    
    public final T value;
    
    public InitializedLazy(T value) {
        this.value = value;
    }
    
    @Override
    public T getValue() { return value; }
    
    @Override
    public boolean isInitialized() { return true; }
    
    @Override
    public String toString() { return String.valueOf(getValue()); }
}
