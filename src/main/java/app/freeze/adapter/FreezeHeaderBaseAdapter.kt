/*
 * Adapter that links each created row's horizontal scroll area to one shared ProductItemListener,
 * which is set through setScrollView before rows are created. When isHeaderFrozen is overridden to
 * return true and the listener is a FreezeRecyclerView, the row's MyHorizontalScrollView is also
 * registered as that list's header scroll view so the two scroll together.
 */
package app.freeze.adapter

import android.view.ViewGroup
import app.base2.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.view.widget.freeze.FreezeRecyclerView
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyHorizontalScrollView

/**
 * 支持冻结列联动的 Adapter，实现 [ProductListItem]
 */
abstract class FreezeHeaderBaseAdapter<T>: BaseItemAdapter<T>(), ProductListItem {

    @JvmField
    var scrollView: ProductItemListener? = null

    override fun setScrollView(scrollView: ProductItemListener) {
        this.scrollView = scrollView
    }

    /**
     * The listener is read when the holder is created, so a later setScrollView call does not
     * update holders that already exist.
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
