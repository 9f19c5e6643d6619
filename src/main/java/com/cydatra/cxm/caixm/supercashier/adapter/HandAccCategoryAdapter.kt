/*
 * Renders a row of category tabs from PageItem entries. The selected tab gets bold dark text, a
 * visible underline and a rounded white background.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.getDrawable
import app.ordercenter.PageItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R

class HandAccCategoryAdapter(lists: MutableList<PageItem>) : BaseQuickAdapter<PageItem, BaseViewHolder>(R.layout.hand_acc_category_item, lists) {
    override fun convert(holder: BaseViewHolder, item: PageItem) {
        val paggCarText = holder.getView<TextView>(R.id.tvhandAccCategory)
        paggCarText.text = item.title
        // Style, colour, underline and background are all set in both states, so a recycled view
        // never keeps the look of the tab it showed before.
        paggCarText.setTypeface(Typeface.defaultFromStyle(if (item.isSelected) Typeface.BOLD else Typeface.NORMAL))
        paggCarText.setTextColor(
            ContextCompat.getColor(
                paggCarText.context,
                if (item.isSelected) R.color.black_text_color_3 else R.color.gray_text_color_1
            )
        )
        holder.setVisible(R.id.ivSelectLine, item.isSelected)
        // Unselected rows reset the background to null, clearing any selected background left on a
        // recycled view.
        holder.itemView.background = if (item.isSelected) getDrawable(R.drawable.bg_fill_white_radius_8) else null
    }
}
