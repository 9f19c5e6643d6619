/*
 * Holds an item's current and checked stock, each as a number and a weight that default to
 * BigDecimal.ZERO.
 */
package app.model2

import java.math.BigDecimal

/**
 * checkUnpackVo defaults to null, so readers must handle a missing list.
 */
data class CheckStockVo(

    var packType: Int = 0,
    var numberUnit: String = "",
    /**当前库存展示变化**/
    var currentStockDisplay: String = "",

    var currentNumber: BigDecimal = BigDecimal.ZERO,

    var currentWeight: BigDecimal = BigDecimal.ZERO,

    var checkNumber: BigDecimal = BigDecimal.ZERO,

    var checkWeight: BigDecimal = BigDecimal.ZERO,

    //多件拆分列表
    var checkUnpackVo: List<LocalConfigStore>? = null
)
