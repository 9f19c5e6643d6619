/*
 * Wraps a mutable list of UpdatePriceList entries as one batch price update request.
 */
package app.model2

data class BatchUpdatePriceRequest(
val list: MutableList<UpdatePriceList>
)
