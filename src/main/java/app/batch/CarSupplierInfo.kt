/*
 * Mutable supplier details for a purchase list, each field starting with a default value.
 */
package app.batch

/**采购清单供应商信息*/
class CarSupplierInfo {
    var carNo: Int = 0
    var saleType: Int = 0
    var supplierId: Long = 0
    var supplierName: String = ""
}
