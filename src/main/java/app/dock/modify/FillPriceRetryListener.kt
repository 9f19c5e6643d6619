package app.dock.modify

import com.cydatra.cxm.caixm.supercashier.home.dock.MainDockOrderCenterFrag
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * Reloads the dock orders after the 7007 dialog shown on the fill price check.
 */
internal class FillPriceRetryListener(
    private val frag: MainDockOrderCenterFrag
) : OnSweetClickListener {
    /**
     * Loading is shown first. An active session reloads only its own orders, otherwise the whole
     * dock page refreshes.
     */
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        frag.showLoading()
        if (frag.isCashierLogin()) {
            frag.reloadSessionOrders()
        } else {
            frag.refreshDockAndLoad()
        }
    }
}
