package app.observe;

/**
 * One subscription on the event bus: trigger() ends it, and isEnabled() is true once it has ended.
 */
public interface Observable {
    boolean isEnabled();

    void trigger();
}
