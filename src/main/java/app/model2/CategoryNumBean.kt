/*
 * Holds one category's id, name and its count of products.
 */
package app.model2

data class CategoryNumBean(
    val categoryId: Int,
    val categoryName: String,
    val productNum: Int
)
