/*
 * Removes one line from the shared cart held by SessionManager when a dialog button is clicked. It
 * then brings the fragment's list, amount and buttons in line with what is left. If the cart ends
 * up empty it is cleared and its amount reset, and the cart is saved last in every case.
 */
package com.cydatra.cxm.caixm.supercashier.home.shoppingcart

import android.annotation.SuppressLint
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

internal class
RemoveGoodsClickListener(private val position: Int, private val fragment: ShoppingCartFragment) :
    OnSweetClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        val orderGoodsCount: Int = SessionManager.getInstance().shoppingCart.saleOrders.size
        // An out-of-range position removes nothing and sends no change event, but the list update,
        // view refresh and save below still run.
        if (position >= 0 && position < orderGoodsCount) {
            SessionManager.getInstance().shoppingCart.saleOrders.removeAt(position)
            // notify that goods were removed
            SessionManager.getInstance().shoppingCart
                .sendShoppingCartGoodsStatusChange(3)
        }
        fragment.shoppingCartGoodsListAdapter.notifyDataSetChanged()
        var needRefreshView = true
        // Once the last line is gone, all cart data is cleared and the view refresh flag is passed
        // as false.
        if (SessionManager.getInstance().shoppingCart.saleOrders.isEmpty()) {
            SessionManager.getInstance().shoppingCart.clearAllGoodsData()
            fragment.updateDockButton()
            needRefreshView = false
        }
        fragment.refreshOrderView(needRefreshView)
        if (SessionManager.getInstance().shoppingCart.saleOrders.isEmpty()) {
            // When the buyer pays the order fee, an empty cart still shows the origin order's
            // chargeOrderFree as its amount; otherwise it shows 0.
            if (SessionManager.getInstance().isOrderFeeProvideByBuyer) {
                val chargeOrderFee = BigDecimalUtils
                    .nonNullDecimal(
                        SessionManager.getInstance().shoppingCart.originOrder
                            .chargeOrderFree
                    )
                fragment.setSaleAmountText(chargeOrderFee.toString())
            } else {
                fragment.setSaleAmountText("0")
            }
        }
        if (SessionManager.getInstance().shoppingCart.saleOrders.isEmpty()) {
            fragment.updateButtonsVisibility()
        }
        fragment.shoppingCartPersistence.save()
    }
}
