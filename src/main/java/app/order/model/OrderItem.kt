package app.order.model

import java.math.BigDecimal

// 订单项模型
class OrderItem(
    val id: Int,
    val orderNo: String,
    val unitPrice: BigDecimal,  // 单价
)
