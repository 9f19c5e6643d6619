/*
 * Scan order details; only orderNo can change, and every field defaults to empty or zero.
 */
package order.model

class ScanOrderInfo(
    val scanOrderNo: String = "",
    val todayNo: Int = 0,
    var orderNo: String = ""
)
