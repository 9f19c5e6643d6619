/*
 * Static pass-throughs to android.util.Log with two levels: log goes to verbose and debug to
 * debug, i and info both go to info, and e and error both go to error.
 */
package com.dorvinix.printerlib.util;

import android.util.Log;

/**
 * 打印库日志
 */
public class AppLog {
    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
