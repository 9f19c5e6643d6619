/*
 * Builds a row of an icon and a text from XML attributes by inflating one of two bound layouts,
 * chosen by textGravity, and then styling the children ivTextView, ivTextViewEnd and tvTextView.
 * All setup happens once in the constructor. It reads the styled array, picks which image view
 * gets the icon, and then sets the text, size, color, boldness, start margin and weight before
 * recycling the array. setText and setHtmlText later replace only the text, by looking up
 * tvTextView again.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.hide
import app.util2.show
import pro.cn.com.common.R
import pro.cn.com.common.databinding.IconTextViewLayoutBinding
import pro.cn.com.common.databinding.IconTextViewLayoutStartBinding
import pro.cn.com.common.widget.form.ext.setTextFontWeight

class IconTextView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)
        // A textGravity of 0 selects the start-aligned layout, and any other value, including the
        // default 1, selects the other one. The lookups below expect both layouts to have the same
        // three view ids.
        val textGravity = array.getInteger(R.styleable.IconTextView_textGravity, 1)
        val root: View = if (textGravity == 0) {
            IconTextViewLayoutStartBinding.inflate(LayoutInflater.from(context), this, true).root
        } else {
            IconTextViewLayoutBinding.inflate(LayoutInflater.from(context), this, true).root
        }
        // Reversal moves the icon behind the text
        val isReversal = array.getBoolean(R.styleable.IconTextView_reversal, false)
        if (isReversal) {
            root.findViewById<View>(R.id.ivTextView).hide()
            root.findViewById<View>(R.id.ivTextViewEnd).show()
        }
        val imageView = if (isReversal) root.findViewById<ImageView>(R.id.ivTextViewEnd)
        else root.findViewById<ImageView>(R.id.ivTextView)
        val textView = root.findViewById<TextView>(R.id.tvTextView)
        if (isReversal) {
            // This zeroes the layout's own start margin. Later the reversed default is also 0, so
            // only an explicit marginStart attribute gives a reversed text a gap.
            val params = textView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = 0
            textView.layoutParams = params
        }
        val src = array.getResourceId(R.styleable.IconTextView_icon, 0)
        // With no icon attribute the default 0 keeps whatever image the layout defines. iconWidth
        // is read only when an icon is given, and it changes only the width.
        if (src > 0) {
            imageView.setImageResource(src)
            val iconWidth = array.getDimension(R.styleable.IconTextView_iconWidth, 0f).toInt()
            if (iconWidth > 0) {
                val layoutParams = imageView.layoutParams
                layoutParams.width = iconWidth
                imageView.layoutParams = layoutParams
            }
        }
        val text = array.getString(R.styleable.IconTextView_text)
        // Missing or empty text keeps the layout's own text.
        if (text != null && !TextUtils.isEmpty(text)) textView.text = text
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling twice, and the default dimension is converted the same way.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            array.getDimension(R.styleable.IconTextView_textSize, resources.getDimension(R.dimen.common_text_size_16))
        )
        textView.setTextColor(array.getColor(R.styleable.IconTextView_textColor, ContextCompat.getColor(context, R.color.white_text_color_1)))
        // When isBold is false the typeface from the layout is left as it is.
        if (array.getBoolean(R.styleable.IconTextView_isBold, false)) textView.typeface = Typeface.DEFAULT_BOLD
        // This is applied in every case. The default is common_length_size_6, or 0 when reversed.
        val makeMarginStart = array.getDimension(R.styleable.IconTextView_marginStart, if (isReversal) 0f else resources.getDimension(R.dimen.common_length_size_6))
        val params = textView.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = makeMarginStart.toInt()
        textView.layoutParams = params
        // Weight is applied only on API 23 and above, and -1 is passed on to setTextFontWeight
        // when textWeight is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextFontWeight(
                array.getInteger(
                    R.styleable.IconTextView_textWeight,
                    -1
                )
            )
        }
        // The array is recycled only after the last attribute read, and it must not be touched
        // after this.
        array.recycle()
    }

    fun setHtmlText(text: String) {
        // Html.fromHtml parses the string into styled text, and the safe call skips the assignment
        // if no tvTextView is found.
        findViewById<TextView>(R.id.tvTextView)?.text = Html.fromHtml(text)
    }

    fun setText(text: CharSequence) {
        findViewById<TextView>(R.id.tvTextView)?.text = text
    }

}
