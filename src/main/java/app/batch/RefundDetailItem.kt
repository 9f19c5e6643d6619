package app.batch

import java.math.BigDecimal

/**
 * 退货明细项
 */
data class RefundDetailItem(
    val productId: Int,
    val productName: String, // 商品名称
    val packKind: Int, // 包装种类
    val packWeight: BigDecimal?, // 度量
    val supplierId: Int?, // 供应商ID
    val supplierName: String, // 供应商名称
    val returnNumber: BigDecimal, // 退货数量
    val returnWeight: BigDecimal, // 退货总重量
    val numberUnit: String, // 数量单位
    val returnUnitPrice: BigDecimal, // 退货单价
    val returnUnitType: Int, // 退货单位
    val headId: Int?,
    var uniteStock: Boolean?,
    val amount: BigDecimal, // 退货总金额
    val unitList: List<ProductReturnItem>? // 单位列表

)
