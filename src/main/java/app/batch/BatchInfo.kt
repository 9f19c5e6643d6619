/*
 * Serializable mutable description of a stock batch and its fee lines; every field has a default,
 * so an instance can be created empty and filled in property by property.
 */
package app.batch

import java.io.Serializable

class BatchInfo : Serializable {
    var batchId: Long? = null
    var carNo: Int? = null
    var supplierId: Long? = null
    var modifyUUID: String? = null
    var supplierName: String? = null
    var categoryId: Long? = null
    //多计价方式
    var capitationWay: Int? = null
    var batchFeeList: MutableList<BatchFeeItem>? = null
    var isTakeLastBatch: Boolean = false
    var isTakeLastBatchStock: Boolean = false
    var plateNumber: String = ""
    var batchSaleType: Int = -1
    var remark: String = ""
    var goodsManageType: Int = -1
    //退货ID
    var returnId: Int? = null
}
