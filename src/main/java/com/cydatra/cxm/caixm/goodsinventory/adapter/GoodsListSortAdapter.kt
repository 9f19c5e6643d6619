/*
 * Binds each StockEditForm to a row of a draggable list that shows the product name, an optional
 * supplier name and a pack-type tag. Implementing DraggableModule lets the BaseQuickAdapter
 * library attach drag-to-reorder handling to this list.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsListSortItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import app.model2.StockEditForm

class GoodsListSortAdapter(
    val showSupplierName: Boolean,
    list: MutableList<StockEditForm>
) : BaseQuickAdapter<StockEditForm, BaseViewHolder>(R.layout.goods_list_sort_item, list), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: StockEditForm) {
        val binding = holder.itemView.getBinding<GoodsListSortItemBinding>()
        binding.nameText.text = item.productName
        binding.supplierInfoText.let {
            it.text = item.supplierName ?: ""
            it.isGone = !showSupplierName
        }
        // Exactly one of the two tags is visible: packTypeTag when the supplier is hidden,
        // packType2Tag when it is shown.
        binding.packTypeTag.isGone = showSupplierName
        binding.packType2Tag.isVisible = showSupplierName
        // Both tags get the same packType and weight text, so the hidden one is also up to date.
        InventoryTextUtils.bindTagStatusEnabled(context,binding.packTypeTag,item.packType,BigDecimalUtils.nonNullDecimal(item.packWeight).toString(), false)
        InventoryTextUtils.bindTagStatusEnabled(context,binding.packType2Tag,item.packType,BigDecimalUtils.nonNullDecimal(item.packWeight).toString(), false)
    }
}
