/*
 * Shows the fee entries of a batch, each with its name, a signed amount, its creation date and an
 * optional remark. Amounts above zero get a leading plus; negative amounts keep their own minus,
 * and colour separates negative values from the rest. The delete area carries the entry in its
 * tag, so a child click on layout_delete can tell which entry was hit. The delete icon reflects
 * isDeletable.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ItemSettleFeeBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import app.util2.DateUtils
import app.sale.model.BatchFinanceDetail
import java.math.BigDecimal
import java.util.Date

class SettleFeeItemAdapter (contentList:MutableList<BatchFinanceDetail>):BaseQuickAdapter<BatchFinanceDetail,BaseViewHolder>(R.layout.item_settle_fee,contentList) {

    init {
        addChildClickViewIds(R.id.layout_delete)
    }

    override fun convert(holder: BaseViewHolder, item: BatchFinanceDetail) {
        val binding: ItemSettleFeeBinding = holder.itemView.getBinding<ItemSettleFeeBinding>()
        binding.apply {
            val amountValue: BigDecimal
            val amountFlag: String
            // A null amount counts as zero and gets no sign: 12.5 shows +12.5, 0 shows 0, and -3
            // shows -3.
            val negative = if (DecimalUtils.isGreater(BigDecimalUtils.nonNullDecimal(item.amount), BigDecimal.ZERO)) "+" else ""
            amountValue = BigDecimalUtils.nonNullDecimal(item.amount)
            // Zero stays dark like positive amounts; only negative amounts turn orange.
            amountFlag = if (DecimalUtils.isGreaterOrEqual(item.amount, BigDecimal.ZERO)) "#323232" else "#F59A08"
            val amount ="$negative$amountValue"
            tvFeeName.text = item.value
            tvAmountWithFlag.text = amount
            tvAmountWithFlag.setTextColor(Color.parseColor((amountFlag)))
            // createTime is taken as epoch milliseconds for the Date.
            tvCreateTime.text = DateUtils.formatDate(Date((item.createTime)))
            val remark = "备注:${item.remark}"
            tvRemark.text = (remark)
            // An empty remark hides the line rather than showing the bare label.
            tvRemark.visibility = if (TextUtils.isEmpty(item.remark)) View.GONE else View.VISIBLE
            layoutDelete.tag = item
            ivDelete.setBackgroundResource(if (item.isDeletable) R.drawable.icon_red_delete else R.drawable.icon_delete_disable)
        }


    }
}
