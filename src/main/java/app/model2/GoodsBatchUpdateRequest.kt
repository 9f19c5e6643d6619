/*
 * Carries four optional integer settings plus two required lists of long IDs.
 */
package app.model2

data class GoodsBatchUpdateRequest(
    val productStatus : Int?,
    val categoryId :Int?,
    val storageType :Int?,
    val basketType: Int?,
    val productIdList : List<Long>,
    val headIdList :List<Long>
)
