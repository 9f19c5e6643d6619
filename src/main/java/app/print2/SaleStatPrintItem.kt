/*
 * One goods row of printed sales statistics, with an optional remark and an optional StatField
 * list.
 */
package app.print2

data class SaleStatPrintItem(
    val goodsName: String,
    val remark: String? = null,
    val dynamicValueList: List<StatField>? = null
) {
    override fun toString(): String {
        return "SaleStatPrintListItem(goodsName=$goodsName, remark=$remark, dynamicValueList=$dynamicValueList)"
    }
}
