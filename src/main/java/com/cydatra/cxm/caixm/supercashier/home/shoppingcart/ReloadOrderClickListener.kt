/*
 * On a dialog click, picks an order number, shows a loading indicator and asks the dock service to
 * unlock it. OrderRequestCallback then handles the reply for that same number.
 */
package com.cydatra.cxm.caixm.supercashier.home.shoppingcart

import android.text.TextUtils
import app.api.ServiceLocator
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class ReloadOrderClickListener(
    private val saleOrder: SaleOrder2,
    private val fragment: ShoppingCartFragment
) : OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        val originOrderNo = SessionManager.getInstance().shoppingCart.originOrder.orderNo
        // The cart's origin order number comes first. The clicked sale order's number is used only
        // when the origin one is empty, and if both are empty the user is told to refresh.
        val orderNo =
            if (TextUtils.isEmpty(originOrderNo)) saleOrder.orderNo else originOrderNo
        if (TextUtils.isEmpty(orderNo)) {
            fragment.showToast("请刷新页面重试")
            return
        }

        fragment.showProgress(false, "加载中...")
        ServiceLocator.getDockService().unlockMemo(orderNo!!)
            .enqueue(OrderRequestCallback(fragment, orderNo))
        sweetAlertDialog.dismiss()
    }

}
