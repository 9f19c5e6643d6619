/*
 * Renders each SelectableItem title as a row and highlights the row whose position equals
 * selectedIndex. setSelectedIndex only stores the index, so the caller must notify the adapter for
 * the highlight to be redrawn.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import androidx.core.content.ContextCompat
import app.datepicker.SelectableItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R

class ContentSelectAdapter : BaseQuickAdapter<SelectableItem, BaseViewHolder>(R.layout.dialog_content_setting_item) {

    /**
     * -1 matches no row, so nothing is highlighted.
     */
    private var selectedIndex = -1

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun convert(holder: BaseViewHolder, item: SelectableItem) {
        holder.setText(R.id.tvTitle,item.title)
        // getItemPosition finds the item in the adapter data, so the comparison uses its list
        // position.
        if (selectedIndex  ==  getItemPosition(item)) {
            holder.setBackgroundColor(R.id.item_layout,ContextCompat.getColor(context,R.color.green_bg_color_2))
            holder.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.green_text_color_1))
            // The selected row hides the tv_select view and shows the iv_select icon; unselected
            // rows do the reverse.
            holder.setGone(R.id.tv_select,true)
            holder.setGone(R.id.iv_select,false)
        }else{
            holder.setBackgroundColor(R.id.item_layout,ContextCompat.getColor(context,R.color.white_bg_color_1))
            holder.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.black_text_color_2))
            holder.setGone(R.id.tv_select,false)
            holder.setGone(R.id.iv_select,true)
        }

    }
}
