/*
 * An abstract Action1 handler that keeps the Class of the event type it handles.
 */
package app.action;

import app.callback.Action1;

public abstract class TypedHolder<T extends BaseEvent> implements Action1<T> {
    /**
     * This runtime class token is needed because the generic type T is erased at runtime.
     */
    public Class<T> type;

    public TypedHolder(Class<T> type) {
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }
}
