package app.order.model2

/**
 * The query of GoodsSalePriceDialog (cashier/product/cost): buyer, batch, product and unit.
 */
class LastPriceRequest {
    var batchId: Int? = null
    var buyerUid: Int = 0
    var productId: Int = 0
    var unitKey: String? = null
}
