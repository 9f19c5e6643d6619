/*
 * Model of one sold goods line, carrying quantity, weight and buyer, and deciding whether its
 * weight is printed.
 */
package app.order3

import com.cydatra.cxm.caixm.base.bean.SessionManager
import java.math.BigDecimal

/**
 * 销售商品项的数据模型类
 */
class SaleGoodsItem(
    val productName: String,       // 商品名称
    val packKind: Int,            // 包装类型
    val saleNumber: BigDecimal,    // 销售数量
    val saleWeight: BigDecimal,    // 销售重量
    val remark: String?            // 备注信息
) {
    var buyerName: String? = ""
    var numberUnit: String = ""
    var goodsSaleType: String? = ""

    /**
     * With packKind 1 or 2, a goodsSaleType of "1" gives true; otherwise the matching config flag
     * decides, the plain one for 1 and the NonFixed one for 2. Any other packKind always prints.
     */
    fun enablePrintWeight(): Boolean {
        if (1 == packKind) {
            return "1" == goodsSaleType || SessionManager.getInstance().config.isEnablePrintGoodsWeight
        } else if (2 == packKind) {
            return "1" == goodsSaleType || SessionManager.getInstance().config.isEnablePrintGoodsWeight4NonFixed
        }
        return true
    }
}
