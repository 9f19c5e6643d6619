/*
 * Holds a last-known unit price with its sale type, both nullable.
 */
package app.order.model2

import java.math.BigDecimal

class LastPriceInfo(var unitPrice: BigDecimal? = null, var goodsSaleType: String? = null)
