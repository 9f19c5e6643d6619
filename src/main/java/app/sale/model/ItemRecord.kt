/*
 * Immutable item with id, code, text amount, remark and optional images.
 */
package app.sale.model

class ItemRecord(val id: Long, val code: String, val amount: String, val remark: String?, val imgs: List<String>? = null)
