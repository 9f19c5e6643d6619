/*
 * Selectable batch row with batch id, car number and supplier.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

data class BatchListItem(
    val batchId: Int,
    val carNo: Int,
    val supplierName: String,
    var isSelect: Boolean
) {
    override fun toString(): String {
        return "BatchListItem(batchId=$batchId, carNo=$carNo, supplierName=$supplierName, isSelect=$isSelect)"
    }
}
