/*
 * Shows the drawable named by the required vectorSrc attribute with optional tint and rotation,
 * and lets code retint it later through updateFillColor. Tinting and rotating only happen for
 * vector or bitmap drawables. A failure, including a missing vectorSrc, is logged rather than
 * crashing the inflation.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import pro.cn.com.common.R
import pro.cn.com.common.log.LogUtil

class CommonVectorImage @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    init {
        val obtain = context.obtainStyledAttributes(attrs, R.styleable.CommonVectorImage)
        try {
            // -1 marks an absent attribute; the exception thrown for it is caught below, leaving
            // the view without an image.
            val drawableRes: Int = obtain.getResourceId(R.styleable.CommonVectorImage_vectorSrc, -1)
            if (drawableRes == -1) {
                throw RuntimeException("CommonVectorImage vectorSrc is null")
            }
            val drawable: Drawable? = ContextCompat.getDrawable(context, drawableRes)
            if (drawable is VectorDrawable) {
                val arrowFillColor: Int = obtain.getColor(R.styleable.ArrowVectorImage_arrowFillColor, -1)
                if (-1 != arrowFillColor) {
                    drawable.setTint(arrowFillColor)
                }
                setImageDrawable(drawable)
                // A non-zero value becomes the view rotation in degrees, e.g. 90 turns the whole
                // view a quarter turn clockwise.
                val direction: Int = obtain.getInt(R.styleable.ArrowVectorImage_arrowDirect, 0)
                if (direction != 0) {
                    rotation = direction.toFloat()
                }
            } else if (drawable is BitmapDrawable) {
                val arrowFillColor: Int = obtain.getColor(R.styleable.ArrowVectorImage_arrowFillColor, -1)
                if (-1 != arrowFillColor) {
                    drawable.setTint(arrowFillColor)
                }
                setImageDrawable(drawable)
                val direction: Int = obtain.getInt(R.styleable.ArrowVectorImage_arrowDirect, 0)
                if (direction != 0) {
                    rotation = direction.toFloat()
                }
            }
        } catch (e: Exception) {
            LogUtil.e("CommonVectorImage", "CommonVectorImage init error.", e)
        }
        // Recycled after the catch so the typed array is released even when loading failed.
        obtain.recycle()
    }

    /**
     * Null or any drawable that is neither vector nor bitmap makes this call do nothing.
     */
    fun updateFillColor(@ColorInt rateColor: Int) {
        val drawable = drawable
        if (drawable is VectorDrawable) {
            drawable.setTint(rateColor)
        } else if (drawable is BitmapDrawable) {
            drawable.setTint(rateColor)
        }
    }

}
