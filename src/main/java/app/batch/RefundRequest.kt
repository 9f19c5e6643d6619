/*
 * Wraps a remark and its refund lines; purchaseUuid and returnId start null and stay outside
 * data-class equality.
 */
package app.batch

import java.io.Serializable

/**
 * 退货请求
 */
data class RefundRequest(
    var remark: String,
    var itemList: List<RefundItemRequest>,
    ) : Serializable {
    /**
     * 采购退货编号
     */
    var purchaseUuid:String? = null

    var returnId: Int? = null

    }
