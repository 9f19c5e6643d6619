/*
 * Renders supplier rows with an optional sale-type tag and edit area, highlighting selected ones.
 * Both constructor flags are fixed for the adapter's life: showSaleType governs the tag, editable
 * governs the edit area's visibility and whether its clicks are registered in init. Per row,
 * saleType picks the tag's style, id decides whether editing is offered, and selected picks the
 * background.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SelectShipperItemLayoutBinding
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import app.model2.SupplierBean
import app.util2.ViewUtils

class SelectShipperListAdapter(val showSaleType: Boolean, val editable: Boolean) :
    BaseQuickAdapter<SupplierBean, BaseViewHolder>(R.layout.select_shipper_item_layout) {

    init {
        // Clicks on layoutEdit reach the child-click listener only when registered here, so a
        // non-editable adapter never reports them.
        if (editable) {
            addChildClickViewIds(R.id.layoutEdit)
        }
    }
    override fun convert(holder: BaseViewHolder, item: SupplierBean) {
        val binding: SelectShipperItemLayoutBinding =
            holder.itemView.getBinding(SelectShipperItemLayoutBinding::class.java)
        binding.shipperName.text = item.name
        ViewUtils.setVisible(binding.tvSaleModel, showSaleType)
        // saleType 1 gets the blue text and stroke; any other value, such as 0 or 2, falls back to
        // orange.
        binding.tvSaleModel.setTextColor(
            if (item.saleType == 1) ContextCompat.getColor(context, R.color.blue_text_color_1)
            else ContextCompat.getColor(context, R.color.orange_text_color_1)
        )
        binding.tvSaleModel.setBackgroundResource(
            if (item.saleType == 1) R.drawable.bg_bule_stroke_4_radius
            else R.drawable.bg_orange_stroke_4_radius
        )
        binding.tvSaleModel.text = StockDisplayUtils.getSourceTypeName(item.saleType)
        // INVISIBLE for an id of 0 or below keeps the area's space in the row, while GONE removes
        // it entirely when editing is off.
        binding.layoutEdit.visibility = if (editable) {
            if (item.id > 0) View.VISIBLE else View.INVISIBLE
        } else View.GONE
        if (item.selected) {
            holder.setBackgroundColor(R.id.item_layout, ContextCompat.getColor(context, R.color.green_bg_color_2))
        } else {
            holder.setBackgroundColor(R.id.item_layout, ContextCompat.getColor(context, R.color.white_bg_color_1))
        }
    }
}
