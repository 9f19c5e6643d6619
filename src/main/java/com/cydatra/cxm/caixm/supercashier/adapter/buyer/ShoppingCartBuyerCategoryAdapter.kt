/*
 * Draws buyer category tiles for the shopping cart, wrapping names longer than five characters and
 * colouring each tile by isSelect; unselected tiles use a light gray background.
 */
package com.cydatra.cxm.caixm.supercashier.adapter.buyer

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import app.buyer.BuyerCategory

class ShoppingCartBuyerCategoryAdapter : BaseQuickAdapter<BuyerCategory, BaseViewHolder>(R.layout.buyer_category_list_item) {

    override fun convert(holder: BaseViewHolder, item: BuyerCategory) {
        // Names longer than five characters continue on a second line
        holder.setText(R.id.tv_category_name,
            if(item.categoryName.length > 5) {
                // For a seven-character name the tile shows five characters, then the remaining
                // two on the next line, with no truncation.
                item.categoryName.take(5) + "\n" + item.categoryName.substring(5)
            } else item.categoryName
        )

        // Setting both the background and the text colour in each branch resets recycled holders.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.list_item, R.drawable.bg_green_12_radius)
            holder.setTextColor(R.id.tv_category_name, ContextCompat.getColor(context, R.color.white_text_color_1))
        } else {
            holder.setBackgroundResource(R.id.list_item, R.drawable.bg_light_gray_0_radius)
            holder.setTextColor(R.id.tv_category_name, ContextCompat.getColor(context, R.color.black_text_color_1))
        }
    }
}
