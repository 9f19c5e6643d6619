/*
 * An event that wraps one boolean, readable directly or through getValue.
 */
package app.action;

public class FlagValue implements BaseEvent{
    public boolean value;
    public FlagValue(boolean value){
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
