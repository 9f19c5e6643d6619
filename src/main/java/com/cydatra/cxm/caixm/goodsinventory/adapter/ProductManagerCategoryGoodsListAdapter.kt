/*
 * Draws each managed product as a grid tile with its name, sale-type tag, pack or multi-level tag,
 * basket tag and disabled marker. Product status 1 counts as enabled. Any other status grays the
 * name and shows the disabled marker.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SquareProductItemLayoutBinding
import com.cydatra.cxm.caixm.utils.nonNullDecimal
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import app.product.pack.ManagedProductItem
import app.util2.setVisible

/**
 * 宫格形式 的 分类品项列表Adapter
 *
 */
class ProductManagerCategoryGoodsListAdapter : BaseQuickAdapter<ManagedProductItem, BaseViewHolder>(R.layout.square_product_item_layout) {

    override fun convert(holder: BaseViewHolder, item: ManagedProductItem) {
        val binding = holder.getBinding(SquareProductItemLayoutBinding::bind)

        binding.tvGoodsName.text = item.productName
        // Auto-sizing is applied on every bind, after the text is set.
        binding.tvGoodsName.setAutoSize(24f, mapOf(14 to 20F))
        binding.tvGoodsName.setTextColor(
            if (item.productStatus == 1) ContextCompat.getColor(context, R.color.black_text_color_1)
            else ContextCompat.getColor(context, R.color.gray_text_color_2)
        )
        InventoryTextUtils.setTagStyle(context, binding.tvSaleModel, item.saleType, false)
        // Products with levels get the multi-level tag instead of a tag built from pack kind and
        // weight.
        if (item.existLevel) InventoryTextUtils.setMultiLevelTag(binding.tagPackKind)
        else InventoryTextUtils.bindTagStatusEnabled(context, binding.tagPackKind, item.packKind, item.packWeight.nonNullDecimal().toString(), false)

        // The sale-type tag's visibility depends only on stall config, not on the item.
        binding.tvSaleModel.setVisible(StallConfig.isSaleTypeThreeOrFive())
        // The basket tag is hidden when basketType is 0 and is always drawn unselected.
        binding.tvBasket.setVisible(item.basketType != 0)
        binding.tvBasket.text = item.basketName
        InventoryTextUtils.setTagSelected(false, binding.tvBasket)
        binding.ivDisable.setVisible(item.productStatus != 1)
    }
}
