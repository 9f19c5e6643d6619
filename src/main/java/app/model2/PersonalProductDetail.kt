/*
 * Carries one product's purchase, cost and unit data, with index and remark set after
 * construction.
 */
package app.model2

import java.math.BigDecimal

data class PersonalProductDetail(
    val id: Long,
    val headId: Long?,
    val uniteStock: Boolean?,
    val productName: String,
    val packKind: Int,
    val packWeight: BigDecimal,
    val numberUnit: String,
    val productStatus: Int,
    val purchaseAmount: BigDecimal,
    val purchaseNumber: BigDecimal,
    val purchaseUnitPrice: BigDecimal,
    val costUnitPrice: BigDecimal?,
    val costAmount: BigDecimal?,
    val purchaseWeight: BigDecimal?,
    val purchaseUnitType: Int?,
    val unitList: List<ProductUnit>?,
    val stockModifyFlag: Boolean = false,
    val supplier: SupplierInfo?
) {
    /**
     * Body properties are left out of equals, hashCode and copy.
     */
    var index = 0
    var remark: String? = null

    /**
     * Null headId counts as 0, so only a positive headId returns true.
     */
    fun isStockUnifyManage() = (headId ?: 0L) > 0L

}
