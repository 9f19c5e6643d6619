/*
 * Holds one batch entry with ids, a person name and a mutable selection flag.
 */
package app.cart

import java.io.Serializable

data class BatchListByItemEntity(
   val carNo: Int, val id: Int, val supplierId: Int, val personName: String, var selected: Boolean
): Serializable
