/*
 * Option in a multi-type selection list, keyed by a numeric id and a string code, with enable and
 * select flags.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class SelectableOption : Serializable, MultiItemEntity {
    override var itemType = 1

    var id = -1L
    var code = ""

    var enable = false
    var value: String? = null
    var isSelect = false
}
