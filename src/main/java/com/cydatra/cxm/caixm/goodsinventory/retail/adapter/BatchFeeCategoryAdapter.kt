/*
 * Renders fee categories in four view types, each mapped to its own layout in init by item type.
 * Only type 1 items get data bound: the value as a pill whose text colour and background switch on
 * isSelect. Taps on the name, expand and fold views reach the host as child clicks.
 */
package com.cydatra.cxm.caixm.goodsinventory.retail.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.FeeCategory

class BatchFeeCategoryAdapter :BaseMultiItemQuickAdapter<FeeCategory,BaseViewHolder>() {
    init {
        this.addItemType(1,R.layout.fee_type_item_layout)
        this.addItemType(2, R.layout.fee_type_empty_item)
        this.addItemType(3, R.layout.fee_type_expand_item)
        this.addItemType(4, R.layout.fee_type_folde_item)
        this.addChildClickViewIds(R.id.tv_name, R.id.tvExpand, R.id.tvFold)
    }
    /**
     * Types 2 to 4 use their layouts as they are. Selection is read from the item on each bind, so
     * the host must flip isSelect and notify the adapter to restyle.
     */
    override fun convert(holder: BaseViewHolder, item: FeeCategory) {
        if(item.itemType ==  1){
            holder.setText(R.id.tv_name,item.value)
            holder.setTextColor(R.id.tv_name,if(item.isSelect)  ContextCompat.getColor(this.context, R.color.white_text_color_1)  else   ContextCompat.getColor(this.context, R.color.gray_text_color_1) )
            holder.setBackgroundResource(R.id.tv_name, if(item.isSelect) R.drawable.bg_gradient_green_12_radius else R.drawable.bg_gray_12_radius)
        }
    }

    companion object
}
