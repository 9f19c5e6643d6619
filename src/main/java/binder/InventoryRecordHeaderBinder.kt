/*
 * Binds the inventory records header layout without reading its data item, and caches its adapter
 * position. The cache key differs from the one used by the with-cost header, so the two positions
 * are kept apart.
 */
package binder

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.CacheUtil
import adapter.LayoutItemBinder
import app.model2.GoodsTitleItem

class InventoryRecordHeaderBinder: LayoutItemBinder<GoodsTitleItem>() {

    override val layoutId= R.layout.inventory_records_list_header_layout4no_cost

    override fun convert(holder: BaseViewHolder, data: GoodsTitleItem) {
        CacheUtil.putCache(
            "GOODS_RECORD_HEADER_INDEX", holder.bindingAdapterPosition
        )
    }
}
