/*
 * Finance fee record with a required non-null id; it is not Serializable, and imgs and updateFlag
 * stay null until assigned.
 */
package app.batch

import java.math.BigDecimal

class FinanceSaveModel(
    //费用明细表ID
    var id: Long,
    var amount: BigDecimal,
    var categoryId: String,
    var financeType: Int,
    var method: Int?,
    var remark: String?,
    var supplierPersonIdList: MutableList<Long>?
) {
    var imgs: MutableList<String>? = null
    var updateFlag: Boolean? = null
}
