package app.cart

import java.math.BigDecimal

/**
 * 篮子信息数据结构
 */
data class BasketVOItem(
    val basketType: Int, 
    val basketName: String, 
    val basketCount: BigDecimal,
    val basketUnitPrice: BigDecimal,
    val basketAmount: BigDecimal
)
