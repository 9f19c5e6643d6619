/*
 * Maps a numeric font weight to a text appearance style, or to the default typeface for 400.
 */
package pro.cn.com.common.widget.form.ext

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView

import pro.cn.com.common.R

fun TextView.setTextFontWeight(fontWeight: Int) {
    // Below API 23 nothing changes, and weights other than 400, 500 and 600 are ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (500 == fontWeight) {
            setTextAppearance(R.style.textWeight500)
        } else if (600 == fontWeight) {
            setTextAppearance(R.style.textWeight600)
        } else if (400 == fontWeight) {
            typeface = Typeface.DEFAULT
        }
    }
}
