/*
 * Holds string helpers that keep no state and work only on their arguments, plus one constant
 * list. They cover repetition, truncation, blank tests, phone cleanup, padding short names,
 * fixed-width wrapping and joining. Members marked @JvmStatic are static for Java callers; the
 * others are reached there through INSTANCE.
 */
package app.util2

import android.text.TextUtils
import com.cydatra.cxm.caixm.base.bean.CustomerNameConstants

public object StringUtils {
    @JvmStatic
    public fun repeat(originStr: String, count: Int): String {
        val sb = StringBuilder()
        for (i in 0 until count) {
            sb.append(originStr)
        }
        return sb.toString()
    }

    /**
     * Null or empty input gives an empty string, and a negative maxLength returns s unchanged.
     * Otherwise, longer text keeps maxLength characters plus "...". For example,
     * truncate("abcdef", 3) gives abc..., which is up to three characters longer than maxLength.
     */
    @JvmStatic
    public fun truncate(s: String?, maxLength: Int): String? {
        if (TextUtils.isEmpty(s)) {
            return ""
        }
        s!!
        if (maxLength < 0) {
            return s
        }
        if (s.length > maxLength) {
            return s.substring(0, maxLength) + "..."
        }
        return s
    }

    /**
     * Returns true for null, empty or all-whitespace text as judged by Character.isWhitespace. It
     * returns false at the first non-whitespace character.
     */
    @JvmStatic
    public fun isBlank(s: String?): Boolean {
        if (s == null) return true
        val strLen: Int = s.length
        if (strLen != 0) {
            for (i in 0 until strLen) {
                if (Character.isWhitespace(s.get(i)) == false) {
                    return false
                }
            }
        }
        return true
    }

    // Treats characters up to and including the space as blank on both ends.
    @JvmStatic
    public fun isBlankText(obj: Any?): Boolean {
        if (obj != null) {
            val `val`: CharSequence = obj.toString()
            var st: Int = 0
            var end: Int = `val`.length - 1
            var leadingSpace: Boolean = false
            while (st <= end) {
                val index: Int = if (leadingSpace) end else st
                val match: Boolean = `val`.get(index).toInt() <= 32
                if (leadingSpace) {
                    if (match) {
                        end--
                    } else {
                        break
                    }
                } else {
                    if (match) {
                        st++
                    } else {
                        leadingSpace = true
                    }
                }
            }
            // When every character is at or below 32, st passes end and the remainder is empty.
            // For example, " \t" gives true and " a " gives false. Any non-null object is judged
            // by its toString.
            if (`val`.subSequence(st, end + 1).toString().length == 0) {
                return true
            }
        } else {
            return true
        }
        return false
    }

    /**
     * The literal text NULL in any letter case also counts as empty, so "null" and "Null" return
     * true.
     */
    @JvmStatic
    public fun isNullOrEmptyOrNull(s: String?): Boolean {
        return TextUtils.isEmpty(s) || "NULL".equals(s, ignoreCase = true)
    }

    // Keeps only the digits and drops a leading country code.
    @JvmStatic
    public fun normalizePhone(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        val trimedStr = s.trim { it <= ' ' }
        // The regex keeps digits and plus signs. After a leading +86 or 86 is cut, any remaining
        // plus is removed. For example, "+86 123-45" becomes +8612345 and then 12345.
        return trimedStr.replace("[^+\\d]".toRegex(), "").let {
            if (it.startsWith("+86")) {
                it.substring(3)
            } else if (it.startsWith("86")) {
                it.substring(2)
            } else it
        }.replace("+", "")
    }

    // Spreads two- and three-character text so it takes about the width of four characters.
    public fun spaceOut(input: String): String {
        if (input.length >= 4) {
            return input
        }
        // Two characters get eight spaces between them, and three characters get two spaces
        // between each pair. One character, or none, comes back unchanged.
        val delim = if (input.length == 2) {
            "        "
        } else if (input.length == 3) {
            "  "
        } else {
            ""
        }

        val sb = StringBuilder()
        val arr = input.toCharArray()
        for (i in arr.indices) {
            val c = arr[i]
            sb.append(c)
            if (i < arr.size - 1) {
                sb.append(delim)
            }
        }
        return sb.toString()
    }

    // A fee name spread like spaceOut; a missing name gives empty text.
    @JvmStatic
    public fun spaceOutName(name: String?): String = spaceOut(name ?: "")

    // Null, empty, or one of the default temporary-customer names of CustomerNameConstants.
    @JvmStatic
    public fun isTemporaryCustomerName(name: String?): Boolean =
        TextUtils.isEmpty(name) || CustomerNameConstants.TEMPORARY_CUSTOMER_NAME_LIST.contains(name)

    // Breaks the text into lines of at most lineLength characters.
    public fun wrapLines(originStr: String, lineLength: Int): String {
        val orgLen = originStr.length
        if (orgLen <= lineLength) {
            return originStr
        }
        val sb = StringBuilder()
        var offset = 0
        // Each full slice is followed by a newline, and the final slice has none. For example, ten
        // characters with lineLength 4 give 4, 4 and 2 characters on three lines. A slice that
        // ends exactly at the text's end is taken by the else branch.
        while (offset < orgLen) {
            var end = offset + lineLength
            val nextStart = end
            if (end < orgLen) {
                val lineCont = originStr.subSequence(offset, end)
                sb.append(lineCont)
                sb.append('\n')
            } else {
                if (offset < orgLen) {
                    end = orgLen
                    val lineCont = originStr.subSequence(offset, end)
                    sb.append(lineCont)
                }
                break
            }
            offset = nextStart
        }
        return sb.toString()
    }

    /**
     * Joins with bare commas and removes the trailing one, so [a, b] gives a,b. A null or empty
     * list gives an empty string.
     */
    public fun joinStrings(strings: List<String>?): String {
        if (strings == null || strings.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for (s in strings) {
            sb.append(s).append(',')
        }
        if (sb.length > 0) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    /**
     * Works like joinStrings for any element type, appending each element's text form; a null
     * element is written as null.
     */
    public fun joinObjects(objs: List<*>?): String {
        if (objs == null || objs.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for (s in objs) {
            sb.append(s).append(',')
        }
        if (sb.length > 0) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    /**
     * The separator goes only between elements, so [1, 2, 3] with '-' gives 1-2-3. An empty list
     * gives an empty string.
     */
    public fun <T> join(list: List<T>, separator: Char): String {
        val sb = StringBuilder()
        val len = list.size
        for (i in 0 until len) {
            if (i == list.size - 1) {
                sb.append(list.get(i))
            } else {
                sb.append(list.get(i)).append(separator)
            }
        }
        return sb.toString()
    }

    /**
     * Returns the first char as a one-character string, or an empty string for null or empty
     * input.
     */
    public fun firstChar(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        return s.substring(0, 1)
    }
}
