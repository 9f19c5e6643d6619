/*
 * Immutable list item of type 10 carrying a return's id, time, number, weight and amount, plus
 * nullable operator and remark.
 */
package app.model2

import java.math.BigDecimal
import app.list.ListItem

data class GoodsRefundRecord(
    val id: Int,
    val returnTime: Long,
    val returnNumber: BigDecimal,
    val returnWeight: BigDecimal,
    val returnAmount: BigDecimal,
    val operator: String?,
    val remark: String?
) : ListItem {
    override val itemType: Int
        get() = 10
}
