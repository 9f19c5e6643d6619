package app.callback;

/**
 * Callback taking one value; the event bus hands each event of a TypedHolder's type to onEvent.
 */
public interface Action1<T> {
    void onEvent(T t);
}
