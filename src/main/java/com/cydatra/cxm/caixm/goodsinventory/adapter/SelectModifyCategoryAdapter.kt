/*
 * Draws category rows for a pick list, where each CategoryBean's isSelect flag alone decides which
 * select marker is passed as visible and whether the row is green or white; the adapter keeps no
 * state of its own.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SelectModifyCategoryItemLayoutBinding
import app.model2.CategoryBean
import app.util2.ViewUtils

class SelectModifyCategoryAdapter :
    BaseQuickAdapter<CategoryBean, BaseViewHolder>
        (R.layout.select_modify_category_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        holder.getBinding(SelectModifyCategoryItemLayoutBinding::bind).apply {
            tvName.text = item.categoryName

            // tvSelect and ivSelect always get opposite flags, so a row swaps one marker for the
            // other.
            ViewUtils.setVisible(tvSelect, !item.isSelect)
            ViewUtils.setVisible(ivSelect, item.isSelect)

            // Both colours are set explicitly so a recycled row never keeps the previous item's
            // background.
            containerLayout.setBackgroundColor(
                if (item.isSelect) ContextCompat.getColor(context, R.color.green_bg_color_2)
                else ContextCompat.getColor(context, R.color.white_bg_color_1)
            )
        }
    }
}
