/*
 * Pairs a remark with an optional list of strings; it is the type a DialogConfig listener
 * receives.
 */
package app.product

class RemarkBundle(val remark: String, val items: List<String>?)
