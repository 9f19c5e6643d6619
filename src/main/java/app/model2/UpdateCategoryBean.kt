/*
 * Pairs a category id with its name; both fields can be reassigned.
 */
package app.model2

data class UpdateCategoryBean(
    var categoryId: Int,
    var categoryName: String
)
