/*
 * Lists category names in a management list that supports dragging through DraggableModule, and
 * reports taps on the delete and edit views through the adapter's child click listener.
 */
package com.cydatra.cxm.caixm.supercashier.adapter.buyer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import app.buyer.BuyerCategory
import com.chad.library.adapter.base.module.DraggableModule

class BuyerCategoryManageListAdapter : BaseQuickAdapter<BuyerCategory, BaseViewHolder>(R.layout.buyer_category_manage_list_item),
    DraggableModule {
    init {
        addChildClickViewIds(R.id.iv_delete, R.id.tv_editor)
    }

    override fun convert(holder: BaseViewHolder, item: BuyerCategory) {
        holder.setText(R.id.tv_name, item.categoryName)

    }
}
