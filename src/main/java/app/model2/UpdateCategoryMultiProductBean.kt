/*
 * Pairs one category id with a mutable list of product ids.
 */
package app.model2

data class UpdateCategoryMultiProductBean(
    var categoryId: Int,
    val productIdList: MutableList<Long>
)
