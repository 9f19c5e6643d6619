/*
 * An event that carries one int, readable from the field or through getValue.
 */
package app.action;

public class IntValue implements BaseEvent{
    public int value;
    public IntValue(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
