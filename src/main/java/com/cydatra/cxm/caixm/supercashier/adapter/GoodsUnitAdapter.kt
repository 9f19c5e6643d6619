/*
 * Binds a table of units, one per row, showing a 1-based index, the name, type and source labels,
 * and an enable checkbox. The checkbox icon and the operator text colour depend on the unit's
 * source. Taps on the checkbox and the operator label go to the adapter's child-click listener.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.databinding.GoodsUnitListTableItemBinding

class GoodsUnitAdapter : BaseQuickAdapter<UnitInfo, BaseViewHolder>(
    R.layout.goods_unit_list_table_item, null
) {

    init {
        // Registering these ids makes BaseQuickAdapter pass taps on these two views to its child
        // click listener instead of the row click.
        addChildClickViewIds(R.id.checkEnable)
        addChildClickViewIds(R.id.tv_operator)
    }

    override fun convert(holder: BaseViewHolder, item: UnitInfo) {
        holder.itemView.getBinding(GoodsUnitListTableItemBinding::class.java).apply {
            rootView.setBackgroundColor(context.resources.getColor(R.color.white))
            tvIndex.text = (holder.bindingAdapterPosition + 1).toString()
            tvName.text = item.unitName
            tvType.text = if (1 == item.unitType) "计数" else "计重"
            tvFrom.text = if (3 == item.unitSource) "商家创建" else "系统预设"
            // unitSource 1 greys the operator text and gives the checkbox the disabled icon; any
            // other source gets the normal colour and the selector icon.
            tvOperator.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (1 == item.unitSource) R.color.gray_text_color_2 else R.color.primary_text
                )
            )
            // Tagging the view with the bound unit lets a child-click handler read back which unit
            // was tapped.
            tvOperator.tag = item

            checkEnable.buttonDrawable =
                ContextCompat.getDrawable(
                    context,
                    if (1 != item.unitSource) R.drawable.selector_common_checkbox_vector else R.drawable.icon_checkbox_disable_vector
                )
            checkEnable.isChecked = item.isEnable
        }
    }
}
