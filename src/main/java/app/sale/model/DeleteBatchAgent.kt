/*
 * Pairs an Int fee id with content text, compared by value.
 */
package app.sale.model

data class DeleteBatchAgent(
    val feeId: Int,
    val content: String
)
