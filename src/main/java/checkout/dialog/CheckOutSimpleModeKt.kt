/*
 * Extension functions on CheckOutSimpleModeDialog run the whole-order credit checkout. checkOut
 * applies its guards in a fixed order: balance match, the click-loading check, the
 * temporary-customer check and validateOrder. It then records a page view and announces the
 * action. Finally it either opens the credit overflow dialog or calls submitOrder. submitOrder
 * builds a CheckoutOrder from the dialog and checkoutPresenter state and hands it to
 * submitWithBuyer. flashWarningBackground swaps the customer header to the warning drawable and
 * schedules handler message 93.
 */
package checkout.dialog

import androidx.appcompat.content.res.AppCompatResources
import app.cart.PlainPayMethodAmount
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.order.model2.PostOrder4Reopen
import app.order2.CheckoutOrder
import app.order2.OrderListItem
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import java.math.BigDecimal

/**
 * 闪烁警告背景。
 * Flash the warning background.
 */
fun CheckOutSimpleModeDialog.flashWarning() {
    // checkOut passes this as the confirm dialog's click callback, so the warning flashes again
    // when that button is clicked.
    flashWarningBackground()
}

/**
 * 提交订单。
 * Submit the order.
 */
fun CheckOutSimpleModeDialog.submitOrder(bean: OrderListItem?) {
    if (bean == null) {
        showConfirmDialog(
            true, "小秘提示", "未找到订单信息,请重试!", null
        )
        return
    }

    // checkoutAmount becomes the order's discount, and a negative value is clamped to zero first;
    // for example, -5 becomes 0.
    var discountAmount = checkoutPresenter.checkoutAmount
    if (DecimalUtils.isLess(discountAmount, BigDecimal.ZERO)) {
        discountAmount = BigDecimal.ZERO
    }
    // Only a discount strictly above orderReceivable stops here. With receivable 100, a discount
    // of 100 passes, but 100.01 shows the dialog and nothing is submitted.
    if (DecimalUtils.isGreater(discountAmount, orderReceivable)) {
        showConfirmDialog(true, "小秘提示", "优惠金额不可超出订单应收", null)
        return
    }

    // Switches the basket input to the gray disabled background before the order is built and
    // sent.
    setTemporarilyDisabled(
        _binding.layoutCommonCheckoutNumberInput.vsBasketInput,
        R.drawable.bg_orange_8_selector,
        R.drawable.bg_button_disable_gray_8_radius
    )

    val uid = uid
    val paramSendNoticeMsg = bean.mainBuyerName
    val vsPageTiming = bean.orderNo
    // The presenter's discountAmount is stored as the order's overchargeAmount, while the clamped
    // checkoutAmount above becomes its discountAmount.
    val overchargeAmount = checkoutPresenter.discountAmount
    val basketVoList = checkoutPresenter.buildBasketOrders()

    showMessage("正在提交数据...")
    val staffOrder = CheckoutOrder(vsPageTiming)
    staffOrder.buyerUid = uid
    staffOrder.replenishCreateTime = replenishTime
    staffOrder.discountAmount = discountAmount
    staffOrder.overchargeAmount = overchargeAmount
    staffOrder.basketVoList = basketVoList

    // 支付金额大于 0 时附带支付方式 12 的金额
    // Attach the amount with pay method 12 when the pay amount is positive
    val payAmount = payAmount
    // When payAmount is zero or negative, payMethodAmountList is left unset; only a positive
    // amount produces a one-entry list with method 12.
    if (DecimalUtils.isGreater(payAmount, BigDecimal.ZERO)) {
        val payList = ArrayList<PlainPayMethodAmount>()
        val amount = PlainPayMethodAmount()
        amount.payMethod = 12
        amount.amount = payAmount
        payList.add(amount)
        staffOrder.payMethodAmountList = payList
    }
    // The idempotent token is taken from the session cart's origin order only when the dialog
    // comes from the order center; otherwise null is sent.
    val idempotentToken = if (isFromOrderCenter) {
        SessionManager.getInstance().shoppingCart.originOrder.idempotentToken
    } else {
        null
    }
    // Arguments passed are this dialog, the buyer name in paramSendNoticeMsg, null, the token and
    // the built order.
    submitWithBuyer(
        this,
        paramSendNoticeMsg,
        null,
        idempotentToken,
        staffOrder
    )
}

/**
 * 验证订单基本信息是否有效。
 * Validate basic order information.
 */
fun CheckOutSimpleModeDialog.validateOrder(bean: OrderListItem?): Boolean {
    // A null bean fails here before checkCreditWarning is consulted, so checkCreditWarning only
    // runs for a real order.
    if (bean == null) {
        showConfirmDialog(
            true, "小秘提示", "未获取到单据信息", null
        )
        return false
    }
    if (!checkCreditWarning()) {
        return false
    }
    return true
}

/**
 * 整单赊账处理逻辑。
 * Handle full order credit checkout logic.
 */
fun CheckOutSimpleModeDialog.checkOut(bean: OrderListItem?) {
    // 金额未匹配时不继续 Stop when the balance does not match
    if (!checkoutPresenter.isBalanceMatched) {
        return
    }

    // A true result from onClickLoading ends the call before any customer, validation or analytics
    // step runs.
    if (onClickLoading()) {
        return
    }

    // 临时客户不能赊账 Temporary customers cannot use credit
    if (isTempCustomer) {
        // In reopen mode the shorter message is shown with no click callback and no flash.
        // Otherwise the warning flashes now and again when the dialog button is clicked.
        if (isReopenMode) {
            showConfirmDialog(
                true, "小秘提示", "临时客户无法赊欠", null
            )
            return
        }

        showConfirmDialog(
            true,
            "小秘提示",
            "临时客户无法赊欠，\n请选择已添加的用户",
            OnSweetClickListener { flashWarning() }
        )
        flashWarningBackground()
        return
    }

    // 基本校验失败时直接返回 Return directly if basic validation fails
    if (!validateOrder(bean)) {
        return
    }

    // 上报坞台管理埋点 Report dock center analytics
    if (isDockCenter()) {
        AnalyticsHelper.getInstance().trackPageView("DOCK_CENTER_CREDIT")
    } else {
        // 来自订单中心时按原订单类型上报 Report by the origin order type when from the order center
        if (isFromOrderCenter) {
            val isDockOrPreOrder = OrderPrintUtils.isDockOrPreOrder(
                SessionManager.getInstance().shoppingCart.originOrder.orderType
            )

            if (isDockOrPreOrder) {
                AnalyticsHelper.getInstance().trackPageView("DOCK_CENTER_TAKE_ORDER_AND_CREDIT")
            } else {
                AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_POST_ORDER_CREDIT")
            }
        } else {
            AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_POST_ORDER_CREDIT")
        }
    }

    checkoutPresenter.speakMessageWithDefaults("整单赊欠")

    // 满足条件时走赊账超额处理 Handle the credit overflow case when the amounts match the condition
    if (checkoutPresenter.manualAmount != null
        && DecimalUtils.isGreater(checkoutPresenter.receivedAmount, BigDecimal.ZERO)
    ) {
        // For example, creditBalance 50 in reopen mode with modifyCreditAmount 20 gives
        // creditAmount 30. With manualAmount 80 and receivedAmount 100, 30 + 80 = 110 > 100, so
        // the overflow dialog opens instead of submitting.
        val creditBalance = creditBalance
        var creditAmount = creditBalance
        if (isReopenMode && bean is PostOrder4Reopen) {
            creditAmount = BigDecimalUtils.subtract(creditBalance, bean.modifyCreditAmount)
        }

        if (DecimalUtils.isGreater(creditAmount, BigDecimal.ZERO)
            && DecimalUtils.isGreater(
                BigDecimalUtils.add2(creditAmount, checkoutPresenter.manualAmount),
                checkoutPresenter.receivedAmount
            )
        ) {
            // bean is non-null here because validateOrder has already returned false for null.
            showCreditOverflowDialog(this, true, bean!!)
            return
        }
    }

    // 提交订单 Submit the order
    submitOrder(bean)
}

/**
 * 设置客户区域的警告背景，3 秒后由消息 93 处理。
 * Set the warning background of the customer header; message 93 follows after 3 seconds.
 */
fun CheckOutSimpleModeDialog.flashWarningBackground() {
    // Returns without touching views when the dialog is not loaded.
    if (!isLoaded) {
        return
    }
    // Any pending message 93 is removed first, so repeated flashes restart the delay instead of
    // queueing several messages.
    handler.removeMessages(93)

    // 先更新背景 - First update background
    _binding.layoutCommonCheckoutUserHeader.warningLayout.background = AppCompatResources.getDrawable(
        requireContext(),
        R.drawable.bg_warning_customer
    )
    handler.sendEmptyMessageDelayed(93, 3_000L)
}
