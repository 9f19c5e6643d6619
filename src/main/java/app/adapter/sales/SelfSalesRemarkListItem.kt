/*
 * Renders one batch remark row by writing the entity's remark, converted with toString, into a
 * single text view.
 */
package app.adapter.sales

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R

import adapter.LayoutItemBinder
import app.model2.BatchRemarkEntity

class SelfSalesRemarkListItem : LayoutItemBinder<BatchRemarkEntity>() {
    override val layoutId: Int get() {
        return R.layout.self_sales_remark_list_item
    }

    override fun convert(holder: BaseViewHolder, data: BatchRemarkEntity) {
        holder.setText(R.id.tv_remark, data.remark.toString())
    }
}
