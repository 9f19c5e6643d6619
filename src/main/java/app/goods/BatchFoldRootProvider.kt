/*
 * Binds the expandable root row of the folded batch list (view type 0). A BatchListFoldRootEntity
 * shows its supplier name, with an up arrow when expanded and a down arrow when collapsed; other
 * node types are ignored.
 */
package app.goods

import app.order.model2.BatchListFoldRootEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.BatchListFlodRootItemLayoutBinding

/**
 * 批次列表适配器-展开item
 */
class BatchFoldRootProvider : BaseNodeProvider() {


    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.batch_list_flod_root_item_layout


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val itemView = helper.getBinding(BatchListFlodRootItemLayoutBinding::bind)
        if (item is BatchListFoldRootEntity) {
            itemView.tvName.text = item.supplierName
            // The arrow is set on every bind, so it follows isExpanded after the node is folded or
            // unfolded.
            itemView.ivArrow.setImageResource(
                if (item.isExpanded) R.drawable.icon_gray_up_arrow_vector else R.drawable.icon_gray_down_arrow_vector
            )
        }
    }
}
