/*
 * Carries one sale line as a mutable bean with no logic. Fee, weight, price and amount values are
 * nullable BigDecimal, so readers must handle null even though most start at BigDecimal.ZERO.
 * Unlike BasketItem2 it is not Serializable, and carNo is a String here, not an Int.
 */
package app.order.model2

import java.math.BigDecimal

class SaleLine{
    /**
     * All ten numbered extra fees start as null rather than zero, so a sum over them needs a null
     * check on each one.
     */
    var additional_fee1: BigDecimal? = null
    var additional_fee10: BigDecimal? = null
    var additional_fee2: BigDecimal? = null
    var additional_fee3: BigDecimal? = null
    var additional_fee4: BigDecimal? = null
    var additional_fee5: BigDecimal? = null
    var additional_fee6: BigDecimal? = null
    var additional_fee7: BigDecimal? = null
    var additional_fee8: BigDecimal? = null
    var additional_fee9: BigDecimal? = null
    var basketCount: BigDecimal? = null
    var basketType: Int? = null
    var basketUnitPrice: BigDecimal? = null
    var batchId = 0
    var batchItemId = 0
    var ice_exclude: BigDecimal? = null
    var id = 0
    var isIncludeTrade = false
    var packKind = 0
    var packStatus = false
    var remark: String? = null
    var replenishFlag = false
    var returnPurchaseUnitPrice: BigDecimal? = null
    var returnPurchaseUnitType: Int? = null
    var returnUnitKey: String? = null
    var saleMangerName: String? = null
    var saleMangerPersonId = 0
    var saleType = 0
    /**
     * An unset seller reads as null here, but an unset saleMangerPersonId reads as 0.
     */
    var salerUid: Int?  = null

    var unitType:Int = 0


    var numberUnit: String? = ""
    var calculationKey    =""
    var unitKey           =""

    var packWeight: BigDecimal?  = BigDecimal.ZERO
    var unitBillFee: BigDecimal? = BigDecimal.ZERO
    var unitPackPrice: BigDecimal? = BigDecimal.ZERO
    var saleNumber: BigDecimal? = BigDecimal.ZERO //销售数量
    var saleWeight: BigDecimal? = BigDecimal.ZERO //销售重量
    var unitTradeFee: BigDecimal? = BigDecimal.ZERO
    var tradeFee: BigDecimal? = BigDecimal.ZERO
    var unitPrice: BigDecimal? = BigDecimal.ZERO
    var extend3: String? = ""





    var goodsAmount: BigDecimal? = BigDecimal.ZERO
    var grossWeight: BigDecimal? = BigDecimal.ZERO
    var tareWeight: BigDecimal? = BigDecimal.ZERO
    var weightUnit: String? = ""

    var saleAmount: BigDecimal? = BigDecimal.ZERO
    /**
     * weighing_fee and weighingFee are separate fields, so assigning one leaves the other
     * unchanged.
     */
    var weighing_fee: BigDecimal? = BigDecimal.ZERO
    var weighingFee: BigDecimal? = BigDecimal.ZERO
    var supplierName: String? = ""
    var carNo: String? = ""
    var productName:String = ""
    var originSaleWeight: BigDecimal? = BigDecimal.ZERO
    var available: Boolean = true//默认可用（true）

    var realPackWeight: BigDecimal? = BigDecimal.ZERO
}
