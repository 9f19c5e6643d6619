/*
 * Holds one fee detail entry as a data class whose constructor values are read-only and which can
 * go through Java serialization.
 */
package app.model2

import java.io.Serializable
import java.math.BigDecimal

data class BatchFeeDetailModel(
    val uuid: String,
    val amount: BigDecimal,
    val costFlag: Boolean,
    val createTime: Long? = null,
    val createUid: String? = null,
    val handId: Int? = null,
    val id: Long? = null,
    val categoryId: String?,
    val method: Int,
    val remark: String?,
    val sendBack: Boolean,
    val financeType: Int,
    val value: String?,
    val localCreateId: Int?,
    val supplierList: List<SupplierInfo>?,
) : Serializable{
    /**
     * Declared in the body, so imgs and shareSupplier are left out of equals, hashCode, toString
     * and copy.
     */
    var imgs:List<String>? = null
    var shareSupplier:String? = null
}
