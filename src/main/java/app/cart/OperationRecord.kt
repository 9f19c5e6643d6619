/*
 * Holds one operation entry with a type code, creation time, amount, operator name and optional
 * remark.
 */
package app.cart

import java.math.BigDecimal

class OperationRecord(
    val operateType: Int,
    val createTime: Long,
    val amount: BigDecimal,
    val operaName: String,
    val remark: String?
)
