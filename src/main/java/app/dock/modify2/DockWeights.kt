package app.dock.modify2

import java.math.BigDecimal

/**
 * 封装毛重、皮重等所有指定基数
 */
class DockWeights(
    var grossWeight: BigDecimal,//毛重
    var tareWeight: BigDecimal,//皮重
    var saleWeight: BigDecimal,//售卖数量
    var iceExclude: BigDecimal,//冰重
    var originSaleWeight: BigDecimal,
    var saleNumber: BigDecimal,//售卖件数
    var salePrice: BigDecimal,//售卖单价
    var realPackWeight: BigDecimal,//包装的重量
    )
