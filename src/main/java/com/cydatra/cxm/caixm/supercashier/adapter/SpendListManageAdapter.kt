/*
 * Renders each cash-flow record (CashierOrder4) as a row of time, description, amount, payment
 * method, optional supplier batch and remark. The amount is colored by whether the record's type
 * falls in the expense set or the income set. The showSupplierName flag, fixed at construction,
 * shows or hides the batch column for the whole list. Deletion is left to the host through the
 * layoutDelete child-click id, which is hidden for type 6.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import app.util2.DateUtils
import strings.StringReplaceUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.CashFlowType
import com.cydatra.cxm.caixm.databinding.DialogRevenueItemBodyBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder4
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import java.util.Date

/**
 * 支出列表Adapter
 */
class SpendListManageAdapter(val showSupplierName: Boolean) : BaseQuickAdapter<CashierOrder4, BaseViewHolder>(R.layout.dialog_revenue_item_body) {

    init {
        addChildClickViewIds(R.id.layoutDelete)
    }

    override fun convert(holder: BaseViewHolder, item: CashierOrder4) {
        with(holder.itemView.getBinding(DialogRevenueItemBodyBinding::class.java)) {
            val formatTime = DateUtils.formatDate(Date(item.createTime))
            val amount = item.amount
            // With no supplier name the batch text is empty and later displays as "--"; otherwise
            // it is the supplier, a space and the formatted car number, with a null carNo passed
            // as -1.
            val attachBatch = if (TextUtils.isEmpty(item.supplierName)){ "" } else { item.supplierName+ " " + PrintOrderUtils.formatCarNoFromInt(item.carNo?.toInt() ?: -1) }
            // The expense set is checked first, so a type found in both sets is shown red; a type
            // in neither set is shown gray.
            val color = if (CashFlowType.EXPENSE_TYPE.contains(item.type)) R.color.red_text_color_1 else if(CashFlowType.INCOME_TYPE.contains(item.type)) R.color.primary_color else R.color.gray_text_color_2

            val subType = item.desc
            val imgs = item.imgs ?: arrayListOf()
            val remark =
                (if (TextUtils.isEmpty(item.remark)) "" else item.remark) + if (imgs.isEmpty()) "" else StringReplaceUtils.formatWithCount("[图片]", imgs.size)
            val realRemark = if (TextUtils.isEmpty(remark)) "--" else remark
            val paymethodName = item.paymethodDisplay

            tvTime.text = formatTime
            tvSubType.text = subType
            tvAmount.text = BigDecimalUtils.nonNullDecimal(amount).toString()
            tvAmount.setTextColor(ContextCompat.getColor(context, color))
            tvPaymethod.text = paymethodName
            tvAttachBatch.text = if (TextUtils.isEmpty(attachBatch)) "--" else attachBatch
            tvRemark.text = realRemark
            tvAttachBatch.visibility = if (showSupplierName) View.VISIBLE else View.GONE
            // INVISIBLE, unlike GONE, keeps the button's layout space for type 6 rows, so their
            // columns line up with deletable rows.
            layoutDelete.visibility = if (6 == item.type) View.INVISIBLE else View.VISIBLE
        }
    }
}
