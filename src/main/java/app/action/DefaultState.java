/*
 * An empty event with no data; only its type tells it apart.
 */
package app.action;

public class DefaultState implements BaseEvent{
    public DefaultState(){

    }
}
