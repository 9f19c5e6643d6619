/*
 * Renders each ProductGroup as a single text row showing its product name. The text, background
 * and border colors switch on the group's isSelect flag, so the chosen group stands out from the
 * rest.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.h5

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.LayoutSettlementGoodsItemBinding
import app.order.pricing.ProductGroup

class SettlementGoodsListAdapter : BaseQuickAdapter<ProductGroup, BaseViewHolder>(R.layout.layout_settlement_goods_item) {

    override fun convert(holder: BaseViewHolder, item: ProductGroup) {
        val binding = holder.itemView.getBinding(LayoutSettlementGoodsItemBinding::class.java)
        binding.root.text = item.productName
        binding.root.setTextColor(if (item.isSelect) ContextCompat.getColor(context, R.color.primary_color) else Color.parseColor("#181818"))
        // A color int of 0 is fully transparent, so unselected rows get no fill here and no border
        // on the next line.
        binding.root.setBackgroundColor(if (item.isSelect) Color.parseColor("#DFF7E6") else 0)
        binding.root.applyBorderColor(if (item.isSelect) ContextCompat.getColor(context, R.color.primary_color) else 0)
    }
}
