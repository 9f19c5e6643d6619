/*
 * Per-product settlement figures, covering average prices, the full amount, losses and sale totals
 * with their sale records.
 */
package app.sale.model

import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.OrderCalculateResult
import java.math.BigDecimal

class SettleProductDetail(
    val attrName: String,
    val avgUnitPrice: BigDecimal,
    val avgWeightUnitPrice: BigDecimal,
    val goodsFullAmount: BigDecimal,
    val goodsPackId: Int,
    val productNumberUnit: String,
    val productWeightUnit: String,
    val lostDesc: String,
    val lostNumber: BigDecimal,
    val lostWeight: BigDecimal,
    var saleNumber: BigDecimal? = BigDecimal.ZERO,
    var saleWeight: BigDecimal? = BigDecimal.ZERO,
    var saleDesc: String?,
    var salePage: MutableList<GoodsSaleRecord>?,
)
