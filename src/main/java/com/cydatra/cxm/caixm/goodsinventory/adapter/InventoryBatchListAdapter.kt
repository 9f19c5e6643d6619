/*
 * Shows batches as selectable rows with the supplier name, a padded car number and a "mine" tag.
 * The tag is hidden unless the logged-in user's personId equals the batch's createUid. The
 * isSelect flag swaps the row between a green background with white text and a white background
 * with dark text. The adapter starts with a null list, so data must be supplied later.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import android.view.View
import androidx.core.content.ContextCompat
import app.batch.BatchListItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.PrintOrderUtils

class InventoryBatchListAdapter : BaseQuickAdapter<BatchListItem, BaseViewHolder>(
    R.layout.batch_list_item_inventory, null
) {

    override fun convert(holder: BaseViewHolder, item: BatchListItem) {
        //设置货主名
        holder.setText(R.id.tv_shipper_name, item.supplierName)
        holder.setText(R.id.tv_batch_num, PrintOrderUtils.padCarNo(false, item.carNo.toString()))
        //本人创建的批次显示标签
        holder.setGone(
            R.id.tv_mine_tag,
            !(SessionManager.getInstance().userInfo.loginUser.personId == item.createUid)
        )

        holder.getView<View>(R.id.list_item)
        // Both branches set the same two backgrounds and three text colors, so a recycled view
        // never keeps the other state's styling.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.list_item, R.drawable.bg_green_12_radius)
            // On a green row the tag flips to a white background, and to a green one on a white
            // row, so it stays distinct from the row.
            holder.setBackgroundResource(
                R.id.tv_mine_tag, R.drawable.list_item_mine_tag_white_bg
            )
            holder.setTextColor(R.id.tv_mine_tag, ContextCompat.getColor(context, R.color.white_text_color_1))
            holder.setTextColor(R.id.tv_shipper_name, ContextCompat.getColor(context, R.color.white_text_color_1))
            holder.setTextColor(R.id.tv_batch_num, ContextCompat.getColor(context, R.color.white_text_color_1))
        } else {
            holder.setBackgroundResource(R.id.list_item, R.drawable.bg_white_0_radius)
            holder.setBackgroundResource(R.id.tv_mine_tag, R.drawable.list_item_mine_tag_green_bg)
            holder.setTextColor(R.id.tv_mine_tag, ContextCompat.getColor(context, R.color.green_text_color_1))
            holder.setTextColor(R.id.tv_shipper_name, ContextCompat.getColor(context, R.color.black_text_color_1))
            holder.setTextColor(R.id.tv_batch_num, ContextCompat.getColor(context, R.color.black_text_color_1))
        }
    }
}
