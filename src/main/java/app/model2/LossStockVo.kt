package app.model2

import java.math.BigDecimal

/**
 * 短溢单明细商品数据，包括当前库存、多单位等
 * @property currentStockDisplay String 操作商品的当前库存
 * @property packType Int 操作商品的计量方式
 * @property numberUnit String 操作商品的辅助单位
 * @property number BigDecimal 操作商品的多单位数量
 * @property weight BigDecimal 操作商品的重量
 * @property unitPrice BigDecimal 操作商品的单价
 * @property unpackListVo List<ProductUnitBean>? 操作商品的单位List
 */
data class LossStockVo(
    var currentStockDisplay: String = "",
    var packType: Int = 0,
    var numberUnit: String = "",
    var number: BigDecimal = BigDecimal.ZERO,
    var weight: BigDecimal = BigDecimal.ZERO,
    var unitPrice: BigDecimal = BigDecimal.ZERO,
    var unpackListVo: List<ProductUnitBean>? = null
) {
    /**
     * Read-only alias of currentStockDisplay. Being outside the constructor, it is ignored by
     * equals() and copy(), and is never null.
     */
    val displayCurrentStock: String
        get() = currentStockDisplay
}
