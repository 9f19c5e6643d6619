/*
 * Renewal payment details, with every field nullable, so readers must handle missing values.
 */
package app.renew.model

import java.math.BigDecimal

data class RenewInfo(
    /**
     * 二维码
     */
    val qrCode: String?,
    /**
     * 支付金额
     */
    val amount: BigDecimal?,
    /**
     * 接收方
     */
    val receiverName: String?,
    /**
     * 年限
     */
    val yearCount: Int?,
)
