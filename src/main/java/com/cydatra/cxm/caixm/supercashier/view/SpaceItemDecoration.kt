/*
 * Adds fixed pixel gaps on all four sides of every RecyclerView item, with an option to drop the
 * left gap of the item at adapter position 0.
 */
package com.cydatra.cxm.caixm.supercashier.view

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class SpaceItemDecoration(space: Int) : RecyclerView.ItemDecoration() {

    var leftSpace: Int = space
    var rightSpace: Int = space
    var bottomSpace: Int = space
    var topSpace: Int = space

    /**
     * 是否将第一个 Item 的左边距设置为 0
     */
    var disableFirstLeft = false


    /**
     * Delegates to the primary constructor with leftSpace, then overwrites all four sides with the
     * given values.
     */
    constructor(leftSpace: Int, rightSpace: Int, bottomSpace: Int, topSpace: Int) : this(
        leftSpace) {
        this.leftSpace = leftSpace
        this.rightSpace = rightSpace
        this.bottomSpace = bottomSpace
        this.topSpace = topSpace
    }

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        // The base call zeroes outRect, and every side is then overwritten.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = leftSpace
        outRect.right = rightSpace
        outRect.bottom = bottomSpace
        outRect.top = topSpace
        // Example: SpaceItemDecoration(8) with disableFirstLeft set gives the first item a left
        // gap of 0 and 8 on the other sides. Every other item gets 8 on all four sides.
        if (disableFirstLeft
            && parent.getChildAdapterPosition(view) == 0) {
            outRect.left = 0
        }
    }
}
