/*
 * Lists DropItem choices for a form filter in either single-select or multi-select style.
 * singleSelect picks the row layout in the constructor and the matching binding class in convert,
 * so layout and binding always agree. An item counts as selected when selectedValues contains its
 * targetValue, compared with equals.
 */
package com.cydatra.cxm.caixm.base.view.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.FormFilterListItem4multipleBinding
import com.cydatra.cxm.caixm.databinding.FormFilterListItemBinding
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.ext.setTextFontWeight

class FormListAdapter(
    val singleSelect: Boolean,
    val items: MutableList<DropItem<*>>,
) : BaseQuickAdapter<DropItem<*>, BaseViewHolder>(
    if (singleSelect)
        R.layout.form_filter_list_item
    else
        R.layout.form_filter_list_item4multiple, items
) {
    /**
     * Returned by reference from getSelectedValues; a caller's changes show only when rows are
     * rebound, because convert reads the list on each bind.
     */
    private var selectedValues: MutableList<Any?> = mutableListOf()

    override fun convert(holder: BaseViewHolder, item: DropItem<*>) {
        if (singleSelect) {
            val binding = holder.itemView.getBinding<FormFilterListItemBinding>()
            val isSelected = selectedValues.contains(item.targetValue)

            // Selected single-select rows get weight 500 instead of 400, the primary colour and a
            // visible icon; INVISIBLE keeps the icon's space, so titles line up in both states.
            binding.titleText.setTextFontWeight(if (isSelected) 500 else 400)
            binding.titleText.text = item.title
            binding.selectedIcon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    context, if (isSelected) R.color.primary_color else R.color.default_text_color
                )
            )

        } else {
            val binding = holder.itemView.getBinding<FormFilterListItem4multipleBinding>()
            val isSelected = selectedValues.contains(item.targetValue)

            binding.titleText.text = item.title
            // Multi-select rows show the selection only through this image; the title's weight and
            // colour are left unchanged.
            binding.selectedIcon.setImageResource(
                if (isSelected) R.drawable.img_dock_order_select else R.drawable.img_dock_order_unselect
            )
        }

    }

    fun getSelectedValues(): MutableList<Any?> {
        return selectedValues
    }

}
