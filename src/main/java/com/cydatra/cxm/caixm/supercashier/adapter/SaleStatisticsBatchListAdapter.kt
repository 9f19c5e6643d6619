/*
 * Binds each BatchListItem into a row that shows its supplier name and its padded car number. A
 * selected item gets a green background with white text, and an unselected item gets a white
 * background with dark text. Taps on the list_item child view are registered, so the host reacts
 * to them through the adapter's child-click callback.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.BatchListItemInventoryBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.BatchListItem
import com.cydatra.cxm.caixm.utils.PrintOrderUtils

class SaleStatisticsBatchListAdapter :
    BaseQuickAdapter<BatchListItem, BaseViewHolder>(R.layout.batch_list_item_inventory) {
    /**
     * Registering list_item routes taps on that view to the adapter's child-click listener.
     */
    init { addChildClickViewIds(R.id.list_item) }

    override fun convert(holder: BaseViewHolder, item: BatchListItem) {
        holder.getBinding(BatchListItemInventoryBinding::bind).apply {
            tvShipperName.text = item.supplierName
            tvBatchNum.text = PrintOrderUtils.padCarNo(false, item.carNo.toString())
            // Background and both text colors are set on every bind, so a recycled row never keeps
            // the previous item's selected styling.
            container.setBackgroundResource(if (item.isSelect) R.drawable.bg_green_12_radius else R.color.white_bg_color_1)
            tvShipperName.setTextColor(if (item.isSelect) ContextCompat.getColor(context, R.color.white_text_color_1)
            else ContextCompat.getColor(context, R.color.black_text_color_2))
            tvBatchNum.setTextColor(if (item.isSelect) ContextCompat.getColor(context, R.color.white_text_color_1)
            else ContextCompat.getColor(context, R.color.black_text_color_2))
        }
    }

}
