/*
 * Binds selectable category rows. Every row shows categoryName, and isSelect switches tv_type
 * between white_text_color_1 on green_big_radius_bg_2 and black_text_color_3 on
 * gray_big_radius_bg.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import app.model2.CategoryBean

class GoodsCategorySelectListAdapter(selectBean: MutableList<CategoryBean>) :
    BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.goods_category_selector_item,selectBean) {
    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        holder.setText(R.id.tv_type, item.categoryName)
        // Both branches set the colour and the background, so a recycled holder never keeps the
        // previous item's selection look.
        if (item.isSelect) {
            holder.setTextColor(R.id.tv_type, ContextCompat.getColor(context, R.color.white_text_color_1))
            holder.setBackgroundResource(R.id.tv_type, R.drawable.green_big_radius_bg_2)
        } else {
            holder.setTextColor(R.id.tv_type, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setBackgroundResource(R.id.tv_type, R.drawable.gray_big_radius_bg)

        }
    }

}
