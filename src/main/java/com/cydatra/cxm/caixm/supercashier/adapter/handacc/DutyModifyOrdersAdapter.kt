/*
 * Binds each CashierOrder2 of a price-modified order list to one row. On each call, convert copies
 * these values into the row's view binding: row number, ticket number, date, buyer, new and
 * original sale amounts, status text and operator. The adapter keeps no state beyond the list
 * given to its constructor.
 */
package com.cydatra.cxm.caixm.supercashier.adapter.handacc

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.HandAccListItemModifyOrderBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder2
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.util2.DateUtils

/**
 * 值班报表-改价订单列表适配器。
 */
class DutyModifyOrdersAdapter(contentList: MutableList<CashierOrder2>) :
    BaseQuickAdapter<CashierOrder2, BaseViewHolder>(R.layout.hand_acc_list_item_modify_order, contentList) {

    override fun convert(holder: BaseViewHolder, item: CashierOrder2) {
        val binding = holder.itemView.getBinding(HandAccListItemModifyOrderBinding::class.java)
        // The number is the bound position plus one, so the first row reads 1; rows already drawn
        // keep their number until they are bound again.
        binding.no.text = (holder.bindingAdapterPosition + 1).toString()
        binding.orderNo.text = OrderPrintUtils.formatTicketNumber(item.todayNo)
        binding.cashDate.text = DateUtils.formatDate(item.createTime)
        binding.buyerName.text = item.buyerName
        binding.modifyOrderSaleAmount.text = item.orderAmount.toString()
        binding.originOrderSaleAmount.text = item.originalOrderAmount.toString()
        binding.orderStatus.text = item.orderStatusDesc
        binding.operator.text = item.operateName
    }

}
