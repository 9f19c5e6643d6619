/*
 * Finance entry with time, amount, name and remark, all non-null defaults.
 */
package app.sale.model

import java.math.BigDecimal

class FinanceRecord {

    var createTime: Long = 0
    var amount = BigDecimal.ZERO
    var financeName: String = ""
    var remark: String = ""

}
