/*
 * HorizontalScrollView with overscroll effects turned off that forwards every horizontal scroll
 * change to an optional ProductItemListener.
 */
package com.cydatra.cxm.caixm.base.view.widget.freeze

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import app.freeze.adapter.ProductItemListener

class MyHorizontalScrollView : HorizontalScrollView {

    var scrollListener: ProductItemListener? = null  // 滚动监听器

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 关闭越界滚动效果
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the new left offset is sent; the vertical value is dropped.
        scrollListener?.onScrollOffsetChanged(l)  // 滚动变化时触发监听器
    }

}
