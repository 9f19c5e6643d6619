package app.print2

import java.math.BigDecimal

// 采购批次列表（选中的）
class PrintSheet (
    // 单据打印时间
    val printTime: Long,
    val carNo: Int?,
    // 供应商Id=>supplierName
    val supplierName: String?,
    // 商品类别=>categoryName
    var categoryName: String?,
    // 类别名称
    var printName: String,
    // 结算数量
    val goodsAmount: BigDecimal,
    // 采购数量
    val saleNumber: BigDecimal,
    // 采购重量
    val saleWeight: BigDecimal,
    // 采购批次id=>totalSize
    val totalSize: Int,
    // 选中的产品列表
    var productList: List<OrderProduct>?
)
