/*
 * Drawable that strokes one horizontal line across its bounds at their vertical centre. Style
 * values live in fields, and each setter stores its value, rebuilds the shared Paint through
 * updatePaint and invalidates, so the next draw uses the new style. The dash pattern applies only
 * while isDashed is true.
 */
package pro.cn.com.common.widget.form

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * 虚线Drawable
 * 支持设置：线条颜色、线条宽度、虚线样式等
 *
 */
class DashedLineDrawable(lineColor: Int = Color.BLACK,lineWidth: Float = 5f,dashWidth: Float = 10f,dashGap: Float = 10f,
	isDashed: Boolean = false) : Drawable() {

	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.STROKE
	}

	private var lineColor: Int = lineColor

	private var lineWidth: Float = lineWidth

	private var dashWidth: Float = dashWidth

	private var dashGap: Float = dashGap

	private var isDashed: Boolean = isDashed

	init {
		updatePaint()
	}

	fun setLineColor(lineColor: Int) {
		this.lineColor = lineColor
		updatePaint()
		invalidateSelf()
	}

	fun setLineWidth(lineWidth: Float) {
		this.lineWidth = lineWidth
		updatePaint()
		invalidateSelf()
	}

	fun setDashWidth(dashWidth: Float) {
		this.dashWidth = dashWidth
		updatePaint()
		invalidateSelf()
	}

	fun setDashGap(dashGap: Float) {
		this.dashGap = dashGap
		updatePaint()
		invalidateSelf()
	}

	fun setLineType(isDashed: Boolean) {
		this.isDashed = isDashed
		updatePaint()
		invalidateSelf()
	}

	/**
	 * Copies every style field onto the paint; it runs from init and from each setter, so the
	 * paint always matches the fields.
	 */
	private fun updatePaint() {
		paint.color = lineColor
		paint.strokeWidth = lineWidth
		// For example, dashWidth 10 and dashGap 10 give 10px drawn and 10px skipped; with isDashed
		// false the line is solid and both dash sizes are ignored.
		paint.pathEffect = if (isDashed) {
			DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
		} else {
			null
		}
	}

	/**
	 * A new Path is built on each draw; with bounds 100 wide and 20 high from the origin, the line
	 * runs from (0,10) to (100,10).
	 */
	override fun draw(canvas: Canvas) {
		val path = Path()
		path.moveTo(bounds.left.toFloat(), bounds.centerY().toFloat())
		path.lineTo(bounds.right.toFloat(), bounds.centerY().toFloat())
		canvas.drawPath(path,paint)
	}

	override fun setAlpha(alpha: Int) {
		paint.alpha = alpha
		invalidateSelf()
	}

	override fun setColorFilter(colorFilter: ColorFilter?) {
		paint.colorFilter = colorFilter
		invalidateSelf()
	}

	/**
	 * Reported as translucent whatever alpha has been set.
	 */
	override fun getOpacity(): Int {
		return PixelFormat.TRANSLUCENT
	}
}
