/*
 * Pairs a customer alias with its main name and spelling initials so that lists can be filtered by
 * the alias.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import app.batch.FilterableItem
import java.io.Serializable

data class CustomerAlias(
        var name: String = "",//别名
        var mainName: String = "",
        var allFirstSpell: String? = ""
) : Serializable, FilterableItem {//过滤用的

    override fun getFilterName(): String {
        return name
    }

    /**
     * Reads and writes pass straight through to allFirstSpell, so the two always hold the same
     * value.
     */
    override var getFirstCharOfPinyin: String?
        get() = allFirstSpell
        set(value) {
            this.allFirstSpell = value
        }
}
