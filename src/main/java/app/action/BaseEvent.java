package app.action;

/**
 * Marker for the objects posted through EventBusHelper; subscribers pick events by their type.
 */
public interface BaseEvent {
}
