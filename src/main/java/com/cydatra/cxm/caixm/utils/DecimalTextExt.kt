package com.cydatra.cxm.caixm.utils

import android.widget.TextView
import java.math.BigDecimal

// Written from the settlement price pages' calls: decimal text, sums and comparisons (the comparisons
// round to two places as DecimalUtils does; null counts as zero).

fun CharSequence?.toDecimal(): BigDecimal = DecimalUtils.toBigDecimal(this?.toString())

fun BigDecimal?.formatAmount(): String = BigDecimalUtils.formatAmount(this)

fun decimalEquals(a: BigDecimal?, b: BigDecimal?): Boolean = DecimalUtils.isEqualAfterRounding(a.nonNullDecimal(), b.nonNullDecimal())

fun addDecimal(a: BigDecimal?, b: BigDecimal?): BigDecimal = BigDecimalUtils.add2(a, b)

fun subtractDecimal(a: BigDecimal?, b: BigDecimal?): BigDecimal = BigDecimalUtils.subtract2(a, b)

fun multiplyDecimal(a: BigDecimal?, b: BigDecimal?): BigDecimal = BigDecimalUtils.multiply2(a, b)

fun isGreater(a: BigDecimal?, b: BigDecimal?): Boolean = DecimalUtils.isGreater(a.nonNullDecimal(), b.nonNullDecimal())

fun isGreaterOrEqual(a: BigDecimal?, b: BigDecimal?): Boolean = DecimalUtils.isGreaterOrEqual(a.nonNullDecimal(), b.nonNullDecimal())

fun isLess(a: BigDecimal?, b: BigDecimal?): Boolean = DecimalUtils.isLess(a.nonNullDecimal(), b.nonNullDecimal())

fun isLessOrEqual(a: BigDecimal?, b: BigDecimal?): Boolean = DecimalUtils.isLessOrEqual(a.nonNullDecimal(), b.nonNullDecimal())

fun weightUnitName(): String = WeightUnitUtils.getWeightUnit()

/** "3箱/20斤": the count with its unit and the weight with the stall's weight unit, each only when not zero. */
fun formatSaleQuantity(saleNumber: BigDecimal?, saleWeight: BigDecimal?, numberUnit: String?): String {
    val parts = mutableListOf<String>()
    if (saleNumber.nonNullDecimal().signum() != 0) parts.add(saleNumber.formatAmount() + numberUnit.orEmpty())
    if (saleWeight.nonNullDecimal().signum() != 0) parts.add(saleWeight.formatAmount() + weightUnitName())
    return if (parts.isEmpty()) "0" else parts.joinToString("/")
}

fun TextView.addSpecialCharFilter() = StringFilters.addSpecialCharFilter(this)
