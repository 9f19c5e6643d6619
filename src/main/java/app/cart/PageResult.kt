/*
 * Pairs a page number with that page's operation records.
 */
package app.cart

class PageResult(
    val pageNo: Int,
    val pageList: List<OperationRecord>
)
