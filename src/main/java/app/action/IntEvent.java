/*
 * An event carrying one mutable int, set at construction.
 */
package app.action;

public class IntEvent implements BaseEvent {

    public int value;

    public IntEvent(int value) {
        this.value = value;
    }


}
