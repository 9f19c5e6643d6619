/*
 * Carries a single mutable category name for adding a buyer category.
 */
package app.buyer

data class AddBuyerCategory(
    var categoryName: String
)
