/*
 * Wraps a list of NumBean category id and order pairs.
 */
package app.model2

import java.util.ArrayList

data class UpdateCategoryNum(
    val categoryList: ArrayList<NumBean>
)
