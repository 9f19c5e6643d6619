/*
 * Vertical NestedScrollView that ignores nested-scroll leftovers from the child whose id is
 * recommend_list and handles every other child's nested scrolling as usual.
 */
package com.cydatra.cxm.caixm.base.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.cydatra.cxm.caixm.R

/**
 * description ：忽略来自 recommend_list 的嵌套滚动
 */
class DisFlingNestedScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // Returning before super means distance that child left unconsumed neither scrolls this
        // view nor reaches this view's own nested-scroll parent.
        if (target.id == R.id.recommend_list) {
            return
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
    }

}
