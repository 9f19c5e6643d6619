/*
 * Serializable data class for saving a fee line; equals and copy use only the constructor fields,
 * so isShareAll, updateFlag, imgs and shareSupplierList are ignored by equals and reset by copy.
 */
package app.batch

import app.model2.SimpleSupplierBean
import java.io.Serializable
import java.math.BigDecimal

data class BatchFeeSaveModel(
    //费用明细表ID
    var id: Long? = null,
    val amount: BigDecimal,
    val categoryId: String,
    var categoryName: String?,
    var createUid: String? = null,
    val method: Int?,
    val remark: String?,
    var sendBack: Boolean?,
    var type: Int
) : Serializable {
    //是否分摊
    var isShareAll = true
    //标记是否被修改
    var updateFlag = false
    var imgs: MutableList<String>? = null
    //分摊列表
    var shareSupplierList: MutableList<SimpleSupplierBean> = mutableListOf()
}
