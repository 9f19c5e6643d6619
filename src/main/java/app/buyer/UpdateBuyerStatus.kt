/*
 * Pairs one buyer uid with a single boolean status flag.
 */
package app.buyer

data class UpdateBuyerStatus(
    val buyerUid: Int,
    val status: Boolean
)
