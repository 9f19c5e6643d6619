/*
 * Fee category entry for a multi-type list, with enable, select and deleted flags.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class FeeCategory : Serializable, MultiItemEntity {
    /**
     * itemType chooses the adapter's view type, and every instance starts at 1.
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
