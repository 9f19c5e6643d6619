/*
 * Read-only record of a basket's name, count, unit price and amount, with value equality.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.math.BigDecimal

data class BasketInfo2(val basketAmount :BigDecimal,
                       val basketName :String,
                       val num :Int,
                       val unitPrice :BigDecimal)
