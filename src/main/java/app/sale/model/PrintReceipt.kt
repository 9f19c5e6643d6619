/*
 * Mutable data for a printed receipt: car number, print time, products, sale totals, supplier,
 * remark and print name.
 */
package app.sale.model

import java.math.BigDecimal

class PrintReceipt  {
    var carNo = 0
    var printTime: Long = 0
    var productList: List<SettleProductItem>? = null
    var saleNumber: BigDecimal = BigDecimal.ZERO
    var saleWeight: BigDecimal = BigDecimal.ZERO
    var goodsAmount: BigDecimal = BigDecimal.ZERO
    var supplierName = ""
    var remark = ""
    var printName = ""
}
