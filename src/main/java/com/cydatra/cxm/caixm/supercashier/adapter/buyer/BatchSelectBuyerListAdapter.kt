/*
 * Renders one BuyerItem per card in a batch-selection grid, where two independent flags set its
 * look: enable picks the name colour and shows the disable marker, and selected picks the card
 * border and the check icon. The view binding is taken from the holder on each convert call.
 */
package com.cydatra.cxm.caixm.supercashier.adapter.buyer

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.BatchSelectBuyerItemBinding
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import app.buyer.BuyerItem
import app.util2.ViewUtils

class BatchSelectBuyerListAdapter : BaseQuickAdapter<BuyerItem, BaseViewHolder>(R.layout.batch_select_buyer_item) {
    override fun convert(holder: BaseViewHolder, item: BuyerItem) {
        val binding: BatchSelectBuyerItemBinding = holder.getBinding(BatchSelectBuyerItemBinding::bind)

        // Names longer than five characters continue on a second line
        binding.tvName.text = item.buyerName.let {
            if (it.length > 5) {
                // A seven-character name ABCDEFG becomes ABCDE, a line break, then
                // InventoryTextUtils.truncate(5, "FG") for the rest; a name of exactly five
                // characters stays on one line.
                it.take(5) + "\n" + InventoryTextUtils.truncate(5, it.substring(5))
            } else {
                it
            }
        }

        binding.tvName.setTextColor(if(item.enable) ContextCompat.getColor(context, R.color.black_text_color_3) else ContextCompat.getColor(context, R.color.gray_text_color_2))

        val ivDisable = binding.ivDisable
        ViewUtils.setVisible(ivDisable, !item.enable)

        binding.container.setBackgroundResource(
            if(item.selected) R.drawable.bg_white_stroke_green_12_radius else R.drawable.bg_white_12_radius
        )

        binding.ivSelect.setImageResource(
            if(item.selected) R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck
        )
    }
}
