/*
 * Mutable holder for a last-price display flag, the fetched price, and the request status and
 * token.
 */
package app.order.model2

class LastPriceState {
    var enableShowLastPrice: Boolean = false
    var lastPrice: LastPriceInfo? = null
    var requestLastPriceStatus: Int = 0
    var requestLastPriceToken: String = ""

    /**
     * Puts every field back to its initial value.
     */
    fun reset() {
        lastPrice = null
        enableShowLastPrice = false
        requestLastPriceStatus = 0
        requestLastPriceToken = ""
    }
}
