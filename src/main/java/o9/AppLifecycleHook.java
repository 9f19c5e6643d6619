/*
 * Tracks the resumed activity in a single shared instance that must be registered with the
 * Application first; before that, getCurrentActivity returns null. A resume stores the activity,
 * and a pause clears it only when it is the one stored. All other lifecycle callbacks do nothing.
 */
package o9;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity that is currently resumed, for code that needs the screen on top.
 */
public final class AppLifecycleHook implements Application.ActivityLifecycleCallbacks {
    public static final AppLifecycleHook instance = new AppLifecycleHook();

    /**
     * A weak reference lets a paused or finished activity be collected, so get() can return null
     * even without a pause.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    private AppLifecycleHook() {
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The identity check keeps a newer activity that resumed before this one's pause arrived.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
