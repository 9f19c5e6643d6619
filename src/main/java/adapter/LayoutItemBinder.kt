/*
 * Item binder that always uses a plain BaseViewHolder built from the layout id that a subclass
 * returns, so subclasses only supply layoutId and convert.
 */
package adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.view.inflate2

/**
 * 使用传入的布局id来创建[BaseViewHolder]
 *
 * 当您明确知道要传入的是[BaseViewHolder]类型，可以使用此类来进行绑定
 */
abstract class LayoutItemBinder<T> : BaseItemBinder<T, BaseViewHolder>() {

    /**
     * 使用[getLayoutId]来继承并创建[BaseViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Each call inflates layoutId against parent through inflate2 and wraps the resulting view
        // in a new BaseViewHolder.
        return BaseViewHolder(parent.inflate2(layoutId))
    }

    /**
     * 请返回item布局对应的布局Id
     *
     * @return item布局对应的布局Id
     */
    @get:LayoutRes
    abstract val layoutId: Int
}
