/*
 * Shows each BuyerCategory as a category tile for batch updates, wrapping long names and switching
 * background and text colour on isSelect.
 */
package com.cydatra.cxm.caixm.supercashier.adapter.buyer

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import app.buyer.BuyerCategory

class BuyerCategoryAdapter4BatchUpdate : BaseQuickAdapter<BuyerCategory, BaseViewHolder>(R.layout.buyer_category_list_item) {

    override fun convert(holder: BaseViewHolder, item: BuyerCategory) {
        // Names longer than five characters continue on a second line
        holder.setText(R.id.tv_category_name,
            if(item.categoryName.length > 5) {
                // No truncation is applied, so an eight-character name splits into five characters
                // and a second line of three.
                item.categoryName.take(5) + "\n" + item.categoryName.substring(5)
            } else item.categoryName
        )

        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the look of an item bound to it earlier.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.list_item, R.drawable.bg_green_12_radius)
            holder.setTextColor(R.id.tv_category_name, ContextCompat.getColor(context, R.color.white_text_color_1))
        } else {
            holder.setBackgroundResource(R.id.list_item, R.drawable.bg_white_0_radius)
            holder.setTextColor(R.id.tv_category_name, ContextCompat.getColor(context, R.color.black_text_color_1))
        }
    }
}
