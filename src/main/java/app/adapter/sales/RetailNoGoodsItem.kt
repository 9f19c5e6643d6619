/*
 * Shows a fixed no-goods layout for a ComposeStabilityMarker entry; convert binds nothing, so the
 * row's appearance comes entirely from the layout.
 */
package app.adapter.sales

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import adapter.LayoutItemBinder

class RetailNoGoodsItem : LayoutItemBinder<ComposeStabilityMarker>() {
    override val layoutId: Int get() {
        return R.layout.retail_no_goods_item
    }

    override fun convert(holder: BaseViewHolder,  data: ComposeStabilityMarker) {
    }
}
