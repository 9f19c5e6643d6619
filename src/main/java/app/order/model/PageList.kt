package app.order.model

import app.cart.SaleGoods

/**
 * Holds one page of basket totals; callers may change the list in place.
 */
class PageList(
    val pageList: MutableList<SaleGoods>
)
