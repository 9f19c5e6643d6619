/*
 * Serializable cashier order record holding buyer, creator, payment, basket and purchase-item
 * data, plus two derived display strings. carNoStr turns the nullable carNo into text and pads it
 * through PrintOrderUtils, falling back to an empty string. paymethodDisplay joins the pay type
 * descriptions on first read and caches the result, so later changes to payTypeList do not show up
 * in it.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import app.cart.BasketVOItem
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import java.io.Serializable
import java.math.BigDecimal

class CashierOrder4 : Serializable {
    var id: Int? = null
    var uuid: String? = null
    var buyerName: String = ""
    var desc: String = ""
    var remark: String? = null
    var createTime: Long = 0
    var type: Int = 1
    var createUid: Int? = null
    var createName: String = ""

    var payTypeList: List<PayTypeAmount> = emptyList()

    var enable: Boolean = true
    var imgs: List<String>? = null

    var basketList: List<BasketVOItem>? = null
    var batchItemList: List<PurchaseGoodsItem>? = null

    var amount: BigDecimal = BigDecimal.ZERO
        get() = BigDecimalUtils.validate(field)
    var discountAmount: BigDecimal = BigDecimal.ZERO

    var carNo: Int? = null
    var handId: Int? = null
    
    var supplierName: String? = null // 供应商名称

    /**
     * Every property has a default, so an instance made this way is usable before any field is
     * set.
     */
    constructor()

    val carNoStr: String
        get() {
            val result: String = carNo?.toString() ?: ""
            return PrintOrderUtils.padCarNo(false, result) ?: ""
        }

    // 支付方式显示文本，首次读取时生成并缓存
    private var paymethodStr: String? = null
    val paymethodDisplay: String?
        get() {
            if (paymethodStr == null) {
                // Each description is followed by a space, so types "A" and "B" give "A B " with a
                // trailing space; an empty list caches "" rather than null, so the join is not
                // redone.
                paymethodStr = if (payTypeList.isNotEmpty()) {
                    val sb = StringBuilder()
                    for (type in payTypeList) {
                        sb.append(type.payTypeDesc)
                                .append(' ')
                    }
                    sb.toString()
                } else {
                    ""
                }
            }
            return paymethodStr
        }
}
