/*
 * Names a fee by its Long id, with an optional batch id.
 */
package app.sale.model

data class EditBatchFinance(
    val batchId: Long?,
    val feeId: Long,
)
