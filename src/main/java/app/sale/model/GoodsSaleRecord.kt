/*
 * Carries one sale record's fixed attributes; description, quantity and weight stay mutable, with
 * quantity and weight starting at zero.
 */
package app.sale.model

import java.math.BigDecimal

class GoodsSaleRecord(

    val replenishFlag: Boolean,
    //销售记录时间
    val createTime: Long,
    //商品售价
    val goodsFullAmount: BigDecimal,
    //商品单位  个 件
    val productNumberUnit: String,
    //商品单位 公斤
    val productWeightUnit: String,

    var saleDesc: String? = "",
    var saleNumber: BigDecimal = BigDecimal.ZERO,
    var saleWeight: BigDecimal = BigDecimal.ZERO,
    //商品单价
    val unitPrice: BigDecimal,

    //商品今日流水号
    val todayNo: Int,

    val orderStatus: Int
)
