/*
 * Holds one docking scan and works out its order number. The order chosen for docking is set
 * separately in dockOrder.
 */
package app.order.model

import app.cart.OrderCustomerItem

// 对接照单的扫码数据
data class DockScanModel(
    val isScanModel: Boolean,   // 是否为扫码模式
    val scanOrderNo: String,    // 扫码获取的单号
) {
    // 对接照单选择的订单
    var dockOrder: OrderCustomerItem? = null

    // 根据传入参数解析出单号
    fun parseOrderNo(): String {
        if (!isScanModel) {
            return scanOrderNo
        }

        // 扫码模式下的单号带两位前缀，需要去掉
        if (scanOrderNo.length > 2) {
            // For example, "AB12345" becomes "12345". A scanned value of two characters or fewer
            // is returned unchanged.
            return scanOrderNo.substring(2)
        } else {
            return scanOrderNo
        }
    }
}
