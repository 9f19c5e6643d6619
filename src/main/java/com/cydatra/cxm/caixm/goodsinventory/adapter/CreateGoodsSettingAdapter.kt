/*
 * Binds each setting row from an ItemSettingBean: an icon resource on iv_cost, plus a title text
 * and a content text.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import app.model2.ItemSettingBean

class CreateGoodsSettingAdapter :
    BaseQuickAdapter<ItemSettingBean, BaseViewHolder>(R.layout.create_goods_setting_item_layout) {
    override fun convert(holder: BaseViewHolder, item: ItemSettingBean) {
        holder.setImageResource(R.id.iv_cost, item.leftIcon)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.content)
    }
}
