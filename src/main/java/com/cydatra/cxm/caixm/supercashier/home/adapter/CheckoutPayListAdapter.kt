/*
 * Binds each repayment record to a row with its creation time and one text line. That line lists
 * its payment methods joined by full-width commas, followed by optional discount and overcharge
 * notes.
 */
package com.cydatra.cxm.caixm.supercashier.home.adapter

import app.order.model2.PayMethod
import app.order.model2.RepayItem
import app.util2.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import java.math.BigDecimal
import java.util.Date

class CheckoutPayListAdapter(
        data: MutableList<RepayItem>
) : BaseQuickAdapter<RepayItem, BaseViewHolder>(R.layout.order_reopen_pay_item, data) {

    override fun convert(holder: BaseViewHolder, item: RepayItem) {
        holder.setText(R.id.tvCreateTime, DateUtils.formatDateTime(Date(item.createTime)))
        val methodListDesc = item.payMethodList?.joinToString(separator = "，", transform = PayMethodFormatter)
        // A discount note is appended only when discountAmount is above zero; e.g. a method text
        // of "X100元" with discount 5 becomes "X100元，还款优惠5元".
        val finalDesc = if (DecimalUtils.isGreater(item.discountAmount, BigDecimal.ZERO)) {
            methodListDesc + "，" + "还款优惠" + BigDecimalUtils.nonNullDecimal(item.discountAmount) + "元"
        } else {
            methodListDesc
        }
        // The overcharge note goes after any discount note, and is added only when
        // overchargeAmount is positive.
        val realFinalDesc = if (DecimalUtils.isGreater(item.overchargeAmount, BigDecimal.ZERO)) {
            finalDesc + "，" + "还款多收" + BigDecimalUtils.nonNullDecimal(item.overchargeAmount) + "元"
        } else {
            finalDesc
        }
        holder.setText(R.id.tvPayMethods, realFinalDesc)
    }

    /**
     * Formats one method as its print name from OrderPrintBuilder, then the amount and 元, with no
     * separator between name and amount.
     */
    private object PayMethodFormatter : (PayMethod) -> CharSequence {
        override fun invoke(it: PayMethod) = OrderPrintBuilder.getPayMethodName(it.payMethod) + it.amount + "元"
    }
}
