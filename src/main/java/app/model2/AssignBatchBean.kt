/*
 * Holds one batch row; only the checked flag can change after creation.
 */
package app.model2

data class AssignBatchBean(
    val batchId: Long,
    val carNo: Int,
    var checked: Boolean,//选中状态
    val supplierName: String//供应商名称
)
