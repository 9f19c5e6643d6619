package app.util

import android.app.Application
import app.cart.OrderCustomerItem
import app.init.AppLifecycleCallback
import app.order.model.DockScanModel

/**
 * The dock centre's scan session: the memo codes scanned at the cashier, in scan order, each with
 * the memo it matched. Emptied at logout.
 */
class GoodsQueryInfo : AppLifecycleCallback {
    var isScanStarted = false
    val scanOrders: MutableList<DockScanModel> = ArrayList()

    /** The memo numbers the scanned codes stand for. */
    val scanOrderNos: List<String>
        get() = scanOrders.map { it.parseOrderNo() }

    fun contains(scanOrderNo: String): Boolean = scanOrders.any { it.scanOrderNo == scanOrderNo }

    fun add(scanOrderNo: String) {
        scanOrders.add(DockScanModel(true, scanOrderNo))
    }

    /** Drops the scan with this code, or the scans that stand for this memo number. */
    fun remove(no: String) {
        scanOrders.removeAll { it.scanOrderNo == no || it.parseOrderNo() == no }
    }

    fun updateDockOrder(orderNo: String, dockOrder: OrderCustomerItem) {
        scanOrders.filter { it.parseOrderNo() == orderNo }.forEach { it.dockOrder = dockOrder }
    }

    fun clear() {
        scanOrders.clear()
    }

    override fun init(application: Application) {}

    override fun release(application: Application) {
        isScanStarted = false
        scanOrders.clear()
    }
}
