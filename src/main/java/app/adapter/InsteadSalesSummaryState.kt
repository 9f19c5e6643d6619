/*
 * A mutable holder for four summary figures. All four start hidden; purchase and sale read "--",
 * while stock and cost read "0".
 */
package app.adapter

import android.view.View

class InsteadSalesSummaryState {
    var purchaseVisibility: Int = View.GONE
    var saleVisibility: Int = View.GONE
    var stockVisibility: Int = View.GONE
    var costVisibility: Int = View.GONE
    var purchaseText: String = "--"
    var saleText: String = "--"
    var stockText: String = "0"
    var costText: String = "0"
}
