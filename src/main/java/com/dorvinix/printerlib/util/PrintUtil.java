package com.dorvinix.printerlib.util;

import java.util.regex.Pattern;

public class PrintUtil {
    /** Splits value at each separator, e.g. "ip:port". */
    public static String[] split(String value, String separator) {
        return value.split(Pattern.quote(separator));
    }
}
