/*
 * Gives every RecyclerView item the same four offsets. It then zeroes the left offset of items
 * that start a row and, if enabled, the bottom offset of items in the last grid row. rowCount and
 * both flags can be changed at any time, and they apply the next time RecyclerView asks for
 * offsets.
 */
package pro.cn.com.common.widget.form.bean

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalItemDecoration : RecyclerView.ItemDecoration {

    private var left: Int
    private var right: Int
    private var bottom: Int
    private var top: Int
    private var disableFirstLeft = true
    private var disableLastBottom = false
    var rowCount = 0

    /**
     * A single value is used for all four sides.
     */
    constructor(left: Int) {
        this.left = left
        right = left
        bottom = left
        top = left
    }

    constructor(left: Int, right: Int, bottom: Int, top: Int) {
        this.left = left
        this.right = right
        this.bottom = bottom
        this.top = top
    }

    fun setDisableFirstLeft(disableFirstLeft: Boolean) {
        this.disableFirstLeft = disableFirstLeft
    }

    fun setDisableLastBottom(disableLastBottom: Boolean) {
        this.disableLastBottom = disableLastBottom
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        outRect.top = top
        if (disableFirstLeft) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // A positive rowCount is read as the number of items per row. With rowCount 3,
            // positions 0, 3 and 6 lose their left offset. Otherwise only position 0 does.
            if (rowCount > 0) {
                if (childAdapterPosition % rowCount == 0) {
                    outRect.left = 0
                }
            } else {
                if (childAdapterPosition == 0) {
                    outRect.left = 0
                }
            }
        }
        if (disableLastBottom) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // The total comes from the layout state rather than from the adapter.
            val itemCount = state.itemCount
            val layoutManager = parent.layoutManager
            // Only a GridLayoutManager triggers this, and items under any other layout manager
            // keep their bottom offset.
            if (layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount
                // A full last row holds spanCount items
                val lastRowCount = if (itemCount % spanCount == 0) spanCount else itemCount % spanCount
                // Counting each item as one span, 10 items with spanCount 3 give 10 % 3 = 1, so
                // only position 9 loses its bottom offset. With 9 items the result is 3, so
                // positions 6 to 8 do.
                if (childAdapterPosition >= itemCount - lastRowCount) {
                    outRect.bottom = 0
                }
            }
        }
    }
}
