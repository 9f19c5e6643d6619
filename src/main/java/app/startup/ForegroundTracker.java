/*
 * Tracks whether an activity of the app is currently resumed, and keeps an activity registry in
 * step with creation and destruction, by registering one set of activity lifecycle callbacks when
 * init runs. Resume and pause flip the shared inForeground flag and push the same state to the app
 * event visibility value; start, stop and destroy are only logged. No reference to the callbacks
 * object is kept and release does nothing, so the callbacks stay registered.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cydatra.cxm.caixm.base.AppEventViewModels;
import com.cydatra.cxm.caixm.utils.AppActivityManager;
import com.cydatra.cxm.caixm.utils.CrashLogger;

import pro.cn.com.common.log.LogUtil;

public class ForegroundTracker implements AppInitializer {
    public static final String TAG = "g";

    /**
     * Written by the lifecycle callbacks on the main thread. When one activity opens another, the
     * old one pauses before the new one resumes, so the flag briefly reads false between them.
     */
    public boolean inForeground = false;

    /**
     * Each call registers a separate callbacks object, so calling it twice makes every event get
     * handled twice.
     */
    public final void registerLifecycleCallbacks(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                inForeground = true;
                AppEventViewModels.getAppEventViewModel().getVisibility().setValue(true);
                CrashLogger.getInstance().info("LifeCycle  onActivityResumed: " + activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                inForeground = false;
                AppEventViewModels.getAppEventViewModel().getVisibility().setValue(false);
                LogUtil.d(TAG, "App runing in background.");
                CrashLogger.getInstance().info("LifeCycle  onActivityPaused: " + activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                CrashLogger.getInstance().info("LifeCycle  onActivityStopped: " + activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                CrashLogger.getInstance().info("LifeCycle  onActivityDestroyed: " + activity);
                AppActivityManager.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                CrashLogger.getInstance().info("LifeCycle  onActivityStarted: " + activity);
            }
        });
    }

    public boolean isInForeground() {
        return inForeground;
    }

    @Override
    public void init(Application app) {
        registerLifecycleCallbacks(app);
    }

    @Override
    public void release(Application app) {

    }
}
