/*
 * Serializable inventory record; the constructor fields are read-only.
 */
package app.batch

import java.io.Serializable
import java.math.BigDecimal

data class InventoryRecordBean(
    // 单据ID
    val uuid: String,
    val createTime: Long,
    // 供应商
    val supplierNameList: List<String>,
    // 采购成本
    val procurementCost: BigDecimal
) : Serializable {
    /**
     * Mutable, and excluded from equals, hashCode and copy.
     */
    var isSelect: Boolean = false
}
