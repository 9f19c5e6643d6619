/*
 * Binds basket rows in a settings dialog. Each row shows a label built from the basket type, name
 * and unit price, and its isSelect flag picks the colours and which of the two select markers is
 * visible.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.GoodsConverter
import app.model2.BasketBean

class BasketSettingSelectAdapter : BaseQuickAdapter<BasketBean, BaseViewHolder>(R.layout.dialog_basket_setting_item) {
    override fun convert(holder: BaseViewHolder, item: BasketBean) {
        holder.setText(
            R.id.basket_name_price,
            GoodsConverter.buildBasketLabel(item.basketType, item.basketName, item.basketUnitPrice)
        )
        // Selected rows hide tv_select and show iv_select, and unselected rows do the reverse, so
        // one marker is visible per row. Both branches set every styled property, so a recycled
        // holder carries over none of the previous item's look.
        if (item.isSelect) {
            holder.setBackgroundColor(R.id.item_layout, ContextCompat.getColor(context, R.color.green_bg_color_2))
            holder.setTextColor(R.id.basket_name_price, ContextCompat.getColor(context, R.color.green_text_color_1))
            holder.setGone(R.id.tv_select, true)
            holder.setGone(R.id.iv_select, false)
        } else {
            holder.setBackgroundColor(R.id.item_layout, ContextCompat.getColor(context, R.color.white_bg_color_1))
            holder.setTextColor(R.id.basket_name_price, ContextCompat.getColor(context, R.color.black_text_color_2))
            holder.setGone(R.id.tv_select, false)
            holder.setGone(R.id.iv_select, true)
        }
    }
}
