/*
 * Binds each StallRelation row of the company list. The row shows the stall name, and it shows a
 * check image only while the item's selected flag is true. SelectCompanyDialog flips those flags
 * and asks for a refresh.
 */
package com.cydatra.cxm.caixm.activity.login

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.CompanyListAdapterItemBinding
import com.cydatra.cxm.caixm.login.bean.StallRelation

class SelectCompanyAdapter : BaseQuickAdapter<StallRelation, BaseViewHolder>(R.layout.company_list_adapter_item) {
    override fun convert(holder: BaseViewHolder, item: StallRelation) {
        val binding = holder.itemView.getBinding(CompanyListAdapterItemBinding::class.java)
        binding.name.text = item.stallName
        // Passing null clears the image. Recycled rows can still hold a previous item's check, so
        // an unselected row must reset it.
        binding.checkIcon.setImageDrawable(
            if (item.selected)
                ContextCompat.getDrawable(context, R.drawable.icon_select_ture)
            else
                null
        )
    }
}
