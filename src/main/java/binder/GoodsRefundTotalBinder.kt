/*
 * Fills the refund summary row with a labelled quantity text and the refund amount.
 * formatRefundSummary makes the same choice as GoodsRefundRecordBinder.formatReturnQuantity, but
 * it puts a count or weight label before each value. It also puts the weight on its own labelled
 * line instead of in brackets.
 */
package binder

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsRefundRecordTotalBinding
import com.cydatra.cxm.caixm.utils.DecimalUtils as DecimalCompareUtils
import com.cydatra.cxm.caixm.utils.nonNullDecimal
import adapter.LayoutItemBinder
import app.model2.RefundSummary
import java.math.BigDecimal

class GoodsRefundTotalBinder : LayoutItemBinder<RefundSummary>() {

    override val layoutId = R.layout.goods_refund_record_total

    override fun convert(holder: BaseViewHolder, data: RefundSummary) {
        holder.itemView.getBinding<GoodsRefundRecordTotalBinding>().run {
            tvTitle2.text = formatRefundSummary(data)
            tvTitle3.text = data.refundAmount.nonNullDecimal.toString()
        }
    }

    /**
     * Only values strictly above zero are shown. For example, number 0 and weight 2.5 give just
     * the weight label followed by 2.5. When neither value is positive, the result is a bare "0"
     * with no label.
     */
    private fun formatRefundSummary(model: RefundSummary): String {
        val sb = StringBuilder()
        if (DecimalCompareUtils.greaterThan(model.refundNumber, BigDecimal.ZERO) && DecimalCompareUtils.greaterThan(model.refundWeight, BigDecimal.ZERO)) {
            sb.append("总数：").append(model.refundNumber.nonNullDecimal.toString())
            sb.appendLine().append("总重：").append(model.refundWeight.nonNullDecimal.toString())
        } else if (DecimalCompareUtils.greaterThan(model.refundNumber, BigDecimal.ZERO)) {
            sb.append("总数：").append(model.refundNumber.nonNullDecimal.toString())
        } else if (DecimalCompareUtils.greaterThan(model.refundWeight, BigDecimal.ZERO)) {
            sb.append("总重：").append(model.refundWeight.nonNullDecimal.toString())
        } else {
            sb.append("0")
        }
        return sb.toString()
    }
}
