/*
 * Wraps a list of order number strings in a single request object.
 */
package app.buyer

class OrderNoListRequest(val orderNoList: List<String>)
