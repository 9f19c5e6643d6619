package app.freeze.adapter

/**
 * 冻结列表的横向滚动监听：行内滚动视图滚动时把新的 x 偏移量报给它
 */
interface ProductItemListener {
    fun onScrollOffsetChanged(offset: Int)
}
