/*
 * Holds one stock edit for a batch item: small- and large-unit stock, per-level unit changes, main
 * unit price and remark.
 */
package app.batch

import java.math.BigDecimal

/**
 * @param number 小单位库存
 * @param weight 大单位库存
 * @param unitChangeVOS 要调整的其他信息(小单位)
 */
data class GoodsStockEditRequestItem(
    var batchId: Long?,
    var batchItemId: Long?,
    var number: BigDecimal?,
    var weight: BigDecimal?,
    var unitChangeVOS:List<GoodsStockUnit>?,
    val mainUnitPrice: BigDecimal?,
    val remark: String?=null,
) {
    /**
     * Body properties are outside equals, hashCode and copy, and the toString below also leaves
     * them out.
     */
    var headId:Long?=null
    var uniteStock:Boolean?=null
    override fun toString(): String {
        return "GoodsStockEditRequestItem(batchId=$batchId, batchItemId=$batchItemId, number=$number, weight=$weight, unitChangeVOS=$unitChangeVOS, mainUnitPrice=$mainUnitPrice, remark=$remark)"
    }


}
