/*
 * Both ids are mutable, start null and are not checked against each other.
 */
package app.order.model2

/**
 * 前台商品列表查询：按批次或按分类，两者都为空时查全部
 */
class CashierProductQuery {
    var batchId: Int? = null
    var categoryId: Int? = null
}
