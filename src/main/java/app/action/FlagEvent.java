/*
 * An event carrying one mutable boolean, set at construction.
 */
package app.action;

public class FlagEvent implements BaseEvent {

    public boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }


}
