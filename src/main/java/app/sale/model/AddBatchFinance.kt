/*
 * Holds a nullable batch id, uuid and supplier person id.
 */
package app.sale.model

data class AddBatchFinance(
    val batchId: Long?,
    val uuid: String?,
    val supplierPersonId: Int?,
)
