/*
 * Binds the cost table header row. It writes the AgentBatchFeeHeader's value into the
 * capitation-way title through a view binding taken from the item view.
 */
package app.adapter

import app.base2.BaseItemAdapter
import app.list.ListItem
import app.model2.AgentBatchFeeHeader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.AgentBatchCostTableHeaderBinding

class CostTableHeaderProvider : BaseItemAdapter<ListItem>() {

    override fun itemType(): Int = 5

    override fun layoutId(): Int = R.layout.agent_batch_cost_table_header

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        // This is a hard cast, so any other item type throws. Unlike the frozen headers, this
        // provider caches no position.
        val header = item as AgentBatchFeeHeader
        helper.itemView.getBinding(AgentBatchCostTableHeaderBinding::class.java).tvCapitationWayTitle.text = header.value
    }
}
