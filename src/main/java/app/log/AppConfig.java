package app.log;

import java.util.Date;

import app.log2.LogHelper;

/**
 * Settings for the print log files.
 */
public class AppConfig {

    /** Written before each line of the print log: the time of the entry. */
    public static String getLogPrefix() {
        return LogHelper.dateFormat.format(new Date()) + " ";
    }
}
