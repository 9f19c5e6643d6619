/*
 * Immutable pair of a Long supplierId and supplierName, compared by value.
 */
package app.model2

data class ReturnSupplierBean(val supplierId: Long, val supplierName: String)
