/*
 * Mutable holder of unit settings and amounts, each starting at a neutral default.
 */
package app.model2

import java.math.BigDecimal

class LocalConfigStore {
    var level: Int = 0
    var unitName:String = ""
    var type: Int = 1
    var key: String = ""
    /**
     * Starts at one, so multiplying by a factor that was never set leaves a value unchanged.
     */
    var factor: BigDecimal = BigDecimal.ONE
    var price: BigDecimal = BigDecimal.ZERO
    var number: BigDecimal = BigDecimal.ZERO
    var costValue: BigDecimal = BigDecimal.ZERO
    var currentNumber: BigDecimal = BigDecimal.ZERO
}
