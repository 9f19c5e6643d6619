/*
 * One page of batches from a paged query: the rows, the page position and the overall totals.
 */
package app.batch

data class BatchListPage(
    val pageList: List<BatchListItem>?,
    val pageNo: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalSize: Int
)
