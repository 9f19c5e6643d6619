package app.base2

import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * One item kind of a multi-type list: the subclass gives its view type and layout as functions.
 */
abstract class BaseItemAdapter<T> : BaseItemProvider<T>() {
    abstract fun itemType(): Int
    abstract fun layoutId(): Int

    override val itemViewType: Int
        get() = itemType()
    override val layoutId: Int
        get() = layoutId()
}
