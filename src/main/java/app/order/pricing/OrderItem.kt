/*
 * Holds one order line's read-only pricing data, plus mutable editing state: a selection flag, an
 * input-mode flag and revised unit prices kept as text strings.
 */
package app.order.pricing

import java.math.BigDecimal

/**
 * Constructor values never change; only the four body vars do, starting unselected with empty
 * price strings.
 */
class OrderItem(

    /**
     * 买家姓名
     */
    val buyerName: String,

    /**
     * 下单时间
     */
    val createTime: Long,

    /**
     * 订单商品金额
     */
    val goodsAmount: BigDecimal,

    /**
     * 订单商品销售方式
     */
    val goodsSaleType: String,

    /**
     * 计量单位
     */
    val numberUnit: String,

    /**
     * 订单编号
     */
    val orderNo: String,

    /**
     * 订单商品编号
     */
    val subSeq: String,

    /**
     * 订单状态
     */
    val orderStatus: Int,

    /**
     * 标记是否属于补货单
     */
    val replenishFlag: Boolean,

    /**
     * 运费是否计算在内
     */
    val isIncludeTrade: Boolean?,

    /**
     * 销量
     */
    val saleNumber: BigDecimal,

    /**
     * 重量
     */
    val saleWeight: BigDecimal,

    /**
     * 计量单位
     */
    val unitKey: String,

    /**
     * 单价
     */
    val unitPrice: BigDecimal,
) {

    /**
     * Recomputed from orderStatus on each read; every status except 25 allows editing.
     */
    val isEnableEdit get() = orderStatus != 25 // 已取消

    var isSelect = false

    /**
     * 第一次输入，根据单价计算
     * false 表示总价计算
     */
    var isFirstInput = false

    /**
     * 改价后，更新单价
     */
    var revisedUnitPrice = ""

    /**
     * 记录原单价
     */
    var oldRevisedUnitPrice = ""
}
