package app.observe;

/**
 * A subscription on the app's event bus: isEnabled() tells whether it has already ended, trigger()
 * ends it.
 */
public interface Observable {
    boolean isEnabled();

    void trigger();
}
