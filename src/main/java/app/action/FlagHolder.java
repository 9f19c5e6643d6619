/*
 * An event with a single public boolean flag and no accessor methods.
 */
package app.action;

public class FlagHolder implements BaseEvent {
    public boolean flag;
    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
