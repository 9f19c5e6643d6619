/*
 * Binds each PackCalculateItem to a row with the product name, a pack-kind tag and a
 * calculation-method drop-down. The item's calculateType picks the pre-selected entry. A select
 * listener and a clear listener write back into the same item, so the adapter's list holds the
 * user's current choice.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ProductCalculateSettingItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import app.product.pack.CalculateInfo
import app.product.pack.PackCalculateItem
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.DropListListener
import pro.cn.com.common.widget.form.bean.OnCleanListener

class GoodsCalculateSettingAdapter : BaseQuickAdapter<PackCalculateItem, BaseViewHolder>(R.layout.product_calculate_setting_item) {
    override fun convert(holder: BaseViewHolder, item: PackCalculateItem) {
        // Holders are not recycled, so each row's drop-down keeps listeners bound to its own item.
        holder.setIsRecyclable(false)
        val binding = holder.itemView.getBinding<ProductCalculateSettingItemBinding>()
        binding.tvGoodsName.text = item.productName

        InventoryTextUtils.bindTagStatusEnabled(
            context,
            binding.tagPackKind,
            item.packKind,
            BigDecimalUtils.nonNullDecimal(item.packWeight).toString(),
            false
        )

        // Entries are matched by calculateType, and the first match wins.
        val calculateInfoSelect = item.selectList.firstOrNull {
            it.targetValue.calculateType == item.calculateType
        }

        // When no entry matches, including an empty calculateType, nothing is pre-selected and no
        // placeholder entry is built.
        calculateInfoSelect?.let {
            binding.tvItemDropList.setSelectItemValue(it)
        }
        binding.tvItemDropList.setDropList(item.selectList)

        binding.tvItemDropList.setSelectListen(CalculateSelectListener(item))
        binding.tvItemDropList.setCleanListener(CalculateCleanListener(item))
    }

    /**
     * The chosen entry must carry a CalculateInfo, because the cast fails for any other target
     * type.
     */
    class CalculateSelectListener(private val item: PackCalculateItem) : DropListListener {
        override fun onSelected(selected: DropItem<*>): Boolean {
            val calculateSelect = selected.targetValue as CalculateInfo
            item.calculateType = calculateSelect.calculateType
            item.calculateName = calculateSelect.calculateName
            return true
        }
    }

    class CalculateCleanListener(private val item: PackCalculateItem) : OnCleanListener {
        override fun onTextClean() {
            // Clearing sets both fields to empty strings, not null, so an empty calculateType
            // means no method is chosen.
            item.calculateType = ""
            item.calculateName = ""
        }
    }
}
