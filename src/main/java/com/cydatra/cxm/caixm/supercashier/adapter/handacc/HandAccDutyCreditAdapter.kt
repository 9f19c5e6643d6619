/*
 * Binds each CreditOrderRecord of a duty report's credit history to one row. Every convert call
 * writes the credit amount, creation time, row number, padded ticket number, buyer and supplier
 * into the view binding. The supplierVisible flag, set by the caller, decides whether the supplier
 * column is shown.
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
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.util2.DateUtils

/**
 * 手工账 值班报表赊欠历史列表。
 */
class HandAccDutyCreditAdapter(list: MutableList<CreditOrderRecord>) :
    BaseQuickAdapter<CreditOrderRecord, BaseViewHolder>(R.layout.hand_acc_list_item_duty_credit, list) {
    /**
     * The flag is read on each bind, so after it changes, rows already on screen only follow once
     * they are bound again.
     */
    var supplierVisible: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CreditOrderRecord) {
        val binding = holder.itemView.getBinding(HandAccListItemDutyCreditBinding::class.java)
        binding.amount.text = "" + DecimalUtils.nonNullDecimal(item.creditAmount)
        binding.createTime.text = DateUtils.formatDate(item.createTime)
        binding.serialNo.text = (holder.bindingAdapterPosition + 1).toString()
        binding.ticketNo.text = OrderPrintUtils.padToFourDigits(item.todayNo.toString())
        binding.buyerName.text = item.buyerName
        // Both branches set visibility because row views are reused; setting only one state would
        // let a recycled row keep the other.
        if (supplierVisible) {
            binding.supplierName.visibility = View.VISIBLE
        } else {
            binding.supplierName.visibility = View.GONE
        }
        binding.supplierName.text = if (item.supplierName == null) "" else item.supplierName
    }
}
