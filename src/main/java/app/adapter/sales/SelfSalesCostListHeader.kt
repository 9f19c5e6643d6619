/*
 * Header of the agent-collected fee list. It records its own adapter position so that
 * SelfSaleAgentPayListItem can stripe rows relative to it, and it shows the given string as the
 * title.
 */
package app.adapter.sales

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SelfSalesCostListHeaderBinding
import com.cydatra.cxm.caixm.utils.CacheUtil

import adapter.LayoutItemBinder

/**
 * 代销批次核算代收费用列表
 */
class SelfSalesCostListHeader : LayoutItemBinder<String>() {
    override val layoutId: Int get() {
        return R.layout.self_sales_cost_list_header
    }

    override fun convert(holder: BaseViewHolder, data: String) {
        // 记录表头位置，供条目计算隔行背景色
        CacheUtil.putCache("GOODS_FIANCE_FEE_HEADER_INDEX",holder.bindingAdapterPosition)
        // The data string is shown as-is in the capitation-way title.
        holder.itemView.getBinding<SelfSalesCostListHeaderBinding>().capitationWayTitle.text =
            data
    }
}
