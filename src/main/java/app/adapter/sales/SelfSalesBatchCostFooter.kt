/*
 * Footer of the batch cost table that shows subtotals from a SummaryListItem. Total quantity and
 * weight are stacked on two lines, the purchase amount and cost amount are shown as decimals, and
 * the purchase-total column is fixed to "--". Null totals pass through nonNullDecimal.
 */
package app.adapter.sales

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import app.freeze.adapter.FreezeHeaderAdapter
import app.model2.SummaryListItem

/**
 * 代销批次有成本底部小计
 */
class SelfSalesBatchCostFooter : FreezeHeaderAdapter<SummaryListItem>() {

    override val layoutId: Int get() {
        return R.layout.goods_list_footer_batch_self_sales_cost
    }

    override fun convert(holder: BaseViewHolder, item: SummaryListItem) {
        holder.setText(
            R.id.tv_total_receipt, "总数:${BigDecimalUtils.nonNullDecimal(item.totalPurchaseNumber)}" +
                    "\n总重:${BigDecimalUtils.nonNullDecimal(item.totalPurchaseWeight)}"
        )
        holder.setText(R.id.tag_4, BigDecimalUtils.nonNullDecimal(item.totalPurchaseAmount).toString())
        holder.setText(R.id.tv_purchase_total, "--")
        holder.setText(R.id.tvCostAmount, BigDecimalUtils.nonNullDecimal(item.totalCostAmount).toString())
    }
}
