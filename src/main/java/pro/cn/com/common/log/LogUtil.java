/*
 * Gates each call by comparing the one static logLevel with the android.util.Log priority of that
 * call: a message is written only when logLevel is at or below it, and String.valueOf turns a null
 * message into the text "null".
 */
package pro.cn.com.common.log;

import android.util.Log;

/**
 * 日志工具: messages below the set level (android.util.Log constants) are dropped.
 * Debug output is off until setLogLevel(Log.DEBUG) is called (LogInitializer, non-portal builds).
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    private static int logLevel = Log.INFO;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * With the default INFO (4) against DEBUG (3) this is false, so every d overload writes
     * nothing until the level is lowered.
     */
    public static boolean enableLogD() {
        return logLevel <= Log.DEBUG;
    }

    public static void d(String msg) {
        // The one-argument d and w overloads log under the tag LogUtil.
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enableLogD()) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (enableLogD()) Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        if (logLevel <= Log.INFO) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (logLevel <= Log.WARN) Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (logLevel <= Log.WARN) Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        if (logLevel <= Log.ERROR) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (logLevel <= Log.ERROR) Log.e(tag, String.valueOf(msg), tr);
    }
}
