/*
 * Binds each prestore operation record into the dialog item layout through view binding. Each row
 * shows a title chosen by operation type, the date, the operator name, a signed amount and an
 * optional remark.
 */
package com.cydatra.cxm.caixm.supercashier.home.adapter

import android.text.TextUtils
import androidx.core.view.isVisible
import app.cart.OperationRecord
import app.util2.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.DialogPrestoreItemBodyBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import java.math.BigDecimal
import java.util.Date

class PrestoreDetailsAdapter : BaseQuickAdapter<OperationRecord, BaseViewHolder>(R.layout.dialog_prestore_item_body) {
    override fun convert(holder: BaseViewHolder, item: OperationRecord) {
        holder.itemView.getBinding(DialogPrestoreItemBodyBinding::class.java).apply {
            // Only codes 1, 3, 5, 7 and 9 have titles; any other type leaves the title blank.
            tvTitle.text = when (item.operateType) {
                1 -> "收筐预存"
                3 -> "作废还预存"
                5 -> "预存抵扣"
                7 -> "退预存"
                9 -> "充值预存"
                else -> ""
            }
            tvCreateTime.text = DateUtils.formatDate(Date(item.createTime))
            tvCreateName.text = item.operaName
            // Only positive amounts get an explicit plus sign, e.g. 12.5 shows "+12.5"; zero and
            // negative values are shown as nonNullDecimal returns them.
            tvAmount.text = (if (DecimalUtils.isGreater(item.amount, BigDecimal.ZERO)) "+" else "") + BigDecimalUtils.nonNullDecimal(item.amount)
            tvRemark.text = "备注：${item.remark ?: ""}"
            // The remark row is hidden when the remark is null or empty, so the "备注：" prefix set
            // above is never shown on its own.
            tvRemark.isVisible = !TextUtils.isEmpty(item.remark)
        }
    }
}
