/*
 * Pairs per-product sale rows with one total row of the same type.
 */
package app.print2

data class SaleStatList4NoDuty(val productList: List<SaleStatItem>, val sumProduct: SaleStatItem) {
    /**
     * These body properties are left out of equals, hashCode, copy and toString.
     */
    var localCategoryName: String? = null
    var supplierInfo: String? = null
}
