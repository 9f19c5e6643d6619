/*
 * Mutable row for one sold product; every field has a non-null default, so a bare instance is
 * already usable.
 */
package app.sale.model

import java.math.BigDecimal

class SettleProductItem {
    var packKind = 0
    var productName = ""
    var numberUnit = ""
    var weightUnit = ""
    var unitPrice: BigDecimal = BigDecimal.ZERO
    var saleNumber: BigDecimal = BigDecimal.ZERO
    var saleWeight: BigDecimal = BigDecimal.ZERO
    var goodsAmount: BigDecimal = BigDecimal.ZERO
    var saleDesc: String = ""
}
