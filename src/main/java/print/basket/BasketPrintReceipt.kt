/*
 * Groups a receipt's header, slogan and total strings with its list of BasketPrintDetail entries,
 * and every field is a read-only val.
 */
package print.basket

data class BasketPrintReceipt(val basketPrintDetailVOList : List<BasketPrintDetail>,
                              val basketSum :String,
                              val bottomSlogan : String,
                              val createName :String,
                              val printTime :String,
                              val stallName :String,
                              val sumAmount :String,
                              val title :String
) {
    /**
     * The list prints through each BasketPrintDetail's own toString, and the whole text is
     * labelled PrintBasketReceiveResult.
     */
    override fun toString(): String =
            "PrintBasketReceiveResult(basketPrintDetailVOList=$basketPrintDetailVOList, basketSum=$basketSum, bottomSlogan=$bottomSlogan, createName=$createName, printTime=$printTime, stallName=$stallName, sumAmount=$sumAmount, title=$title)"
}
