/*
 * Mutable stock-edit values (number, weight, unit price and cost amount), each defaulting to
 * BigDecimal.ZERO.
 */
package app.model2

import java.math.BigDecimal

/**
 * unpackListVo starts as an empty mutable list and is never null.
 */
data class EditStockVo(

    var packType: Int = 0,
    var numberUnit: String = "",

    var number: BigDecimal = BigDecimal.ZERO,

    var weight: BigDecimal = BigDecimal.ZERO,

    var unitPrice: BigDecimal = BigDecimal.ZERO,

    var costAmount: BigDecimal = BigDecimal.ZERO,
    //多件拆分列表
    var unpackListVo: MutableList<LocalConfigStore> = arrayListOf()
)
