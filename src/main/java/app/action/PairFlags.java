/*
 * An event that carries two boolean flags.
 */
package app.action;

public class PairFlags implements BaseEvent{
    public boolean first;
    public boolean second;

    /**
     * Sets only first; second keeps its default of false, so PairFlags(true) means first true and
     * second false.
     */
    public PairFlags(boolean first){
        this.first  = first;
    }

    public boolean getFirst() {
        return first;
    }

    public boolean getSecond() {
        return second;
    }

    public PairFlags(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
