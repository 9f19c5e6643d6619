/*
 * Shows the icon_gray_down_arrow_vector_light drawable with tint and rotation taken from
 * arrowFillColor and arrowDirect. The init block repeats the same steps for a vector or a bitmap
 * form of the resource. Any other type, or an exception before the image is set, leaves the view
 * without an image.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import pro.cn.com.common.R

class ArrowVectorImage @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    init {
        val obtain = context.obtainStyledAttributes(attrs, R.styleable.ArrowVectorImage)
        try {
            val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_gray_down_arrow_vector_light)
            if (drawable is VectorDrawable) {
                // mutate() gives this copy its own state, so tinting it does not change other
                // users of the same resource.
                val customDrawable = ContextCompat.getDrawable(context, R.drawable.icon_gray_down_arrow_vector_light)?.mutate() as VectorDrawable
                // -1 stands for no tint; an opaque white color has the same int value and is
                // therefore also left untinted.
                val arrowFillColor: Int = obtain.getColor(R.styleable.ArrowVectorImage_arrowFillColor, -1)
                if (-1 != arrowFillColor) {
                    customDrawable.setTint(arrowFillColor)
                }
                setImageDrawable(customDrawable)
                // A non-zero value rotates the whole view by that many degrees, e.g. 180 turns the
                // image upside down.
                val direction: Int = obtain.getInt(R.styleable.ArrowVectorImage_arrowDirect, 0)
                if (direction != 0) {
                    rotation = direction.toFloat()
                }
            } else if (drawable is BitmapDrawable) {
                val customDrawable = ContextCompat.getDrawable(context, R.drawable.icon_gray_down_arrow_vector_light) as BitmapDrawable
                val arrowFillColor: Int = obtain.getColor(R.styleable.ArrowVectorImage_arrowFillColor, -1)
                if (-1 != arrowFillColor) {
                    customDrawable.setTint(arrowFillColor)
                }
                setImageDrawable(customDrawable)
                val direction: Int = obtain.getInt(R.styleable.ArrowVectorImage_arrowDirect, 0)
                if (direction != 0) {
                    rotation = direction.toFloat()
                }
            }
        } catch (e: Exception) {
        }
        obtain.recycle()
    }
}
