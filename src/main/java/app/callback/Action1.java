package app.callback;

/**
 * Receives one event from the app's event bus.
 */
public interface Action1<T> {
    void onEvent(T event);
}
