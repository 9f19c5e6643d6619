/*
 * Binds a reorderable list of ProductPackInfo rows; implementing DraggableModule turns on
 * BaseQuickAdapter's drag support, which moves items within the list passed in. Each row shows
 * sortDisplayName and a pack-type tag.
 */
package com.cydatra.cxm.caixm.base.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ProductListSortItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.chad.library.adapter.base.module.DraggableModule
import app.product.ProductPackInfo

class ProductListSortAdapter(items: MutableList<ProductPackInfo>) :
    BaseQuickAdapter<ProductPackInfo, BaseViewHolder>(R.layout.product_list_sort_item, items),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: ProductPackInfo) {
        val binding = holder.itemView.getBinding<ProductListSortItemBinding>()
        binding.tvName.text = item.sortDisplayName
        // The pack weight is converted through BigDecimalUtils and passed as the toString() text
        // of the resulting BigDecimal, with the last flag fixed at false.
        InventoryTextUtils.bindTagStatusEnabled(
            context,
            binding.tvPackType,
            item.productPackType,
            BigDecimalUtils.toBigDecimal(item.productPackWeight).toString(),
            false
        )
    }
}
