/*
 * Describes one product of a batch under modification, with purchase quantities, price, amount,
 * units and status; serializing it also needs the ProductUnitInfo entries in unitList to be
 * Serializable.
 */
package app.batch

import java.io.Serializable
import java.math.BigDecimal

data class ModifyProductListItem (
    var productId: Long,
    var productStatus: Int,
    var productName: String,
    var packWeight: BigDecimal,
    var packKind: Int,
    var purchaseNumber: BigDecimal?,
    var purchaseWeight: BigDecimal?,
    var purchaseUnitPrice: BigDecimal?,
    var purchaseAmount: BigDecimal?,
    var numberUnit: String?,
    var weightUnit: String?,
    var stockModifyFlag: Boolean = false,
    val unitList: List<ProductUnitInfo>? = null,
    val purchaseUnitType: Int?
):Serializable {
    /**
     * These body properties are left out of equals, hashCode and copy, so items that differ only
     * here compare equal.
     */
    var headId:Long?=null
    var remark:String?=null
    var supplierId: Long?=null
    var supplierName: String?=null
    var uniteStock: Boolean?=null
    /**
     * Starts at 5 unless a caller sets it.
     */
    var batchStatus:Int=5
    /**
     * Lists only constructor values and leaves out the body properties.
     */
    override fun toString(): String {
        return "GetModifyProductListItem(productId=$productId, productStatus=$productStatus, productName=$productName, packWeight=$packWeight, packKind=$packKind, purchaseNumber=$purchaseNumber, purchaseWeight=$purchaseWeight, purchaseUnitPrice=$purchaseUnitPrice, purchaseAmount=$purchaseAmount, numberUnit=$numberUnit, weightUnit=$weightUnit, stockModifyFlag=$stockModifyFlag, unitList=$unitList, purchaseUnitType=$purchaseUnitType)"
    }
}
