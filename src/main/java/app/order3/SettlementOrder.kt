/*
 * Serializable settlement document: the originating order number, the buyer and the calculated
 * sale lines, all with empty defaults.
 */
package app.order3

import app.order.model2.SaleLine
import java.io.Serializable
import java.util.ArrayList

/**
 * 结算单单据
 */
class SettlementOrder : Serializable {
    var originOrderNo: String = ""
    var buyerUid: Int = 0
    var buyerName: String = ""
    var calculationItemList: List<SaleLine> = ArrayList()
    var checkMessage: String = ""
}
