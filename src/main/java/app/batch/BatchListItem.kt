/*
 * Purchase list entry received as an HttpResult, with a mutable selection flag kept outside the
 * constructor. Only supplierPinYin among the constructor values can be reassigned, and it defaults
 * when absent.
 */
package app.batch

import com.cydatra.cxm.caixm.base.bean.HttpResult

/**采购清单列表*/
data class BatchListItem(
    val uuid: String,
    val carNo: Int,
    val createUid: String,
    val id: Int,
    val supplierName: String,
    var supplierPinYin: String="",
    val createTime: Long,
    val batchSaleType:Int
) : HttpResult(){
    // Selection state is kept out of equals/hashCode/toString
    var isSelect: Boolean = false

    /**
     * The label reads BatchListBean rather than the class name, and isSelect is not printed.
     */
    override fun toString(): String {
        return "BatchListBean(uuid=$uuid, carNo=$carNo, createUid=$createUid, id=$id, supplierName=$supplierName, supplierPinYin=$supplierPinYin, createTime=$createTime, batchSaleType=$batchSaleType)"
    }
}
