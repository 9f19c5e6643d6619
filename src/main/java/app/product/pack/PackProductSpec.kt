/*
 * Carries one pack specification: name, pack kind, optional weight, value and unit text.
 */
package app.product.pack

import java.math.BigDecimal

class PackProductSpec(
    var id: String,
    var productName: String,
    val disableName: Boolean,// 是否禁用名称
    var packKind: Int,
    var packWeight: BigDecimal?,
    var value: String,
    var unit: String
) {
}
