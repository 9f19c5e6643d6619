/*
 * Holds one product entry of an order basket as a mutable Serializable bean with no logic of its
 * own. Amounts are BigDecimal and start at zero and most text starts empty, so those fields are
 * non-null by default, while categoryName, headId, both lists and uniteStock stay null until set.
 */
package app.order.model2

import java.io.Serializable
import java.math.BigDecimal

/**
订单-筐明细列表信息
 */
class BasketItem2: Serializable {
    var basketType = 0
    var batchId = 0
    var batchItemId = 0
    var carNo = 0
    var categoryId = 0
    var categoryName: String? = null
    var createTime: Long = 0
    var headId: Long? = null
    var isIncludeTrade = false
    var orderNumber = 0
    var orderNumberType = 0
    var packKind = 0
    /**
     * Children are of the same type, so items can nest as a tree, and serializing one item also
     * writes every nested item.
     */
    var productResultVOList: List<BasketItem2>? = null
    var saleType = 0 //销售类型
    var supplierId = 0
    var unitList: MutableList<ProductUnitInfo2>? = null
    var uniteStock: Boolean? = null
    var numberUnit: String? = ""

    var basketName: String =""//筐类型名称
    var basketUnitPrice: BigDecimal = BigDecimal.ZERO //单价
    var supplierName = ""
    var productName = ""
    var level = ""
    var tradeFee: BigDecimal = BigDecimal.ZERO //交易费
    var billFee: BigDecimal = BigDecimal.ZERO //账单费
    var packWeight: BigDecimal = BigDecimal.ZERO //皮重
    var packFee: BigDecimal = BigDecimal.ZERO //包装费
    var unitPrice: BigDecimal = BigDecimal.ZERO //单价
    var stockWeight: BigDecimal = BigDecimal.ZERO //库存重量
    var stockNumber: BigDecimal = BigDecimal.ZERO
    var stockDesc: String = ""//库存描述
    var storageType:Int = 1
    var warningNum: BigDecimal = BigDecimal.ZERO//预警数量
    var iceWeight: BigDecimal = BigDecimal.ZERO

    var calculateId:String = ""
}
