/*
 * Serializable entry of unitConvertList, pairing an integer level with a decimal number.
 */
package app.batch

import java.io.Serializable
import java.math.BigDecimal

data class InBatchStockUnitRequest(
    var level: Int,
    var number: BigDecimal,
) : Serializable {

}
