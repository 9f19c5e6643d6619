/*
 * Wraps a list of order number strings in one value object.
 */
package order.model

data class MemoOrderNoList(val orderNoList: List<String>)
