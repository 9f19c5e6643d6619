/*
 * Rows for managing spend categories, each showing a name, an enable checkbox and a status label,
 * with delete and enable click targets registered in init. The adapter only displays item.enable
 * and never changes it itself.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SpendCategoryManageItemLayoutBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SelectableOption
import app.util2.getColor

class SpendCategoryManageListAdapter : BaseQuickAdapter<SelectableOption, BaseViewHolder>
    (R.layout.spend_category_manage_item_layout) {
    init {
        addChildClickViewIds(R.id.layoutDelete)
        addChildClickViewIds(R.id.checkEnable)
    }

    override fun convert(holder: BaseViewHolder, item: SelectableOption) {
        val binding :SpendCategoryManageItemLayoutBinding =holder.getBinding(SpendCategoryManageItemLayoutBinding::bind)
        binding.nameText.text = item.value
        // Set on every bind, so the checkbox reverts to item.enable whenever the row is rebound.
        binding.checkBox.isChecked = item.enable

        // Label and colour both follow enable: gray_text_color_1 with the enabled text,
        // gray_text_color_2 with the disabled one.
        binding.checkStatusText.text = if(item.enable) "已启用" else "已停用"
        binding.checkStatusText.setTextColor(getColor(if(item.enable) R.color.gray_text_color_1 else R.color.gray_text_color_2))
    }
}
