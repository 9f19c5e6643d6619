/*
 * Groups a list of buyer uids with one category id, which may be null.
 */
package app.buyer

data class BatchUpdateBuyerRequest(
    val categoryId: Int?,
    val buyerUidList: List<Int>
)
