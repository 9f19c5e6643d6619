/*
 * BaseEvent that stores the mutable PackBasketItem list it receives without copying it.
 */
package app.event

import app.action.BaseEvent
import app.product.pack.PackBasketItem

class GoodsListState(val goodsList: MutableList<PackBasketItem>) : BaseEvent
