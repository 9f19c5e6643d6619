/*
 * Binds each BuyerCategory into a vertical list row through a view binding read from the item
 * view, and marks the selected category only by its text colour.
 */
package com.cydatra.cxm.caixm.supercashier.adapter.buyer

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.BuyerNormalCategoryItemBinding
import app.buyer.BuyerCategory

class BuyerCategoryVerticalListAdapter protected constructor() : BaseQuickAdapter<BuyerCategory, BaseViewHolder>(R.layout.buyer_normal_category_item) {

    override fun convert(holder: BaseViewHolder, item: BuyerCategory) {
        val itemView = holder.itemView
        val binding: BuyerNormalCategoryItemBinding = itemView.getBinding()
        binding.tvName.text = item.categoryName
        // No background is changed here, so selection is shown only by primary versus gray text.
        binding.tvName.setTextColor(ContextCompat.getColor(context, if (item.isSelect) R.color.primary_color else R.color.gray_text_color_1))
    }
}
