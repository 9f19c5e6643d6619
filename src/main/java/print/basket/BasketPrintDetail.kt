/*
 * Carries five preformatted strings describing one basket operation, with data-class equality and
 * copy.
 */
package print.basket

data class BasketPrintDetail(
        val amount: String,
        val buyerName: String,
        val operateBasketDetail: String,
        val operateTime: String,
        val payMethod: String
) {
    /**
     * The text labels these values BasketPrintDetailVO instead of using the class name.
     */
    override fun toString(): String =
            "BasketPrintDetailVO(amount=$amount, buyerName=$buyerName, operateBasketDetail=$operateBasketDetail, operateTime=$operateTime, payMethod=$payMethod)"
}
