/*
 * Mutable transfer entry whose fields default to zero, empty text or an empty unpack list.
 */
package app.model2

import java.math.BigDecimal

data class TransferStockBean(
    var packType: Int = 0,
    var numberUnit: String = "",
    var currentStockDisplay: String = "",
    var transferNumber: BigDecimal = BigDecimal.ZERO,
    var transferWeight: BigDecimal = BigDecimal.ZERO,
    var unpackListVo: MutableList<ProductUnitBean> = mutableListOf(),
) {

    /**
     * Reads currentStockDisplay on each access, so later assignments to it show through here.
     */
    val displayCurrentStock: String
        get() {
            return currentStockDisplay
        }
}
