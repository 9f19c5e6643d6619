/*
 * One unit of a product with its level, factor, price, stock and purchase amount. Every field is
 * nullable and defaults to null, and the class is Serializable.
 */
package app.batch

import java.io.Serializable
import java.math.BigDecimal

class ProductUnitInfo(
    val unitName: String? = null,
    val type: Int? = null,
    val level: Int? = null,
    val key: String? = null,
    val factor: BigDecimal? = null,
    val price: BigDecimal? = null,
    val stock: BigDecimal? = null,
    val purchaseAmount: BigDecimal? = null
) :
    Serializable
