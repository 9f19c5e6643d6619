/*
 * Text view that can pick its size from text length and break long plain text into lines.
 * autoWrapCount comes from the autoSizeTextWrapCount attribute. setAutoSize measures the current
 * text, so it only reflects text set before the call.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.util2.StringUtils
import pro.cn.com.common.R
import collection.ListUtils

class AutoSizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var autoWrapCount = -1
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView)
        autoWrapCount = typedArray.getInt(R.styleable.AutoSizeTextView_autoSizeTextWrapCount, -1)
        typedArray.recycle()
    }

    fun setAutoSize(defaultSize: Float, sizeMap: Map<Int, Float>) {
        val length = text.length
        val keys = sizeMap.keys
        // 第一个小于文本长度的key决定字号
        var textSize: Float? = defaultSize
        // Example: keys 10 and 20 with a 15-character text check 20, fail, then use the size for
        // 10; a 5-character text matches no key and keeps defaultSize.
        for (strokeDesc in ListUtils.sortDescending(keys)) {
            if (length > strokeDesc) {
                textSize = sizeMap[strokeDesc]
                break
            }
        }
        textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Spanned text bypasses wrapping so its spans survive; a count of zero or less turns
        // wrapping off.
        if (autoWrapCount > 0 && !TextUtils.isEmpty(text) && text !is Spanned) {
            if (text!!.length > autoWrapCount) {
                super.setText(StringUtils.wrapLines(text.toString(), autoWrapCount), type)
            } else {
                super.setText(text, type)
            }
        } else {
            super.setText(text, type)
        }
    }

}
