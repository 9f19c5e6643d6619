/*
 * Describes one sale line for a receipt: weights, prices, basket and packing details. It also
 * decides whether the goods weight is printed. That decision combines this line's packKind and
 * goodsSaleType with the session configuration, so the same line can print differently under
 * different settings.
 */
package app.order2

import com.cydatra.cxm.caixm.base.bean.SessionManager
import java.math.BigDecimal

class SaleLineInfo {
    var remark: String? = null

    var goodsAmount: BigDecimal? = null // 商品总额

    var isIncludeTrade: Boolean = false // 是否包含折让金额
    var replenishFlag: Boolean = false
    var tradeFee: BigDecimal? = null

    var numberUnit: String? = "" // 小票上计量单位
    var goodsAttrName: String = ""


    var grossWeight: BigDecimal? = null // 毛重
    var tareWeight: BigDecimal? = null // 托重
    var truckWeightUnit: String? = null // 托盘名称、单位
    var iceWeight: BigDecimal? = null // 冰重
    var packWeight: BigDecimal? = null // 筐重/包装重量
    var unitPrice: BigDecimal? = null // 销售单价
    var growingRegion: String? = null // 产地
    var salerName: String? = null // 货主名称
    var salerPhone: String? = null // 货主电话
    var saleWeight: BigDecimal? = null // 净重/销售数量/销售件数
    var saleAmount: BigDecimal? = null // 商品总额
    var packFee: BigDecimal? = null // 包装费

    var basketType: Int? =null // 框的类型
    var basketName: String? = null // 车名称、蔬菜筐名称、果篮等包装信息
    var basketCount: BigDecimal? =null // 车数量、蔬菜筐数量、果篮数量
    var basketAmount : BigDecimal?=null // 框总额
    var basketUnitPrice: BigDecimal? = null // 框单价
    var billFee: BigDecimal?=null
    var realPackWeight : BigDecimal?=null  // 实际包装重量

    // 包装类型
    var packKind: Int = 0

    // 商品销售方式
    var goodsSaleType: String? = ""
    var saleNumber: BigDecimal?=null   // 销售数量


    /**
     * 按包装类型、销售方式及配置判断是否打印商品重量
     */
    fun enablePrintWeight(): Boolean {
        // Kinds 1 and 2 print when goodsSaleType is "1", and otherwise fall back to their own
        // config flag. For example, packKind 2 with goodsSaleType "0" prints only if
        // isEnablePrintGoodsWeight4NonFixed is on.
        return if (1 == packKind) {
            "1".equals(goodsSaleType) || SessionManager.getInstance().config.isEnablePrintGoodsWeight
        } else if (2 == packKind) {
            "1".equals(goodsSaleType) || SessionManager.getInstance().config.isEnablePrintGoodsWeight4NonFixed
        } else {
            // Any other pack kind, including the default 0, prints without consulting the
            // configuration.
            true
        }
    }

}
