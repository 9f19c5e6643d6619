/*
 * An event holding one mutable boolean that defaults to false.
 */
package app.action;

public class FlagValueEvent implements BaseEvent {

    public boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }


}
