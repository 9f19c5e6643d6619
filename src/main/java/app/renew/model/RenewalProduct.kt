/*
 * Renewal purchase option in which price, name, remark and year count are required and lessPay may
 * be null.
 */
package app.renew.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Because selected is declared in the body, equals, hashCode, copy and toString ignore it.
 */
data class RenewalProduct(
    /**
     * 金额
     */
    val amount: BigDecimal,
    /**
     * 折扣
     */
    val lessPay: BigDecimal?,
    /**
     * 名称
     */
    val receiverName: String,
    /**
     * 描述
     */
    val remark: String,
    /**
     * 年份
     */
    val yearCount: Int,
) : Serializable {
    /**
     * 当前是否选中
     */
    var selected = false
}
