/*
 * BaseEvent that stores the given mutable PackCalculateItem list as passed, without copying it.
 */
package app.event

import app.action.BaseEvent
import app.product.pack.PackCalculateItem

class GoodsSummaryState(
    val goodsList: MutableList<PackCalculateItem>) : BaseEvent
