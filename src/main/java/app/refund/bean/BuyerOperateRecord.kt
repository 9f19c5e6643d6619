/*
 * Holds one buyer operation entry: amount, buyer, time, type and optional remark.
 */
package app.refund.bean

import java.math.BigDecimal

class BuyerOperateRecord(
    val amount: BigDecimal,
    //买家id
    val buyerUid: Int,
    val buyerName: String,
    val createTime: Long,
    val operateType: Int,
    val remark: String?,
)
