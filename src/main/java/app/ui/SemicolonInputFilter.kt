/*
 * An InputFilter that drops any inserted text containing a semicolon; pasting "a;b" inserts
 * nothing, while text already in the field stays.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned

class SemicolonInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return when {
            source.contains(";") -> ""
            else -> source
        }
    }

}
