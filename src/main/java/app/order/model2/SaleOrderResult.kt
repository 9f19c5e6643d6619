/*
 * Sale-order result extending CashierOrder that fixes isDockOrder to false and getMemoNo to 0. It
 * adds fields for an idempotency token and its creation time, a change type and a post-order
 * number. updateFromAnotherOrder copies a chosen subset of fields from another result into this
 * one.
 */
package app.order.model2

import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder

class SaleOrderResult : CashierOrder() {

    override fun isDockOrder(): Boolean {
        return false
    }

    override fun getMemoNo(): Int {
        return 0
    }

    var idempotentToken: String? = null

    var idempotentTokenCreateTime: Long = 0

    var orderChangeType: Int = 0

    var postOrderNo: String? = null


    /**
     * Only the listed fields are copied, so orderChangeType and postOrderNo keep their values;
     * imgs is assigned rather than copied, which leaves both orders holding the same object.
     */
    fun updateFromAnotherOrder(saleOrderResult: SaleOrderResult) {
        originUUID = saleOrderResult.originUUID
        orderType = saleOrderResult.orderType
        orderNo = saleOrderResult.orderNo
        todayNo = saleOrderResult.todayNo
        chargeOrderFree = saleOrderResult.chargeOrderFree
        chargeOrderFeeRemark = saleOrderResult.chargeOrderFeeRemark
        chargeOrderFeeType = saleOrderResult.chargeOrderFeeType
        remark = saleOrderResult.remark
        imgs = saleOrderResult.imgs
        saleId = saleOrderResult.saleId
        salerName = saleOrderResult.salerName
        idempotentToken = saleOrderResult.idempotentToken
        idempotentTokenCreateTime = saleOrderResult.idempotentTokenCreateTime
        deliveryTime = saleOrderResult.deliveryTime

    }
}
