/*
 * Binds each BatchListItem to a single-line row whose tvName shows the supplier name, a space,
 * then carNo as formatted by PrintOrderUtils.formatCarNoFromInt.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SelectBatchManageItemLayoutBinding
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import app.batch.BatchListItem

/**
 * The lint suppression covers the concatenated string set on tvName below.
 */
@SuppressLint("SetTextI18n")
class SelectBatchManageListAdapter :
    BaseQuickAdapter<BatchListItem, BaseViewHolder>(R.layout.select_batch_manage_item_layout) {
    override fun convert(holder: BaseViewHolder, item: BatchListItem) {
        // Only tvName is written, so every other view in the row keeps what the layout gives it.
        holder.getBinding(SelectBatchManageItemLayoutBinding::bind)
            .tvName.text = "${item.supplierName} ${PrintOrderUtils.formatCarNoFromInt(item.carNo)}"
    }
}
