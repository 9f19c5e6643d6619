/*
 * Wraps one page of batch rows together with its paging counters.
 */
package app.model2

data class AssignBatchEntity(
    val pageList: MutableList<AssignBatchBean>,
    val pageNo: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalSize: Int
)
