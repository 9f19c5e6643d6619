/*
 * Binds suppliers to single text rows through the ListView-style binding base adapter, inverting
 * colours for selected ones: main_bg_color background with white text, otherwise a white
 * background with edit_text_color text.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.view.BaseListViewBindingAdapter
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder
import com.cydatra.cxm.caixm.databinding.ItemSupplierInfoBinding
import app.model2.SupplierBean

/**
 * 选择供应商列表
 */
class SupplierListAdapter protected constructor():
    BaseListViewBindingAdapter<SupplierBean,ItemSupplierInfoBinding>(null, null),View.OnClickListener{
    /**
     * Read at bind time, so rows bound while it is still null get no click handling until they are
     * bound again.
     */
    var clickListener:View.OnClickListener? = null
    override fun bindItem(
        holder: BaseViewBindingHolder<ItemSupplierInfoBinding>,
        supplierModel: SupplierBean,
        position: Int
    ) {
        val bgColor: Int = if(supplierModel.selected) ContextCompat.getColor(context, R.color.main_bg_color)
        else ContextCompat.getColor(context, R.color.white)
        val textColor: Int = if(supplierModel.selected) ContextCompat.getColor(context, R.color.white)
        else ContextCompat.getColor(context, R.color.edit_text_color)
        holder.binding.tvSupplier.setText(supplierModel.name)
        holder.binding.tvSupplier.setTextColor(textColor)
        // Storing the position as the root's tag lets one shared clickListener tell rows apart,
        // for example tag 3 for the fourth item.
        holder.binding.root.setTag(position)
        holder.binding.root.setOnClickListener(clickListener)
        holder.binding.root.setBackgroundColor(bgColor)
    }

}
