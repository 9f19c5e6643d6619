/*
 * Lists H5Params entries as action cells, each showing its actionTitle and a divider whose
 * visibility depends on the row's adapter position.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ProductDetailsActionItemBinding
import app.model2.H5Params

class ProductDetailsActionAdapter(list: MutableList<H5Params>) : BaseQuickAdapter<H5Params, BaseViewHolder>(R.layout.product_details_action_item, list) {
    override fun convert(holder: BaseViewHolder, item: H5Params) {
        holder.setIsRecyclable(false)
        val binding = holder.itemView.getBinding<ProductDetailsActionItemBinding>()
        binding.actionTitle.text = item.actionTitle
        // Every fourth item hides its divider
        if (holder.absoluteAdapterPosition % 4 == 3) {
            binding.divider.visibility = View.INVISIBLE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }
}
