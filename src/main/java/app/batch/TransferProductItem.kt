/*
 * Serializable transfer line for one product, with number, weight and remark in the constructor,
 * plus optional unit data.
 */
package app.batch

import java.io.Serializable
import java.math.BigDecimal

data class TransferProductItem(
    var productId: Long?,
    var number: BigDecimal,
    var weight: BigDecimal,
    var remark: String?
) : Serializable {
    /**
     * These three are body properties, so equals, hashCode, copy and toString all ignore them.
     */
    var headId: Long? = null
    var uniteStock: Boolean? = null
    var unitConvertList: List<UnitConvertItem>? = null

    override fun toString(): String {
        return "TransferBatchStockItemRequest(productId=$productId, number=$number, weight=$weight, remark=$remark)"
    }
}
