/*
 * Mutable, subclassable record of one basket line. It carries unit, supplier, batch and car
 * fields, and prices, fees and weights as BigDecimal. Most fields are nullable even though they
 * default to zero or empty, so readers must still handle null.
 */
package app.order.model3

import java.math.BigDecimal

open class BasketItem {

    var batchItemId: Int = 0

    var saleType: Int = 0

    var numberUnit: String? = null

    var unitName: String? = null

    var unitKey: String? = null

    var unitPrice: BigDecimal? = BigDecimal.ZERO


    var supplierName: String? =  ""

    var numberUnitKey: String? = null

    var supplierId: Long? =  0



    var carNo: Int? = 0
    var batchId: Int? = 0
    var basketName: String? = null
    var basketType: Int? = 0

    var basketUnitPrice: BigDecimal? = BigDecimal.ZERO

    var tradeFee: BigDecimal? = BigDecimal.ZERO

    var packFee: BigDecimal? = BigDecimal.ZERO

    var billFee: BigDecimal? = BigDecimal.ZERO

    var calculationKey: String? = null

    var packWeight: BigDecimal? = BigDecimal.ZERO

    /**
     * The pack kind is stored as a Byte code, starting at 0.
     */
    var packKind: Byte? = 0

    var iceWeight: BigDecimal? = BigDecimal.ZERO

    var isIncludeTrade: Boolean? = false

    var productName: String = ""

    var productStatus: Int = 0
}
