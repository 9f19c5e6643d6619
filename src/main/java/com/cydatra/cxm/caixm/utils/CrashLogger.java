package com.cydatra.cxm.caixm.utils;

import android.os.Build;
import android.util.Log;

import java.util.ArrayDeque;

/**
 * Crash report log: info/debug/error lines are kept as the trail of the last steps (lifecycle,
 * page switches, errors). Once initCrashReport has run, an uncaught exception writes that trail and
 * the user data out before the process dies.
 */
public final class CrashLogger {
    private static final String TAG = "CrashLogger";
    private static final int MAX_LINES = 100;
    private static final CrashLogger INSTANCE = new CrashLogger();

    private final ArrayDeque<String> trail = new ArrayDeque<>();
    private String userData = "";
    private boolean installed;

    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    public synchronized void initCrashReport() {
        if (installed) return;
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e(TAG, "Crash in " + thread.getName() + ", user: " + userData + "\n" + dumpTrail(), e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    /** Device data that goes with each crash report. */
    public synchronized void setCrashUserData() {
        userData = Build.MANUFACTURER + " " + Build.MODEL + ", sdk " + Build.VERSION.SDK_INT;
    }

    public void info(String msg) {
        add("I", TAG, msg);
    }

    public void debug(String tag, String msg) {
        add("D", tag, msg);
    }

    public void error(String tag, String msg) {
        add("E", tag, msg);
    }

    public void error(String tag, String msg, Throwable e) {
        add("E", tag, msg + " " + Log.getStackTraceString(e));
    }

    private synchronized void add(String level, String tag, String msg) {
        if (trail.size() >= MAX_LINES) trail.removeFirst();
        trail.addLast(System.currentTimeMillis() + " " + level + "/" + tag + ": " + msg);
    }

    private synchronized String dumpTrail() {
        return String.join("\n", trail);
    }
}
