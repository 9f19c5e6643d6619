/*
 * Multi-type adapter for spend category chips: itemType 1 to 4 each map to their own layout, and
 * only type 1 rows are filled from data, showing value in white on a green gradient when isSelect
 * is set and grey otherwise. Rows of types 2, 3 and 4 show their layouts unchanged.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SelectableOption

class SpendCategoryAdapter : BaseMultiItemQuickAdapter<SelectableOption, BaseViewHolder>() {
    init {
        addItemType(1, R.layout.fee_type_item_layout)
        addItemType(2, R.layout.fee_type_empty_item)
        addItemType(3, R.layout.fee_type_expand_item)
        addItemType(4, R.layout.fee_type_folde_item)

        // Registering all three ids lets one child-click listener tell a chip tap from an expand
        // or fold tap by view id.
        addChildClickViewIds(R.id.tv_name)
        addChildClickViewIds(R.id.tvExpand)
        addChildClickViewIds(R.id.tvFold)
    }

    companion object {}

    override fun convert(holder: BaseViewHolder, item: SelectableOption) {
        if(item.itemType == 1){
            holder.setText(R.id.tv_name, item.value)
            holder.setTextColor(R.id.tv_name, if(item.isSelect) ContextCompat.getColor(context, R.color.white_text_color_1) else
                ContextCompat.getColor(context, R.color.gray_text_color_1))
            holder.setBackgroundResource(R.id.tv_name, if(item.isSelect) R.drawable.bg_gradient_green_12_radius else
                R.drawable.bg_gray_12_radius)
        }
    }
}
