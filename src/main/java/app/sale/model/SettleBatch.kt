/*
 * Mutable settlement summary for one batch, with products, finance records, settle details and
 * totals, all filled in after construction.
 */
package app.sale.model

import java.math.BigDecimal

class SettleBatch {
    /**
     * Time fields stay 0 until set.
     */
    var createTime: Long = 0L
    var supplierName: String? = null
    var isAllCarLocal = false
    var batchRemark: String? = null
    var carNo = 0
    var plateNumber: String? = null
    var productList: MutableList<BatchDetail> = mutableListOf()
    var financeList: MutableList<FinanceRecord> = mutableListOf()
    var remark: String? = null
    var settleNo = 0
    var settleName: String? = null
    var settleTime: Long = 0L
    var settleRemarkList: MutableList<String>? = null
    /**
     * Both sums start at zero but stay nullable, so readers must still handle null.
     */
    var sumFinanceAmount: BigDecimal? = BigDecimal.ZERO
    var sumSettleAmount: BigDecimal? = BigDecimal.ZERO
    var sumSettleAmountDesc: String = ""
    var sumProduct: BatchDetail? = null
}
