package app.order.model2

import java.io.Serializable
import java.math.BigDecimal

/**
 * Serializable, so any field added here must also be serializable; BigDecimal and String already
 * are.
 */
class ProductUnitInfo2 : Serializable {
    var level: Int = 0 // 单位层级
    var factor: BigDecimal = BigDecimal.ZERO // 对下一单位层级的转化因子。如单位1-斤，单位2-件，转化因子为30时，表示1件等于30斤
    var key: String = "" // 唯一标识
    var price: BigDecimal = BigDecimal.ZERO // 当前售价 非空
    var unitName: String = "" // 单位名称 非空
    var stock: BigDecimal = BigDecimal.ZERO // 1级单位库存 非空
    var type: Int = 1  //1 表示订货也可以选择该单位 0 表示不可选

}
