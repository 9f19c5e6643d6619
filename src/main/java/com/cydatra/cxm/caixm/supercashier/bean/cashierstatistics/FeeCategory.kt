package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import m1.a_2
import java.io.Serializable

class FeeCategory : Serializable, a_2 {
    /**
     * Every instance reports itemType 1 unless reassigned; feeType also defaults to 1.
     */
    override var itemType = 1

    var feeType = 1

    // 是否启用
    var enable = false

    var value: String? = null

    // id
    var categoryId = ""

    // 是否被选中
    var isSelect = false

    // 是否被删除
    var deleted = false
}
