/*
 * Lists setting options: a selected one shows item.vale in the _left text view with the hook and
 * the green background, an unselected one shows it in the _center view with the white stroked
 * background.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import app.model2.SettingSelectItem

class ShopSettingSelectAdapter : BaseQuickAdapter<SettingSelectItem, BaseViewHolder>
    (R.layout.green_hook_selector_item) {
    override fun convert(holder: BaseViewHolder, item: SettingSelectItem) {
        // Each branch sets the visibility of all three views, since a recycled row may arrive from
        // the opposite state.
        if(item.isSelect){
            holder.setText(R.id.tv_type_name_left, item.vale)
            holder.setGone(R.id.tv_type_name_left, false)
            holder.setGone(R.id.tv_type_name_center, true)
            holder.setGone(R.id.iv_hook, false)
            holder.setBackgroundResource(R.id.type_layout, R.drawable.green_big_radius_bg)
        }else{
            holder.setText(R.id.tv_type_name_center, item.vale)
            holder.setGone(R.id.tv_type_name_center, false)
            holder.setGone(R.id.tv_type_name_left, true)
            holder.setGone(R.id.iv_hook, true)
            holder.setBackgroundResource(R.id.type_layout, R.drawable.white_big_radius_stroke_bg)

        }
    }
}
