/*
 * Scan payment order whose status is fixed while its amounts can change.
 */
package app.order2

import java.math.BigDecimal

class ScanPaymentOrder(
    val orderStatus: Int,
    var orderNo: String,
    var scanPaymentAmount: BigDecimal?,
    var orderSaleAmount: BigDecimal?
) {
    /**
     * False unless it is set.
     */
    var isQrCodePay = false
}
