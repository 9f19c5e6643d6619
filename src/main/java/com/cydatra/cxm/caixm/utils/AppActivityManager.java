/*
 * Keeps a process-wide record of open activities so they can be finished one class at a time or
 * all together, and the process then ended. addActivity pushes weak references, so tracked
 * activities can still be garbage collected, and also holds an exact MainActivity instance
 * strongly in mainActivity. removeActivity, finishActivities and removeClearedRefs prune entries.
 * finishAll finishes every live entry and empties the stack, and both exit methods run it before
 * ending the process.
 */
package com.cydatra.cxm.caixm.utils;

import android.app.Activity;

import com.taobao.sophix.SophixManager;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.activity.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppActivityManager {
    /**
     * Created lazily by getInstance() and kept for the life of the process.
     */
    public static AppActivityManager instance;
    /**
     * A strong reference, set when a MainActivity is added and cleared by finishAll() or by
     * removeActivity() for that activity.
     */
    public Activity mainActivity;
    /**
     * Entries stay in insertion order; a collected activity leaves an entry whose get() returns
     * null until something prunes it.
     */
    public Stack<WeakReference<Activity>> activityStack = new Stack<>();

    public static AppActivityManager getInstance() {
        if (instance == null) {
            synchronized (AppActivityManager.class) {
                if (instance == null) {
                    instance = new AppActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // instanceof also skips subclasses of LoginActivity, so those are never tracked and
        // finishAll() never finishes them.
        if (activity instanceof LoginActivity) {
            return;
        }
        Class<? extends Activity> cls = activity.getClass();
        // Exact class comparison: a subclass of MainActivity is stacked but not stored in
        // mainActivity.
        if (MainActivity.class == cls) {
            mainActivity = activity;
        }
        // There is no duplicate check, so adding the same activity twice gives two entries.
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * 清除已空的弱引用
     */
    public void removeClearedRefs() {
        if (activityStack != null) {
            final Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                final WeakReference<Activity> activityWeakReference = iterator.next();
                Activity activity = activityWeakReference.get();
                if (activity == null) {
                    // Removing through the iterator keeps the loop valid; removing through the
                    // stack would make the next next() throw ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivities(Class<?> cls) {
        if (activityStack != null) {
            final Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                final WeakReference<Activity> activityWeakReference = iterator.next();
                Activity activity = activityWeakReference.get();
                if (activity == null) {
                    continue;
                }
                // Only the exact class matches, not its subclasses. Finishing MainActivity this
                // way leaves mainActivity set until removeActivity is called for it.
                if (cls == activity.getClass()) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 应用退出
     */
    public void exitApp() {
        // Any exception from either step is only printed, so the method returns normally.
        try {
            finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束所有的Activity
     */
    public final void finishAll() {
        // Cleared first so no strong reference outlives the finished activities.
        mainActivity = null;
        if (activityStack != null) {
            final Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                final WeakReference<Activity> activityWeakReference = iterator.next();
                Activity activity = activityWeakReference.get();
                // Skipping activities already finishing or destroyed avoids calling finish() twice
                // on them.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                }
                activityWeakReference.clear();
            }
            // The stack is emptied only after the loop, since clearing it mid-iteration would
            // break the iterator.
            activityStack.clear();
        }
    }

    /**
     * 退出APP和结束所有Activity
     */
    public void exitAppSafely() {
        try {
            finishAll();
            // Ends the process through the Sophix SDK instead of Process.killProcess, which
            // exitApp uses.
            SophixManager.getInstance().killProcessSafely();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取主Activity
     */
    public Activity getMainActivity() {
        // Prunes collected entries before anything is read.
        this.removeClearedRefs();
        if (mainActivity != null) {
            return mainActivity;
        }
        // Fallback when mainActivity was cleared: returns the first live entry whose class is
        // exactly MainActivity, or null if there is none.
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> activityWeakReference = iterator.next();
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                continue;
            }
            Class<? extends Activity> cls = activity.getClass();
            if (MainActivity.class == cls) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        // Identity comparison, so only the very instance stored is cleared.
        if (activity == mainActivity) {
            mainActivity = null;
        }
        // 堆栈中存的是弱引用，需按引用的对象比较
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            // Compares by identity and scans the whole stack, so duplicates all go; passing null
            // removes every entry whose activity was collected, since get() then returns null.
            if (iterator.next().get() == activity) {
                iterator.remove();
            }
        }
    }
}
