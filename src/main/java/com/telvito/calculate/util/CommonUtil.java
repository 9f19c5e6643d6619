/*
 * Static null-tolerant checks for blank strings, empty collections and maps, and null-or-zero
 * numbers, plus string helpers. The string helpers zero-pad car numbers, collapse backslash runs,
 * turn underscore names into camel case and trim zeros after a decimal point. An in-place bubble
 * sort is driven by the nested SortCompare callback.
 */
package com.telvito.calculate.util;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {
    public static final int CAR_NO_SHOW_LEN = 4;

    public static boolean isBlank(String str) {

        // Only null and length zero count as blank; a string of spaces is not blank.
        return str == null || str.length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isEmpty(Collection<?> col) {
        return col == null || col.size() == 0;
    }

    public static boolean isNotEmpty(Collection<?> col) {
        return !isEmpty(col);
    }

    public static boolean isEmpty(Map<?, ?> col) {
        return col == null || col.size() == 0;
    }

    public static boolean isNotEmpty(Map<?, ?> col) {
        return !isEmpty(col);
    }

    public static boolean isEmptyAndDefault(Long number) {
        return number == null || number.longValue() == 0;
    }

    public static boolean isEmptyAndDefault(Byte number) {
        return number == null || number == 0;
    }

    public static boolean isEmptyAndDefault(Integer number) {
        return number == null || number == 0;
    }

    public static boolean isEmptyAndDefault(BigDecimal number) {
        return number == null || number.doubleValue() == 0;
    }

    public static String formatCarNoStr(int carNo) {

        StringBuffer sb = new StringBuffer();
        // Pads with leading zeros up to four characters, e.g. 7 gives "0007"; a value already four
        // or more characters long gets no padding.
        int count = CAR_NO_SHOW_LEN - String.valueOf(carNo).length();
        for (int i = 0; i < count; i++) {
            sb.append(0);
        }
        sb.append(carNo);
        return sb.toString();

    }

    public static String regexFormatBackslash(String pattern) {
        if (isBlank(pattern)) {
            return pattern;
        }
        // Any run of two or more backslashes becomes one; both the Java literal and the
        // replacement syntax treat a backslash as an escape, hence the doubling.
        return pattern.replaceAll("\\\\{2,}", "\\\\");
    }

    /**
     * 将下划线方式命名的字符串转换为驼峰式命名。</br>
     * 例如：HELLO_WORLD->helloWorld
     * 
     * @param param
     *            转换前下划线方式命名的字符串
     * @return 转换后的驼峰式命名的字符串
     */
    public static String humpToLine(String param) {
        // Lowercases first, so existing capitals are lost. Each "_x" pair is then replaced by "X",
        // and appendReplacement/appendTail copy the text between matches.
        String str = param.toLowerCase();
        StringBuffer sbr = new StringBuffer();
        Pattern p = Pattern.compile("_(\\w)");
        Matcher m = p.matcher(str);
        while (m.find()) {
            m.appendReplacement(sbr, m.group(1).toUpperCase());
        }
        m.appendTail(sbr);
        return sbr.toString();
    }

    /**
     * 清除浮点型精度字符串末尾多余的0，为空时返回null
     */
    public static String clearRedundantZero(String param) {
        if (isBlank(param)) {
            return null;
        }
        // Only strings with a decimal point are trimmed, so "100" stays intact. "1.500" gives
        // "1.5", and "3.00" gives "3" because the ".0*$" branch removes the point together with
        // its zeros.
        return param.matches("-?\\d*\\.\\d*") ? param.replaceAll("\\.0*$|0*$", "") : param;

    }

    public static List sort(List list, SortCompare sc) {
        int length = list.size();
        // Bubble sort in place: after pass i the largest i+1 elements sit at the end. Swapping
        // only when compare is positive keeps equal elements in order, and the list passed in is
        // the one returned.
        for (int i = 0; i < length - 1; i++) {
            for (int a = 0; a < length - i - 1; a++) {
                if (sc.compare(list.get(a), list.get(a + 1)) > 0) {
                    Object temp = list.get(a);
                    list.set(a, list.get(a + 1));
                    list.set(a + 1, temp);
                }
            }
        }
        return list;
    }

    public interface SortCompare {
        int compare(Object a, Object b);
    }

}
