/*
 * Extends StockManagerBean with the state of a stock edit form: supplier choice, change and
 * duplicate-name flags, sort and price display modes, and per-field input states. Its four
 * input-value properties do not store anything themselves. They proxy to the inherited addStockVo
 * and editStockVo, so the form reads and writes directly into whichever of those objects is set.
 */
package app.model2

import app.batch.ModelInputState
import java.math.BigDecimal
import java.util.UUID

class StockEditForm : StockManagerBean() {
    var purchaseUnitType: Int = 0
    var supplierId: Long? = null
    var supplierName: String? = null
    /**
     * Reading prefers addStockVo and falls back to editStockVo only when addStockVo or its value
     * is null. Writing updates both objects that exist, and a null write stores BigDecimal.ZERO,
     * so the getter then returns 0 rather than null. Number, unitPrice and weight below follow the
     * same pattern.
     */
    var costInputValue: BigDecimal?
        get() {
            return addStockVo?.costAmount ?: editStockVo?.costAmount
        }
        set(value) {
            addStockVo?.costAmount = value ?: BigDecimal.ZERO
            editStockVo?.costAmount = value ?: BigDecimal.ZERO
        }
    var numberInputValue: BigDecimal?
        get() {
            return addStockVo?.number ?: editStockVo?.number
        }
        set(value) {
            addStockVo?.number = value ?: BigDecimal.ZERO
            editStockVo?.number = value ?: BigDecimal.ZERO
        }
    var unitPriceInputValue: BigDecimal?
        get() {
            return addStockVo?.unitPrice ?: editStockVo?.unitPrice
        }
        set(value) {
            addStockVo?.unitPrice = value ?: BigDecimal.ZERO
            editStockVo?.unitPrice = value ?: BigDecimal.ZERO
        }
    var weightInputValue: BigDecimal?
        get() {
            return addStockVo?.weight ?: editStockVo?.weight
        }
        set(value) {
            addStockVo?.weight = value ?: BigDecimal.ZERO
            editStockVo?.weight = value ?: BigDecimal.ZERO
        }
    var supplierList: MutableList<ReturnSupplierBean>? = null

    /**
     * 是否有修改
     */
    var hasChange: Boolean = false

    /**
     * 排序方式
     */
    var sortBy = 0

    /**
     * 商品重名提示
     */
    var goodsRepeatWarn = false
    var inputStatusList: MutableList<ModelInputState> = mutableListOf()

    /**
     * Generated once at construction, so each form instance keeps its own fixed random id.
     */
    val uuid = UUID.randomUUID().toString()

    /**
     * 默认显示单价或总价
     */
    var showPriceUnit=0
}
