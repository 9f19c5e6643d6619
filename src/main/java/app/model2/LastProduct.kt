/*
 * Serializable product record with optional stock figures and an optional unit list.
 */
package app.model2

import java.io.Serializable
import java.math.BigDecimal

data class LastProduct(
    val productName: String,
    val packKind: Int,
    val productId: Long,
    val packWeight: BigDecimal,
    val numberUnit: String? = "",
    val stockNumber: BigDecimal?,
    val stockWeight: BigDecimal?,
    val unitList: MutableList<ProductUnit>?): Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var headId: Long? = null
    var uniteStock: Boolean? = null
}
