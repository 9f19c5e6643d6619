/*
 * Mutable buyer record: type defaults to -1, uid to 0 and name to empty.
 */
package app.order2

class BuyerInfo {
    var type = -1
    var buyerUid: Long = 0
    var buyerName: String = ""
}
