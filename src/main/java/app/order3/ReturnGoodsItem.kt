/*
 * Serializable model of one returned goods line, with its unit options and packing data, plus list
 * state for the UI.
 */
package app.order3

import app.order.model2.ProductUnitInfo2
import java.io.Serializable
import java.math.BigDecimal

/**
 * 退货商品列表项的数据模型类
 */
class ReturnGoodsItem(
    val returnInventoryId: Int,        // 退货条目的 inventoryId
    val productName: String,           // 商品名称
    val numberUnit: String,            // 数量单位
    val purchaseUnitPrice: BigDecimal?,// 采购单位价格
    var purchaseUnitType: Int?,       // 采购单位类型
    var unitKey: String?,             // 单位 key
    val unitList: List<ProductUnitInfo2>?,  // 单位列表
    val packKind: Int,                 // 包装类型
    val packWeight: BigDecimal,        // 每件重量
) : Serializable {

    /**
     * Selection, edit mode and the entered unit price are set after construction and start as
     * unselected, not editing and empty.
     */
    var isSelect: Boolean = false
    var unitPrice: String = ""

    var isEditor: Boolean = false
}
