/*
 * Spaces the items of a grid RecyclerView and can draw a divider drawable below every item and to
 * the right of every item outside the last column. getItemOffsets derives each item's column and
 * row from its adapter position and spanCount. onDraw works out the column the same way for each
 * visible child.
 */
package pro.cn.com.common.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    context: Context,
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
    private val spanCount: Int,
    private val divider: Drawable?
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        val spanCount = spanCount
        // 列
        val column = position % spanCount
        // With spanCount 3 and horizontalSpacing 20, columns 0, 1 and 2 get left/right offsets of
        // 0/10, 10/10 and 10/0. A spanCount of zero makes the modulo throw.
        val row = position / spanCount

        if (column == 0) {
            outRect.left = 0
        } else {
            outRect.left = horizontalSpacing / 2
        }

        if (column == spanCount - 1) {
            outRect.right = 0
        } else {
            outRect.right = horizontalSpacing / 2
        }

        // Only the first row gets top spacing; every row gets bottom spacing, so rows end up one
        // verticalSpacing apart.
        if (row == 0) {
            outRect.top = verticalSpacing
        }
        outRect.bottom = verticalSpacing
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int

        // 水平分割线
        val count: Int = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
            val column: Int = parent.getChildAdapterPosition(child) % spanCount
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            // The horizontal divider spans the parent's padded width just below the child's bottom
            // margin, at the drawable's intrinsic height; a null divider draws nothing.
            top = child.bottom + params.bottomMargin
            bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)

            if (column < spanCount - 1) { // 绘制垂直分割线
                left = child.right + params.rightMargin
                right = left + (divider?.intrinsicWidth ?: 0)
                top = child.top
                // The vertical divider runs past the bottom margin by the divider height so that
                // it meets the horizontal one.
                bottom = child.bottom + params.bottomMargin + (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    }

}
