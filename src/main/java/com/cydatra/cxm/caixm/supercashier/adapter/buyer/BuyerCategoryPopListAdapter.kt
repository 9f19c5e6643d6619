/*
 * Feeds a popup list of three row kinds, chosen by each BuyerCategory's item type: 0 maps to
 * goods_normal_buyer_category_item, and 1 and 2 map to buyer_category_add_item and
 * buyer_category_mgmt_item.
 */
package com.cydatra.cxm.caixm.supercashier.adapter.buyer

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.core.content.ContextCompat
import com.cydatra.cxm.caixm.R
import app.buyer.BuyerCategory

class BuyerCategoryPopListAdapter(data: MutableList<BuyerCategory>) : BaseMultiItemQuickAdapter<BuyerCategory, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.goods_normal_buyer_category_item)
        addItemType(1, R.layout.buyer_category_add_item)
        addItemType(2, R.layout.buyer_category_mgmt_item)
    }

    override fun convert(holder: BaseViewHolder, item: BuyerCategory) {
        // Only type 0 rows get data, and a selected category gets the green background with white
        // text; rows of types 1 and 2 show their layouts as inflated.
        if(holder.itemViewType == 0) {
            holder.setBackgroundResource(R.id.tv_name,
                if (item.isSelect) R.drawable.green_big_radius_bg_3 else R.drawable.white_big_radius_gray_stroke_bg
            )
            holder.setTextColor(R.id.tv_name,
                ContextCompat.getColor(context, if (item.isSelect) R.color.white_text_color_1 else R.color.black_text_color_2)
            )

            holder.setText(R.id.tv_name, item.categoryName)
        }
    }

    companion object {

    }
}
