/*
 * Binds the with-cost summary footer through a view binding. It shows three count/weight cells in
 * the same two-line format as the no-cost footer, plus the purchase amount and total cost as bare
 * numbers.
 */
package app.adapter

import app.freeze.adapter.FreezeHeaderBaseAdapter
import app.list.ListItem
import app.model2.DetailListItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsListFooterBatchInsteadSalesWithCostBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils

/**
 * 代销商品带成本 商品全品汇总
 */
class InsteadSalesWithCostFooterProvider : FreezeHeaderBaseAdapter<ListItem>() {

    override fun itemType(): Int = 8

    override fun layoutId(): Int = R.layout.goods_list_footer_batch_instead_sales_with_cost

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        // This is a hard cast to DetailListItem, not the SummaryListItem used by the no-cost
        // footer. An item of any other type throws.
        val footer = item as DetailListItem
        helper.itemView.getBinding(GoodsListFooterBatchInsteadSalesWithCostBinding::class.java).apply {
            // Each quantity cell joins the total count and total weight with a newline, so every
            // cell takes two lines.
            summaryReceiptText.text =
                "总数:${BigDecimalUtils.nonNullDecimal(footer.totalPurchaseNumber)}\n总重:${BigDecimalUtils.nonNullDecimal(footer.totalPurchaseWeight)}"
            summarySalesText.text =
                "总数:${BigDecimalUtils.nonNullDecimal(footer.totalSaleNumber)}\n总重:${BigDecimalUtils.nonNullDecimal(footer.totalSaleWeight)}"
            summaryInventoryText.text =
                "总数:${BigDecimalUtils.nonNullDecimal(footer.totalStockNumber)}\n总重:${BigDecimalUtils.nonNullDecimal(footer.totalStockWeight)}"
            // The amounts get no label or unit, only the decimal's toString. A total of 250.00
            // therefore displays exactly as "250.00".
            purchaseAmountText.text = BigDecimalUtils.nonNullDecimal(footer.totalPurchaseAmount).toString()
            costTotalText.text = BigDecimalUtils.nonNullDecimal(footer.totalCostAmount).toString()
        }
    }
}
