/*
 * Mutable customer record keyed by plate number; the category stays null until it is set.
 */
package app.order2

class PlateCustomerInfo {
    var plateNumber: String? = ""
    var name = ""
    var phone: String? = ""
    var categoryId: Int? = null
    var remark: String? = ""
}
