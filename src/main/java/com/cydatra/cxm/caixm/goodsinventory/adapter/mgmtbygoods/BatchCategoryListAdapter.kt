/*
 * Renders each CategoryBean as one text view showing the category name, with its text, background
 * and border colors switched by isSelect: a selected row gets primary-color text and border on a
 * pale green fill, while an unselected row gets dark text with no fill or border.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter.mgmtbygoods

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.LayoutBatchCategoryItemBinding
import app.model2.CategoryBean

class BatchCategoryListAdapter :
    BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.layout_batch_category_item) {
    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        // The binding's root is the styled view itself, so the text, colors and border are all set
        // directly on root.
        holder.itemView.getBinding<LayoutBatchCategoryItemBinding>().apply {
            root.text = item.categoryName

            root.setTextColor(if(item.isSelect) ContextCompat.getColor(context, R.color.primary_color) else Color.parseColor("#181818"))
            root.setBackgroundColor(if(item.isSelect) Color.parseColor("#DFF7E6") else Color.TRANSPARENT)
            root.applyBorderColor(if(item.isSelect) ContextCompat.getColor(context, R.color.primary_color) else Color.TRANSPARENT)
        }
    }
}
