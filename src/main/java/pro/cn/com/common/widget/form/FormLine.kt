/*
 * Draws one horizontal stroke through the vertical middle of the view, either solid or dashed.
 * Color, width and dash sizes are read once from XML attributes. The Paint is configured
 * completely in init, so onDraw only builds a path across the current width.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import pro.cn.com.common.R

class FormLine @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dashWidth = 10f
    private var dashGap = 10f
    private var isDashed = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormLine)
        try {
            paint.color = typedArray.getColor(R.styleable.FormLine_lineBorderColor, Color.BLACK)
            // Width and dash lengths are dimensions in pixels. They default to 5 for the stroke
            // and 10 for each dash and gap.
            paint.strokeWidth = typedArray.getDimension(R.styleable.FormLine_lineWidth, 5f)
            dashWidth = typedArray.getDimension(R.styleable.FormLine_lineDashWidth, 10f)
            dashGap = typedArray.getDimension(R.styleable.FormLine_lineDashGap, 10f)
            paint.style = Paint.Style.STROKE
            paint.pathEffect = null
            // Only lineType 1 gives a dashed line; any other value leaves pathEffect null, which
            // draws a solid line.
            isDashed =  typedArray.getInt(R.styleable.FormLine_lineType, 0) == 1
            if (isDashed) {
                paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
            }
        } finally {
            // finally makes sure the array is recycled even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val path = Path()
        // The stroke is centered on height / 2, so a view 20 tall draws at y = 10. A stroke wider
        // than the height is clipped at the edges.
        path.moveTo(0f, height / 2f)
        path.lineTo(width.toFloat(), height / 2f)

        canvas.drawPath(path, paint)
    }
}
