/*
 * Serializable list row for one fee entry, shown as item type 6; id, creation time, creator and
 * hand id default to null when omitted.
 */
package app.model2

import app.list.ListItem
import java.io.Serializable
import java.math.BigDecimal

data class AgentBatchFeeModel(
    val uuid: String,
    val amount: BigDecimal,
    val costFlag: Boolean,
    val createTime: Long? = null,
    val createUid: String? = null,
    val handId: Int? = null,
    val id: Long? = null,
    val categoryId: String?,
    val method: Int,
    val remark: String?,
    val sendBack: Boolean,
    val financeType: Int,
    val value: String?,
    val localCreateId: Int?,
    val supplierList: List<SupplierInfo>?,
) : Serializable, ListItem {
    override val itemType: Int
        get() = 6

    /**
     * Declared in the body, so imgs is left out of equals, hashCode, toString and copy.
     */
    var imgs: List<String>? = null
}
