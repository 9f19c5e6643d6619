/*
 * Lists categories with their product counts in a draggable list. Taps on each row's delete and
 * edit views go through the child-click listener.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import app.model2.CategoryNumBean
import com.chad.library.adapter.base.module.DraggableModule

class CategoryManageListAdapter :  BaseQuickAdapter<CategoryNumBean, BaseViewHolder>(R.layout.category_manage_list_item),
    DraggableModule {

    init {
        addChildClickViewIds(R.id.iv_delete, R.id.tv_editor)

    }

    override fun convert(holder: BaseViewHolder, item: CategoryNumBean) {
        holder.setText(R.id.tv_name, item.categoryName)
        // For example, 12 products show as "(共12种)".
        holder.setText(R.id.tv_num, "(共" + item.productNum + "种)")
    }
}
