/*
 * Handles a click on the dialog shown when a cost-price load fails. It retries by calling
 * refreshCostPrice on the stored fragment with the same from code and item, which clears the shown
 * price and requests it again.
 */
package app.cashier.input

import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment
import app.cart.SaleGoodsItem
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class CostPriceRetryListener(
    private val fragment: CashierGoodsInputFragment,
    private val from: Int,
    private val selectedItem: SaleGoodsItem) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        //重试
        fragment.refreshCostPrice(from, selectedItem)
    }
}
