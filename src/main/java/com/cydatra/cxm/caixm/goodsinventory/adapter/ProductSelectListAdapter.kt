/*
 * Draws the same grid tile as the category product list but for picking products. Every tile shows
 * a check icon, and the item's selected flag switches both that icon and a green border. The pack
 * tag comes from bindTagStatus rather than the enabled variant. Selection is read from the item at
 * bind time, so toggling it shows only after that row is rebound.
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
import app.util2.show

/**
 * 宫格形式 的 分类品项列表Adapter
 *
 */
class ProductSelectListAdapter : BaseQuickAdapter<ManagedProductItem, BaseViewHolder>(R.layout.square_product_item_layout) {

    override fun convert(holder: BaseViewHolder, item: ManagedProductItem) {
        val binding = holder.getBinding(SquareProductItemLayoutBinding::bind)

        binding.tvGoodsName.text = item.productName
        binding.tvGoodsName.setAutoSize(24f, mapOf(14 to 20F))
        binding.tvGoodsName.setTextColor(
            if (item.productStatus == 1) ContextCompat.getColor(context, R.color.black_text_color_1)
            else ContextCompat.getColor(context, R.color.gray_text_color_2)
        )
        // Products with levels get the multi-level tag; others get a tag built from pack kind and
        // weight.
        if (item.existLevel) InventoryTextUtils.setMultiLevelTag(binding.tagPackKind)
        else InventoryTextUtils.bindTagStatus(context, binding.tagPackKind, item.packKind, item.packWeight.nonNullDecimal().toString())

        binding.tvBasket.setVisible(item.basketType != 0)
        binding.tvBasket.text = item.basketName
        InventoryTextUtils.setTagSelected(false, binding.tvBasket)
        // Status 1 counts as enabled; any other status shows the disabled marker and a gray name.
        binding.ivDisable.setVisible(item.productStatus != 1)
        binding.tvSaleModel.setVisible(StallConfig.isSaleTypeThreeOrFive())
        InventoryTextUtils.setTagStyle(context, binding.tvSaleModel, item.saleType, false)
        // Selected tiles get the green-stroked background, and others get the plain white one.
        binding.layoutBottom.setBackgroundResource(if (item.selected) R.drawable.bg_white_stroke_green_12_radius else R.drawable.bg_white_12_radius)
        // The icon is shown explicitly on each bind instead of relying on the layout's default
        // visibility.
        binding.ivSelect.show()
        binding.ivSelect.setImageResource(if (item.selected) R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck)
    }
}
