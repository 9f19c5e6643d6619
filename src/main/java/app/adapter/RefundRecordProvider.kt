/*
 * Renders refund record rows. Each row is striped against the position cached by
 * RefundRecordHeaderProvider. It then fills five columns: return time, returned quantity, amount,
 * operator and remark. buildReturnText chooses the quantity format from which of the return number
 * and return weight are positive.
 */
package app.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.base2.BaseItemAdapter
import app.list.ListItem
import app.model2.GoodsRefundRecord
import app.util2.DateUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsRefundRecordBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal
import java.util.Date

/**
 * 退款记录
 */
class RefundRecordProvider : BaseItemAdapter<ListItem>() {

    override fun itemType(): Int = 10

    override fun layoutId(): Int = R.layout.goods_refund_record

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        // A row that is not a GoodsRefundRecord is left unbound.
        val refund = item as? GoodsRefundRecord ?: return
        // This uses the same parity scheme as the goods rows, with a fallback of 1. For example, a
        // header at 0 and a row at 3 sum to 3, which is odd, so the row is white.
        val index = (CacheUtil.getCache("GOODS_REFUND_HEADER_INDEX") as Int? ?: 1) + helper.bindingAdapterPosition
        val colorId = if (index % 2 == 0) R.color.tableCellColorful else R.color.white

        helper.itemView.getBinding(GoodsRefundRecordBinding::class.java).apply {
            root.setBackgroundColor(ContextCompat.getColor(context, colorId))
            // Date(long) reads returnTime as milliseconds since the epoch.
            tvTitle1.text = DateUtils.formatDate(Date(refund.returnTime))
            tvTitle2.text = buildReturnText(refund)
            tvTitle3.text = BigDecimalUtils.nonNullDecimal(refund.returnAmount).toString()
            tvTitle4.text = refund.operator
            // A null or empty remark displays as "--".
            tvTitle5.text = if (TextUtils.isEmpty(refund.remark)) "--" else refund.remark
        }
    }

    /**
     * The branches are checked in order. A number of 3 and a weight of 1.5 give "3", a newline and
     * "(1.5)", with no weight unit. A number alone gives "3". A weight alone gives "1.5" followed
     * by the weight unit. When neither is positive, the result is "0".
     */
    fun buildReturnText(refund: GoodsRefundRecord): String {
        val builder = StringBuilder()
        when {
            DecimalUtils.isGreater(refund.returnNumber, BigDecimal.ZERO) &&
                    DecimalUtils.isGreater(refund.returnWeight, BigDecimal.ZERO) -> {
                builder.append(BigDecimalUtils.nonNullDecimal(refund.returnNumber).toString())
                builder.append('\n')
                builder.append('(')
                builder.append(BigDecimalUtils.nonNullDecimal(refund.returnWeight).toString())
                builder.append(')')
            }

            DecimalUtils.isGreater(refund.returnNumber, BigDecimal.ZERO) -> {
                builder.append(BigDecimalUtils.nonNullDecimal(refund.returnNumber).toString())
            }

            DecimalUtils.isGreater(refund.returnWeight, BigDecimal.ZERO) -> {
                builder.append(BigDecimalUtils.nonNullDecimal(refund.returnWeight).toString())
                builder.append(WeightUnitUtils.getWeightUnit())
            }

            else -> {
                builder.append("0")
            }
        }
        return builder.toString()
    }
}
