/*
 * Binds the frozen header row of the consignment goods table with cost. It caches its adapter
 * position for the with-cost rows, then writes the GoodsSubtitleItem's heading text into the
 * header view.
 */
package app.adapter

import app.freeze.adapter.FreezeHeaderBaseAdapter
import app.list.ListItem
import app.model2.GoodsSubtitleItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.CacheUtil

/**
 * 代销商品带成本的表头
 */
class BatchWithCostHeaderProvider : FreezeHeaderBaseAdapter<ListItem>() {

    override fun itemType(): Int = 12

    override fun layoutId(): Int = R.layout.goods_list_header_batch_with_cost

    override fun isHeaderFrozen(): Boolean = true

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        // InsteadSalesWithCostItem reads this key to stripe its rows. The key is written before
        // the type check, so a non-GoodsSubtitleItem still records the position.
        CacheUtil.putCache("BATCH_GOODS_RECORD_HEADER_INDEX_WITH_COST", helper.bindingAdapterPosition)
        val title = item as? GoodsSubtitleItem ?: return
        helper.setText(R.id.goods_num_list_header_instead_sale, title.goodsHeadStr)
    }
}
