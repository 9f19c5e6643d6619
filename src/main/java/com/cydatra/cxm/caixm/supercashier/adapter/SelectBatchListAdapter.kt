/*
 * Renders each BatchListByItemEntity as a row labelled with the person name, a space and the
 * formatted car number. Selected rows get a green background, and unselected rows get a white one.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import app.cart.BatchListByItemEntity
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.DialogSelectBatchItemLayoutBinding
import com.cydatra.cxm.caixm.utils.PrintOrderUtils

class SelectBatchListAdapter : BaseQuickAdapter<BatchListByItemEntity, BaseViewHolder>(R.layout.dialog_select_batch_item_layout) {

    override fun convert(holder: BaseViewHolder, item: BatchListByItemEntity) {
        val binding = holder.getBinding(DialogSelectBatchItemLayoutBinding::bind)
        binding.itemLayout.setBackgroundColor(if (item.selected) ContextCompat.getColor(context, R.color.green_bg_color_2) else ContextCompat.getColor(context, R.color.white_bg_color_1))
        binding.batchName.text = item.personName + " " + PrintOrderUtils.formatCarNoFromInt(item.carNo)
        // The two indicators are mutually exclusive: ivSelect shows only for a selected item and
        // tvSelect only for an unselected one, so exactly one of them is visible in every row.
        ViewUtils.setVisible(binding.ivSelect, item.selected)
        ViewUtils.setVisible(binding.tvSelect, !item.selected)
    }
}
