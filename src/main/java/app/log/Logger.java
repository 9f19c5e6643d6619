/*
 * Static level filter in front of LogHelper: each method forwards tag and message to a LogHelper
 * method only when the shared logLevel is at or below that method's constant, so a lower logLevel
 * lets more calls through.
 */
package app.log;

import app.log2.LogHelper;

/**
 * 日志排错
 */
public class Logger {
    public static int LEVEL_ERROR = 1;
    public static int LEVEL_VERBOSE = 2;
    public static int LEVEL_INFO = 3;
    public static int LEVEL_WARN = 4;
    public static int LEVEL_DEBUG = 5;
    public static int LEVEL_ASSERT = 6;
    /**
     * Starts at LEVEL_ERROR (1), which passes every method. For example, setLogLevel(4) keeps only
     * warn and debug.
     */
    public static int logLevel = LEVEL_ERROR;

    public static void error(String tag, String message) {
        if (logLevel <= LEVEL_ERROR) {
            LogHelper.verbose(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (logLevel <= LEVEL_VERBOSE) {
            LogHelper.debug(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (logLevel <= LEVEL_INFO) {
            LogHelper.info(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (logLevel <= LEVEL_WARN) {
            LogHelper.warn(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (logLevel <= LEVEL_DEBUG) {
            LogHelper.error(tag, message);
        }
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
