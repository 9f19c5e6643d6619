/*
 * Footer for the plain consignment batch list that shows only total quantity and total weight from
 * a SummaryListItem.
 */
package app.adapter.sales

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import adapter.LayoutItemBinder
import app.model2.SummaryListItem

/**
 * 代销批次的底部小计
 */
class SelfSalesBatchFooter : LayoutItemBinder<SummaryListItem>() {

    override val layoutId: Int get() {
        return R.layout.goods_list_footer_batch_self_sales
    }

    override fun convert(holder: BaseViewHolder, data: SummaryListItem) {

        // The two totals are joined by a space here, whereas the cost footer separates them with a
        // line break.
        holder.setText(
            R.id.tv_total_receipt, "总数:${BigDecimalUtils.nonNullDecimal(data.totalPurchaseNumber)}" +
                    " 总重:${BigDecimalUtils.nonNullDecimal(data.totalPurchaseWeight)}"
        )

    }
}
