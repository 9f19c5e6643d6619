/*
 * Binds each CreditOrderRecord of a repayment-on-behalf list to one row. On each call, convert
 * copies these values into the row's view binding: repay amount, cashier time, row number, padded
 * ticket number, buyer, creator and supplier. No state is kept beyond the constructor's list.
 */
package com.cydatra.cxm.caixm.supercashier.adapter.handacc

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.HandAccListItemAgentRepayBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderRecord
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.util2.DateUtils

/**
 * 手工账-代客还款列表。
 */
class HandAccAgentRepayAdapter(list: MutableList<CreditOrderRecord>) :
    BaseQuickAdapter<CreditOrderRecord, BaseViewHolder>(R.layout.hand_acc_list_item_agent_repay, list) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CreditOrderRecord) {
        val binding = holder.itemView.getBinding(HandAccListItemAgentRepayBinding::class.java)
        // Prepending an empty string turns the helper's result into text through string
        // concatenation.
        binding.repayAmount.text = "" + DecimalUtils.nonNullDecimal(item.repayAmount)
        binding.cashierTime.text = DateUtils.formatDate(item.cashierTime)
        binding.serialNo.text = (holder.bindingAdapterPosition + 1).toString()
        binding.ticketNo.text = OrderPrintUtils.padToFourDigits(item.todayNo.toString())
        binding.buyerName.text = item.buyerName
        binding.createName.text = item.createName
        // A null supplier becomes an empty string, and the text is set on every bind, so a reused
        // row does not keep the previous supplier name.
        binding.supplierName.text = if (item.supplierName == null) "" else item.supplierName
    }
}
