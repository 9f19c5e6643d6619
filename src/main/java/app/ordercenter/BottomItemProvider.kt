/*
 * Binds the basket summary row of an order's product list from an
 * OrderDetailProductListBottomNode. The name, count and unit price go in as plain text. The
 * deposit subtotal goes in as styled text from InventoryTextUtils.buildPriceSpan. Other node types
 * are skipped.
 */
package app.ordercenter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetailProductListBottomNode
import com.cydatra.cxm.caixm.utils.InventoryTextUtils

import app.base2.AbstractAsyncTask

import com.chad.library.adapter.base.entity.node.BaseNode

class BottomItemProvider : AbstractAsyncTask() {
    override fun itemType(): Int = 2

    override fun layoutId(): Int = R.layout.order_detail_product_list_bottom_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is OrderDetailProductListBottomNode) {
            helper.setText(R.id.tv_basket_name, item.basketName)
            helper.setText(R.id.tv_basket_num, "数量: " + item.basketCount.toString() + "个")
            helper.setText(R.id.tv_basket_unit, "单价: " + item.basketUnitPrice.toString() + "元/个")

            // buildPriceSpan receives the label 小计, two color resources and two text-size
            // resources. How these pair with the label and the amount is decided inside that
            // helper.
            val subtotalSpanned = InventoryTextUtils.buildPriceSpan(context, "小计", item.subTotalDepositAmount, R.color.gray_text_color_1,R.color.black_text_color_2, R.dimen.common_text_size_18, R.dimen.common_text_size_20)
            helper.setText(R.id.tv_basket_total_amount, subtotalSpanned)
        }

    }
}
