/*
 * A TextView whose background is generated from four values: fill color, border color, corner
 * radius and border width. These come from XML or from the apply methods and setBackgroundColor,
 * each of which stores its value and reruns applyAttributes. applyAttributes builds a
 * CustomBorderDrawable below API 24 or a GradientDrawable otherwise. It remembers that drawable in
 * appliedBackground so it can later be told apart from a background set elsewhere. cleanBackground
 * resets all four values and clears the background outright.
 */
package pro.cn.com.common.widget.form

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import pro.cn.com.common.R

@SuppressLint("AppCompatCustomView")
class TextContainer : TextView {

    constructor(context: Context) : this(context, null)
    /**
     * Without attributes the fields keep their transparent and zero defaults, so applyAttributes
     * returns early and the inherited background stays.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        if (attributeSet != null) {
            val array = context.obtainStyledAttributes(attributeSet, R.styleable.TextContainer)
            backgroundColor =
                array.getColor(R.styleable.TextContainer_textBackgroundColor, Color.TRANSPARENT)
            borderColor =
                array.getColor(R.styleable.TextContainer_textBorderColor, Color.TRANSPARENT)
            cornerRadius = array.getDimension(R.styleable.TextContainer_textRadius, 0.0f)
            // The width falls back to common_length_size_1 only when a non-transparent border
            // color was given. For example, a red textBorderColor with no textBorderWidth draws a
            // border one length unit wide.
            borderWidth = array.getDimension(
                R.styleable.TextContainer_textBorderWidth,
                if (borderColor != Color.TRANSPARENT) resources.getDimension(R.dimen.common_length_size_1) else 0.0f
            )
            array.recycle()
        }
        applyAttributes()
    }

    private var backgroundColor: Int = Color.TRANSPARENT
    private var borderColor: Int = Color.TRANSPARENT
    private var cornerRadius: Float = 0.0f
    private var borderWidth: Float = 0.0f
    private var appliedBackground: Drawable? = null

    private fun applyAttributes() {
        // With a transparent fill and zero radius, no drawable is built, even if a border is set.
        // A drawable built here earlier is removed; any other current background stays.
        if (backgroundColor == Color.TRANSPARENT && 0.0f == cornerRadius) {
            if (appliedBackground != null && background === appliedBackground) background = null
            return
        }
        // setStroke takes an Int, so the width is truncated. For example, 3.7f becomes 3. A
        // visible border with a width of 0 or less still gets the common_length_size_1 width, so
        // applyBorderWidth(0f) does not remove a red border.
        val finalBorderWidth =
            if (borderColor != Color.TRANSPARENT && borderWidth <= 0.0f) resources.getDimension(R.dimen.common_length_size_1)
                .toInt() else borderWidth.toInt()
        // The path is chosen by API level: below N (24) the CustomBorderDrawable receives the same
        // width, colors and radius, and from N on a GradientDrawable is used.
        val item: Drawable = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            CustomBorderDrawable(finalBorderWidth, borderColor, backgroundColor, cornerRadius)
        } else {
            GradientDrawable().apply {
                this.setColor(backgroundColor)
                // The label is needed because inside apply a bare cornerRadius would refer to the
                // GradientDrawable's own property.
                this.cornerRadius = this@TextContainer.cornerRadius
                this.setStroke(finalBorderWidth, borderColor)
            }
        }
        this.background = item
        // Remembering the drawable lets the early-return branch clear only a background that this
        // class created.
        appliedBackground = item
    }

    fun applyBorderColor(color: Int) {
        this.borderColor = color
        applyAttributes()
    }

    fun applyBorderWidth(width: Float) {
        this.borderWidth = width
        applyAttributes()
    }

    fun applyCornerRadius(cornerRadius: Float) {
        this.cornerRadius = cornerRadius
        applyAttributes()
    }

    /**
     * Unlike the framework version, the color becomes the fill of the generated drawable, so it
     * combines with the current radius and border.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        applyAttributes()
    }

    /**
     * Background is cleared directly, because applyAttributes would return early on these zero
     * values and leave a background that was set elsewhere.
     */
    fun cleanBackground() {
        backgroundColor = Color.TRANSPARENT
        borderWidth = 0.0f
        borderColor = Color.TRANSPARENT
        cornerRadius = 0.0f
        background = null
    }
}
