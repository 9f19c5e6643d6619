/*
 * Binds prepaid basket-deposit records to list rows. Each row shows the time, the buyer, an
 * operation label taken from operateType, a signed and coloured amount, and the remark. Taps on
 * the remark and the arrow are reported through the child-click listener.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import app.refund.bean.BuyerOperateRecord
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.BasketPrestoreAmountItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import app.util2.DateUtils
import java.util.ArrayList
import java.util.Date

class BasketPreStoreAmountAdapter : BaseQuickAdapter<BuyerOperateRecord, BaseViewHolder>(
    R.layout.basket_prestore_amount_item, ArrayList<BuyerOperateRecord>()
) {

    init {
        addChildClickViewIds(R.id.tvRemark, R.id.ivArror2)
    }

    override fun convert(holder: BaseViewHolder, item: BuyerOperateRecord) {
        holder.setText(R.id.tvTime, DateUtils.formatDate(Date(item.createTime)))
        holder.setText(R.id.tvBuyer, item.buyerName)
        holder.setText(
            R.id.tvType, when (item.operateType) {
                1 -> "收筐预存"
                3 -> "作废还预存"
                5 -> "预存抵扣"
                7 -> "退预存"
                9 -> "充值预存"
                else -> ""
            }
        )
        // Types 5 (deduction) and 7 (refund) take money out of the deposit. For example, type 5
        // with amount 30 shows "-30" in red, while type 1 shows "30" in the primary colour.
        var createType =
            5 == item.operateType || 7 == item.operateType
        val color = if (createType) {
            R.color.red_text_color_1
        } else {
            R.color.primary_color
        }
        val sign = if (createType) "-" else ""
        holder.setText(R.id.tvAmount, sign + BigDecimalUtils.nonNullDecimal(item.amount))
        holder.setTextColor(R.id.tvAmount, ContextCompat.getColor(context, color))
        val binding = holder.itemView.getBinding(BasketPrestoreAmountItemBinding::class.java)

        var notEmpty = !TextUtils.isEmpty(item.remark)
        binding.remarkText.text = if (notEmpty) item.remark else "--"
        // INVISIBLE rather than GONE keeps the arrow's space, so rows without a remark stay
        // aligned with rows that have one.
        binding.arrowImage.visibility = if (notEmpty) View.VISIBLE else View.INVISIBLE
    }
}
