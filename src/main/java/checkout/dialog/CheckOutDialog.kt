/*
 * Extension functions on CheckOutSimpleModeDialog carry a checkout from the button press through
 * validation and server submission to cleanup after success. checkout() runs guards and analytics
 * and may divert to showCreditOverflowDialog. Otherwise checkoutOrder() calls validateCheckout and
 * then either opens the QR dialog for scan-pay amounts or calls submitOrder. submitOrder builds a
 * CheckoutOrder from checkoutPersistence and dialog state and hands it to submitWithBuyer, which
 * picks the modify, QR-code or normal submission service. Each success callback, and error codes
 * 20003 and 1001 (when a number comes back), end in completeCheckout, which broadcasts, posts
 * events and dismisses the dialog.
 */
package checkout.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.action.CartOperation
import app.action.FlagWithCount
import app.action.ToggleEvent
import app.api.ServiceLocator
import app.zaltaza.shareSignatureBill
import app.buyer.AmountTimeRange
import app.cart.PlainPayMethodAmount
import app.task.TaskDispatcher as EventDispatcher
import app.order2.CheckoutOrder
import app.order2.OrderListItem
import app.order2.ScanPaymentOrder
import app.print.task.CheckoutPrintTask
import app.util.GoodsQueryInfo as CashierSession
import app.util2.ImageIoUtil
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import app.startup.WechatShareHelper as WxShareManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogCreditOverflowBinding
import com.cydatra.cxm.caixm.databinding.FragCheckOutSimpleModeBinding
import com.cydatra.cxm.caixm.databinding.LayoutZaltaZaOrderBinding
import com.cydatra.cxm.caixm.databinding.LayoutZaltaZaOrderNoAmountBinding
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.BitmapUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderGoodsUtil
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.caixm.utils.PrinterUtils
import java.math.BigDecimal
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Records the alert event, then shows one of two things. If config isStopCashier4CreditBuyer is
 * set, a confirm prompt appears and the flow ends there. Otherwise a custom dialog offers close,
 * share bill, buyer signature and continue. Each button dismisses the dialog first and acts only
 * if isLoaded still holds, so a host torn down meanwhile does nothing. useSubmitOrder decides what
 * continue does: true calls submitOrder directly with a null QR token; false goes through
 * checkoutOrder, which validates again and may open the QR dialog.
 */
internal fun CheckOutSimpleModeDialog.showCreditOverflowDialog(useSubmitOrder: Boolean, order: OrderListItem) {
    AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.HOME_CASH_CREDIT_ALERT)
    if (SessionManager.getInstance().config.isStopCashier4CreditBuyer) {
        showConfirmDialog(true, "小秘提示", "该买家已超过赊欠限额，不可继续下单，\n请提醒买家还款后再下单", null)
    } else {
        val binding = DialogCreditOverflowBinding.inflate(LayoutInflater.from(requireContext()))
        val bindRoot = binding.root
        val bindDialog = Dialog(requireContext())
        bindDialog.setContentView(bindRoot)
        // Outside touches do not dismiss, so the dialog closes only through one of its four
        // buttons.
        bindDialog.setCanceledOnTouchOutside(false)
        binding.ivClose.setOnClickListener(View.OnClickListener {
            bindDialog.dismiss()
        })
        binding.tvShareOrder.setOnClickListener(View.OnClickListener {
            bindDialog.dismiss()
            if (isLoaded) shareCreditBill()
        })
        binding.tvBuyerSign.setOnClickListener(View.OnClickListener {
            bindDialog.dismiss()
            if (isLoaded) requestSign()
        })
        binding.tvContinue.setOnClickListener(View.OnClickListener {
            bindDialog.dismiss()
            if (isLoaded) {
                AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.HOME_CASH_CHECKOUT)
                if (useSubmitOrder) submitOrder(order, null) else checkoutOrder(order)
            }
        })
        // The window is adjusted after show(). It is sized to the full screen width and height,
        // centered, not dimmed and given a transparent background, so only the inflated layout is
        // visible.
        bindDialog.show()
        // The !! throws if the dialog has no window.
        val bindWindow = bindDialog.window!!
        val bindWindowParams = bindWindow.attributes
        bindWindowParams.gravity = Gravity.CENTER
        bindWindowParams.width = PrinterUtils.getScreenWidth(requireContext())
        bindWindowParams.height = PrinterUtils.getScreenHeight(requireContext())
        bindWindow.setGravity(Gravity.CENTER)
        bindWindow.setDimAmount(0f)
        bindWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent)))
        bindWindow.setAttributes(bindWindowParams)
    }
}

/**
 * Entry point of the checkout button. Each guard returns early: a null order shows a prompt, and a
 * failed canStartScanPay returns without any prompt from here. An overpaid pay-method state shows
 * the illegal-checkout string.
 */
internal fun CheckOutSimpleModeDialog.checkout(order: OrderListItem?) {
    if (order == null) {
        showConfirmDialog(true, "小秘提示", "未获取到单据信息", null)
        return
    }
    if (!checkoutPersistence.canStartScanPay()) {
        return
    }
    if (checkoutPersistence.isPayMethodOverpaid()) {
        showConfirmDialog(true, "小秘提示", resources.getString(R.string.string_illegal_checkout_tips), null)
        return
    }
    // Picks the page-view tag from where the order came from: a locked memo, an origin order of
    // dock or pre-order type, or any other case, which shares the post-order tag.
    if (hasLockedMemo) {
        AnalyticsHelper.getInstance().trackPageView("DOCK_CENTER_CHECKOUT")
    } else if (isFromOriginOrder()) {
        val isPackKindOrder = OrderPrintUtils.isDockOrPreOrder(SessionManager.getInstance().shoppingCart.originOrder.orderType)
        if (isPackKindOrder) {
            AnalyticsHelper.getInstance().trackPageView("DOCK_CENTER_TAKE_ORDER_AND_CHECKOUT")
        } else {
            AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_POST_ORDER_CHECKOUT")
        }
    } else {
        AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_POST_ORDER_CHECKOUT")
    }
    // Offer the credit-overflow dialog when the due amount pushes the buyer past the limit
    if (checkoutPersistence.getManualAmount() != null
            && DecimalUtils.isGreater(checkoutPersistence.receivedAmount, BigDecimal.ZERO)) {
        // The unpaid figure is getUnpaidAmount() for a locked memo and remainingDue otherwise. A
        // warning needs that figure above zero and figure plus manual amount above receivedAmount.
        // Example: remainingDue 30, manual 50, received 60 gives 80 > 60, so the warning shows;
        // remainingDue 0 never warns.
        var shouldShowWarning = false
        if (hasLockedMemo) {
            shouldShowWarning = DecimalUtils.isGreater(getUnpaidAmount(), BigDecimal.ZERO)
                    && DecimalUtils.isGreater(BigDecimalUtils.add2(getUnpaidAmount(),
                    checkoutPersistence.getManualAmount()), checkoutPersistence.receivedAmount)
        } else {
            shouldShowWarning = DecimalUtils.isGreater(checkoutPersistence.remainingDue, BigDecimal.ZERO)
                    && DecimalUtils.isGreater(BigDecimalUtils.add2(checkoutPersistence.remainingDue,
                    checkoutPersistence.getManualAmount()), checkoutPersistence.receivedAmount)
        }
        if (shouldShowWarning) {
            // Passing false makes the dialog's continue button run checkoutOrder, so validation
            // still runs after the warning.
            showCreditOverflowDialog(false, order)
            return
        }
    }
    checkoutOrder(order)
}

/**
 * Reports the share statistic and ignores its result, shows loading, then requests the sign
 * calculation for the current buyer. On success the returned AmountTimeRange goes with buyer id,
 * name and context to shareSignatureBill.
 */
private fun CheckOutSimpleModeDialog.requestSign() {
    AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.HOME_CASH_SIGN)
    ServiceLocator.getStatService().reportShareEvent("SignShare").enqueue(object : BaseCallback<ComposeStabilityMarker?>() {
        override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker?) {}
    })
    showLoading()
    ServiceLocator.getOrderService().getSignCalculate(getBuyerPersonId()).enqueue(object : BaseCallback<AmountTimeRange>(true, this) {
        override fun onResponseResult(call: CallHolder, output: AmountTimeRange) {
            shareSignatureBill(getBuyerPersonId(), getBuyerName(),
                    requireContext(), output)
        }

        override fun handException(code: String?, msg: String?) {
            dismissLoading()
            // Codes 4001, 4002 and 6005 each show their own toast and stop. Any other code falls
            // back to the base callback's handling.
            when (code) {
                "4001" -> {
                    showToast("买家已签完，无需签字")
                    return
                }
                "4002" -> {
                    showToast("您的签字额度不足，请购买后再发起")
                    return
                }
                "6005" -> {
                    showToast("请在手机端开通签字确认服务")
                    return
                }
                else -> super.handException(code, msg)
            }
        }

        // A response without status also clears the loading indicator.
        override fun onResponseNoStatus() {
            dismissLoading()
        }
    })
}

/**
 * Blocks checkout only when checkoutPersistence has non-empty discountHintText. That text is shown
 * as the prompt and false is returned; otherwise true.
 */
internal fun CheckOutSimpleModeDialog.checkCreditWarning(): Boolean {
    val discountHint = checkoutPersistence.discountHintText
    if (!TextUtils.isEmpty(discountHint)) {
        showConfirmDialog(true, "小秘提示", discountHint, null)
        return false
    }
    return true
}

/**
 * Sends the order through the checkout service's normal cashier call. Success marks the response
 * as a non-QR payment and completes the checkout with its number, sale amount and status. Every
 * callback except onNetworkFail first checks isLoaded and drops the result when the host is gone.
 */
internal fun CheckOutSimpleModeDialog.submitPayment(idempotentToken: String?, mainBuyerName: String?, checkoutOrder: CheckoutOrder) {
    ServiceLocator.getCheckoutService().submitNormalCashier(idempotentToken, checkoutOrder).enqueue(object : BaseCallback<ScanPaymentOrder>(false, this) {
        override fun onResponseResult(call: CallHolder, output: ScanPaymentOrder) {
            if (!isLoaded) {
                return
            }
            val response = output
            response.isQrCodePay = false
            completeCheckout(response.orderNo, response.orderSaleAmount, response.orderStatus)
        }

        override fun handException(errorCode: String, msg: String) {
            if (!isLoaded) {
                return
            }
            dismissLoading()
            // handleErrorCode may finish the checkout itself (20003, 1001). Only unhandled codes
            // get default error handling and reset the QR dialog, with onQrcodeDialogShown called
            // before dismissQrcodeDialog.
            val handled = handleErrorCode(errorCode)
            if (!handled) {
                super.handException(errorCode, msg)
                checkoutPersistence.onQrcodeDialogShown()
                checkoutPersistence.dismissQrcodeDialog()
            }
        }

        // Runs without the isLoaded check and resets the QR dialog in the same order as the error
        // path.
        override fun onNetworkFail(code: String?, msg: String?) {
            super.onNetworkFail(code, msg)
            checkoutPersistence.onQrcodeDialogShown()
            checkoutPersistence.dismissQrcodeDialog()
        }

        override fun onResponseNoStatus() {
            if (!isLoaded) {
                return
            }
            dismissLoading()
        }
    })
}

/**
 * Same callback structure as submitPayment, but through the scan-pay service. The response is
 * flagged as a QR payment.
 */
internal fun CheckOutSimpleModeDialog.submitQrCodePayment(idempotentToken: String?, mainBuyerName: String?, checkoutOrder: CheckoutOrder) {
    ServiceLocator.getScanPayService().submitNormalCashier(idempotentToken, checkoutOrder).enqueue(object : BaseCallback<ScanPaymentOrder>(false, this) {
        override fun onResponseResult(call: CallHolder, output: ScanPaymentOrder) {
            if (!isLoaded) {
                return
            }
            val response = output
            response.isQrCodePay = true
            // Because isQrCodePay was just set, this reduces to "checkout share disabled". The
            // scan-paid broadcast with scanPaymentAmount replaces the share broadcast that
            // completeCheckout sends when sharing is enabled.
            if (response.isQrCodePay && !isCheckoutShareEnabled()) {
                checkoutPersistence.broadcastScanPaid(output.scanPaymentAmount)
            }
            completeCheckout(response.orderNo, response.orderSaleAmount, response.orderStatus)
        }

        override fun handException(errorCode: String, msg: String) {
            if (!isLoaded) {
                return
            }
            dismissLoading()
            val handled = handleErrorCode(errorCode)
            if (!handled) {
                super.handException(errorCode, msg)
                checkoutPersistence.onQrcodeDialogShown()
                checkoutPersistence.dismissQrcodeDialog()
            }
        }

        override fun onNetworkFail(code: String?, msg: String?) {
            super.onNetworkFail(code, msg)
            checkoutPersistence.onQrcodeDialogShown()
            checkoutPersistence.dismissQrcodeDialog()
        }

        override fun onResponseNoStatus() {
            if (!isLoaded) {
                return
            }
            dismissLoading()
        }
    })
}

/**
 * Checks run in a fixed order and the first failure shows its single prompt and returns false. The
 * checks are: null order, temporary-customer rules, received above payable, the discount hint,
 * then negative creditReceivable.
 */
internal fun CheckOutSimpleModeDialog.validateCheckout(order: OrderListItem?): Boolean {
    if (order == null) {
        showConfirmDialog(true, "小秘提示", "未获取到单据信息", null)
        return false
    }
    // A negative basket total sets this flag, and the flag skips the received-above-payable check
    // below. Example: payable 100 and input 120 are blocked when basketTotal is 50, but pass when
    // basketTotal is -10.
    var bargainShouldReduce = DecimalUtils.isLess(checkoutPersistence.basketTotal, BigDecimal.ZERO)
    // A negative input is clamped to zero, so it can never exceed the payable amount.
    var receivedAmount: BigDecimal? = checkoutPersistence.inputAmount
    if (DecimalUtils.isLess(receivedAmount, BigDecimal.ZERO)) {
        receivedAmount = BigDecimal.ZERO
    }
    // A temporary customer may not leave any amount owed (remainingDue > 0) nor deposit a positive
    // prestore amount.
    if (OrderPrintUtils.isTemporaryCustomerName(getBuyerName())) {
        if (DecimalUtils.isGreater(checkoutPersistence.remainingDue, BigDecimal.ZERO)) {
            showConfirmDialog(true, "小秘提示", "临时客户不允许赊账操作", null)
            return false
        }
        val prestoreDeposit = checkoutPersistence.prestoreDeposit
        if (prestoreDeposit != null && DecimalUtils.isGreater(prestoreDeposit, BigDecimal.ZERO)) {
            showToast("临时客户不支持预存")
            return false
        }
    }
    if (!bargainShouldReduce
            && DecimalUtils.isGreater(order.orderSaleAmount, BigDecimal.ZERO)
            && DecimalUtils.isGreater(receivedAmount, getPayableAmount())) {
        showConfirmDialog(true, "小秘提示", "优惠金额不可超出订单应收", null)
        return false
    }
    if (!checkCreditWarning()) {
        return false
    }
    if (DecimalUtils.isLess(creditReceivable, BigDecimal.ZERO)) {
        showConfirmDialog(true, "小秘提示", "赊欠不能为负，请先撤销还款后操作", null)
        return false
    }
    return true
}

/**
 * Removes the "CONFIG_POST_ORDER" entry through a freshly created scanner driver. completeCheckout
 * calls this on every successful finish.
 */
internal fun markPostOrderConfig() {
    val scannerDriver = PrinterFactory.createScannerDriver()
    scannerDriver.removeConfig("CONFIG_POST_ORDER")
}

/**
 * Resets the amount entry: it drops the current input view reference, empties the actual-amount
 * field with a white background, and zeros the total and remaining displays.
 */
internal fun CheckOutSimpleModeDialog.clearAmountInput() {
    checkoutPersistence.currentInputView = null
    binding.layoutCommonCheckoutAmountInfo.actualAmountText.setText("")
    binding.layoutCommonCheckoutAmountInfo.actualAmountText.setBackground(AppCompatResources.getDrawable(requireContext(), R.color.white))
    checkoutPersistence.setTotalDisplay(BigDecimal.ZERO)
    checkoutPersistence.setRemainingText(BigDecimal.ZERO)
}

/**
 * Returns silently while isActive() is true, then validates. With a scan-pay amount it only opens
 * the QR dialog for payMethodAmountSum; a negative sum is refused with a toast. Otherwise it
 * submits at once with no QR token.
 */
private fun CheckOutSimpleModeDialog.checkoutOrder(order: OrderListItem) {
    if (isActive()) {
        return
    }
    if (!validateCheckout(order)) {
        return
    }
    if (checkoutPersistence.hasScanPayAmount()) {
        val scanAmount = checkoutPersistence.payMethodAmountSum
        if (DecimalUtils.isLess(scanAmount, BigDecimal.ZERO)) {
            showToast("当前金额不支持扫码")
            return
        }
        checkoutPersistence.showQrcodeDialog(scanAmount)
    } else {
        showMessage("正在提交数据...")
        submitOrder(order, null)
    }
}

/**
 * Collects every value before building the request. The local names differ from the setters they
 * feed: getDiscountAmount() goes to setDiscountAmount, and unallocatedAmount goes to
 * setOverchargeAmount.
 */
internal fun CheckOutSimpleModeDialog.submitOrder(order: OrderListItem, qrCodeToken: String?) {
    val buyerUid = getBuyerPersonId()
    val mainBuyerName = order.getMainBuyerName()
    val orderNo = order.getOrderNo()
    val receivedAmount = checkoutPersistence.getDiscountAmount()
    val discountAmount = checkoutPersistence.unallocatedAmount
    val payMethodAmount = getScanPayMethod()
    val payMethodAmountList = cardPayMethod
    val localGoodsList = checkoutPersistence.buildBasketOrders()
    val prestoreAmount = checkoutPersistence.prestoreDeposit
    // The voice announcement and the temporary disabling of the checkout button happen before the
    // request is sent, using the given enabled and disabled drawables.
    showPaymentToast()
    setTemporarilyDisabled(binding.layoutCommonCheckoutNumberInput.btnCheckout,
            R.drawable.bg_green_8_selector, R.drawable.bg_button_disable_gray_8_radius)
    val postData = CheckoutOrder(orderNo)
    postData.setBuyerUid(buyerUid)
    postData.setReplenishCreateTime(replenishCreateTimeOrNull)
    postData.setDiscountAmount(receivedAmount)
    postData.setOverchargeAmount(discountAmount)
    postData.setPrestoreAmount(prestoreAmount)
    // A scan pay method, when present, is sent as refund method and amount instead of the card
    // list.
    if (payMethodAmount != null) {
        postData.setRefundPayMethod(payMethodAmount.payMethod)
        postData.setRefundAmount(payMethodAmount.amount)
    } else {
        postData.setPayMethodAmountList(payMethodAmountList)
    }
    // Modify mode then replaces the pay method list with an empty one. Refund fields set just
    // above stay in place.
    if (isModifyMode()) {
        postData.setPayMethodAmountList(ArrayList<PlainPayMethodAmount>())
    }
    postData.setBasketVoList(localGoodsList)
    postData.setQrCode(qrCodeToken)
    var idempotentToken: String? = null
    // Only the order the cart posted carries the cart's idempotent token; other checkouts send null.
    if (isFromOriginOrder()) {
        idempotentToken = SessionManager.getInstance().shoppingCart.originOrder.idempotentToken
    }
    // A non-empty qrCodeToken later routes to QR submission; the null passed from checkoutOrder
    // and the credit dialog routes to normal submission.
    submitWithBuyer(mainBuyerName, qrCodeToken, idempotentToken, postData)
}

/**
 * Renders one of two share layouts off-screen and returns the compressed image bytes. With
 * isCustomOrderShareNoAmount set, the layout shows only buyer name, tips and the lucky-bag icon.
 * Otherwise it also shows the order count text, the amount and the date range. The tip text and
 * icon visibility both come from session config.
 */
private fun CheckOutSimpleModeDialog.buildShareImage(finalTotalSaleAmount: BigDecimal?, firstCreditTime: Long): ByteArray {
    val bitmap: ByteArray?
    if (SessionManager.getInstance().config.isCustomOrderShareNoAmount) {
        val shareBinding = LayoutZaltaZaOrderNoAmountBinding.inflate(LayoutInflater.from(requireContext()))
        shareBinding.tvBuyerName.text = getBuyerName()
        shareBinding.tvOnlineRepayTips.text = SessionManager.getInstance().config.wxShareBottomTips
        shareBinding.tvOnlineRepayTips.visibility = if (SessionManager.getInstance().config.isOnlineRepay) View.VISIBLE else View.GONE
        shareBinding.ivLuckyBag.visibility = if (SessionManager.getInstance().config.isEnableLuckBag) View.VISIBLE else View.GONE
        val bitmapUtils = BitmapUtils.createBitmapFromView(shareBinding.root)
        // The bitmap is compressed with 100 * 1024 as the size argument, the same value in both
        // branches.
        bitmap = ImageIoUtil.compressBitmapToBytes(bitmapUtils, 100 * 1024)
    } else {
        val shareBinding = LayoutZaltaZaOrderBinding.inflate(LayoutInflater.from(requireContext()))
        shareBinding.tvOrderCount.text = "全部"
        shareBinding.tvBuyerName.text = getBuyerName()
        // nonNullDecimal is applied to the amount before it is turned into text.
        shareBinding.tvAmount.text = BigDecimalUtils.nonNullDecimal(finalTotalSaleAmount).toString()
        shareBinding.tvDate.text = formatShareDate(firstCreditTime)
        shareBinding.tvOnlineRepayTips.text = SessionManager.getInstance().config.wxShareBottomTips
        shareBinding.tvOnlineRepayTips.visibility = if (SessionManager.getInstance().config.isOnlineRepay) View.VISIBLE else View.GONE
        shareBinding.ivLuckyBag.visibility = if (SessionManager.getInstance().config.isEnableLuckBag) View.VISIBLE else View.GONE
        val bitmapUtils = BitmapUtils.createBitmapFromView(shareBinding.root)
        bitmap = ImageIoUtil.compressBitmapToBytes(bitmapUtils, 100 * 1024)
    }
    // The !! throws if compression returned null.
    return bitmap!!
}

/**
 * Builds the date range from the first credit time to now. The same calendar day gives one
 * "yyyy.MM.dd" date. The same year gives "yyyy.MM.dd-MM.dd", and different years give
 * "yyyy.MM.dd-yyyy.MM.dd". Days are compared through their formatted strings, so different times
 * on one day count as the same day; all checks use the default time zone.
 */
@SuppressLint("SimpleDateFormat")
private fun formatShareDate(firstCreditTime: Long): String {
    val calFirstCreateTime = Calendar.getInstance()
    calFirstCreateTime.setTimeInMillis(firstCreditTime)
    val calCurTime = Calendar.getInstance()
    val firstCreateTimeYear = calFirstCreateTime.get(Calendar.YEAR) == calCurTime.get(Calendar.YEAR)
    val sdf = SimpleDateFormat("yyyy.MM.dd")
    val sdfSimple = SimpleDateFormat("MM.dd")
    val timeText = if (sdf.format(calFirstCreateTime.time).equals(sdf.format(calCurTime.time))) {
        sdf.format(calFirstCreateTime.time)
    } else if (firstCreateTimeYear) {
        sdf.format(calFirstCreateTime.time) + "-" + sdfSimple.format(calCurTime.time)
    } else {
        sdf.format(calFirstCreateTime.time) + "-" + sdf.format(calCurTime.time)
    }
    return timeText
}

/**
 * Reads the config flag on every call. It gates both the share broadcast in completeCheckout and
 * the scan-paid broadcasts.
 */
private fun isCheckoutShareEnabled(): Boolean {
    return SessionManager.getInstance().config.isEnableShowCheckoutShare
}

/**
 * Posts a stock update event, then dispatches a print task built from the origin-order flag and
 * order number, with buyerPriceUpdate set.
 */
private fun CheckOutSimpleModeDialog.broadcastCheckout(orderNo: String?) {
    OrderGoodsUtil.postStockUpdateEvent()
    val task = CheckoutPrintTask(isFromOriginOrder(), orderNo)
    task.buyerPriceUpdate = true
    EventDispatcher.dispatch(task)
}

/**
 * Speaks one message before submission, checked in order. Scan pay says nothing, since the QR path
 * handles it. Otherwise it announces a positive refund, else a positive prestore deposit, else the
 * received amount with any positive remainingDue. Example: input 80 and remainingDue 20 give both
 * figures. Values are passed as strings, so MessageFormat inserts them without its own number
 * grouping.
 */
private fun CheckOutSimpleModeDialog.showPaymentToast() {
    if (checkoutPersistence.hasScanPayAmount()) {
        return
    }
    val refund = getScanPayMethod()
    if (refund != null && DecimalUtils.isGreater(refund.amount, BigDecimal.ZERO)) {
        checkoutPersistence.speakMessage("退款" + BigDecimalUtils.nonNullDecimal(refund.amount) + "元")
        return
    }
    val prestoreDeposit = checkoutPersistence.prestoreDeposit
    if (prestoreDeposit != null && DecimalUtils.isGreater(prestoreDeposit, BigDecimal.ZERO)) {
        checkoutPersistence.speakMessage("转预存" + BigDecimalUtils.nonNullDecimal(prestoreDeposit) + "元")
        return
    }
    val currentInputValue = checkoutPersistence.inputAmount
    val remainingDue = checkoutPersistence.remainingDue
    val speech: String
    if (DecimalUtils.isGreater(remainingDue, BigDecimal.ZERO)) {
        speech = MessageFormat.format("收款金额{0}元，下欠{1}元", currentInputValue.toString(), remainingDue.toString())
    } else {
        speech = MessageFormat.format("收款金额{0}元", currentInputValue.toString())
    }
    checkoutPersistence.speakMessage(speech)
}

/**
 * Returns true when the code was taken over here, so the caller skips default error handling. For
 * 20003 it completes the checkout with the current order's number; the !! throws if there is no
 * order or number. For 1001 it returns true at once and completes asynchronously. Any other code
 * returns false.
 */
private fun CheckOutSimpleModeDialog.handleErrorCode(code: String?): Boolean {
    var showTips = true
    if ("20003" == code) {
        dismissLoading()
        val orderNo = order?.orderNo!!
        completeCheckout(orderNo, null, null)
    } else if ("1001" == code) {
        var qrCodeToken: String? = null
        // The lookup token is the cart origin order's idempotent token, or null for any other
        // checkout.
        if (isFromOriginOrder()) {
            qrCodeToken = SessionManager.getInstance().shoppingCart.originOrder.idempotentToken
        }
        ServiceLocator.getOrderService().getOrderNoByToken(qrCodeToken).enqueue(object : BaseCallback<String?>(false, this) {
            override fun onResponseResult(call: CallHolder, output: String?) {
                if (!isLoaded) {
                    return
                }
                // An empty result records the invalidation event, shows a toast and closes the
                // dialog without completing. A non-empty number finishes the checkout with no
                // amount or status.
                if (TextUtils.isEmpty(output)) {
                    AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.POST_ORDER_INVALIDATE)
                    showToast("请稍后重试")
                    dismissAllowingStateLoss()
                } else {
                    completeCheckout(output!!, null, null)
                }
            }

            override fun handException(code: String?, msg: String?) {
                super.handException(code, msg)
                checkoutPersistence.onQrcodeDialogShown()
                checkoutPersistence.dismissQrcodeDialog()
            }

            override fun onNetworkFail(code: String?, msg: String?) {
                super.onNetworkFail(code, msg)
                checkoutPersistence.onQrcodeDialogShown()
                checkoutPersistence.dismissQrcodeDialog()
            }

            override fun onResponseNoStatus() {
                if (!isLoaded) {
                    return
                }
                dismissLoading()
            }
        })
    } else {
        showTips = false
    }
    return showTips
}

/**
 * A locked memo always uses the modify service, which takes both QR and normal payments; there,
 * isQrCodePay follows whether qrCodeToken is non-empty. Its failure path calls only
 * handleErrorCode and default handling, without the QR dialog reset the other two submit methods
 * perform. Without a locked memo, the token alone picks QR or normal submission.
 */
internal fun CheckOutSimpleModeDialog.submitWithBuyer(mainBuyerName: String, qrCodeToken: String?, idempotentToken: String?, checkoutOrder: CheckoutOrder) {
    if (hasLockedMemo) {
        ServiceLocator.getServiceG().modifyCashierOrder(idempotentToken, checkoutOrder).enqueue(object : BaseCallback<ScanPaymentOrder>(true, this) {
            override fun onResponseResult(call: CallHolder, output: ScanPaymentOrder) {
                if (!isLoaded) {
                    return
                }
                val response = output
                val isQrCodePay = !TextUtils.isEmpty(qrCodeToken)
                response.isQrCodePay = isQrCodePay
                if (response.isQrCodePay && !isCheckoutShareEnabled()) {
                    checkoutPersistence.broadcastScanPaid(output.scanPaymentAmount)
                }
                completeCheckout(response.orderNo, response.orderSaleAmount, response.orderStatus)
            }

            override fun handException(errorCode: String, msg: String) {
                if (!isLoaded) {
                    return
                }
                val handled = handleErrorCode(errorCode)
                if (!handled) {
                    super.handException(errorCode, msg)
                }
            }

            override fun onResponseNoStatus() {
                if (!isLoaded) {
                    return
                }
                dismissLoading()
            }
        })
    } else {
        val isQrCodePay = !TextUtils.isEmpty(qrCodeToken)
        if (isQrCodePay) {
            submitQrCodePayment(idempotentToken, mainBuyerName, checkoutOrder)
        } else {
            submitPayment(idempotentToken, mainBuyerName, checkoutOrder)
        }
    }
}

/**
 * isPaying makes every later call return at once while it stays set, so only the first success or
 * recovery finishes the dialog. Steps run in this order: set flags, clear the post-order config,
 * broadcast sharing if enabled, reset input, update stock and print, post events, clean up,
 * dismiss.
 */
private fun CheckOutSimpleModeDialog.completeCheckout(orderNo: String, totalSaleAmount: BigDecimal?, orderStatus: Int?) {
    if (isPaying) {
        return
    }
    isPaying = true
    isSubmitted = true
    markPostOrderConfig()
    if (isCheckoutShareEnabled()) {
        val intent = Intent("com.cydatra.cxm.app.system.order.share")
        intent.putExtra("bundle_checkout_type", 1)
        intent.putExtra("BUNDLE_ORDER_NO", orderNo)
        // Missing values are sent as -1 for status and an empty string for amount, so the receiver
        // always finds both extras.
        intent.putExtra("BUNDLE_ORDER_STATUS", if (orderStatus == null) -1 else orderStatus)
        intent.putExtra("bundle_amount", if (totalSaleAmount == null) "" else BigDecimalUtils.nonNullDecimal(totalSaleAmount).toString())
        intent.putExtra("BUNDLE_BUYER_NAME", getBuyerName())
        LocalBroadcastManager.getInstance(MyApplication.Companion.application).sendBroadcast(intent)
    }
    clearAmountInput()
    broadcastCheckout(orderNo)
    // The toggle event carries the origin-order flag and is always posted checked.
    val toggleEvent = ToggleEvent(isFromOriginOrder())
    toggleEvent.setChecked(true)
    EventBusHelper.getInstance().post(toggleEvent)
    // Only locked-memo checkouts post FlagWithCount. Its count is set to 3 only when the cashier
    // session's scan has started.
    if (hasLockedMemo) {
        val flagWithCount = FlagWithCount(true)
        val cashierSession = SessionManager.getInstance().getSessionManage(CashierSession::class.java)
        if (cashierSession.isScanStarted) {
            flagWithCount.setCount(3)
        }
        EventBusHelper.getInstance().post(flagWithCount)
    }
    cleanupState()
    dismissAllowingStateLoss()
}

/**
 * Passes the buyer name to copyText only when it is non-empty and not a temporary customer. It
 * then calls shareMiniProgram with a description chosen by isOnlineRepay, a fixed title, a bill
 * page path carrying buyer uid and stall id as query parameters, and the image from
 * buildShareImage. The manager lookup is cast with as, which throws if no manager is registered.
 */
private fun CheckOutSimpleModeDialog.shareBillToWechat(finalTotalSaleAmount: BigDecimal?, firstCreditTime: Long) {
    if (!TextUtils.isEmpty(getBuyerName()) && !OrderPrintUtils.isTemporaryCustomerName(getBuyerName())) {
        (BaseApplication.getInstance2().managers[WxShareManager::class.java] as WxShareManager).copyText(getBuyerName()!!)
    }
    val desc = if (SessionManager.getInstance().config.isOnlineRepay) "可直接在账单内操作还款啦" else "您有一笔账单需要查看"
    val stallId = SessionManager.getInstance().userInfo.stallsId
    val path = "/pages/bill/index?buyerUid=" + getBuyerPersonId() + "&stallId=" + stallId
    (BaseApplication.getInstance2().managers[WxShareManager::class.java] as WxShareManager).shareMiniProgram(desc, "轻松对账，清晰无纠纷", path, buildShareImage(finalTotalSaleAmount, firstCreditTime))
}

/**
 * Reports the share statistic without using its result. It then requires buyerCreditInfo with a
 * creditAmount above zero, otherwise it shows a toast. Its credit amount and first credit time
 * feed the shared image's amount and date range.
 */
private fun CheckOutSimpleModeDialog.shareCreditBill() {
    AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.HOME_CASH_SHARE_BILL)
    ServiceLocator.getStatService().reportShareEvent("CustomShare").enqueue(object : BaseCallback<ComposeStabilityMarker?>() {
        override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker?) {}
    })
    if (buyerCreditInfo == null || !DecimalUtils.isGreater(buyerCreditInfo!!.creditAmount, BigDecimal.ZERO)) {
        showToast("当前买家暂无赊欠")
        return
    }
    shareBillToWechat(buyerCreditInfo!!.creditAmount, buyerCreditInfo!!.firstCreditTime)
}
