/*
 * Repeats a string count times.
 */
package app.util;

public final class StringsKt {
    public static String repeat(String text, int count) {
        // A negative count throws; 0 returns "" and 1 returns the same text instance, in both
        // cases without reading text.
        if (count < 0) {
            throw new IllegalArgumentException("count is negative: " + count);
        } else if (count == 0) {
            return "";
        } else if (count == 1) {
            return text;
        } else {
            int length = text.length();
            if (length == 0) {
                return "";
            }
            
            // Guards against int overflow in length times count. Example: length 2 and count
            // 1073741824 give 2 > 2147483647 / 1073741824 = 1, so it throws before allocating.
            if (text.length() > Integer.MAX_VALUE / count) {
                throw new OutOfMemoryError("Repeating " + text.length() + " bytes String " + count + " times will produce a String exceeding maximum size.");
            } else {
                // The exact final length is reserved up front, so appending never grows the
                // buffer.
                StringBuilder sb = new StringBuilder(text.length() * count);
                int i = 1;
                while (i <= count) {
                    sb.append(text);
                    i++;
                }
                return sb.toString();
            }
        }
    }
}
