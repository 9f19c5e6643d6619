package app.callback;

/**
 * Lifecycle hooks for an action; no callback receives any argument.
 */
public interface ActionCallback {
    void onStart();

    void onStop();

    void onFailure();
}
