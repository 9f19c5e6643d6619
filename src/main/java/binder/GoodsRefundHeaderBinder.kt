/*
 * Binds the refund-record header row without reading its data item, and caches its adapter
 * position under the key that GoodsRefundRecordBinder reads to stripe the rows below it.
 */
package binder

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.CacheUtil
import adapter.LayoutItemBinder
import app.model2.SpacerListItem

class GoodsRefundHeaderBinder : LayoutItemBinder<SpacerListItem>() {

    override val layoutId = R.layout.goods_refund_record_header

    override fun convert(holder: BaseViewHolder, data: SpacerListItem) {
        CacheUtil.putCache(
            "GOODS_REFUND_HEADER_INDEX", holder.bindingAdapterPosition
        )
    }
}
