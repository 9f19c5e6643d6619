/*
 * One purchased goods line: attribute name, quantity with unit, weight and unit price.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import java.math.BigDecimal

class PurchaseGoodsItem(
    val goodsAttrName: String,
    val purchaseNumber: BigDecimal,
    val numberUnit: String,
    val purchaseWeight: BigDecimal,
    val purchaseUnitPrice: BigDecimal
)
