/*
 * An event that carries a boolean flag and an int count, which can be set later.
 */
package app.action;

public class FlagWithCount implements BaseEvent {
    public boolean flag;
    /**
     * Stays 0 unless setCount is called, because the constructor sets only the flag.
     */
    public int count;

    public FlagWithCount(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
