/*
 * Carries one buyer's balances and credit figures and lets a filterable list match it by buyerName
 * and by the pinyin initials kept in allFirstSpell.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import app.batch.FilterableItem
import java.io.Serializable
import java.math.BigDecimal

data class BuyerInfoEntity(
        var prestoreAmount: BigDecimal = BigDecimal.ZERO,
        var buyerName: String = "",
        var creditAmount: BigDecimal = BigDecimal.ZERO,
        var groupByStop: Boolean = false,
        var enable: Boolean = true,
        var allFirstSpell: String = "",
        /**篮数，此处为欠货量**/
        val creditBasketCount: BigDecimal = BigDecimal.ZERO,
        val buyerUid: Int = 0,
        var nicknameVOList: MutableList<CustomerAlias>
) : Serializable, FilterableItem {
    /**
     * Recomputed through BigDecimalUtils.validate on each read, and creditAmount itself is never
     * modified here.
     */
    val creditAmountDecimal:BigDecimal
        get() = BigDecimalUtils.validate(creditAmount)

    /**
     *
     * 返回过滤字段
     */
    override fun getFilterName(): String {
        return buyerName
    }

    /**
     * A null assignment stores an empty string, so reads never yield null.
     */
    override var getFirstCharOfPinyin: String?
        get() = allFirstSpell
        set(pinyin) = run { allFirstSpell = pinyin ?: "" }

}
