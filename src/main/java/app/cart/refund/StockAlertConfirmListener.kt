/*
 * Handles a tap in the reopen stock alert by reading a batch id from the alert text and opening
 * goods management for it.
 */
package app.cart.refund

import com.cydatra.cxm.caixm.utils.OrderGoodsUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

internal class StockAlertConfirmListener(
    private val stockMessage: String
) : OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        switchToGoodsMgmtMenu(
            OrderGoodsUtil.getBatchIdByGoodsAttr(stockMessage)
        )
    }
}
