/*
 * Immutable body carrying one Int returnId; equality and hashing compare only that field.
 */
package app.model2

data class ReturnDeleteBody(val returnId: Int)
