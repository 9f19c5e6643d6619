/*
 * Payment request against a batch; amount is plain text, and imgs defaults to null.
 */
package app.sale.model

class BatchPaymentRequest(
    val batchId: Long?,
    val uuid: String?,
    val supplierPersonId: Int?,
    val code: String,
    val amount: String,
    val remark: String?,
    val imgs: MutableList<String>? = null,
)
