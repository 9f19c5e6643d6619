/*
 * Records one operation's type, buyer, pay method and amount.
 */
package app.order2

import java.math.BigDecimal

class OperateRecord(val operateType: String, val buyerUid: Int, val payMethod: Int, val amount: BigDecimal) {
    /**
     * An optional note that is set after construction.
     */
    var remark: String? = null
}
