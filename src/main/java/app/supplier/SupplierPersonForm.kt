/*
 * Immutable details of a supplier person; transferGoods stays null until set, which differs from
 * false.
 */
package app.supplier

class SupplierPersonForm(
     val supplierPersonId: Int,
     val supplierName: String, //供应商人员名称
     val phone: String, //供应商电话
     val address: String, //地址
     val remark: String  //备注
) {
    var transferGoods: Boolean? = null
}
