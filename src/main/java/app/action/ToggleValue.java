/*
 * An event that carries one boolean value, with a getter.
 */
package app.action;

public class ToggleValue implements BaseEvent {
    public boolean value;

    public ToggleValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
