/*
 * Immutable request that holds the text content of a toast message.
 */
package app.sale.model

data class ToastRequest(val content: String)
