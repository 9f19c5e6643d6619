package panel

import android.app.Activity
import android.content.Context
import android.view.View
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager

/**
 * 购物车底部汇总区：跟随商品列表宽度，给出商品数，并管理挂单锁定。
 * 锁定（挂单）时当前客户被放下，解锁后页面重新载入当前购物车的客户。
 */
class CartSummaryPanel(
    private val rootView: View,
    private val context: Context,
    private val activity: Activity?,
    private val callback: Callback,
) {
    interface Callback {
        fun onLockChanged(locked: Boolean)
        fun onCustomerChanged(selected: Boolean, unlock: Boolean)
    }

    private var locked = false

    /** 购物车里的商品行数 */
    val goodsCount: Int
        get() = SessionManager.getInstance().shoppingCart.saleOrders.size

    fun setLocked(locked: Boolean) {
        this.locked = locked
        callback.onLockChanged(locked)
        callback.onCustomerChanged(!locked && SessionManager.getInstance().shoppingCart.customerModel != null, locked)
    }

    /** 汇总区与商品列表同宽 */
    fun setWidth(width: Int) {
        val summary = rootView.findViewById<View>(R.id.scrollTotalSummary) ?: return
        val params = summary.layoutParams ?: return
        params.width = width
        summary.layoutParams = params
    }
}
