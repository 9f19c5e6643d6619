/*
 * Binds the all-goods summary footer of the consignment table from a SummaryListItem. The receipt,
 * sales and inventory cells each show a total count line and a total weight line.
 */
package app.adapter

import app.freeze.adapter.FreezeHeaderBaseAdapter
import app.list.ListItem
import app.model2.SummaryListItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.BigDecimalUtils

/**
 * 代销商品 商品全部汇总
 */
class InsteadSalesFooterProvider : FreezeHeaderBaseAdapter<ListItem>() {

    override fun itemType(): Int = 3

    override fun layoutId(): Int = R.layout.goods_list_footer_batch_instead_sales

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        // This is a hard cast, so a row of any other type throws a ClassCastException instead of
        // being skipped.
        val footer = item as SummaryListItem
        // Each total goes through nonNullDecimal before it is joined. For example, a count of 12
        // and a weight of 30.5 display as "总数:12" with "总重:30.5" on the next line.
        helper.setText(
            R.id.tv_total_receipt_self,
            "总数:" + BigDecimalUtils.nonNullDecimal(footer.totalPurchaseNumber) + "\n总重:" + BigDecimalUtils.nonNullDecimal(
                footer.totalPurchaseWeight
            )
        )

        helper.setText(
            R.id.tv_total_sales,
            "总数:" + BigDecimalUtils.nonNullDecimal(footer.totalSaleNumber) + "\n总重:" + BigDecimalUtils.nonNullDecimal(
                footer.totalSaleWeight
            )
        )

        helper.setText(
            R.id.tv_total_inventory,
            "总数:" + BigDecimalUtils.nonNullDecimal(footer.totalStockNumber) + "\n总重:" + BigDecimalUtils.nonNullDecimal(
                footer.totalStockWeight
            )
        )
    }
}
