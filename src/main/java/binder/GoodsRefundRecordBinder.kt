/*
 * Renders one goods refund record as a table row showing return time, formatted quantity, amount,
 * operator and remark. Row shading depends on the header position cached by
 * GoodsRefundHeaderBinder. The stripes follow the header only if the header has been bound first.
 * Otherwise the cached index falls back to 1.
 */
package binder

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsRefundRecordBinding
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.DecimalUtils as DecimalCompareUtils
import com.cydatra.cxm.caixm.utils.nonNullDecimal
import adapter.LayoutItemBinder
import app.model2.GoodsRefundRecord
import app.util2.DateUtils
import java.math.BigDecimal
import java.util.Date

class GoodsRefundRecordBinder : LayoutItemBinder<GoodsRefundRecord>() {

    override val layoutId = R.layout.goods_refund_record

    override fun convert(holder: BaseViewHolder, data: GoodsRefundRecord) {
        // A missing cache entry gives 1. A cached value that is not an Int would make the cast
        // throw.
        val headerIndex = CacheUtil.getCache(
            "GOODS_REFUND_HEADER_INDEX"
        ) as Int? ?: 1

        // Alternate row colours counted from the header position
        val color = if ((headerIndex + holder.bindingAdapterPosition) % 2 == 0) {
            // For example, a header at 0 and this row at 2 sum to 2, which is even, so the row
            // takes the coloured shade. Row 3 would be white.
            R.color.tableCellColorful
        } else {
            R.color.white
        }

        holder.itemView.getBinding<GoodsRefundRecordBinding>().run {
            root.setBackgroundColor(ContextCompat.getColor(context, color))

            tvTitle1.text = DateUtils.formatDate(Date(data.returnTime))
            tvTitle2.text = formatReturnQuantity(data)
            tvTitle3.text = data.returnAmount.nonNullDecimal.toString()
            tvTitle4.text = data.operator
            // TextUtils.isEmpty treats both null and "" as empty, so either one shows "--".
            tvTitle5.text = if (TextUtils.isEmpty(data.remark)) {
                "--"
            } else {
                data.remark
            }
        }
    }

    /**
     * Counts only values strictly above zero. When both are positive, the number comes first and
     * the weight goes in brackets on a new line, e.g. number 3 and weight 1.5 give "3\n(1.5)".
     * Otherwise the single positive value is shown alone, or "0" when neither is positive.
     */
    fun formatReturnQuantity(model: GoodsRefundRecord): String {
        val sb = StringBuilder()
        if (DecimalCompareUtils.greaterThan(model.returnNumber, BigDecimal.ZERO) && DecimalCompareUtils.greaterThan(model.returnWeight, BigDecimal.ZERO)) {
            sb.append(model.returnNumber.nonNullDecimal.toString())
            sb.appendLine().append('(')
            sb.append(model.returnWeight.nonNullDecimal.toString()).append(')')
        } else if (DecimalCompareUtils.greaterThan(model.returnNumber, BigDecimal.ZERO)) {
            sb.append(model.returnNumber.nonNullDecimal.toString())
        } else if (DecimalCompareUtils.greaterThan(model.returnWeight, BigDecimal.ZERO)) {
            sb.append(model.returnWeight.nonNullDecimal.toString())
        } else {
            sb.append("0")
        }
        return sb.toString()
    }
}
