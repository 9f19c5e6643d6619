/*
 * Runs the simple-mode checkout dialog. It builds a CheckoutPresenter, hands it views through the
 * CheckoutView getters, and answers its amount queries from the order, the prestore tag and the
 * basket totals. Buyer changes arrive over the event bus as a ModelValue or a PayloadEvent; they
 * either load credit info or clear the prestore and received amounts. A handler reacts to message
 * codes 97, 99, 93 and 51. On dismiss the dialog unlocks a locked, unsubmitted memo, drops pending
 * messages and resets QR pay. onViewCreated must build the presenter before any other member uses
 * it.
 */
package com.cydatra.cxm.caixm.supercashier.home.pay

import app.api.ServiceLocator
import holder.BasketInputViewHolder as CartItemHolder
import app.cart.CustomerInfo
import app.cart.PlainPayMethodAmount
import app.cashier.api.LocalConfigStore
import app.util2.DateUtils
import app.action.FlagValue
import app.action.FlagWithCount
import app.action.ModelValue
import app.action.PayloadEvent
import app.action.TargetHolder
import app.action.TypedHolder
import app.order2.BuyerCreditBasketItem
import app.order2.OrderListItem
import app.popup.CountdownListener
import app.popup.DiscountPopup
import app.popup.DismissCallback
import app.order.model2.BasketItem
import app.order.model2.PostOrder4Reopen
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import checkout.CheckoutPresenter
import checkout.CheckoutView
import checkout.dialog.CheckOutSimpleModeHelper
import checkout.dialog.reopenBuyerList
import checkout.dialog.submitOrder

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.view.widget.paymethod.PayMethodListView4Checkout
import com.cydatra.cxm.caixm.databinding.FragCheckOutSimpleModeBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerCreditInfo
import com.cydatra.cxm.caixm.supercashier.home.BuyerListDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel

import java.math.BigDecimal
import java.text.MessageFormat
import java.util.Date

import pro.cn.com.common.log.LogUtil

/**
 * 结账弹窗（简单模式）
 */
@SuppressLint("SetTextI18n")
open class CheckOutSimpleModeDialog :
    FullDialogFragment<FragCheckOutSimpleModeBinding>(),
    CheckoutView,
    CountdownListener,
    DismissCallback {

    /**
     * Null until set from outside; onQrcodeScanned and the reopen checks read it with !! or casts,
     * so it must be set by then.
     */
    var order: OrderListItem? = null
    lateinit var checkoutPersistence: CheckoutPresenter
    /**
     * Read together with memoNo and isSubmitted in onDismiss to decide whether the memo must be
     * unlocked.
     */
    var hasLockedMemo = false
    var memoNo: String? = null
    /**
     * getBasketItemsCopy returns this same list object, with no copy made here.
     */
    var basketItems: List<BasketItem> = ArrayList()
    var touchEvent: MotionEvent? = null
    var buyer: CustomerInfo? = null
    var buyerListDialog: BuyerListDialog? = null
    var buyerCreditInfo: BuyerCreditInfo? = null

    var isSubmitted = false

    var isAmountLocked = false

    var isPaying = false

    /**
     * Goes through closeCheckout, so the post-order config is removed before the dialog is
     * dismissed.
     */
    var dismissWindowListener: View.OnClickListener = View.OnClickListener { closeCheckout() }

    /***********************
     * 初始化数据部分.
     ************************/

    /**
     * 数据初始化部分.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the dialog closes before the presenter exists, which leaves the
        // lateinit field unset.
        val args = arguments
        if (args == null) {
            dismissAllowingStateLoss()
            return
        }

        // The presenter is built and its views are initialised before the helper reads the bundle.
        checkoutPersistence = CheckoutPresenter(this, this)
        checkoutPersistence.initViews()
        CheckOutSimpleModeHelper.initFromBundle(this, args)
    }

    /**
     * 使用到了event bus
     */
    override fun createSubscriptions(): List<TargetHolder>? {
        // Keeps any subscriptions from the superclass and appends the two buyer listeners below.
        val collection = super.createSubscriptions()
        val list = ArrayList<TargetHolder>()
        if (!collection.isNullOrEmpty()) {
            list.addAll(collection)
        }
        list.add(
            EventBusHelper.instance.subscribe(object : TypedHolder<ModelValue>(ModelValue::class.java) {
                override fun onEvent(event: ModelValue) {
                    // Events that arrive after the view is gone are ignored, so the binding is
                    // never touched then.
                    if (!isLoaded()) {
                        return
                    }
                    if (event.value == null) {
                        showError("请重新选择买家")
                        return
                    }
                    // The buyer is stored even when its person id is zero; isBuyerMissing then
                    // still reports it as missing.
                    buyer = event.value

                    val name = buyer!!.name
                    CheckOutSimpleModeHelper.setBuyerNameText(this@CheckOutSimpleModeDialog,
                        String.format("%s%s", name, buyer!!.mainNameBrackets)
                    )

                    // A buyer with a person id of 0 or less gets no credit lookup. Instead the
                    // prestore balance, the manual amount, the credit info and the received amount
                    // are all cleared.
                    if (isBuyerMissing()) {
                        applyPrestoreAmount(BigDecimal.ZERO)
                        checkoutPersistence.setManualAmount(null)
                        buyerCreditInfo = null
                        checkoutPersistence.receivedAmount = BigDecimal.ZERO
                        checkoutPersistence.refreshDiscountInput()
                    } else {
                        CheckOutSimpleModeHelper.loadCreditInfo(this@CheckOutSimpleModeDialog)
                    }
                }
            })
        )
        list.add(
            EventBusHelper.instance.subscribe(object : TypedHolder<PayloadEvent>(PayloadEvent::class.java) {
                override fun onEvent(event: PayloadEvent) {
                    if (!isLoaded()) {
                        return
                    }

                    binding.layoutCommonCheckoutUserHeader.customerNameText.text = event.payload.name

                    // Builds a buyer from the payload alone, with personId converted to Int, and
                    // then closes the buyer list before credit info is loaded.
                    buyer = CustomerInfo().apply {
                        name = event.payload.name
                        personId = event.payload.personId.toInt()
                    }

                    buyerListDialog?.dismissAllowingStateLoss()
                    CheckOutSimpleModeHelper.loadCreditInfo(this@CheckOutSimpleModeDialog)
                }
            })
        )
        return list
    }

    /**
     * 扫码完成后的回调
     */
    override fun onQrcodeScanned(qrcode: String) {
        // Blank scans are dropped; otherwise QR cancel is cleared and the order is submitted with
        // the code.
        if (!checkoutPersistence.isNotEmpty(qrcode)) {
            return
        }

        checkoutPersistence.setQrcodeCancelStatus(false)
        submitOrder(order!!, qrcode)
    }

    override fun getCheckoutActivity(): Activity? {
        return getHostActivity()
    }

    fun getBuyerName(): String {
        // Gives an empty string with no buyer; a buyer whose name is null fails at the !! here.
        return if (buyer != null) buyer!!.name!! else ""
    }

    fun getBuyerPersonId(): Int {
        return buyer?.getPersonId() ?: 0
    }

    override fun hasOrderData(): Boolean {
        return order != null
    }

    override fun isQrcodeEnabled(): Boolean {
        // QR pay needs the session switch to be on and no order reopening to be in progress.
        return SessionManager.getInstance().config.isEnableQrcodePay && !isReopenDataAvailable()
    }

    override fun isBuyerMissing(): Boolean {
        // For example, a buyer with personId 0 counts as missing, just like a null buyer.
        return buyer == null || getBuyerPersonId() <= 0
    }

    fun isModifyMode(): Boolean {
        if (isModifyNotConfirmed()) {
            // Example: with a due of 60 and modifyPaymentAmount 80, subtract2 gives a result below
            // zero, so the method returns true.
            val dueAmount = getDueAfterPrestore()
            return DecimalUtils.isLess(
                BigDecimalUtils.subtract2(dueAmount, (order as PostOrder4Reopen).modifyPaymentAmount),
                BigDecimal.ZERO
            )
        } else {
            return false
        }
    }

    /**
     * 反结账订单是否尚未确认修改.
     */
    fun isModifyNotConfirmed(): Boolean {
        // True only while reopening, for a PostOrder4Reopen whose modifyFlag is still false.
        return isReopenDataAvailable() && order is PostOrder4Reopen && !(order as PostOrder4Reopen).modifyFlag
    }

    override fun getScanPayMethod(): PlainPayMethodAmount? {
        // In any checkout mode other than 2, no scan pay method is offered.
        if (2 != checkoutPersistence.checkoutMode) {
            return null
        }

        return checkoutPersistence.getDefaultPayment()
    }

    override fun isLoaded(): Boolean {
        return super<FullDialogFragment>.isLoaded()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The post-order config is removed before the superclass handles the cancel.
        cleanupState()
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // All three conditions must hold; the unlock request's result is ignored by OrderCallback.
        if (hasLockedMemo && !isSubmitted && !TextUtils.isEmpty(memoNo)) {
            ServiceLocator.getServiceF().unlockMemo(memoNo!!).enqueue(OrderCallback())
        }

        // Stops pending close (97) and background-reset (93) messages from reaching a dismissed
        // view.
        clearPendingMessages()
        if (KeyboardUtils2.isSoftInputVisible(getHostActivity())) {
            KeyboardUtils2.hideSoftInput(getContext())
        }

        // Runs after the keyboard is hidden, and only once the presenter has been built.
        if (this::checkoutPersistence.isInitialized) {
            checkoutPersistence.resetQrcodePay()
        }
        super.onDismiss(dialog)
    }

    private fun closeCheckout() {
        // Unlike dismiss(), this path posts no FlagValue event.
        cleanupState()
        dismissAllowingStateLoss()
    }

    override fun dismiss() {
        // Every plain dismiss also posts FlagValue(true) on the event bus.
        super.dismissAllowingStateLoss()
        EventBusHelper.instance.post(FlagValue(true))
    }

    private fun clearPendingMessages() {
        handler.removeMessages(97)
        handler.removeMessages(93)
    }

    fun cleanupState() {
        resetPostOrderConfig()
    }

    fun resetPostOrderConfig() {
        val service: LocalConfigStore =
            PrinterFactory.createScannerDriver()
        // Only the CONFIG_POST_ORDER entry is removed from the store.
        service.removeConfig("CONFIG_POST_ORDER")
    }

    override fun getBasketItemsCopy(): List<BasketItem> {
        return basketItems
    }

    /***********************
     * 接口相关通用方法实现部分.
     */

    override fun getPayableAmount(): BigDecimal {
        // Worked example: a sale amount of 100 plus an unallocated 5 minus a discount of 10 gives
        // 95, which is then passed through BigDecimalUtils.validate.
        val raw = if (order != null) order!!.getOrderSaleAmount() else BigDecimal.ZERO
        return BigDecimalUtils.validate(
            raw.add(checkoutPersistence.unallocatedAmount)
                .subtract(checkoutPersistence.getDiscountAmount())
        )
    }

    open fun getOrderSaleAmount(): BigDecimal {
        return if (order != null) order!!.getOrderSaleAmount() else BigDecimal.ZERO
    }

    override fun showDiscountPopup() {
        // The popup opens only for a reopened order whose change is not yet confirmed, and the
        // same holds for the two variants below.
        if (isModifyNotConfirmed()) {
            DiscountPopup(requireActivity(), getDiscountOrOverchargeView(), checkoutPersistence).show()
        }
    }

    override fun showDiscountPopupDefault() {
        // 仅当需要是显示
        if (isModifyNotConfirmed()) {
            DiscountPopup(requireActivity(), getDiscountOrOverchargeView(), checkoutPersistence).show()
        }
    }

    override fun showDiscountPopupForOverlay() {
        if (isModifyNotConfirmed()) {
            DiscountPopup(requireActivity(), getDiscountOrOverchargeView(), checkoutPersistence).show()
        }
    }

    override fun <T : View> findViewById(id: Int): T {
        return super.findRootViewById(id)
    }

    override fun getPrestoreWarningView(): TextView {
        return binding.layoutCommonCheckoutAmountInfo.prestoreInputWarningText
    }

    override fun getPrestoreAmountView(): TextView {
        return binding.layoutCommonCheckoutAmountInfo.prestoreAmountText
    }

    override fun getPrestoreAmount(): BigDecimal {
        // The amount comes from the view's tag, not its text; a missing tag counts as zero, and
        // any tag set must be a BigDecimal.
        return if (binding.layoutCommonCheckoutAmountInfo.prestoreAmountText.tag == null)
            BigDecimal.ZERO
        else (binding.layoutCommonCheckoutAmountInfo.prestoreAmountText.tag as BigDecimal)
    }

    override fun getReceivableView(): TextView {
        return binding.layoutCommonCheckoutAmountInfo.receivableText
    }

    override fun getLayoutCalLeft2(): PayMethodListView4Checkout {
        return binding.layoutCommonCheckoutNumberInput.payMethodListView
    }

    val cardPayMethod: List<PlainPayMethodAmount>
        get() {
            val result: MutableList<PlainPayMethodAmount> = ArrayList()
            // Presenter pay method details are included only when the input amount is above zero.
            if (DecimalUtils.isGreater(checkoutPersistence.inputAmount, BigDecimal.ZERO)) {
                result.addAll(checkoutPersistence.payMethodDetails)
            }

            // Example: with an input of 50 and a prestore of 20, the list holds the presenter
            // details plus a method-12 entry of 20.
            val prestore = buildPrestorePayMethod()
            if (prestore != null) {
                result.add(prestore)
            }
            return result
        }

    fun buildPrestorePayMethod(): PlainPayMethodAmount? {
        // A prestore of zero or less yields null, so no stored-value entry is added.
        val amount: BigDecimal = getPrestoreAmount()
        if (DecimalUtils.isGreater(amount, BigDecimal.ZERO)) {
            val method = PlainPayMethodAmount()
            // 储值支付
            method.payMethod = 12
            method.amount = amount
            return method
        }
        return null
    }

    override fun getActualAmountView(): TextView {
        return binding.layoutCommonCheckoutAmountInfo.actualAmountText
    }

    override fun getCreditAmountView(): TextView {
        return binding.layoutCommonCheckoutAmountInfo.creditAmountText
    }

    override fun getDiscountBasicLayout(): LinearLayout {
        return binding.layoutCommonCheckoutAmountInfo.discountBasicLine
    }

    override fun getDiscountTensLayout(): LinearLayout {
        return binding.layoutCommonCheckoutAmountInfo.discountTensLine
    }

    override fun getDiscountOrOverchargeLayout(): View {
        return binding.layoutCommonCheckoutAmountInfo.discountOrOverchargeInputLayout
    }

    override fun getDiscountModeView(): TextView {
        return binding.layoutCommonCheckoutAmountInfo.discountModeText
    }

    override fun getDiscountOrOverchargeView(): TextView {
        return binding.layoutCommonCheckoutAmountInfo.discountOrOverchargeText
    }

    override fun getOverchargeModeView(): TextView {
        return binding.layoutCommonCheckoutAmountInfo.overchargeModeText
    }

    override fun getQuickDiscountLayout(): View {
        return binding.layoutCommonCheckoutAmountInfo.quickDiscountLayout
    }

    override fun getNumberInputPanel(): NumberKeyboardPanel {
        return binding.layoutCommonCheckoutNumberInput.numberKeyboardPanel
    }

    override fun getRootScrollView(): ScrollView {
        return binding.layoutCommonCheckoutNumberInput.payMethodListView.binding.root
    }

    override fun getReceiveBasketView(): View {
        return binding.layoutCommonCheckoutAmountInfo.receiveBasketIcon
    }

    override fun reloadBasketConfig() {
        checkoutPersistence.loadBasketConfig(getBuyerPersonId())
    }

    override fun updateCountdown(remain: Long) {
        // The time is always saved to the session and shown; it is kept in local config only when
        // the session config allows it.
        saveReplenishTime(remain)
        if (SessionManager.getInstance().config.enableBringLastSelectTime()) {
            val service: LocalConfigStore =
                PrinterFactory.createScannerDriver()
            val config: LocalConfig = LocalConfig()
            config.key = "CASHIER_REPLENISH_TIME"
            config.value = remain.toString()

            service.saveConfig(config)
        }
    }

    override fun showBasketStatus(baskets: List<BuyerCreditBasketItem>) {
        // Only holders with inputType 0 are indexed by basket type; a later holder with the same
        // type replaces an earlier one.
        val controlMap = HashMap<Int, CartItemHolder>()
        if (checkoutPersistence.basketInputs != null) {
            val inputs = checkoutPersistence.basketInputs
            for (holder in inputs!!) {
                if (holder.inputType == 0) {
                    controlMap[holder.model.basketType] = holder
                }
            }
        }

        val buyerMissing = isBuyerMissing()
        for (basket in baskets) {
            // Only the second and fourth components are used: the basket type and its amount.
            val (_, basketType, _, basketAmount) = basket

            // Baskets that have no matching input holder are skipped.
            val cartInput = controlMap[basketType] ?: continue

            val remainView = cartInput.creditView
            val text: String
            if (!buyerMissing) {
                remainView.visibility = View.VISIBLE
                // Example: an amount of 3 shows "欠 3个"; with no buyer the credit view is hidden
                // and its text cleared.
                text = MessageFormat.format("欠 {0}个", BigDecimalUtils.validate(basketAmount).toString())
            } else {
                remainView.visibility = View.GONE
                text = ""
            }

            remainView.text = text
        }
    }

    val creditReceivable: BigDecimal
        get() {
            // 如果是反结账未确认修改, 取修改金额
            // 否则取应收金额
            val modifyReceivable =
                if (isModifyNotConfirmed())
                    DecimalUtils.toBigDecimal(binding.layoutOrderReopen.creditAmountReopen.text.toString())
                else checkoutPersistence.remainingDue

            // Only a reopened order contributes a modify credit amount; any other order
            // contributes zero.
            val modifyCredit = if (order is PostOrder4Reopen) {
                (order as PostOrder4Reopen).modifyCreditAmount
            } else {
                BigDecimal.ZERO
            }

            // Example: a reopen text of 80 minus a modify credit of 30 gives 50, before validate
            // is applied.
            return BigDecimalUtils.validate(modifyReceivable.subtract(modifyCredit))
        }

    override fun getDueAfterPrestore(): BigDecimal {
        // Example: a payable of 95 minus a prestore of 20 minus a basket total of 15 gives 60.
        return BigDecimalUtils.validate(
            getPayableAmount().subtract(getPrestoreAmount()).subtract(checkoutPersistence.basketTotal)
        )
    }

    /***********************
     * 实际的业务处理逻辑.
     */
    override fun handleMessage(msg: Message): Boolean {
        val what = msg.what
        // When the page is not loaded, every message is consumed without any action.
        if (!isLoaded()) {
            LogUtil.w(TAG, "Page is not available.")
            return true
        } else if (97 == what) {
            // Code 97 posts FlagWithCount(true) and closes the dialog.
            EventBusHelper.instance.post(FlagWithCount(true))
            dismissAllowingStateLoss()
            return true
        } else if (99 == what) {
            handleSingleClick()
            return true
        } else if (93 == what) {
            // Code 93 returns the clean-time area to its gray background.
            binding.layoutCommonCheckoutUserHeader.cleanTimeLayout.background =
                AppCompatResources.getDrawable(requireContext(),
                    R.drawable.bg_gray_12_radius
                )

            return true
        } else if (super.handleMessageInternal(msg)) {
            return true
        } else if (msg.what == 51) {
            // 延迟消息到达后恢复可取消
            updateCancelable(false)
            // Passing false sets isCancelable to true; false is then returned.
            return false
        }
        return super.handleMessage(msg)
    }

    fun handleSingleClick() {
        LogUtil.d(TAG, "single click.")
        reopenBuyerList(this)
    }

    override fun updateDiscountButtons() {
        var orangeBg = R.drawable.bg_orange_8_selector
        var greenBg = R.drawable.bg_green_8_selector
        var blueBg = R.drawable.bg_blue_8_selector
        var redBg = R.drawable.bg_red_8_selector

        var orangeVisibility = View.GONE
        var greenVisibility = View.GONE
        var blueVisibility = View.GONE
        var redVisibility = View.GONE

        // The sign of the input amount decides which buttons are shown; the disabled gray
        // background marks the buttons that cannot be used.
        if (DecimalUtils.isGreater(checkoutPersistence.inputAmount, BigDecimal.ZERO)) {
            // 输入金额大于0, 显示绿色和橙色
            orangeVisibility = View.VISIBLE
            greenVisibility = View.VISIBLE

            if (isBuyerMissing()) {
                orangeBg = R.drawable.bg_button_disable_gray_8_radius
            }
        } else if (DecimalUtils.isLess(checkoutPersistence.inputAmount, BigDecimal.ZERO)) {
            // 输入金额小于0, 显示红色, 以及蓝色或置灰的橙色
            redVisibility = View.VISIBLE

            if (OrderPrintUtils.isRealBackDisabled()) {
                blueVisibility = View.VISIBLE
                if (isBuyerMissing()) {
                    blueBg = R.drawable.bg_button_disable_gray_8_radius
                }
            } else {
                orangeVisibility = View.VISIBLE
                orangeBg = R.drawable.bg_button_disable_gray_8_radius
            }
        } else {
            // 输入金额为0, 显示绿色和置灰的橙色
            orangeVisibility = View.VISIBLE
            greenVisibility = View.VISIBLE
            orangeBg = R.drawable.bg_button_disable_gray_8_radius
        }

        // Full payment changes only the backgrounds to gray; visibility stays as decided above.
        if (checkoutPersistence.hasFullPayMethodAmount()) {
            // 如果已经全额支付, 则所有按钮置灰
            orangeBg = R.drawable.bg_button_disable_gray_8_radius
            greenBg = R.drawable.bg_button_disable_gray_8_radius
            blueBg = R.drawable.bg_button_disable_gray_8_radius
            redBg = R.drawable.bg_button_disable_gray_8_radius
        }

        val orangeBar = binding.layoutCommonCheckoutNumberInput.financeCreditText
        orangeBar.setBackgroundResource(orangeBg)
        orangeBar.visibility = orangeVisibility

        val greenBar = binding.layoutCommonCheckoutNumberInput.btnCheckout
        greenBar.setBackgroundResource(greenBg)
        greenBar.visibility = greenVisibility

        val blueBar = binding.layoutCommonCheckoutNumberInput.prestoreSubmitText
        blueBar.setBackgroundResource(blueBg)
        blueBar.visibility = blueVisibility

        val redBar = binding.layoutCommonCheckoutNumberInput.refundSubmitText
        redBar.setBackgroundResource(redBg)
        redBar.visibility = redVisibility
    }

    fun enterPrestoreMode() {
        // Routes keypad input to the prestore field under its own input key and flag, then
        // refreshes the totals.
        checkoutPersistence.currentInputView = binding.layoutCommonCheckoutAmountInfo.prestoreAmountText
        checkoutPersistence.inputKey = "INPUT_KEY_PRESTORE_MODE"
        checkoutPersistence.inputFlags[checkoutPersistence.inputKey] = true
        checkoutPersistence.refreshTotal()
        checkoutPersistence.refreshDiscountInput()

        checkoutPersistence.resetDiscountButtons()

        if (isModifyNotConfirmed()) {
            DiscountPopup(requireActivity(), checkoutPersistence.currentInputView, checkoutPersistence)
                .show()
        }

        getNumberInputPanel().setKeysEnabled(true)
    }

    fun applyPrestoreAmount(amount: BigDecimal) {
        // Does nothing unless real back is disabled and the order is not an unconfirmed reopen.
        if (!OrderPrintUtils.isRealBackDisabled() || isModifyNotConfirmed()) {
            return
        }

        if (DecimalUtils.isGreater(amount, BigDecimal.ZERO)) {
            binding.layoutCommonCheckoutAmountInfo.prestoreAmountLayout.visibility = View.VISIBLE
        } else {
            binding.layoutCommonCheckoutAmountInfo.prestoreAmountLayout.visibility = View.GONE
        }

        // The balance becomes the input ceiling, while the entered prestore is reset to zero in
        // both the text and the tag that getPrestoreAmount reads.
        checkoutPersistence.maxAllowedAmount = amount
        binding.layoutCommonCheckoutAmountInfo.prestoreBalanceAmountText.text = "余额" + BigDecimalUtils.validate(amount)
        binding.layoutCommonCheckoutAmountInfo.prestoreAmountText.text = "0"
        binding.layoutCommonCheckoutAmountInfo.prestoreAmountText.tag = BigDecimal.ZERO

        if (DecimalUtils.isGreater(amount, BigDecimal.ZERO)) {
            // With a positive balance a tap enters prestore mode; otherwise a tap only shows
            // "余额不足".
            binding.layoutCommonCheckoutAmountInfo.prestoreAmountText.setOnClickListener { enterPrestoreMode() }
        } else {
            binding.layoutCommonCheckoutAmountInfo.prestoreAmountText.setOnClickListener { showToast("余额不足") }
        }

        // The prestore field that was being edited has just been reset, so the default pay method
        // is selected again.
        if ("INPUT_KEY_PRESTORE_MODE" == checkoutPersistence.inputKey) {
            checkoutPersistence.selectDefaultPayMethod()
        }
    }

    fun restorePrestoreAmount(amount: BigDecimal) {
        // Uses the same guard as applyPrestoreAmount.
        if (!OrderPrintUtils.isRealBackDisabled() || isModifyNotConfirmed()) {
            return
        }

        // The text shows the validated value, while the tag keeps the raw amount used in
        // calculations.
        binding.layoutCommonCheckoutAmountInfo.prestoreAmountText.text = BigDecimalUtils.validate(amount).toString()
        binding.layoutCommonCheckoutAmountInfo.prestoreAmountText.tag = amount

        checkoutPersistence.togglePrestoreSign()
    }

    fun isReopenDataAvailable(): Boolean {
        return SessionManager.getInstance().shoppingCart.isOrderReopening
    }

    /** A checkout of the order that the cart posted (a sale or a change), not of a memo in the dock centre. */
    fun isFromOriginOrder(): Boolean {
        return isAmountLocked // set from the same argument, bundle_order_is_shoppingcart
    }

    override fun refreshRemainingText() {
        checkoutPersistence.setRemainingText(getUnpaidAmount())
    }

    fun getUnpaidAmount(): BigDecimal {
        val payable = getPayableAmount()
        // Uses the basket total from getBasketTotal(true), not the basketTotal property used by
        // getDueAfterPrestore.
        val finished = checkoutPersistence.getBasketTotal(true)
        val prestore = getPrestoreAmount()
        return BigDecimalUtils.validate(payable.subtract(finished).subtract(prestore))
    }

    override fun refreshPrestoreStatus() {
        updateReopenViews()
    }

    fun updateReopenViews() {
        // Reopen views change only while the change is unconfirmed.
        if (isModifyNotConfirmed()) {
            val isImperceptible = isModifyMode()

            val dueAmount = getDueAfterPrestore()

            // The difference shown is the one isModifyMode tests; when it is below zero the tip
            // shows, red colours are used and submit turns gray.
            val modifyPaymentAmount =
                BigDecimalUtils.subtract2(dueAmount, (order as PostOrder4Reopen)
                    .modifyPaymentAmount)
            binding.layoutOrderReopen.creditAmountReopen.text =
                BigDecimalUtils.validate(modifyPaymentAmount)
                    .toString()
            binding.layoutOrderReopen.creditAmountReopenTips.visibility =
                if (isImperceptible) View.VISIBLE else View.GONE
            binding.layoutOrderReopen.creditAmountReopen.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isImperceptible) R.color.red_text_color_1 else R.color.orange_text_color_1
                )
            )
            binding.layoutOrderReopen.creditAmountReopen.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isImperceptible) R.drawable.bg_red_lite_16 else R.drawable.bg_orange_lite_16
                )
            binding.layoutOrderReopen.submitReopen.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isImperceptible) R.drawable.bg_button_disable_gray_8_radius else R.drawable.bg_orange_8_selector
                )
        }
    }

    val replenishCreateTimeOrNull: Long?
        get() {
            // A stored time of 0 or less is reported as null.
            return if (SessionManager.getInstance().selectReplenishCreateTime > 0L)
                SessionManager.getInstance().selectReplenishCreateTime else null
        }

    /**
     * Synchronized because the countdown and UI callbacks both call this method.
     */
    @Synchronized
    fun showReplenishTime(time: Long) {
        if (!isLoaded()) {
            return
        }
        // A positive time shows its date and the clear option; otherwise "当前时间" and the time
        // picker icon are shown.
        if (time > 0L) {
            binding.layoutCommonCheckoutUserHeader.addTimeText.text = DateUtils.format(Date(time))
            binding.layoutCommonCheckoutUserHeader.cleanTimeLayout.visibility = View.VISIBLE
            binding.layoutCommonCheckoutUserHeader.timeSelectIcon.visibility = View.GONE
        } else {
            binding.layoutCommonCheckoutUserHeader.addTimeText.text = "当前时间"
            binding.layoutCommonCheckoutUserHeader.cleanTimeLayout.visibility = View.GONE
            binding.layoutCommonCheckoutUserHeader.timeSelectIcon.visibility = View.VISIBLE
        }
    }

    fun saveReplenishTime(time: Long) {
        SessionManager.getInstance().selectReplenishCreateTime = time
        showReplenishTime(time)
    }

    override fun startCountdown(remain: Long) {
        // 马上更新当前显示, 不做延迟.
        showReplenishTime(remain)
    }

    override fun stopCountdown() {
        // Shows whatever time is saved in the session.
        showReplenishTime(SessionManager.getInstance().selectReplenishCreateTime)
    }

    override fun onDismiss2() {
        val message = Message()
        // After 500 ms, message 51 makes the dialog cancelable again.
        message.what = 51
        handler.sendMessageDelayed(message, 500L)
    }

    fun updateCancelable(blockCancel: Boolean) {
        // The parameter is inverted: passing false makes the dialog cancelable.
        isCancelable = !blockCancel
    }

    companion object {
        @JvmField
        val TAG: String = CheckOutSimpleModeDialog::class.java.simpleName
    }

}
