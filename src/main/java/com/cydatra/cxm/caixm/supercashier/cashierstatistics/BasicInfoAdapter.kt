/*
 * Binds a list of title/value string pairs to rows of the spend_basic_item layout, showing each
 * pair's first element as the title and its second as the value.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SpendBasicItemBinding

class BasicInfoAdapter(list: MutableList<Pair<String, String?>>) :
        BaseQuickAdapter<Pair<String, String?>, BaseViewHolder>(R.layout.spend_basic_item, list) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, String?>) {
        val binding = holder.itemView.getBinding<SpendBasicItemBinding>()
        binding.tvTitle.text = item.first
        // A null value is shown as empty text, so a reused row never keeps the previous item's
        // value.
        binding.tvValue.text = item.second ?: ""
    }
}
