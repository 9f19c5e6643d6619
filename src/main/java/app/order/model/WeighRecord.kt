/*
 * Carries one weighing result for a product, mirroring ProductItem's sale and weight values in a
 * mostly immutable form. The weight breakdown fields are nullable, default to zero and can be
 * reassigned, while sale type, batch, car number and supplier name are set after construction.
 */
package app.order.model

import java.math.BigDecimal

class WeighRecord(
        val calculationKey: String,
        val id: Int,
        val productId: Int,
        val numberUnit: String?,
        val packKind: Int,
        val packWeight: BigDecimal?,
        val productName: String,
        val saleNumber: BigDecimal,
        val saleWeight: BigDecimal,
        val unitPrice: BigDecimal,
        val packStatus: Boolean,
        /**
         * 毛重
         */
        var grossWeight: BigDecimal? = BigDecimal.ZERO,
        /**
         * 皮重
         */
        var tareWeight: BigDecimal? = BigDecimal.ZERO,
        /**
         * 扣减冰重量
         */
        var iceExclude: BigDecimal? = BigDecimal.ZERO,
        var realPackWeight: BigDecimal? = BigDecimal.ZERO,
        var iceWeight: BigDecimal? = BigDecimal.ZERO,
        val originSaleWeight: BigDecimal? = BigDecimal.ZERO
) {
    var productSaleType: Int? = 0
    var batchId: Int? = 0
    var carNo: Int? = 0
    var supplierName: String? = ""
}
