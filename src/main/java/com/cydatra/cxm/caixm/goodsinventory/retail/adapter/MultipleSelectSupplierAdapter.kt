/*
 * Shows suppliers as rows, each with a checked or unchecked selector icon and a name taken from
 * the SimpleSupplierBean on every bind. The adapter registers no clicks, so toggling check and
 * refreshing the row is up to the caller.
 */
package com.cydatra.cxm.caixm.goodsinventory.retail.adapter

import app.model2.SimpleSupplierBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R

class MultipleSelectSupplierAdapter(
    list: MutableList<SimpleSupplierBean>
) : BaseQuickAdapter<SimpleSupplierBean,BaseViewHolder>(R.layout.supplier_list_adapter_item,list) {

    override fun convert(holder: BaseViewHolder, item: SimpleSupplierBean) {
        holder!!.setImageResource(R.id.iv_select, if (item.check)  R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck)
        holder!!.setText(R.id.tv_name, item.name)
    }


}
