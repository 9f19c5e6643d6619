/*
 * Shows batches as checkable rows: the icon follows item.checked and the label joins supplierName
 * with carNo formatted by PrintOrderUtils.formatCarNoFromInt.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import app.model2.AssignBatchBean

class SetBillBatchListAdapter : BaseQuickAdapter<AssignBatchBean, BaseViewHolder>
    (R.layout.set_bill_batch_list_item_layout) {
    override fun convert(holder: BaseViewHolder, item: AssignBatchBean) {

        // Either icon is set on every bind, so a recycled row always matches its item.
        holder.setImageResource(R.id.iv_select,
            if(item.checked) R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck)

        holder.setText(R.id.tv_name, item.supplierName+" "+
                PrintOrderUtils.formatCarNoFromInt(item.carNo))
    }
}
