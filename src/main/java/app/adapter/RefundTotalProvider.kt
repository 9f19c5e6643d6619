/*
 * Renders the refund summary row of a multi-type list. The provider binds only RefundSummary
 * items, putting text built from the refund count and weight in one view and the refund amount in
 * another.
 */
package app.adapter

import app.base2.BaseItemAdapter
import app.list.ListItem
import app.model2.RefundSummary
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsRefundRecordTotalBinding
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.nonNullDecimal
import java.math.BigDecimal

class RefundTotalProvider : BaseItemAdapter<ListItem>() {
    override fun layoutId(): Int =
        R.layout.goods_refund_record_total

    override fun itemType(): Int =
        11

    /**
     * Items of any other ListItem type fall through and leave the row's views unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: ListItem) {
        if (item is RefundSummary) {
            val viewBinding = helper.itemView.getBinding(GoodsRefundRecordTotalBinding::class.java)
            viewBinding.tvTitle2.text = buildSummaryText(item)
            viewBinding.tvTitle3.text = item.refundAmount.nonNullDecimal().toString()
        }
    }

    /**
     * 构建汇总显示文本
     */
    fun buildSummaryText(summary: RefundSummary): String {
        // Picks one of four layouts by which of count and weight is above zero. For example, count
        // 3 and weight 0 gives "总数：3"; count 3 and weight 2.5 gives two lines joined by a newline;
        // neither positive gives the single character "0".
        val sb = StringBuilder()
        if (DecimalUtils.isGreater(summary.refundNumber, BigDecimal.ZERO) &&
            DecimalUtils.isGreater(summary.refundWeight, BigDecimal.ZERO)
        ) {
            // 数量和重量都大于0，显示两行
            sb.append("总数：")
                .append(summary.refundNumber.nonNullDecimal().toString())
                .append('\n')
                .append("总重：")
                .append(summary.refundWeight.nonNullDecimal().toString())
        } else if (DecimalUtils.isGreater(summary.refundNumber, BigDecimal.ZERO)) {
            // 只有数量大于0
            sb.append("总数：")
                .append(summary.refundNumber.nonNullDecimal().toString())
        } else if (DecimalUtils.isGreater(summary.refundWeight, BigDecimal.ZERO)) {
            // 只有重量大于0
            sb.append("总重：")
                .append(summary.refundWeight.nonNullDecimal().toString())
        } else {
            // 数量和重量都不大于0
            sb.append("0")
        }
        return sb.toString()
    }
}
