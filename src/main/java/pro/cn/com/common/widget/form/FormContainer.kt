/*
 * Builds the container's background from XML attributes and setter calls: background color, corner
 * radius, border width and color, and an optional dash. Construction reads the attributes once and
 * then calls applyAttributes. Every setter calls applyAttributes again after changing its field,
 * so the drawable is rebuilt from the whole field set each time. On API 24 and up with all four
 * sides drawn, a GradientDrawable is used. Otherwise CustomBorderDrawable receives the same values
 * plus the per-side flags, and forceBorderByCustom is the switch between the two paths; nothing
 * here sets it back to false.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import pro.cn.com.common.R

/**
 * 为了兼容低版本以及虚线需求，增加了使用 drawable 的方式进行绘制
 */
class FormContainer @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null) :
    ConstraintLayout(context, attributes) {

    /**
     * Per-side flags. Only the custom drawable reads them, and any false value sends drawing down
     * that path.
     */
    private var isDrawTopBorder = true
    private var isDrawBottomBorder = true
    private var isDrawLeftBorder = true
    private var isDrawRightBorder = true

    private var backgroundColor: Int = 0
    private var borderColor: Int = 0
    private var borderWidth: Float = 0f

    private var dashGap: Float = 0f
    private var cornerRadius: Float = 0f
    private var isDashed = false
    private var forceBorderByCustom = false

    init {
        if (null != attributes) {
            val styledAttributes =
                context.obtainStyledAttributes(attributes, R.styleable.FormContainer)
            backgroundColor =
                styledAttributes.getColor(R.styleable.FormContainer_formBackgroundColor, 0)
            borderColor = styledAttributes.getColor(R.styleable.FormContainer_formBorderColor, 0)

            // The border width defaults to common_length_size_1 only when a border color is given.
            // With no color and no width attribute the width stays 0, so the stroke has zero
            // width.
            val defaultWidth = if (borderColor != 0) {
                resources.getDimension(R.dimen.common_length_size_1)
            } else {
                0f
            }
            borderWidth =
                styledAttributes.getDimension(R.styleable.FormContainer_formBorderWidth, defaultWidth)
            // The dash gap falls back to common_length_size_4 even when isDashed is false, but
            // only the dashed stroke uses it.
            dashGap = styledAttributes.getDimension(
                R.styleable.FormContainer_formDashGap,
                resources.getDimension(R.dimen.common_length_size_4)
            )
            cornerRadius = styledAttributes.getDimension(R.styleable.FormContainer_formRadius, 0f)
            isDashed = styledAttributes.getBoolean(R.styleable.FormContainer_formIsDashed, false)
            isDrawTopBorder =
                styledAttributes.getBoolean(R.styleable.FormContainer_formDrawTopBorder, true)
            isDrawBottomBorder =
                styledAttributes.getBoolean(R.styleable.FormContainer_formDrawBottomBorder, true)
            isDrawLeftBorder =
                styledAttributes.getBoolean(R.styleable.FormContainer_formDrawLeftBorder, true)
            isDrawRightBorder =
                styledAttributes.getBoolean(R.styleable.FormContainer_formDrawRightBorder, true)

            // Once set here, the flag stays true for the view's lifetime, so every later setter
            // keeps building a CustomBorderDrawable.
            if (!isDrawTopBorder || !isDrawBottomBorder || !isDrawLeftBorder || !isDrawRightBorder) {
                // 不绘制全边框
                forceBorderByCustom = true
            }
            styledAttributes.recycle()
        }
        applyAttributes()
    }

    private fun applyAttributes() {
        if (backgroundColor == 0 && 0f == cornerRadius) {
            // No background color and no corner radius: leave the background untouched
            return
        }

        val drawable: Drawable

        // Example: on API 30 with all four sides on, this takes the GradientDrawable branch. The
        // same view with formDrawTopBorder=false, or any view on API 23, takes the custom branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !forceBorderByCustom) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(backgroundColor)
            gradientDrawable.cornerRadius = cornerRadius

            if (isDashed) {
                // The dash length passed is the border width itself, so a 2px dashed border draws
                // 2px dashes separated by dashGap. toInt truncates the stroke width, so 1.5px
                // becomes 1.
                gradientDrawable.setStroke(borderWidth.toInt(), borderColor, borderWidth, dashGap)
            } else {
                gradientDrawable.setStroke(borderWidth.toInt(), borderColor)
            }
            drawable = gradientDrawable
        } else {
            // 低版本或非全边框时，使用自定义 drawable 绘制边框
            drawable = CustomBorderDrawable(
                borderWidth.toInt(), borderColor, backgroundColor, cornerRadius, isDashed,
                borderWidth, dashGap, isDrawTopBorder, isDrawBottomBorder, isDrawLeftBorder, isDrawRightBorder
            )
        }

        // Assigning background replaces whatever drawable was there, including a plain color set
        // through super.setBackgroundColor.
        background = drawable
    }

    /**
     * Only calls the superclass for a transparent color without corner radius; otherwise the color
     * goes into the rebuilt drawable and the border and corners are kept.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        this.backgroundColor = color
        // The field is stored before the branch, so a later border or radius change rebuilds the
        // drawable with this color.
        if (color == 0 && 0f == cornerRadius) {
            super.setBackgroundColor(color)
        } else {
            applyAttributes()
        }
    }

    /**
     * If both the background color and the radius are 0, the new border color is stored but not
     * drawn until one of them changes.
     */
    fun setBorderColor(@ColorInt color: Int) {
        this.borderColor = color
        applyAttributes()
    }

    /**
     * Parameters with defaults come before borderColor and bgColor, so a caller who skips any side
     * flag must pass the two colors by name. The call switches to the custom drawable for good and
     * resets borderWidth to common_length_size_1, overwriting any width from XML or
     * setBorderWidth.
     */
    fun setBorderStatus(
        isDrawTopBorder: Boolean = true,
        isDrawBottomBorder: Boolean = true,
        isDrawLeftBorder: Boolean = true,
        isDrawRightBorder: Boolean = true,
        @ColorInt borderColor: Int,
        @ColorInt bgColor: Int
    ) {
        this.forceBorderByCustom = true
        this.isDrawTopBorder = isDrawTopBorder
        this.isDrawBottomBorder = isDrawBottomBorder
        this.isDrawLeftBorder = isDrawLeftBorder
        this.isDrawRightBorder = isDrawRightBorder
        this.borderColor = borderColor
        this.backgroundColor = bgColor
        this.borderWidth = resources.getDimension(R.dimen.common_length_size_1)
        applyAttributes()
    }

    fun setBorderWidth(width: Float) {
        this.borderWidth = width
        applyAttributes()
    }

    /**
     * Setting the radius back to 0 while the background color is 0 hits the early return in
     * applyAttributes, so the last built drawable, corners included, stays in place.
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        applyAttributes()
    }
}
