/*
 * Shows category chips with two row layouts, picked by each item's type. Type 1 uses the
 * add-category layout and type 2 the normal category layout.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsNormalCategoryItemBinding
import app.model2.CategoryBean

class GoodsCategoryPopListAdapter(data: MutableList<CategoryBean>) : BaseMultiItemQuickAdapter<CategoryBean, BaseViewHolder>(data) {
    companion object;

    init {
        addItemType(1, R.layout.goods_add_category_item)
        addItemType(2, R.layout.goods_normal_category_item)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        // Only type 2 rows are bound here; type 1 rows stay as inflated. Selection switches the
        // text colour, background and border together, so a recycled row never mixes two states.
        if (holder.itemViewType == 2) {
            var binding = holder.itemView.getBinding(GoodsNormalCategoryItemBinding::class.java)
            binding.rootContainer.setTextColor(ContextCompat.getColor(context,
                if (item.isSelect) R.color.primary_color else R.color.black_text_color_3))
            binding.rootContainer.text = item.categoryName
            binding.rootContainer.setBackgroundColor(Color.parseColor(if (item.isSelect) "#DFF7E6" else "#EEEEEE"))
            binding.rootContainer.applyBorderColor(Color.parseColor(if (item.isSelect) "#01B755" else "#EEEEEE"))
        }
    }
}
