/*
 * An InputFilter that drops any inserted text not fully matching the given pattern, compiled with
 * DOTALL so that . also matches line breaks.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class RegexInputFilter(regular: String) : InputFilter {

    private val pattern = Pattern.compile(regular, Pattern.DOTALL)

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // The whole source is matched, not the resulting field text. With "[0-9]*", inserting "12"
        // is kept, "1a" becomes "", and an empty source matches.
        val matcher = this.pattern.matcher(source)
        return if (matcher.matches().not()) {
            ""
        } else source
    }
}
