/*
 * Serializable request with uuid, plate number, remark and a mutable product list.
 */
package app.batch

import java.io.Serializable

data class ModifyInWarehouseRequest(
    var uuid: String,
    var plateNumber: String,
    var remark: String,
    var productList: MutableList<ProductUpdateItemRequest>,
) : Serializable {

    /**
     * Nullable, set after construction, and excluded from equals and copy.
     */
    var capitationWay: Int? = null
    var carNo: Int? = null
    var financeList: MutableList<FinanceSaveModel>? = null
    var supplierId: Long? = null
}
