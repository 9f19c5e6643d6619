/*
 * Vertical list whose rows each hold a MyHorizontalScrollView with id listFreezeItem, kept at the
 * same horizontal offset as a header scroll view. The header is registered through
 * setHeaderScrollView and reports each horizontal change to onScrollOffsetChanged. That method
 * stores the offset and smooth-scrolls every visible row to it. When the list scrolls vertically,
 * onScrolled jumps the rows now visible to the stored offset, so newly shown rows catch up.
 * scrollOffset is the single shared state, and resetScroll sets it back to zero.
 */
package com.cydatra.cxm.caixm.base.view.widget.freeze

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.freeze.adapter.ProductItemListener
import com.cydatra.cxm.caixm.R

/**
 * @description 冻结RecyclerView
 */
class FreezeRecyclerView : RecyclerView, ProductItemListener {

    // 当前滚动偏移量
    private var scrollOffset = 0

    // 可见项目范围
    private var firstVisiblePosition = 0
    /**
     * Adapter positions are refreshed from a LinearLayoutManager before each sync; with any other
     * layout manager the previous values stay in place.
     */
    private var lastVisiblePosition = 0
    // 表头的滚动视图
    private var headerScrollView: MyHorizontalScrollView? = null

    constructor(context: Context) : super(context) {
        initScrollSync()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initScrollSync()
    }

    /**
     * 实现ProductItemListener接口，接收滚动偏移量变化通知
     */
    override fun onScrollOffsetChanged(offset: Int) {
        // Stored first so that later vertical scrolls re-apply this offset to rows coming into
        // view.
        scrollOffset = offset

        // 更新可见项目范围
        updateVisibleRange()

        // 平滑滚动所有可见项目
        for (position in firstVisiblePosition..lastVisiblePosition) {
            smoothScrollView(getScrollViewAt(position), offset)
        }

        // 同时平滑滚动表头的滚动视图
        if (headerScrollView?.scrollX != scrollOffset) {
            smoothScrollView(headerScrollView, scrollOffset)
        }

        // 强制刷新主列表的显示
        invalidate()
    }

    /**
     * 重写addOnScrollListener方法，直接交给父类处理
     */
    override fun addOnScrollListener(listener: OnScrollListener) {
        super.addOnScrollListener(listener)
    }

    /**
     * 设置滚动监听器，列表滚动时将可见项目同步到当前偏移量
     */
    private fun initScrollSync() {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every vertical scroll step. It uses instant scrollTo, so newly shown
                // rows don't visibly slide into place.
                syncAllScrollViews(scrollOffset)
            }
        })
    }

    /**
     * 更新当前可见项目范围
     */
    private fun updateVisibleRange() {
        val layoutManager = layoutManager
        if (layoutManager is LinearLayoutManager) {
            // 线性布局
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        }
    }

    private fun findHeaderScrollView(itemView: View): MyHorizontalScrollView? {
        return itemView.findViewById<MyHorizontalScrollView>(R.id.listFreezeItem)
    }

    /**
     * 获取指定位置项目的滚动视图
     */
    private fun getScrollViewAt(position: Int): MyHorizontalScrollView? {
        // Gives null for a position with no holder, so callers skip that row.
        val viewHolder: ViewHolder? = findViewHolderForAdapterPosition(position)
        val itemView = viewHolder?.itemView
        return itemView?.let {
            findHeaderScrollView(it)
        }
    }


    /**
     * 重置滚动位置到初始状态
     */
    fun resetScroll() {
        scrollOffset = 0
        // Snaps visible rows without animation; the header scroll view is not moved here.
        syncAllScrollViews(0)
    }

    /**
     * 同步所有可见项目的滚动视图到指定偏移量
     */
    private fun syncAllScrollViews(offset: Int) {
        updateVisibleRange()
        // 同步所有可见项目的滚动视图到当前滚动偏移量
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val scrollView = getScrollViewAt(position)
            scrollView?.let { scrollViewTo(it, offset) }
        }
    }

    /**
     * 平滑滚动到指定偏移量
     */
    private fun smoothScrollView(scrollView: MyHorizontalScrollView?, offset: Int) {
        scrollView?.smoothScrollTo(offset, 0)
    }

    /**
     * 立即滚动到指定偏移量
     */
    private fun scrollViewTo(scrollView: MyHorizontalScrollView, offset: Int) {
        scrollView.scrollTo(offset, 0)
    }

    /**
     * 设置表头的滚动视图，并监听其滚动
     */
    fun setHeaderScrollView(scrollView: MyHorizontalScrollView?) {
        headerScrollView = scrollView
        // Makes this list the header's listener, replacing any earlier one, so horizontal drags on
        // the header drive all rows.
        scrollView?.scrollListener = this
    }
}
