/*
 * An event with one boolean flag, which defaults to false.
 */
package app.action;

public class OptionalFlag implements BaseEvent{
    public boolean flag = false;
    /**
     * Leaves flag at its default of false.
     */
    public OptionalFlag(){

    }

    public OptionalFlag(boolean flag) {
        this.flag = flag;
    }
}
