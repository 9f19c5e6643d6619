package com.cydatra.cxm.caixm.utils

import java.math.BigDecimal

/** Zero for a missing amount, as BigDecimalUtils.nonNullDecimal. */
fun BigDecimal?.nonNullDecimal(): BigDecimal = this ?: BigDecimal.ZERO
val BigDecimal?.nonNullDecimal: BigDecimal get() = this ?: BigDecimal.ZERO

/** As DecimalUtils.isGreater. */
fun BigDecimal?.isGreater(other: BigDecimal?): Boolean = DecimalUtils.isGreater(this, other)
