/*
 * Binds a CashierOrderNode as one basket-spend row. It stripes the header by adapter position,
 * then fills the time, buyer, deposit, pay methods and the expand and delete controls. Colors
 * resolve through the inherited context.
 */
package app.ordercenter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrderNode
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder

import java.util.Date

import app.base2.AbstractAsyncTask

import com.chad.library.adapter.base.entity.node.BaseNode as AmountNode

import app.util2.DateUtils

class BasketSpendProvider : AbstractAsyncTask() {
    override fun itemType(): Int =0


    override fun layoutId(): Int = R.layout.item_dialog_basket_spend

    override fun convert(helper: BaseViewHolder, item: AmountNode) {
        // Alternate the header background per row
        if (helper.bindingAdapterPosition % 2 == 0) {
            // Even positions (0, 2, …) get green_bg_color_3 and odd ones get white_bg_color_1.
            // This runs before the type check, so it applies to any node bound here.
            helper.setBackgroundColor(R.id.layout_basket_spend_header, ContextCompat.getColor(context, R.color.green_bg_color_3))
        } else {
            helper.setBackgroundColor(R.id.layout_basket_spend_header, ContextCompat.getColor(context, R.color.white_bg_color_1))
        }

        if (item is CashierOrderNode) {
            // createTime goes into java.util.Date, so it is read as milliseconds since the epoch.
            helper.setText(R.id.tv_time, DateUtils.formatDate(Date(item.createTime)))
            helper.setText(R.id.tv_buyer_name, item.buyerName)
            helper.setText(R.id.tv_amount, BigDecimalUtils.nonNullDecimal(item.depositAmount).toString())
            val payMethod = item.payMethod
            var paymethod: CharSequence = ""
            // Each entry becomes its looked-up name on its own line, and trim drops the last
            // newline. For example, two entries give name1\nname2. A null or empty list leaves the
            // field blank.
            if (payMethod != null && !payMethod.isEmpty()) {
                val sb = StringBuilder()
                for (i in payMethod) {
                    sb.append(OrderPrintBuilder.lookupPayMethodName(i))
                    sb.append('\n')
                }
                paymethod = sb.toString().trim()
            }
            helper.setText(R.id.tv_paymethod, paymethod)
            helper.setText(R.id.tv_buyer_name, item.buyerName)
            // When isExpanded is true the row shows 收起 with the up arrow; otherwise it shows 展开
            // with the down arrow.
            helper.setText(R.id.tv_operate, if (item.isExpanded) "收起" else "展开")
            helper.setImageResource(R.id.iv_operate_arrow, if (item.isExpanded) R.drawable.icon_green_arrow_up else R.drawable.icon_green_arrow_down)
            helper.setGone(R.id.iv_delete, !item.showDeleteFlag)
        }

    }

}
