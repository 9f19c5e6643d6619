/*
 * Serializable supplier record; pinyin and selection default to empty and false.
 */
package app.model2

import java.io.Serializable

data class SupplierBean(val id: Long, var name: String, var supplierPinYin: String = "", var selected: Boolean = false, val saleType: Int) : Serializable
