/*
 * Serializable request pairing a batch id with the product items to transfer.
 */
package app.batch

import java.io.Serializable

data class TransferBatchRequest(var batchId:Long,var productList:List<TransferProductItem>) :Serializable {
    /**
     * Each item is printed through its own toString, under a different class label.
     */
    override fun toString(): String {
        return "TransferBatchStockRequest(batchId=$batchId, productList=$productList)"
    }
}
