/*
 * Serializable per-buyer statistic: a buyer id, a long value, a count and a BigDecimal amount.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import java.io.Serializable
import java.math.BigDecimal

class BuyerStatsBean : Serializable {
    var buyerId = 0
    var obj = 0L
    var count = 0
    /**
     * Every read of amount returns the stored value passed through BigDecimalUtils.validate.
     */
    var amount: BigDecimal = BigDecimal.ZERO
        get() = BigDecimalUtils.validate(field)

}
