/*
 * Replaces the ASCII digits 0–9 in a string with the matching Chinese numeral characters and
 * leaves every other character as it is, unless a caller-supplied predicate returns true and the
 * string is passed through unchanged.
 */
package com.cydatra.cxm.caixm.utils

object ChineseDigitUtils {
    /**
     * 将阿拉伯数字转换成中文数字。
     * @param word 字符串。
     * @param need 判断回调，返回false时才进行转换。
     * @return 转换后的字符串。
     */
    @JvmStatic
    fun convertDigits(word: String, need: (String) -> Boolean): String {
        var result = word
        if (!need.invoke(word)) {
            val length = word.length
            // Each character of the original word drives a replace over the whole result, so "A12"
            // becomes "A一二". A repeated digit finds nothing left to replace the second time, and
            // each non-digit is replaced by itself.
            for (i in 0 until length) {
                val currentCh = word[i]
                result = result.replace(
                    currentCh, mapDigitChar(currentCh, currentCh)
                )
            }
        }
        return result
    }

    /**
     * 键值对，阿拉伯对应的中文字符。
     */
    private val digitToChineseMap: Map<Char, Char> =
        mapOf(
            '0' to '零',
            '1' to '一',
            '2' to '二',
            '3' to '三',
            '4' to '四',
            '5' to '五',
            '6' to '六',
            '7' to '七',
            '8' to '八',
            '9' to '九'
        )

    /**
     * 根据阿拉伯数字获取其对应的汉字。
     * @param ch 字符。
     * @param defaultCh 默认字符。
     * @return 返回对应中文字符，或默认字符。
     */
    private fun mapDigitChar(ch: Char, defaultCh: Char): Char {
        //若有key，则返回其key对应的值
        for (entry in digitToChineseMap) {
            // The lookup compares against defaultCh, and the only caller passes the same character
            // for both parameters.
            if (entry.key == defaultCh) {
                return entry.value
            }
        }
        return defaultCh
    }
}
