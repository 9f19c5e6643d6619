/*
 * Pairs one buyer uid with a list of BasketCountItem entries.
 */
package app.buyer

import request.BasketCountItem

data class UpdateBasketRequest(
    val buyerUid: Int,
    val basketList: List<BasketCountItem>
)
