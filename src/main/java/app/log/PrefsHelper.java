/*
 * Reads and writes single boolean flags in the private SharedPreferences file named config,
 * opening it anew on each call.
 */
package app.log;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static boolean getConfigBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putConfigBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        // commit() writes to disk synchronously, so a read right after sees the value.
        prefs.putBoolean(key, value).commit();
    }
}
