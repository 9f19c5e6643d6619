/*
 * Describes one product pack with its weight, kind and fee rows.
 */
package app.product.pack

import java.math.BigDecimal

class ProductPackDetail(
    var id: String,
    var productName: String,
    var packKind: Int,
    var packWeight: BigDecimal,
    var feeList: List<FeeItem>

)
