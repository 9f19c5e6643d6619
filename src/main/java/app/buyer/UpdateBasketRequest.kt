package app.buyer

/**
 * Data-class equality compares basketList element by element using each element's equals.
 */
data class UpdateBasketRequest(
    val buyerUid: Int,
    val basketList: List<GoodsInputView2>
)
