package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext

import java.math.BigDecimal

/**
 * 商品销售数据
 */
class ProductSaleItem(
    val productId: Int,
    val productName: String,
    val packKind: Int,
    val saleNumber: BigDecimal,
    val saleWeight: BigDecimal,
    val numberUnit: String?,
    val saleDesc: String?
)
