/*
 * Supplier details: sale type code, name, and optional phone, address, remark, transfer flag.
 */
package app.goods.model

class SupplierInfo(
    val saleType: Int,
    val supplierName: String,
    val phone: String?,
    val address: String?,
    val remark: String?,
    val transferGoods: Boolean?
)
