/*
 * Base binder for rows whose horizontal scroll area moves with other rows. setScrollView stores
 * one shared listener, and each view holder created afterwards passes it to the row's
 * MyHorizontalScrollView. Subclasses that return true from isHeaderFrozen also register that
 * scroll view as the header of a FreezeRecyclerView listener.
 */
package app.freeze.adapter

import android.view.ViewGroup
import adapter.LayoutItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.view.widget.freeze.FreezeRecyclerView
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyHorizontalScrollView

/**
 * 支持冻结列联动的 Adapter，实现 [ProductListItem]
 */
abstract class FreezeHeaderAdapter<T>: LayoutItemBinder<T>(), ProductListItem {

    /**
     * Stays null until setScrollView runs, so holders created earlier get no listener.
     */
    @JvmField
    var scrollView: ProductItemListener? = null

    override fun setScrollView(scrollView: ProductItemListener) {
        this.scrollView = scrollView
    }

    /**
     * Each layout needs a MyHorizontalScrollView with id listFreezeItem, or the lookup or cast
     * fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            (getView(R.id.listFreezeItem) as MyHorizontalScrollView).apply {
                // 将 scrollView 与当前 itemView 绑定
                scrollListener = scrollView
                // 如果当前 item 是冻结的，那么设置头部scrollView绑定对应的 scrollView，才能联动
                if (isHeaderFrozen() && scrollView is FreezeRecyclerView) {
                    (scrollView as FreezeRecyclerView).setHeaderScrollView(this)
                }
            }
        }
    }

    /**
     * 当前 Adapter 的头部是否被冻结
     */
    open fun isHeaderFrozen() = false
}
