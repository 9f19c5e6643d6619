/*
 * Mutable holder for one product's figures in a batch: sale, callout, lost, purchase and stock
 * quantities as counts and weights, prices, money amounts and fees, plus its extra fees and order
 * items. Fields are set after construction, so each one starts at a default value.
 */
package app.sale.model

import java.math.BigDecimal

class BatchDetail {
    var batchId = 0
    var headId = 0
    var calloutDesc: String? = null
    var lostDesc: String? = null
    var numberUnit: String? = null
    var packKind = 0
    var productId = 0
    var productName: String? = null
    var purchaseDesc: String? = null
    var saleDesc: String? = null
    var stockDesc: String? = null
    /**
     * Amounts start at BigDecimal.ZERO, so a sum over an unset field adds nothing.
     */
    var saleNumber = BigDecimal.ZERO
    var saleWeight = BigDecimal.ZERO
    var revisedAveragePrice = BigDecimal.ZERO
    var avgWeightUnitPrice = BigDecimal.ZERO
    var revisedGoodsAmount = BigDecimal.ZERO
    var settleGoodsAmount = BigDecimal.ZERO
    var goodsAmount = BigDecimal.ZERO
    var discountAmount = BigDecimal.ZERO
    var tradeFee = BigDecimal.ZERO
    var billFee = BigDecimal.ZERO
    var packFee = BigDecimal.ZERO
    var ruleValue = BigDecimal.ZERO
    var averageWeight = BigDecimal.ZERO
    var lostNumber = BigDecimal.ZERO
    var lostWeight = BigDecimal.ZERO
    var tricycleFee = BigDecimal.ZERO
    var calloutNumber = BigDecimal.ZERO
    var calloutWeight = BigDecimal.ZERO
    var purchaseNumber = BigDecimal.ZERO
    var purchaseWeight = BigDecimal.ZERO
    var stockNumber = BigDecimal.ZERO
    var stockWeight = BigDecimal.ZERO
    /**
     * Both lists start empty, so iterating them needs no null check.
     */
    var financeInfo: List<ExtraFee> = ArrayList()
    var orderItemList: List<OrderItem2> = ArrayList()
}
