/*
 * Input filter that accepts typed or pasted text only when no blacklist regex fully matches it and
 * some whitelist regex does; otherwise it drops the whole insertion.
 */
package com.cydatra.cxm.caixm.base.bean

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

/**
 * 敏感词过滤：命中黑名单则拦截，命中白名单才放行
 */
class SensitiveWordFilter(blackList: List<String>, whiteList: List<String>) : InputFilter {


    private val blackPatternList: MutableList<Pattern> = mutableListOf()
    private val whitePatternList: MutableList<Pattern> = mutableListOf()

    /**
     * Patterns are compiled once here; an invalid expression throws PatternSyntaxException from
     * the constructor.
     */
    init {
        blackList.forEach{
            blackPatternList.add(Pattern.compile(it))
        }
        whiteList.forEach{
            whitePatternList.add(Pattern.compile(it))
        }
    }

    private fun check(text: String): Boolean {
        if (TextUtils.isEmpty(text)) {
            return true
        }

        for (blackPattern in blackPatternList) {
            val matcher = blackPattern.matcher(text)
            if (matcher.matches()) {
                return false
            }
        }

        for (whitePattern in whitePatternList) {
            val matcher = whitePattern.matcher(text)
            if (matcher.matches()) {
                return true
            }
        }

        // Text that matches neither list is rejected; for example, with the whitelist [a-z]+ the
        // input ab1 fails.
        return false
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        // Checks the whole source, not just start..end; an empty source, as in deletions, passes.
        return if (!check(source.toString())) "" else source
    }

}
