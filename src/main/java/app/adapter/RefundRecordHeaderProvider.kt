/*
 * Binds the refund-record header row, which only caches its adapter position under
 * GOODS_REFUND_HEADER_INDEX. RefundRecordProvider adds that position to each row's position to
 * choose stripe colours.
 */
package app.adapter

import app.base2.BaseItemAdapter
import app.list.ListItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.CacheUtil

/**
 * 退款记录 表头
 */
class RefundRecordHeaderProvider : BaseItemAdapter<ListItem>() {

    override fun itemType(): Int = 9

    override fun layoutId(): Int = R.layout.goods_refund_record_header

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        CacheUtil.putCache("GOODS_REFUND_HEADER_INDEX", helper.bindingAdapterPosition)
    }
}
