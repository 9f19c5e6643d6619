/*
 * Shows fee-type options in four row kinds keyed by SelectOption.itemType, each with its own
 * layout. Type 1 is a name chip, and types 2, 3 and 4 use the empty, expand and fold layouts. Only
 * type 1 is bound with data; its text colour and background switch on isSelect. Taps on the name,
 * expand and fold views reach the child click listener.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import app.sale.model.SelectOption

class FeeTypeAdapter : BaseMultiItemQuickAdapter<SelectOption, BaseViewHolder>() {

    companion object {}

    init {
        addItemType(1, R.layout.fee_type_item_layout)
        addItemType(2, R.layout.fee_type_empty_item)
        addItemType(3, R.layout.fee_type_expand_item)
        addItemType(4, R.layout.fee_type_folde_item)
        addChildClickViewIds(R.id.tv_name, R.id.tvExpand, R.id.tvFold)
    }

    override fun convert(holder: BaseViewHolder, item: SelectOption) {
        // Types 2 to 4 need no binding because their layouts are static.
        if (item.itemType == 1) {
            holder.setText(R.id.tv_name, item.value)
            holder.setTextColor(
                R.id.tv_name,
                if (item.isSelect) ContextCompat.getColor(context, R.color.white_text_color_1) else ContextCompat.getColor(
                    context, R.color.gray_text_color_1
                )
            )
            holder.setBackgroundResource(
                R.id.tv_name,
                if (item.isSelect) R.drawable.bg_gradient_green_12_radius else R.drawable.bg_gray_12_radius
            )
        }
    }

}
