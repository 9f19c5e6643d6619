/*
 * Draws a rounded filled background with a solid or dashed border whose sides can be turned off
 * one by one. Both paints are built once from the constructor values. Draw fills the bounds, then
 * strokes a rectangle inset by half the stroke width.
 */
package pro.cn.com.common.widget.form

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * 可以动态设置边框某条边的绘制以及样式（虚线）
 */
class CustomBorderDrawable(
    private val strokeWidth: Int,
    private val strokeColor: Int,
    private val backgroundColor: Int,
    private val cornerRadius: Float,
    private val isDashed: Boolean = false,
    private val dashWidth: Float = 10f, // 虚线宽度
    private val dashGap: Float = 10f,    // 虚线间隔
    private val isDrawTopBorder: Boolean = true,
    private val isDrawBottomBorder: Boolean = true,
    private val isDrawLeftBorder: Boolean = true,
    private val isDrawRightBorder: Boolean = true,
) : Drawable() {

    private val borderPaint: Paint
    private val backgroundPaint: Paint

    init {
        // 初始化边框画笔
        borderPaint = Paint().apply {
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = this@CustomBorderDrawable.strokeWidth.toFloat()
            if (isDashed) {
                // The pattern alternates dashWidth drawn and dashGap skipped, starting with a
                // dash.
                pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
            }
        }

        // 初始化背景画笔
        backgroundPaint = Paint().apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }
    }

    /**
     * A stroke is centered on its path, so with strokeWidth 4 on bounds 0..100 the inset path runs
     * 2..98 and the stroke still covers 0..100.
     */
    override fun draw(canvas: Canvas) {
        // 创建圆角矩形
        val rect = RectF(bounds)
        val radius = cornerRadius
        // 绘制矩形背景
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint)

        // 调整矩形以适应边框
        rect.inset(strokeWidth / 2f, strokeWidth / 2f)

        // With any side off, straight lines replace the rounded rectangle and ignore cornerRadius,
        // so the border corners are square even over a rounded background.
        if (isDrawTopBorder && isDrawBottomBorder && isDrawLeftBorder && isDrawRightBorder) {
            // 绘制矩形边框
            canvas.drawRoundRect(rect, radius, radius, borderPaint)
        } else {
            //绘制上框
            if (isDrawTopBorder) {
                canvas.drawLine(rect.left, rect.top, rect.right, rect.top, borderPaint)
            }
            //绘制底框
            if (isDrawBottomBorder) {
                canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, borderPaint)
            }
            //绘制左框
            if (isDrawLeftBorder) {
                canvas.drawLine(rect.left, rect.top, rect.left, rect.bottom, borderPaint)
            }
            //绘制右框
            if (isDrawRightBorder) {
                canvas.drawLine(rect.right, rect.top, rect.right, rect.bottom, borderPaint)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        // Setting paint alpha replaces the alpha inside strokeColor and backgroundColor rather
        // than scaling it.
        borderPaint.alpha = alpha
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        borderPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Always reported as translucent, whatever the colors.
        return android.graphics.PixelFormat.TRANSLUCENT
    }
}
