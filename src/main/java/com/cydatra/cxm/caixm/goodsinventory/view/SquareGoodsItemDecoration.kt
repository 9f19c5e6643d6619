/*
 * Splits a fixed spacing across the columns of a grid so that the gaps between neighbouring items
 * are even. The sides are mirrored for right-to-left layouts, and only the first row gets a top
 * gap, which is dropped when headerEnabled is true.
 */
package com.cydatra.cxm.caixm.goodsinventory.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SquareGoodsItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val isRtl: Boolean
) : RecyclerView.ItemDecoration() {

    // 为true时首行不加顶部间距
    private var headerEnabled: Boolean = false
    fun setHeaderEnabled(enabled: Boolean) { headerEnabled = enabled }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        val skipTop = headerEnabled && position <= spanCount - 1

        if (isRtl) {
            outRect.left = spacing - (column + 1) * spacing / spanCount
            outRect.right = column * spacing / spanCount
            if (position < spanCount) outRect.top = if (skipTop) 0 else spacing
            outRect.bottom = spacing
        } else {
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 0, 10, 20 and
            // right 20, 10, 0, so each pair of neighbouring gaps adds up to 30.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = if (skipTop) 0 else spacing
            outRect.bottom = spacing
        }
    }
}
