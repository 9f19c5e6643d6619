package app.print2

import java.math.BigDecimal

// 单据中的产品信息
class OrderProduct (
    // productId=>productName
    val productName: String,
    // 结算数量
    val goodsAmount: BigDecimal,
    // 箱管理标志
    val packKind: Int,
    // 采购数量单位
    val numberUnit: String,
    // 重量单位
    val weightUnit: String,
    // 平均价
    val unitPrice: BigDecimal? = BigDecimal.ZERO,
    // 采购数量
    val saleNumber: BigDecimal?= BigDecimal.ZERO,
    // 采购重量
    val saleWeight: BigDecimal?= BigDecimal.ZERO,
    // 采购描述
    val saleDesc: String? = "",
    // 聚合采购单列表
    val orderItemList: List<OrderItem>?
)
