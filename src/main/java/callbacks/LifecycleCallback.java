/*
 * Pair of no-argument hooks, onStart and onStop, for a listener to implement.
 */
package callbacks;

public interface LifecycleCallback {

    void onStart();

    void onStop();
}
