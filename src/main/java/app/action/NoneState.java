/*
 * An event with no fields; only its type has meaning.
 */
package app.action;

public class NoneState implements BaseEvent{
    public NoneState() {
    }
}
