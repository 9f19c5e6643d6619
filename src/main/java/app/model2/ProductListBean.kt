/*
 * Holds one product purchase line with quantity, weight, unit price and total, and is
 * serializable.
 */
package app.model2

import java.io.Serializable
import java.math.BigDecimal

data class ProductListBean(
    var productId: Long?, //商品id
    var supplierId: Long?,
    var unitKey: String? = "", //单位key
    var purchaseNumber: BigDecimal? = BigDecimal.ZERO, //采购数量
    var purchaseWeight: BigDecimal? = BigDecimal.ZERO, //采购重量
    var purchaseUnitPrice: BigDecimal? = BigDecimal.ZERO, //采购单价
    var purchaseAmount: BigDecimal = BigDecimal.ZERO, //采购合计金额
    var purchaseUnitType: Int? //采购单位类型
) :
    Serializable {
    /**
     * Body fields like these are skipped by the data class's equals, hashCode, copy and toString.
     */
    var headId: Long? = null //采购id
    var uniteStock: Boolean? = null //是否合并库存
    var remark: String = ""
}
