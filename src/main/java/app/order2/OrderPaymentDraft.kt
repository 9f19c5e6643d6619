/*
 * Payment draft for one order whose order number cannot change.
 */
package app.order2

import app.cart.PlainPayMethodAmount

class OrderPaymentDraft(val orderNo: String) {
    var buyerName: String
    var buyerUid: Int = 0
    var payMethodAmountList: List<PlainPayMethodAmount>
    var originOrderNo: String? = null

    /**
     * Sets the non-null defaults: an empty buyer name and an empty payment list.
     */
    init {
        buyerName = ""
        payMethodAmountList = ArrayList()
    }
}
