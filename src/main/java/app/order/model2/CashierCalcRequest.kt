/*
 * Converts a CashierOrder into the request used to calculate a cart's amounts. initRequest copies
 * the order-level fields into the inherited OrderBase properties. It then turns each order detail
 * line into a SaleLine, filling it mostly from that line's key-based goods fields, and appends it
 * to calculationItemList. Session config decides whether delivery time is included. A permission
 * check decides which price a return-purchase line uses. strategyEnum is never set here, so
 * callers must assign it themselves.
 */
package app.order.model2

import android.text.TextUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import java.math.BigDecimal

/**
 * @Description: 购物车算钱请求, 将CashierOrder中的数据转换为算钱所需的格式
 */
open class CashierCalcRequest : OrderBase {
    /** 核算模板ID */
    var strategyEnum: String? = null
    /** 购物车ID */
    var cartId: String = ""

    /**
     * Runs the full conversion once, when the request is built.
     */
    constructor(requestParam: CashierOrder) {
        initRequest(requestParam)
    }

    /**
     * Leaves every field at its default, for callers that fill the request by hand.
     */
    constructor()

    private fun initRequest(requestParam: CashierOrder) {
        cartId = requestParam.getOriginUUID()
        // Null fees and remarks become zero and empty text, so later code never sees null for
        // either.
        chargeOrderFee = if (requestParam.getChargeOrderFree() == null) BigDecimal.ZERO else requestParam.getChargeOrderFree()
        chargeOrderFeeRemark = if (requestParam.getChargeOrderFeeRemark() == null) "" else requestParam.getChargeOrderFeeRemark()
        buyerUid = requestParam.getBuyerUid()
        remark = requestParam.getRemark()
        imgs = requestParam.getImgs()
        saleId = requestParam.getSaleId()
        orderNo = requestParam.getOrderNo()
        // An empty remark is turned into null, so empty and missing remarks look the same to later
        // code.
        if (TextUtils.isEmpty(remark)) {
            remark = null
        }
        // 是否开启交货时间, 没开启 不传值
        if (SessionManager.getInstance().getConfig().isEnableDeliveredDate) {
            val value = requestParam.getDeliveryTime()
            deliveryTime = if (value > 0) value else null
        }
        // The order-level fields above are already set before this point. With no detail lines,
        // calculationItemList is left unchanged.
        if (requestParam.getDkSaleOrderDetailVoLst() == null || requestParam.getDkSaleOrderDetailVoLst().isEmpty()){
            return
        }
        val dkSaleOrderDetailVoLst = requestParam.getDkSaleOrderDetailVoLst()
        // The permission is read once, and the same result applies to every line in the loop.
        val hasCode02013003 = PermissionManager.getInstanceOrNull().hasCode02013003()
        for (dkSaleOrderDetailVo in dkSaleOrderDetailVoLst) {
            val item = SaleLine()
            item.id = dkSaleOrderDetailVo.getId().toInt()
            item.saleType = dkSaleOrderDetailVo.getSaleType()
            item.batchId = dkSaleOrderDetailVo.getBatchId().toInt()
            item.productName = dkSaleOrderDetailVo.getGoodsAttrName()
            item.supplierName = dkSaleOrderDetailVo.getSupplierName()
            item.carNo = dkSaleOrderDetailVo.getCarNo()
            item.batchItemId = dkSaleOrderDetailVo.getBatchItemId().toInt()
            item.packKind = dkSaleOrderDetailVo.getPackKind()
            item.packWeight = dkSaleOrderDetailVo.getPackWeight()
            // Empty remarks and non-positive sale uids are skipped, so SaleLine keeps its own
            // defaults for them.
            if (!dkSaleOrderDetailVo.getRemark().isNullOrEmpty()) {
                item.remark = dkSaleOrderDetailVo.getRemark()
            }
            if (dkSaleOrderDetailVo.getSaleUid() > 0) {
                item.salerUid = dkSaleOrderDetailVo.getSaleUid()
            }
            item.numberUnit = OrderPrintUtils.getNumberUnit(dkSaleOrderDetailVo)
            // The field text is parsed as a boolean, so only a case-insensitive "true" gives true.
            item.isIncludeTrade = dkSaleOrderDetailVo.getGoodsFieldValueByKey("isIncludeTrade").toBoolean()
            item.calculationKey = dkSaleOrderDetailVo.getFeeGroupRuleKey()
            item.unitKey = dkSaleOrderDetailVo.getGoodsFieldValueByKey("unitKey")
            item.unitBillFee = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("unitBillFee"))
            item.unitPackPrice = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("unitPackPrice"))
            item.unitTradeFee = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("unitTradeFee"))
            item.weighing_fee = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("weighing_fee"))
            item.saleNumber = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("saleNumber"))
            item.saleWeight = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("saleWeight"))
            // unitPrice and extend3 come from the same goods field. If that field is absent, both
            // keep their defaults, and a missing unit becomes an empty string.
            dkSaleOrderDetailVo.getGoodsFieldByKey("unitPrice")?.let {
                item.unitPrice = DecimalUtils.toBigDecimal(it.value)
                item.extend3 = it.unit ?: ""
            }
            // 回收
            if (dkSaleOrderDetailVo.getReturnPurchaseUnitType() != null) {
                // Return-purchase data is filled only when a unit type exists. The price comes
                // from the costUnitPrice field when the permission is held or the line has no
                // price of its own. Otherwise the line's own price is used: for example, no
                // permission and a line price of 5 gives 5.
                item.returnPurchaseUnitPrice = if (hasCode02013003 || dkSaleOrderDetailVo.getReturnPurchaseUnitPrice() == null) {
                    DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("costUnitPrice"))
                } else {
                    dkSaleOrderDetailVo.getReturnPurchaseUnitPrice()
                }
                item.returnPurchaseUnitType = dkSaleOrderDetailVo.getReturnPurchaseUnitType()
                item.returnUnitKey = dkSaleOrderDetailVo.getReturnUnitKey()
            }
            item.realPackWeight = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("realPackWeight"))
            item.unitType = dkSaleOrderDetailVo.getUnitType()
            item.tareWeight = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("tareWeight"))
            dkSaleOrderDetailVo.getGoodsFieldByKey("grossWeight")?.let {
                item.grossWeight = DecimalUtils.toBigDecimal(it.value)
                item.weightUnit = it.unit ?: ""
            }
            // The weight unit is taken from grossWeight first, and falls back to the tareWeight
            // field's unit only when that is still empty.
            if (TextUtils.isEmpty(item.weightUnit)) {
                dkSaleOrderDetailVo.getGoodsFieldByKey("tareWeight")?.let {
                    item.weightUnit = it.unit ?: ""
                }
            }
            item.ice_exclude = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("ice_exclude"))
            item.originSaleWeight = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("originSaleWeight"))
            // 盛具
            val basketType = dkSaleOrderDetailVo.getGoodsFieldValueByKey("basketType")
            // The basket fields are filled only when basketType has text. Otherwise all three keep
            // the SaleLine defaults.
            if (!TextUtils.isEmpty(basketType)) {
                item.basketType = DecimalUtils.toInt(basketType)
                item.basketCount = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("basketCount"))
                item.basketUnitPrice = DecimalUtils.toBigDecimal(dkSaleOrderDetailVo.getGoodsFieldValueByKey("basketUnitPrice"))
            }
            // Unlike the fields above, an absent additional fee stays null rather than being
            // converted, so a missing fee is kept apart from a zero fee.
            item.additional_fee1 = dkSaleOrderDetailVo.getGoodsFieldByKey("additional_fee1")?.let { DecimalUtils.toBigDecimal(it.value) }
            item.additional_fee2 = dkSaleOrderDetailVo.getGoodsFieldByKey("additional_fee2")?.let { DecimalUtils.toBigDecimal(it.value) }
            item.additional_fee3 = dkSaleOrderDetailVo.getGoodsFieldByKey("additional_fee3")?.let { DecimalUtils.toBigDecimal(it.value) }
            item.additional_fee4 = dkSaleOrderDetailVo.getGoodsFieldByKey("additional_fee4")?.let { DecimalUtils.toBigDecimal(it.value) }
            item.additional_fee5 = dkSaleOrderDetailVo.getGoodsFieldByKey("additional_fee5")?.let { DecimalUtils.toBigDecimal(it.value) }
            item.additional_fee6 = dkSaleOrderDetailVo.getGoodsFieldByKey("additional_fee6")?.let { DecimalUtils.toBigDecimal(it.value) }
            item.additional_fee7 = dkSaleOrderDetailVo.getGoodsFieldByKey("additional_fee7")?.let { DecimalUtils.toBigDecimal(it.value) }
            item.additional_fee8 = dkSaleOrderDetailVo.getGoodsFieldByKey("additional_fee8")?.let { DecimalUtils.toBigDecimal(it.value) }
            item.additional_fee9 = dkSaleOrderDetailVo.getGoodsFieldByKey("additional_fee9")?.let { DecimalUtils.toBigDecimal(it.value) }
            item.additional_fee10 = dkSaleOrderDetailVo.getGoodsFieldByKey("additional_fee10")?.let { DecimalUtils.toBigDecimal(it.value) }
            item.packStatus = dkSaleOrderDetailVo.isPackStatus()
            // Lines are appended in the same order as the source detail list.
            calculationItemList.add(item)
        }
    }

}
