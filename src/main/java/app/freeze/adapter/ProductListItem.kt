package app.freeze.adapter

/**
 * A row kind of a frozen-column list: it takes the listener its rows' scroll views report to.
 */
interface ProductListItem {
    fun setScrollView(scrollView: ProductItemListener)
}
