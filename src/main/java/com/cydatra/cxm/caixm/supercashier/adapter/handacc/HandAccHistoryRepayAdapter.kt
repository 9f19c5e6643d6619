/*
 * Binds each CreditOrderRecord of a duty report's repayment history to one row through the
 * HandAccListItemDutyCreditBinding views. It fills in the repay amount, cashier time, row number,
 * padded ticket number, buyer and supplier. The supplierVisible flag, set by the caller, shows or
 * hides the supplier column.
 */
package com.cydatra.cxm.caixm.supercashier.adapter.handacc

import android.annotation.SuppressLint
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.HandAccListItemDutyCreditBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderRecord
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.util2.DateUtils

/**
 * 手工账 值班报表还款历史列表。
 */
class HandAccHistoryRepayAdapter(list: MutableList<CreditOrderRecord>) :
    BaseQuickAdapter<CreditOrderRecord, BaseViewHolder>(R.layout.hand_acc_list_item_history_repay, list) {
    var supplierVisible: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CreditOrderRecord) {
        val binding = holder.itemView.getBinding(HandAccListItemDutyCreditBinding::class.java)
        // The repay amount fills the amount view and the cashier time fills the createTime view of
        // that binding.
        binding.amount.text = WeightUnitUtils.formatAmount(item.repayAmount)
        binding.createTime.text = DateUtils.formatDate(item.cashierTime)
        binding.serialNo.text = (holder.bindingAdapterPosition + 1).toString()
        binding.ticketNo.text = OrderPrintUtils.padToFourDigits(item.todayNo.toString())
        binding.buyerName.text = item.buyerName
        // Visibility is set in both branches because rows are reused; a flag change reaches rows
        // on screen only when they are bound again.
        if (supplierVisible) {
            binding.supplierName.visibility = View.VISIBLE
        } else {
            binding.supplierName.visibility = View.GONE
        }
        binding.supplierName.text = if (item.supplierName == null) "" else item.supplierName
    }
}
