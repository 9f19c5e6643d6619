/*
 * Draws a drawable divider between the items of a linear list, either vertical or horizontal.
 * getItemOffsets reserves room for the divider: its intrinsic height below each item, or its
 * intrinsic width to the right. onDraw then paints the divider into that room through drawVertical
 * or drawHorizontal, depending on orientation. The one-argument constructor loads the divider from
 * a resource. The other constructors call it first and then replace the orientation or the
 * divider.
 */
package com.cydatra.cxm.caixm.goodsinventory.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydatra.cxm.caixm.R

class SimpleItemDecoration : RecyclerView.ItemDecoration {
    companion object

    private var showLastDivider = true
    private var divider: Drawable? = null
    private var orientation = LinearLayoutManager.VERTICAL
    private var context: Context? = null

    constructor(context: Context) {
        divider = ContextCompat.getDrawable(context, R.drawable.simple_item_decoration_bg)
    }

    constructor(context: Context, orientation: Int) : this(context) {
        this.orientation = orientation
    }

    constructor(context: Context, orientation: Int, divider: Drawable?) : this(context) {
        this.divider = divider
        this.orientation = orientation
        this.context = context
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // When showLastDivider is false, the view at the last adapter position gets zero offsets,
        // so no room is reserved after it.
        if (!showLastDivider && (parent.adapter?.itemCount ?: 0) - 1 == parent.getChildAdapterPosition(view)) {
            outRect.set(0, 0, 0, 0)
        } else {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, divider!!.intrinsicHeight)
            } else {
                outRect.set(0, 0, divider!!.intrinsicWidth, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    // 最后一个子项之后不绘制分割线
    fun drawVertical(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // The loop walks laid-out child views, not adapter items; with fewer than two children the
        // range 0..-1 is empty and nothing is drawn.
        val lastIndex = parent.childCount - 2
        for (i in 0..lastIndex) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // Example: child bottom 100, bottom margin 4 and divider height 2 give bounds from 104
            // to 106, spanning from paddingLeft to width minus paddingRight.
            val top = child.bottom + layoutParams.bottomMargin
            val bottom = top + divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
    }

    fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val lastIndex = parent.childCount - 2
        for (i in 0..lastIndex) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // This mirrors drawVertical: the divider starts past the child's right edge and right
            // margin and fills the height inside the top and bottom padding.
            val left = child.right + layoutParams.rightMargin
            val right = left + divider!!.intrinsicWidth
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
    }
}
