/*
 * Binds one cash-flow record per row, filling the description, type, time, remark, amount with its
 * payment types, buyer and linked batch. Each bind also rebuilds the end constraints of the buyer
 * and batch labels so they lay out against whichever of them is present. Rows are striped by their
 * index in the data.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.util2.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ItemListOutputBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder4
import com.cydatra.cxm.caixm.utils.OrderPrintUtils

class CashierTodayStatisticAmountSubOutputAdapter(var items: MutableList<CashierOrder4>) :
    BaseQuickAdapter<CashierOrder4, BaseViewHolder>(R.layout.item_list_output, items) {
    override fun convert(holder: BaseViewHolder, item: CashierOrder4) {
        val binding = holder.itemView.getBinding(ItemListOutputBinding::class.java)
        // getItemPosition looks the item up in the adapter's data, so the even/odd stripe below
        // follows the data index rather than the holder position.
        val position = getItemPosition(item)
        binding.apply {
            tvOutputType.text = item.desc
            tvCashType.text = "类型：${OrderPrintUtils.getExpenseOrIncomeType(item.type)}"
            tvTime.text = DateUtils.formatDateTime(item.createTime)
            // The remark text is still set while hidden, so an empty remark leaves a hidden label
            // holding only the prefix.
            tvRemark.visibility = if (TextUtils.isEmpty(item.remark)) View.GONE else View.VISIBLE
            tvRemark.text = "备注：${item.remark}"
            // The amount is followed by the payment type descriptions in small grey text inside
            // brackets, one per line through the br separator.
            tvMoney.text = Html.fromHtml("${item.amount}<font color='#999999'><small>(${OrderPrintUtils.joinPayTypeDescs("<br/>", item.payTypeList)})</font>")
            tvBuyerName.text = item.buyerName
            // With no supplier name the label is cleared, so the plate text is never shown on its
            // own.
            tvSupplierInfo.text = if (!TextUtils.isEmpty(item.supplierName)) "关联批次：${item.supplierName} ${item.carNoStr}" else ""
            tvBuyerName.visibility = if (!TextUtils.isEmpty(item.buyerName)) View.VISIBLE else View.GONE
            tvSupplierInfo.visibility = if (TextUtils.isEmpty(item.supplierName)) View.GONE else View.VISIBLE
            val parentLayout = tvBuyerName.parent as ConstraintLayout
            val constraintSet = ConstraintSet()
            // Cloning copies the layout's current constraints, so applying the set changes only
            // the end links rewritten below. Rows are recycled, so both branches always rewrite
            // each link instead of inheriting the previous row's layout.
            constraintSet.clone(parentLayout)
            if (!TextUtils.isEmpty(item.buyerName)) {
                constraintSet.connect(tvBuyerName.id, ConstraintSet.END, tvMoney.id, ConstraintSet.START)
            } else {
                constraintSet.connect(tvBuyerName.id, ConstraintSet.END, tvSupplierInfo.id, ConstraintSet.START)
            }
            if (!TextUtils.isEmpty(item.supplierName)) {
                constraintSet.connect(tvSupplierInfo.id, ConstraintSet.END, tvMoney.id, ConstraintSet.START)
            } else {
                constraintSet.connect(tvSupplierInfo.id, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.START)
            }
            constraintSet.applyTo(parentLayout)
            if (position % 2 == 0) {
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.today_stat_payment_item_bg))
            } else {
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }
}
