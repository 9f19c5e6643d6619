package app.print2

import java.math.BigDecimal

// 采购单实体
class OrderItem (
    val replenishFlag: Boolean, //是否标记补货
    // 采购单创建时间
    val createTime: Long,
    // 结算数量
    val goodsAmount: BigDecimal,
    // 采购数量
    val saleNumber: BigDecimal = BigDecimal.ZERO,
    // 采购重量
    val saleWeight: BigDecimal = BigDecimal.ZERO,
    // 采购数量单位
    val numberUnit: String,
    // 重量单位
    val weightUnit: String,
    // 采购单价
    val unitPrice: BigDecimal,
    val orderStatus: Int,
    // 收货员Id=>buyerName
    val buyerName: String

)
