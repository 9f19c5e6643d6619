/*
 * One page of category counts; pageList may be null, not empty.
 */
package app.model2

data class CategoryNumListBean(
    val pageList: List<CategoryNumBean>?,
    val pageNo: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalSize: Int
)
