package app.goods

import app.order.model2.BatchListFoldRoot
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.BatchListFlodRootItemLayoutBinding

/**
 * 批次列表适配器-展开item
 */
class BatchFoldRootProvider : r1.b_2() {


    override fun h(): Int {
        return 0
    }

    override fun i(): Int {
        return R.layout.batch_list_flod_root_item_layout
    }


    override fun b(helper: BaseViewHolder, item: n1.b_2) {
        val itemView = helper.getBinding(BatchListFlodRootItemLayoutBinding::bind)
        // Only BatchListFoldRoot items are bound. The arrow points up while expanded and down
        // while collapsed.
        if (item is BatchListFoldRoot) {
            itemView.nameText.text = item.supplierName
            itemView.arrowIcon.setImageResource(
                if (item.isExpanded) R.drawable.icon_gray_up_arrow_vector else R.drawable.icon_gray_down_arrow_vector
            )
        }
    }
}
