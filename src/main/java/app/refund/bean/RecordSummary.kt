/*
 * Pairs a total amount with an optional list of buyer operation records.
 */
package app.refund.bean

import java.math.BigDecimal

class RecordSummary(
    val amount: BigDecimal,
    val list: List<BuyerOperateRecord>?,
)
