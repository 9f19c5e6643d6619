/*
 * Wraps a list of integer ids in one data class.
 */
package app.buyer

data class UpdateBuyerCategoryNum(
    val idList: List<Int>
)
