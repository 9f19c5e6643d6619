/*
 * Immutable pairing of a code with a person's id and name.
 */
package app.model2

data class SupplierInfo(
    val code: String,
    val personId: Long,
    val personName: String,
)
