/*
 * Binds each SaleOrderItem of a cashier-statistics list of voided orders to one row. Every convert
 * call writes the row number, ticket number, creation date, buyer, order amount, refund amount and
 * operator into the view binding. The adapter keeps no state beyond the constructor's list.
 */
package com.cydatra.cxm.caixm.supercashier.adapter.handacc

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.HandAccListItemCancelOrderBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SaleOrderItem
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.util2.DateUtils

/**
 * 收银统计 作废的订单列表
 */
class HandAccountCancelOrdersAdapter(contentList: MutableList<SaleOrderItem>) :
    BaseQuickAdapter<SaleOrderItem, BaseViewHolder>(R.layout.hand_acc_list_item_cancel_order,contentList) {

    override fun convert(holder: BaseViewHolder, item: SaleOrderItem) {
        val binding = holder.itemView.getBinding(HandAccListItemCancelOrderBinding::class.java)
        // The first row is numbered 1, since the bound position starts at 0.
        binding.serialNo.text = (holder.bindingAdapterPosition + 1).toString()
        binding.ticketNo.text = OrderPrintUtils.formatTicketNumber(item.todayNo)
        binding.createTime.text = DateUtils.formatDate(item.createTime)
        binding.buyerName.text = item.buyerName
        binding.orderAmount.text = item.orderAmount.toString()
        binding.refundAmount.text = item.refundAmount.toString()
        binding.operateName.text = item.operateName
    }

}
