/*
 * Pairs a category id with its order value as mutable fields.
 */
package app.model2

data class NumBean(
    var categoryId: Int,
    var categoryOrder: Int
)
