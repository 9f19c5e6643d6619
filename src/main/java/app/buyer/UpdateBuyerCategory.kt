/*
 * Carries a category id and a new name, both mutable, for a category update.
 */
package app.buyer

data class UpdateBuyerCategory(
    var id: Int,
    var categoryName: String
)
