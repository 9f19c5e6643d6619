/*
 * Pairs a Long fee id with content text, compared by value.
 */
package app.sale.model

data class DeleteBatchFinance(
    val feeId: Long,
    val content: String
)
