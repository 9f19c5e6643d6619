/*
 * Sets horizontal gaps for a row of items: the first item gets a configurable left inset, each
 * later item gets a fixed gap on its left, and the last item also gets a configurable right inset.
 */
package com.cydatra.cxm.caixm.goodsinventory.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SaleTypeItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    private var firstLeftOffset = 0
    private var lastRightOffset = 0

    /**
     * The insets are read only in getItemOffsets, so a new value applies to offsets computed after
     * this call.
     */
    fun setFirstLeftOffset(px: Int) { firstLeftOffset = px }
    fun setLastRightOffset(px: Int) { lastRightOffset = px }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == 0) {
            outRect.left = firstLeftOffset
        } else {
            outRect.left = spacing
            // A one-item list takes the first branch, so its single item never gets the right
            // inset.
            if (pos == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.right = lastRightOffset
            }
        }
    }
}
