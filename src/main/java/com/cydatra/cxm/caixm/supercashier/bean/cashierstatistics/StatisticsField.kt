/*
 * A titled statistics value, with a flag that controls whether its detail can be shown.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import java.io.Serializable
import java.math.BigDecimal

class StatisticsField : Serializable {
    var fieldTitle: String = ""
    var enableShowDetail: Boolean = false

    var value: BigDecimal? = BigDecimal.ZERO
        get() = OrderPrintUtils.normalizeDecimal(field)
}
