package printer.logging;

import android.util.Log;

/**
 * Log lines of the label printer code (printer.command, printer.helper, bluetooth2), under one tag.
 */
public class Logger {
    public static final String TAG = "PrinterSdk";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
