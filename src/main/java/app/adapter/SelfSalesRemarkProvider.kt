/*
 * Binds a remark row of the self-sales list, putting the BatchRemarkEntity's remark into its only
 * text view.
 */
package app.adapter

import app.base2.BaseItemAdapter
import app.list.ListItem
import app.model2.BatchRemarkEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R

class SelfSalesRemarkProvider : BaseItemAdapter<ListItem>() {

    override fun itemType(): Int = 4

    override fun layoutId(): Int = R.layout.self_sales_remark_list_item

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        // This is a hard cast, so any other item type throws a ClassCastException.
        val remarkEntity = item as BatchRemarkEntity
        helper.setText(R.id.tv_remark, remarkEntity.remark.toString())
    }
}
