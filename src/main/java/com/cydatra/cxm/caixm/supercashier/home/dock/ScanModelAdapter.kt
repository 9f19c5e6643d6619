/*
 * Shows each ScanOrderInfo as a title row holding its todayNo, formatted by
 * OrderPrintUtils.formatTicketNumber.
 */
package com.cydatra.cxm.caixm.supercashier.home.dock

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import order.model.ScanOrderInfo

class ScanModelAdapter(selectBean: MutableList<ScanOrderInfo>) : BaseQuickAdapter<ScanOrderInfo, BaseViewHolder>(
    R.layout.item_dock_scan_model_title,selectBean
) {

    /**
     * These ids turn taps on the delete icon and the close area into child clicks, which reach the
     * adapter's child-click listener with the row position.
     */
    init {
        addChildClickViewIds(R.id.ivDelete)  //删除
        addChildClickViewIds(R.id.layoutClose) //关闭
    }

    override fun convert(holder: BaseViewHolder, item: ScanOrderInfo) {
        val formattedCode = OrderPrintUtils.formatTicketNumber(item.todayNo)
        holder.setText(R.id.tvTitle, formattedCode)
    }
}
