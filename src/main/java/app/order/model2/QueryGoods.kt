/*
 * Pairs a goods query's type code with an integer query id.
 */
package app.order.model2

data class QueryGoods (
    /**
     * 查询类型
     */
    val queryType:Int,
    val queryId:Int)
