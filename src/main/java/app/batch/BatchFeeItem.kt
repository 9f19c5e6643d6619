/*
 * Serializable mutable record of one batch fee line; the constructor fields carry amount and
 * category, while the sharing, edit and image fields start at defaults and are set later.
 */
package app.batch

import app.model2.SimpleSupplierBean
import java.io.Serializable
import java.math.BigDecimal

class BatchFeeItem(
    var amount: BigDecimal,
    var categoryId: String,
    var createUid: String? = null,
    //费用明细表ID
    var id: Long? = null,
    var method: Int?,
    var remark: String?,
    var value: String?,
    var localCreateId: Long?,
    var type: Int,
    var sendBack: Boolean?
) : Serializable {
    //是否分摊
    var isShareAll = true
    //标记是否被修改
    var updateFlag = false
    /**
     * Null until images are assigned, so readers must handle null rather than an empty list.
     */
    var imgs: MutableList<String>? = null
    //分摊列表
    var shareSupplierList: MutableList<SimpleSupplierBean>? = null
    var handId: Int? = null
}
