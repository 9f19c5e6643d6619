/*
 * Serializable quantity for one unit level within a product transfer item.
 */
package app.batch

import java.io.Serializable
import java.math.BigDecimal

data class UnitConvertItem(var level:Int,var number: BigDecimal):Serializable {
    /**
     * The printed label differs from the class name.
     */
    override fun toString(): String {
        return "TransferBatchStockUnitRequest(level=$level, number=$number)"
    }
}
