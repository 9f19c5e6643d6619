/*
 * Counts reload calls in a per-instance int that starts at 0 and logs each new count. init and
 * release do nothing, so the count is never reset.
 */
package app.startup;

import android.app.Application;
import android.util.Log;

/**
 * Called after each login; counts the reloads of this process.
 */
public class ReloadManager implements AppInitializer {
    public static final String TAG = "ReloadManager";

    private int reloadCount;

    public void reload() {
        reloadCount++;
        Log.d(TAG, "reload after login: " + reloadCount);
    }

    public int getReloadCount() {
        return reloadCount;
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public void release(Application application) {
    }
}
