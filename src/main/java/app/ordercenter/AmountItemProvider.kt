/*
 * Shows an order-detail amount row: it uses the amount layout and, only for an
 * OrderDetailProductListAmountNode, writes amountText into tv_amount. Any other node type is
 * ignored.
 */
package app.ordercenter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetailProductListAmountNode

import app.base2.AbstractAsyncTask

import com.chad.library.adapter.base.entity.node.BaseNode

class AmountItemProvider : AbstractAsyncTask() {
    override fun itemType(): Int = 1

    override fun layoutId(): Int = R.layout.order_detail_product_list_amount_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is OrderDetailProductListAmountNode) {
            helper.setText(R.id.tv_amount, item.amountText)
        }

    }
}
