/*
 * Supplier sale form data; transferGoods stays null until it is explicitly assigned.
 */
package app.supplier

class SupplierSaleForm(
    val saleType: Int,
    val supplierName: String,//供应商名称
    val phone: String,//供应商电话
    val address: String,
    val remark: String
) {
    var transferGoods: Boolean? = null
    
}
