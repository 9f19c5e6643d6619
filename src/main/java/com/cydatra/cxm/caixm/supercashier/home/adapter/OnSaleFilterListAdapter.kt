/*
 * Shows one mixed list of Any through a provider-based adapter. getItemType picks each row's
 * provider by the item's class: OnSaleBatch items get type 1 and every other item gets type 2.
 * Type 2 rows are drawn by the private CategoryProvider, which paints a category from its
 * selection flag. Each row's layout, binding and colours come from the provider chosen for its
 * type.
 */
package com.cydatra.cxm.caixm.supercashier.home.adapter

import android.view.View
import androidx.core.content.ContextCompat
import app.goods.OnSaleBatchProvider
import app.model2.CategoryBean
import app.order.model2.OnSaleBatch
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.OnSaleFilterListItemLayoutBinding
import com.dylanc.viewbinding.brvah.getBinding

/**
 * The cashier home's left list: on-sale batches (OnSaleBatchProvider) and goods categories.
 */
class OnSaleFilterListAdapter : BaseProviderMultiAdapter<Any>() {

    init {
        // The unchecked cast lets the batch provider join an adapter whose items are typed as Any.
        @Suppress("UNCHECKED_CAST")
        addItemProvider(OnSaleBatchProvider() as BaseItemProvider<Any>)
        addItemProvider(CategoryProvider())
    }

    /**
     * Every item that is not an OnSaleBatch must be a CategoryBean, because type 2 rows go through
     * the cast in CategoryProvider.convert.
     */
    override fun getItemType(data: List<Any>, position: Int): Int = if (data[position] is OnSaleBatch) 1 else 2

    private class CategoryProvider : BaseItemProvider<Any>() {
        override val itemViewType: Int
            get() = 2
        override val layoutId: Int
            get() = R.layout.on_sale_filter_list_item_layout

        override fun convert(helper: BaseViewHolder, item: Any) {
            val category = item as CategoryBean
            val itemView = helper.getBinding(OnSaleFilterListItemLayoutBinding::bind)
            itemView.nameText.text = category.categoryName
            // isSelect drives both the text colour and the background. A selected category gets
            // white text on the green rounded background, any other gets black text on white. The
            // batch count view in the shared layout is hidden for every category row.
            itemView.nameText.setTextColor(ContextCompat.getColor(context,
                if (category.isSelect) R.color.white_text_color_1 else R.color.black_text_color_1))
            itemView.batchNumText.visibility = View.GONE
            itemView.contentLayout.background = ContextCompat.getDrawable(context,
                if (category.isSelect) R.drawable.bg_green_12_radius else R.drawable.bg_white_12_radius)
        }
    }
}
