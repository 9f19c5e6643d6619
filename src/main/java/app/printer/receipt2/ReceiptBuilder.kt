/*
 * Builds the parts of a receipt's print model from two payloads: ReceiptPrint, for orders, refunds
 * or basket returns, and RefundReceipt, for basket collection and stored value. Each payload has
 * builders for the top block, payment block, basket table and bottom block, and ReceiptPrint also
 * has per-order goods sections. Every builder creates a fresh model and fills it from the payload
 * plus settings read through SessionManager on each call, so the output follows the current
 * session config. The builders don't call each other except through shared helpers. A caller
 * combines their results, usually through the shared instance.
 */
package app.printer.receipt2

import android.text.TextUtils
import app.model.BasketDetailInfo
import app.model.BasketInfo
import app.model.BillBottomInfo
import app.model.BillTopInfo
import app.model.GoodsLineInfo
import app.model.ItemListData
import app.model.NamedValue
import app.model.PaymentPrintInfo
import app.order2.RefundReceipt
import app.print.order.OrderDetail
import app.print.order.ReceiptPrint
import app.util2.DateUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import app.cart.PayMethodAmount
import java.math.BigDecimal
import java.util.Date
import java.util.LinkedHashMap

class ReceiptBuilder : PrintHelper() {
    
    /**
     * Returns null only when there are no orders. Otherwise it returns a list, possibly empty,
     * with one entry for every item whose saler name is non-empty. Duplicates are kept, so two
     * items sold by the same saler give two entries.
     */
    fun collectSalers(printInfo: ReceiptPrint): List<NamedValue>? {
        if (null == printInfo.orderList || printInfo.orderList.isEmpty()) {
            return null
        }

        val salers = arrayListOf<NamedValue>()
        for (order in printInfo.orderList) {
            if (null == order.orderItemLst || order.orderItemLst.isEmpty()) {
                continue
            }
            for (item in order.orderItemLst) {
                if (!TextUtils.isEmpty(item.salerName)) {
                    val name = item.salerName
                    val phone = item.salerPhone
                    salers.add(NamedValue(name, phone))
                }
            }
        }
        return salers
    }

    fun buildOrderReceipt(printInfo: ReceiptPrint): PaymentPrintInfo {
        val paymentPrint = PaymentPrintInfo()
        
        //折扣金额
        paymentPrint.discountAmount = if (isPositive(printInfo.totalDiscountAmount)) "${printInfo.totalDiscountAmount}" else ""

        //历史欠款, 累计欠款
        val creditResult = FeeRuleUtils.createCreditPrintResult(SessionManager.getInstance().config.isEnablePrintPreviousCredit,
                SessionManager.getInstance().config.isEnablePrintBuyerTotalCredit, printInfo.beforeCreditAmount, printInfo.buyerCreditAmount)
        // showCredit starts from whether the credit helper found any credit to print. It is later
        // also switched on by stored value, and it gates the time fields below.
        var showCredit = creditResult.hasCredit
        paymentPrint.previousCreditAmount = creditResult.previousCreditAmountStr
        paymentPrint.totalCreditAmount = creditResult.totalCreditAmountStr
        
        //剩余储值
        if (OrderPrintUtils.isRealBackDisabled()) {
            if (isPositive(printInfo.prestoreAmount) || isPositive(printInfo.usePrestoreAmount)) {
                paymentPrint.buyerTotalBalance = "${printInfo.remainPrestoreAmount}"
                //有储值时同样打印时间
                showCredit = true
            }
        }
        
        //有欠款或储值时打印时间
        if (showCredit) {
            // Both time fields come from creditEndTime, not from the cashier time or the current
            // clock.
            paymentPrint.printTime = DateUtils.formatDateTime(Date(printInfo.creditEndTime))
            paymentPrint.buyerCreditEndTime = DateUtils.formatDateTime(Date(printInfo.creditEndTime))
        }

        //退款金额大于0时为退货单据
        if (isPositive(printInfo.refundableAmount)) {
            // The refund case returns here. Paid, payable, pay methods, stored value and total are
            // left unset, so only the credit, balance, time and refund fields print. A
            // refundPayMethod of zero or less adds no suffix.
            paymentPrint.refundableAmount = "${printInfo.refundableAmount}"
            paymentPrint.actualRefundAmount = "${printInfo.actualRefundAmount}"
            if (printInfo.refundPayMethod > 0) {
                paymentPrint.refundPayMethod = OrderPrintBuilder.formatPayMethodSuffix(printInfo.refundPayMethod)
            }
            return paymentPrint
        }
        
        //已还款金额
        paymentPrint.paid = if (isPositive(printInfo.alreadyRepayAmount)) "${printInfo.alreadyRepayAmount}" else ""

        // payable_amount 应收金额  actual_payment_amount 实收   credit实际欠款
        if (!isPositive(printInfo.prestoreAmount) && !DecimalUtils.isEqualAfterRounding(printInfo.totalAmount, printInfo.payableAmount)) {
            // Payable prints only when no stored value was deposited and it differs from the total
            // after rounding. For example, total 100 with payable 95 prints 95, while payable
            // 100.00 prints nothing.
            paymentPrint.payableAmount = "${printInfo.payableAmount}"
        }

        //付款方式
        if (isPositive(printInfo.actualPaymentAmount)) {
            paymentPrint.payMethods = printInfo.payMethodAmountList
        }
        
        // 实收金额、本次欠款均为0
        if (isZero(printInfo.actualPaymentAmount) && isZero(printInfo.creditAmount)) {
            // When both the actual payment and this order's credit are zero, one zero-amount entry
            // with method code 1 replaces the list, so a pay-method row still appears. Null
            // amounts don't trigger this, because isZero(null) is false.
            paymentPrint.payMethods = listOf(PayMethodAmount(BigDecimal.ZERO, 1))
        }
        
        //储值款
        if (DecimalUtils.isGreater(printInfo.prestoreAmount, BigDecimal.ZERO)) {
            // The stored-value deposit and the total never both print here: a positive deposit
            // prints the deposit, and otherwise the total prints.
            paymentPrint.prestoreAmount = BigDecimalUtils.nonNullDecimal(printInfo.prestoreAmount).toString()
        } else {
            //如果有储值款不打印总金额
            paymentPrint.totalAmount = "${printInfo.totalAmount}"
        }
        
        return paymentPrint
    }

    /**
     * This has no early return, unlike buildOrderReceipt, so stored value, basket total, credit
     * and refund can all appear on one receipt.
     */
    fun buildPrestoreReceipt(printInfo: RefundReceipt): PaymentPrintInfo {
        val paymentPrint = PaymentPrintInfo()

        // buyerCreditEndTime is always filled from operaTime. printTime is filled from the
        // payload's printTime only when stored value or credit is shown.
        paymentPrint.buyerCreditEndTime = DateUtils.formatDateTime(Date(printInfo.operaTime))

        var showCredit = false

        if (isPositive(printInfo.prestoreAmount)) {
            paymentPrint.prestoreAmount = BigDecimalUtils.nonNullDecimal(printInfo.prestoreAmount).toString()
            paymentPrint.buyerTotalBalance = BigDecimalUtils.nonNullDecimal(printInfo.remainPrestoreAmount).toString()
            showCredit = true
        }

        // changeTotal carries the basket amount total and is left unset when that total is not
        // positive.
        if (isPositive(printInfo.totalBasketAmount)) {
            paymentPrint.changeTotal = BigDecimalUtils.nonNullDecimal(printInfo.totalBasketAmount).toString()
        }

        if (isPositive(printInfo.creditAmount)) {
            paymentPrint.creditAmount = BigDecimalUtils.nonNullDecimal(printInfo.creditAmount).toString()
        }

        if (isPositive(printInfo.refundAmount)) {
            paymentPrint.actualRefundAmount = "${printInfo.refundAmount}"
            if(printInfo.refundPayMethod>0){
                paymentPrint.refundPayMethod = OrderPrintBuilder.formatPayMethodSuffix(printInfo.refundPayMethod)
            }
        }

        //历史欠款  累计欠款
        val creditResult = FeeRuleUtils.createCreditPrintResult(
            SessionManager.getInstance().config.isEnablePrintPreviousCredit,
            SessionManager.getInstance().config.isEnablePrintBuyerTotalCredit,
            printInfo.beforeCreditAmount,
            printInfo.buyerCreditAmount ?: BigDecimal.ZERO
        )
        // The credit strings are copied only when hasCredit is true, whereas buildOrderReceipt
        // copies them unconditionally. A null buyerCreditAmount is passed to the helper as zero.
        if (creditResult.hasCredit) {
            showCredit = true
            paymentPrint.previousCreditAmount = creditResult.previousCreditAmountStr
            paymentPrint.totalCreditAmount = creditResult.totalCreditAmountStr
        }

        if (showCredit) {
            paymentPrint.printTime = DateUtils.formatDateTime(Date(printInfo.printTime))
        }

        return paymentPrint
    }

    fun buildBasketDetail(printInfo: ReceiptPrint): BasketInfo? {
        // Delegates to buildBasketSummary, so a null basketVO gives a null result.
        return buildBasketSummary(printInfo.basketVO)
    }

    /**
     * This never returns null and sets isShowTotal to false, so no basket total prints. An empty
     * basketVoList gives an empty basket list.
     */
    fun buildBasketList(printInfo: RefundReceipt) : BasketInfo {
        val basketInfo = BasketInfo()

        basketInfo.isShowTotal = false

        val basketList = arrayListOf<BasketDetailInfo>()
        if (!printInfo.basketVoList.isEmpty()) {
            for (item in printInfo.basketVoList) {
                val detail = BasketDetailInfo()
                detail.name = item.basketName
                detail.amount = "${item.basketAmount}"
                detail.unitPrice = "${item.basketUnitPrice}"
                detail.count = "${item.basketCount}"
                basketList.add(detail)
            }
        }

        basketInfo.basketList = basketList
        return basketInfo
    }

    fun buildOrderHeader(printInfo: ReceiptPrint): BillBottomInfo {
        val bottom = BillBottomInfo()
        // The cashier name comes from the payload. printTime is the current clock time, not a
        // payload time.
        bottom.createName = printInfo.cashierName

        if (null != printInfo.orderList && !printInfo.orderList.isEmpty()) {
            bottom.salerItemPrint = collectSalers(printInfo)
        }
        bottom.address = SessionManager.getInstance().userInfo.loginUser.cxmStall.address
        bottom.telephone = SessionManager.getInstance().userInfo.loginUser.cxmStall.telephone
        bottom.printTime = DateUtils.formatDateTime(System.currentTimeMillis())

        if (SessionManager.getInstance().config.isEnableAd) {
            // Ad text is set only when ads are enabled, and it is otherwise left unset.
            bottom.adContent = SessionManager.getInstance().config.adContent
        }
        return bottom
    }

    fun buildPrestoreHeader(printInfo: RefundReceipt): BillBottomInfo {
        val bottom = BillBottomInfo()
        // createName is the logged-in user's name rather than a payload field.
        bottom.createName = SessionManager.getInstance().userInfo.loginUser.name
        bottom.address = SessionManager.getInstance().userInfo.loginUser.cxmStall.address
        bottom.telephone = SessionManager.getInstance().userInfo.loginUser.cxmStall.telephone
        bottom.printTime = DateUtils.formatDateTime(System.currentTimeMillis())

        if (SessionManager.getInstance().config.isEnableAd) {
            // The basic-app QR code text takes priority over adContent. When both are empty,
            // adContent is set to an empty string instead of being left unset.
            val content = when {
                !TextUtils.isEmpty(SessionManager.getInstance().config.qrcodeForBasicApp) ->
                    SessionManager.getInstance().config.qrcodeForBasicApp
                !TextUtils.isEmpty(SessionManager.getInstance().config.adContent) ->
                    SessionManager.getInstance().config.adContent
                else -> ""
            }
            bottom.adContent = content
        }
        return bottom
    }

    fun buildOrderSection(order: OrderDetail, withTime: Boolean): ItemListData {
        val itemData = ItemListData()
        // withTime adds the order's creation time and formatted ticket number. buildOrderSections
        // always passes true.
        if (withTime) {
            itemData.owedTime = DateUtils.formatDateTime(Date(order.createTime))
            itemData.ticketNo = OrderPrintUtils.formatTicketNumber(order.todayNo)
        }

        val items = arrayListOf<GoodsLineInfo>()
        for (item in order.orderItemLst) {
            val line = GoodsLineInfo()

            line.name = item.goodsAttrName
            line.growingRegion = item.growingRegion
            line.supplierName = item.supplierName

            line.carNo = item.carNo
            line.totalPrice = "${OrderPrintUtils.normalizeDecimal(item.saleAmount)}"
            line.details = buildItemAttributes(item)

            // A basket sub-detail is attached only when the item names a basket. basketName and
            // basketAmount are copied onto the line in either case.
            if (!TextUtils.isEmpty(item.basketName)) {
                val basketDetail = BasketDetailInfo()
                basketDetail.count = "${item.basketCount}"
                basketDetail.unitPrice = "${item.basketUnitPrice}"
                basketDetail.amount = "${item.subTotalDepositAmount}"
                line.basketDetail = basketDetail
            }

            line.basketName = item.basketName
            line.basketAmount = "${item.subTotalDepositAmount}"

            // The tags join together: an item with both flags gets both markers, and an item with
            // neither gets an empty string.
            val tradeFlag = if (item.isIncludeTrade) "(包)" else ""
            val replenishFlag = if (item.isReplenishFlag) "(补)" else ""

            line.tags = tradeFlag + replenishFlag
            line.remark = item.remark

            items.add(line)
        }

        itemData.goodsLines = items

        // The extra order fee shows only when chargeOrderFeeType is 0 and the session enables the
        // fee. originOrderSaleAmount is always set.
        if (order.chargeOrderFeeType == 0 && SessionManager.getInstance().isEnableChargeOrderFee) {
            itemData.additionalFeeTitle = SessionManager.getInstance().additionalFeeTitle
            itemData.additionalFee = "${OrderPrintUtils.normalizeDecimal(order.chargeOrderFree)}"
        }

        itemData.originOrderSaleAmount = "${OrderPrintUtils.normalizeDecimal(order.originOrderSaleAmount)}"
        return itemData
    }

    /**
     * Returns a map from label to value that keeps insertion order. Lines print in the order of
     * the checks below: quantity, spec, weights, unit price, goods amount, then the three custom
     * fees. A value that is not positive is skipped, except the ice and tare lines inside their
     * branches.
     */
    fun buildItemAttributes(item: SaleOrder2): Map<String, String> {
        val hidePrice = !(SessionManager.getInstance().config.enablePrintUnitPrice)

        val map = LinkedHashMap<String, String>()
        if (isPositive(item.saleNumber)) {
            map["数量:"] = "${OrderPrintUtils.normalizeDecimal(item.saleNumber)}${item.numberUnit ?: ""}"
        }

        //规格
        if (SessionManager.getInstance().config.isShowPackWeightByShareAndPrint) {
            // packKind 1 shows packWeight and packKind 2 shows realPackWeight, each only when
            // positive. Any other kind shows no spec.
            if (1 == item.packKind) {
                if (DecimalUtils.isGreater(item.packWeight, BigDecimal.ZERO)) {
                    map["规格:"] = "${item.packWeight}"
                }
            } else if (2 == item.packKind) {
                if (DecimalUtils.isGreater(item.realPackWeight, BigDecimal.ZERO)) {
                    map["规格:"] = "${item.realPackWeight}"
                }
            }
        }

        //重量
        if (item.isEnablePrintWeight) {
            // The presence of ice and tare picks one of four layouts. Neither gives a single
            // weight line; ice only gives gross, ice, net; tare only gives gross, tare, net; both
            // give gross, tare, ice, net. For example, tare 2, ice 0, gross 52 and net 50 print
            // gross 52, tare 2 and net 50. The ice label is the session's customIceWeight
            // showName, and the ice value is printed without normalizeDecimal.
            val hasIce = isPositive(item.iceWeight)
            val hasTare = isPositive(item.tareWeight)
            if (!hasIce && !hasTare) {
                if (isPositive(item.saleWeight)) {
                    map["重量:"] = "${OrderPrintUtils.normalizeDecimal(item.saleWeight)}"
                }
            } else if (hasIce && !hasTare) {
                //没有皮重有冰重   毛重 冰重 净重
                if (isPositive(item.grossWeight)) {
                    map["毛重:"] = "${OrderPrintUtils.normalizeDecimal(item.grossWeight)}"
                }
                map["${SessionManager.getInstance().customIceWeight.showName}:"] = "${item.iceWeight}"
                if (isPositive(item.saleWeight)) {
                    map["净重:"] = "${OrderPrintUtils.normalizeDecimal(item.saleWeight)}"
                }
            } else if (!hasIce && hasTare) {
                //没有冰重有皮重   毛重 皮重 净重
                if (isPositive(item.grossWeight)) {
                    map["毛重:"] = "${OrderPrintUtils.normalizeDecimal(item.grossWeight)}"
                }
                map["皮重:"] = "${OrderPrintUtils.normalizeDecimal(item.tareWeight)}"
                if (isPositive(item.saleWeight)) {
                    map["净重:"] = "${OrderPrintUtils.normalizeDecimal(item.saleWeight)}"
                }
            } else {
                //冰皮都有   毛重 皮重 冰重  净重
                if (isPositive(item.grossWeight)) {
                    map["毛重:"] = "${OrderPrintUtils.normalizeDecimal(item.grossWeight)}"
                }
                map["皮重:"] = "${OrderPrintUtils.normalizeDecimal(item.tareWeight)}"
                map["${SessionManager.getInstance().customIceWeight.showName}:"] = "${item.iceWeight}"
                if (isPositive(item.saleWeight)) {
                    map["净重:"] = "${OrderPrintUtils.normalizeDecimal(item.saleWeight)}"
                }
            }
        }

        // When unit price printing is off, the price becomes zero and fails the positive check
        // below, which drops that line.
        val itemUnitPrice = if (hidePrice) BigDecimal.ZERO else item.unitPrice

        var goodsAmount: BigDecimal? = null
        // The config picks which amount prints as the goods amount: includeExtraGoodsAmount or
        // goodsAmount.
        goodsAmount = if (SessionManager.getInstance().config.isEnablePrintIncludeExtraGoodsAmount) {
            item.includeExtraGoodsAmount
        } else {
            item.goodsAmount
        }

        if (isPositive(itemUnitPrice)) {
            map["单价:"] = "${OrderPrintUtils.normalizeDecimal(itemUnitPrice)}"
        }

        if (isPositive(goodsAmount)) {
            map["货款:"] = "${OrderPrintUtils.normalizeDecimal(goodsAmount)}"
        }

        val configs = SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).getConfigMap()

        // A hide flag is on only when the stored string is exactly "true". A missing key leaves
        // the fee visible.
        val hideTradeFee = "true" == configs["printOrderHideTradeFee"]
        val hidePackFee = "true" == configs["printOrderHidePackFee"]
        val hideBillFee = "true" == configs["printOrderHideBillFee"]

        // Each custom fee prints only when the stall config doesn't hide it, its session setting
        // is enabled and its amount is positive. Its label is the setting's showName.
        if (!hideTradeFee && SessionManager.getInstance().customTradeFee.isEnable &&
                isPositive(item.tradeFee)) {
            map["${SessionManager.getInstance().customTradeFee.showName}:"] = "${OrderPrintUtils.normalizeDecimal(item.tradeFee)}"
        }

        if (!hidePackFee && SessionManager.getInstance().customPackFee.isEnable &&
                isPositive(item.packFee)) {
            map["${SessionManager.getInstance().customPackFee.showName}:"] = "${OrderPrintUtils.normalizeDecimal(item.packFee)}"
        }

        if (!hideBillFee && SessionManager.getInstance().customBillFee.isEnable &&
                isPositive(item.billFee)) {
            map["${SessionManager.getInstance().customBillFee.showName}:"] = "${OrderPrintUtils.normalizeDecimal(item.billFee)}"
        }
        return map
    }

    fun buildOrderSections(printInfo: ReceiptPrint): List<ItemListData> {
        // Gives one section per order, each with time and ticket number. A null or empty order
        // list gives an empty list, never null.
        val result = arrayListOf<ItemListData>()
        val orderList = printInfo.orderList

        if (null != orderList && 0 != orderList.size) {
            for (order in orderList) {
                result.add(buildOrderSection(order, true))
            }
        }
        return result
    }

    fun buildOrderInfo(printInfo: ReceiptPrint): BillTopInfo {
        val top = BillTopInfo()
        
        // These repayment title and label are the defaults and stay unless the refund case below
        // replaces them.
        top.title = "还款凭证"
        top.timeLabel = "还款时间:"
        
        val orderList = printInfo.orderList
        val basketInfo = printInfo.basketVO
        val refundableAmount = printInfo.refundableAmount

        var isRefundOrder = false

        // With orders present, only a positive refundable amount marks the refund case. Without
        // orders, a non-empty basket list or a positive refundable amount does.
        if (null != orderList && orderList.isNotEmpty()) {
            //有订单项时，退款金额大于0才是退货单
            isRefundOrder = isPositive(refundableAmount)
        } else {
            //筐不为空，或是退货单
            isRefundOrder = (null != basketInfo && null != basketInfo.basketList && basketInfo.basketList.isNotEmpty()) || isPositive(refundableAmount)
        }

        // In the refund case, a non-empty order list gives the refund title and label, and a null
        // or empty one gives the basket-collection ones. For example, no orders plus a basket list
        // gives the basket-collection title.
        if (isRefundOrder) {
            if (null != orderList) {
                if (!orderList.isEmpty()) {
                    top.timeLabel = "退款时间:"
                    top.title ="退款凭证"
                } else {
                    top.timeLabel = "收筐时间:"
                    top.title = "收筐凭证"
                }
            } else {
                top.timeLabel = "收筐时间:"
                top.title = "收筐凭证"
            }
        }
        
        top.stallName = getStallName()
        top.customerName = printInfo.buyerName
        top.buyerCarNo = printInfo.buyerPlateNumber

        top.printMarketName = SessionManager.getInstance().userInfo.loginUser.cxmStall.printMarketName
        top.marketTitle = SessionManager.getInstance().userInfo.loginUser.cxmStall.marketTitle
        top.customerPhone = printInfo.buyerPhone

        // billTime comes from cashierTime, and subTitle is always cleared.
        top.billTime = DateUtils.formatDateTime(Date(printInfo.cashierTime))
        top.subTitle = ""

        return top
    }

    /**
     * Always uses the basket-collection title and label, whatever the payload holds, with the time
     * taken from operaTime. No buyer phone or plate is set, unlike in buildOrderInfo.
     */
    fun buildPrestoreInfo(printInfo: RefundReceipt): BillTopInfo {
        val top = BillTopInfo()
        top.timeLabel = "收筐时间:"
        top.title = "收筐凭证"

        top.stallName = getStallName()
        top.customerName = printInfo.buyerName

        top.printMarketName = SessionManager.getInstance().userInfo.loginUser.cxmStall.printMarketName
        top.marketTitle = SessionManager.getInstance().userInfo.loginUser.cxmStall.marketTitle

        top.billTime = DateUtils.formatDateTime(Date(printInfo.operaTime))
        top.subTitle = ""

        return top
    }

    companion object {
        /**
         * A single shared instance is exposed as a static field for Java. The builder has no
         * fields of its own, so one instance serves every call.
         */
        @JvmField
        val instance = ReceiptBuilder()
    }
}
