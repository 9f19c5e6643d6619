/*
 * Serializable repayment record in which every field has a default: 0, BigDecimal.ZERO or an empty
 * list.
 */
package app.order.model2

import java.io.Serializable
import java.math.BigDecimal

data class RepayItem(
        val createTime:Long = 0L,
        val discountAmount:BigDecimal = BigDecimal.ZERO,
        val overchargeAmount:BigDecimal = BigDecimal.ZERO,
        val payMethodList:MutableList<PayMethod>? = ArrayList()
) : Serializable {

}
