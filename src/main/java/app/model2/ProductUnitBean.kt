package app.model2

import java.io.Serializable
import java.math.BigDecimal

/**
 * 提交入库/编辑商品时的一个单位: 名称、层级、换算因子、售价与录入数量
 */
class ProductUnitBean : Serializable {
    var key: String? = null
    var unitName: String? = null
    var level: Int? = null
    var factor: BigDecimal? = null
    var price: BigDecimal? = null
    var type: Int? = null
    var number: BigDecimal? = null
    var currentNumber: BigDecimal? = null
}
