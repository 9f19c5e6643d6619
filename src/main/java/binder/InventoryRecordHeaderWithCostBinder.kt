/*
 * Binds the inventory records header through FreezeHeaderAdapter and caches its adapter position
 * under its own key. The data item is never read, so binding only records where this header sits.
 */
package binder

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.CacheUtil
import app.freeze.adapter.FreezeHeaderAdapter
import app.model2.GoodsSubtitleItem

class InventoryRecordHeaderWithCostBinder: FreezeHeaderAdapter<GoodsSubtitleItem>() {

    override val layoutId= R.layout.inventory_records_list_header_layout

    override fun convert(holder: BaseViewHolder, data: GoodsSubtitleItem) {
        CacheUtil.putCache(
            "GOODS_RECORD_HEADER_INDEX_WITH_COST", holder.bindingAdapterPosition
        )
    }
}
