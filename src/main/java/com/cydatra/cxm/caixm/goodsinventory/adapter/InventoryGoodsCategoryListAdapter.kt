/*
 * Lists goods categories with a badge for the number of selected goods and a highlight on the
 * current category. Taps on a row's container reach the host as child clicks.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import app.model2.CategoryBean
import pro.cn.com.common.widget.TagView
import app.util2.ViewUtils

class InventoryGoodsCategoryListAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(
    R.layout.goods_category_list_item_inventory, null
) {
    /**
     * Registering the container routes taps through the child-click listener rather than the
     * item-click listener.
     */
    init { addChildClickViewIds(R.id.container) }

    /**
     * Names longer than 5 characters break after the fifth: "ABCDEFG" shows as "ABCDE" over "FG",
     * while a name of exactly 5 characters stays on one line.
     */
    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        //分类名称
        holder.setText(
            R.id.tv_category_name,
            if (item.categoryName.length > 5) item.categoryName.take(
                5
            ) + "\n" + item.categoryName.substring(5)
            else item.categoryName
        )
        holder.getView<TagView>(R.id.tag_view_num).apply {
            this.setText(item.selectNum.toString())
            // The badge is hidden whenever selectNum is 0 or less, although its text is still set.
            ViewUtils.setVisible(this, (item.selectNum > 0))
        }
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.container, R.drawable.bg_green_12_radius)
            holder.setTextColor(R.id.tv_category_name, ContextCompat.getColor(context, R.color.white_text_color_1))
        } else {
            holder.setBackgroundResource(R.id.container, R.drawable.bg_white_0_radius)
            holder.setTextColor(R.id.tv_category_name, ContextCompat.getColor(context, R.color.black_text_color_1))
        }
    }
}
