/*
 * Passes tagged messages straight to Android's Log at five levels: debug, error, info, verbose and
 * warn each call a log-prefixed twin, and only the twin calls android.util.Log, so both names
 * print the same line with the caller's tag unchanged.
 */
package app.log2;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 简单打印日志
 *
 */
public class LogHelper {
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINA);

	public static Boolean enabled = true;

	/**
	 * Delegates instead of calling Log.d itself, so a change to logDebug reaches callers of either
	 * name.
	 */
	public static void debug(String tag, String msg) {
        LogHelper.logDebug(tag, msg);
    }

	public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogHelper.logError(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogHelper.logInfo(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        LogHelper.logVerbose(tag, msg);
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogHelper.logWarn(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
