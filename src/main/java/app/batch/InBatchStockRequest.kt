/*
 * Serializable request pairing a batch id with its product lines.
 */
package app.batch

import java.io.Serializable

data class InBatchStockRequest(
    var batchId: Long,
    var productList: List<InBatchStockItemRequest>,
) : Serializable {

}
