/*
 * Binds the frozen header row of the consignment goods table without cost. It stores its own
 * adapter position in the cache, then writes the GoodsTitleItem's heading text into the header
 * view.
 */
package app.adapter

import app.freeze.adapter.FreezeHeaderBaseAdapter
import app.list.ListItem
import app.model2.GoodsTitleItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.CacheUtil

/**
 * 代销商品不带成本表头
 */
class BatchInsteadSalesHeaderProvider : FreezeHeaderBaseAdapter<ListItem>() {

    override fun itemType(): Int = 13

    override fun layoutId(): Int = R.layout.goods_list_header_batch_instead_sales

    override fun isHeaderFrozen(): Boolean = true

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        // The position is cached before the type check, so it is stored even when the item is not
        // a GoodsTitleItem and no text is set.
        CacheUtil.putCache("BATCH_GOODS_RECORD_HEADER_INDEX_NO_COST", helper.bindingAdapterPosition)
        val title = item as? GoodsTitleItem ?: return
        helper.setText(R.id.goods_num_list_header_instead_sale, title.goodsHeadStr)
    }
}
