/*
 * An event that carries one public boolean, set only by its constructor.
 */
package app.action;

public class FlagCarrier implements BaseEvent{
    public boolean flag;

    public FlagCarrier(boolean flag) {
        this.flag = flag;
    }
}
