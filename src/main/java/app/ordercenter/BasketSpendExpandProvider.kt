/*
 * Fills one basket line of the basket-spend dialog list from a BasketNode. It writes the name, the
 * returned count, the unit price and the subtotal as plain text. Any other node type is skipped.
 */
package app.ordercenter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.BasketNode
import com.cydatra.cxm.caixm.utils.BigDecimalUtils

import app.base2.AbstractAsyncTask

import com.chad.library.adapter.base.entity.node.BaseNode as AmountNode

class BasketSpendExpandProvider : AbstractAsyncTask() {
    override fun itemType(): Int = 1

    override fun layoutId(): Int = R.layout.item_dialog_basket_spend_expand_item

    override fun convert(helper: BaseViewHolder, item: AmountNode) {
        if (item is BasketNode) {
            helper.setText(R.id.tv_basket_name, item.basketName)
            // String concatenation turns basketCount into text, so a count of 3 shows as 回收3个.
            helper.setText(R.id.tv_basket_refund_count, "回收" + item.basketCount + "个")
            // Both money values pass through BigDecimalUtils.nonNullDecimal before concatenation.
            // The labels use a half-width colon.
            helper.setText(R.id.tv_basket_unit_price, "单价" + ":" + BigDecimalUtils.nonNullDecimal(item.basketUnitPrice) + "元/个")
            helper.setText(R.id.tv_basket_total_amount, "小计" + ":" + BigDecimalUtils.nonNullDecimal(item.basketAmount) + "元")

        }

    }
}
