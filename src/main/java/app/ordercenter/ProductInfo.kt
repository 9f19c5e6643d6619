/*
 * Immutable record holding a product's id, name, amount and image URL.
 */
package app.ordercenter

import java.math.BigDecimal

class ProductInfo(val id: Int, val name: String, val amount: BigDecimal, val imageUrl: String)
