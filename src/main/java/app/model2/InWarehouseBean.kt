/*
 * Serializable record of one warehouse entry and its products; capitation way, creation time and
 * finance list are set after construction.
 */
package app.model2

import app.batch.FinanceSaveModel
import java.io.Serializable

data class InWarehouseBean(
    var managerType: Int,
    var carNo: Int?,
    var supplierId: String?,
    var plateNumber: String?,
    var remark: String,
    var productList: List<ProductListBean>,
) : Serializable {
    /**
     * Body properties are excluded from equals and copy, so a copy starts with these null.
     */
    var capitationWay: Int? = null
    var createTime: Long? = null
    var financeList: MutableList<FinanceSaveModel>? = null
}
