/*
 * Binds each StallSetting row of a fee-type management list, showing its value as the name. Rows
 * whose stallId is nonzero get the delete controls and an enable checkbox. Rows with stallId 0
 * show only a warning text. The enable flag drives both the checkbox state and a status label,
 * whose text and colour switch together.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import app.util2.getColor
import app.util2.setVisible as visible
import app.sale.model.StallSetting
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SpendCategoryManageItemLayoutBinding

class BatchFeeTypeManageListAdapter : BaseQuickAdapter<StallSetting, BaseViewHolder>(R.layout.spend_category_manage_item_layout) {

    init {
        // Taps on these registered views go to the child click listener set by the adapter's
        // owner, not to the row click.
        addChildClickViewIds(R.id.layoutDelete)
        addChildClickViewIds(R.id.checkEnable)
    }

    override fun convert(holder: BaseViewHolder, item: StallSetting) {
        val binding: SpendCategoryManageItemLayoutBinding = holder.getBinding(SpendCategoryManageItemLayoutBinding::bind)
        binding.apply {
            nameText.text = item.value
            // A stallId of 0 hides delete and toggle, so such entries can be neither removed nor
            // switched here.
            deleteIcon.visible(item.stallId != 0)
            deleteLayout.visible(item.stallId != 0)
            checkBox.visible(item.stallId != 0)
            warningText.visible(item.stallId == 0)
            checkBox.isChecked = item.enable
            checkStatusText.apply {
                text = if (item.enable) "已启用" else "已停用"
                setTextColor(this@BatchFeeTypeManageListAdapter.getColor(if (item.enable) R.color.gray_text_color_1 else R.color.gray_text_color_2))
            }
        }
    }

}
