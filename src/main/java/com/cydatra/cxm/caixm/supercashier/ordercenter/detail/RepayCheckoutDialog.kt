/*
 * A full-screen dialog fragment that takes payment against the credit a buyer owes on a list of
 * orders. It implements CheckoutView and passes itself to CheckoutPresenter, which holds the
 * input, discount, pay-method and prestore state. The dialog supplies the views and the amount
 * math that the presenter reads. After checking its arguments, it starts two requests at once: one
 * loads the total owed on the order ids and refreshes the checkout, and the other loads the
 * buyer's credit and prestore balance; if either fails, the dialog closes. Three submit buttons
 * set checkoutMode before calling submitRepayCheckout, and a message with what 70093 returns the
 * repaid orders so handleMessage can pass them to a background task and dismiss.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import app.api.ServiceLocator
import app.order.model2.BasketItem
import checkout.CheckoutPresenter
import checkout.CheckoutView
import app.cashier.model.CloudPrintRequestBody
import app.cashier.model.CloudPrintResponse
import app.cashier.model.CloudPrintResult
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.view.widget.paymethod.PayMethodListView4Checkout
import com.cydatra.cxm.caixm.databinding.FragRepayBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerCreditInfo
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderBean
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.NetworkUtil
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.RawValue
import com.cydatra.cxm.caixm.utils.PrinterUtils as ScreenUtils
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel
import app.exception.PrintException
import app.product.DialogParams
import app.order2.BuyerCreditBasketItem
import app.order2.RepayResult
import app.cart.PlainPayMethodAmount
import app.popup.CountdownListener
import app.popup.DismissCallback
import app.printer2.PrinterApi
import pro.cn.com.common.log.LogUtil
import app.repay.print.getEarliestStartTime
import app.repay.print.submitRepayCheckout
import app.repay.print.submitRepay
import app.repay.print.handleRepayCompleted
import app.buyer.OrderNoListRequest
import retrofit2.Response
import app.util2.DateUtils
import app.util2.TaskExecutor
import java.math.BigDecimal
import java.util.Date

@SuppressLint("SetTextI18n")
class RepayCheckoutDialog : FullDialogFragment<FragRepayBinding>(), CheckoutView,
    CountdownListener, DismissCallback {
    /**
     * Set only when the buyer credit request succeeds, and returned by hasOrderData, so it stays
     * false while that request is pending or after it fails.
     */
    var responseReceived = false
    var maxCount = 5
    /**
     * Order ids read from the order_list argument; only String elements are kept, and it stays
     * empty when the argument is missing or empty.
     */
    var orderIds: List<String> = emptyList()
        private set
    var buyerUid = 0
        private set
    var buyerName = ""
        private set
    private var mainName = ""
    /**
     * Created in onViewCreated before any other method touches it; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var checkoutPersistence: CheckoutPresenter
    /**
     * Total owed on orderIds as returned by the server; it stays zero until fetchRepayAmount
     * succeeds, so getPayableTotal starts from zero.
     */
    private var repayAmount: BigDecimal = BigDecimal.ZERO
    var isDiscountEnabled: Boolean = true
    private var tablet = true

    /**
     * Checked with isInitialized in finishRepay, because nothing in this class assigns it.
     */
    lateinit var mRepayResult: RepayResult

    /**
     * Filled in handleMessage from the RawValue result before the background completion task reads
     * it.
     */
    private lateinit var repayResult: List<OrderBean>

    override fun getActualAmountView(): TextView {
        return binding.layoutCheckoutInfo.tvActualAmount
    }

    /**
     * Makes the dialog window centered, as large as the screen size reported by the ScreenUtils
     * alias, transparent and without dimming, so the layout draws its own background.
     */
    override fun onStart() {
        super.onStart()
        val currentDialog = dialog
        if (currentDialog != null) {
            val window = currentDialog.window
            if (window != null) {
                window.attributes.gravity = Gravity.CENTER
                window.attributes.width = ScreenUtils.getScreenWidth(requireContext())
                window.attributes.height = ScreenUtils.getScreenHeight(requireContext())
                window.setBackgroundDrawable(
                    ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent))
                )
                window.setDimAmount(0.0f)
            }
        }
    }

    /**
     * The dialog closes at once without arguments, because loadArguments cannot find a buyer or
     * orders. The presenter is created and its views initialised before loadArguments, because
     * that method and both request callbacks call into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments == null) {
            dismissAllowingStateLoss()
            return
        }
        checkoutPersistence = CheckoutPresenter(this, this)
        checkoutPersistence.initViews()
        loadArguments()
        bindClickListeners()
    }

    fun loadArguments() {
        // Clears any repay time left in the session from an earlier checkout, so each dialog
        // starts at the current time.
        SessionManager.getInstance().setSelectReplenishCreateTime(0L)
        binding.layoutTitle.addTimeText.text = "当前时间"
        arguments?.let {
            // Both the uid key and a non-blank buyer_name are required; buyerName is later
            // dereferenced with !!, which is only reached after this check.
            if (!it.containsKey("BUNDLE_BUYER_UID") ||
                it.getString("buyer_name").let { name -> name == null || name.isBlank() }
            ) {
                showInfo("消息", "请刷新重试!")
                dismissAllowingStateLoss()
                return
            }
            // A missing or non-positive uid fails the same way, for example a value of 0 from the
            // getInt default.
            buyerUid = it.getInt("BUNDLE_BUYER_UID", 0)
            if (buyerUid <= 0) {
                showInfo("消息", "请刷新重试!")
                dismissAllowingStateLoss()
                return
            }
            buyerName = it.getString("buyer_name")!!
            mainName = it.getString("main_name", "")
            // The safe cast leaves list null when order_list is not a List, and mapNotNull then
            // drops any non-String element.
            val list: List<*>? = it.getSerializable("order_list") as? List<*>
            if (!list.isNullOrEmpty()) {
                val strings = list.mapNotNull { o -> o as? String }
                if (strings.size != list.size) {
                    emptyList<String>()
                }
                orderIds = strings
            }
        }

        // Loading is shown before the empty check, so the empty-order path dismisses the dialog
        // with the spinner still requested.
        showLoading()

        if (orderIds.isEmpty()) {
            showInfo("消息", "未找到还款信息,请刷新订单重试!")
            dismissAllowingStateLoss()
            return
        }

        // The two requests run in parallel and their callbacks can arrive in either order; each
        // one updates its own part of the screen.
        fetchRepayAmount(orderIds)

        fetchUserInfo(buyerUid, buyerName, mainName)

        binding.layoutTitle.customerNameRepayText.text = buyerName

        // The basket spend row appears only when baskets are enabled in the config and the
        // operator holds the given permission code.
        if (SessionManager.getInstance().getConfig()
                .isEnableBasket() && PermissionManager.getInstance()
                .hasPermissionCode("02.017.002")
        ) {
            binding.layoutCheckoutInfo.layoutBasketSpend.visibility = View.VISIBLE
        } else {
            binding.layoutCheckoutInfo.layoutBasketSpend.visibility = View.GONE
        }
        // The actual amount row uses a looser rule: either basket support or
        // OrderPrintUtils.isRealBackDisabled is enough to show it.
        if (SessionManager.getInstance().getConfig()
                .isEnableBasket() || OrderPrintUtils.isRealBackDisabled()
        ) {
            binding.layoutCheckoutInfo.layoutActualAmount.visibility = View.VISIBLE
        } else {
            binding.layoutCheckoutInfo.layoutActualAmount.visibility = View.GONE
        }
    }

    /**
     * On success it stores the amount, rebuilds the checkout and speaks the total. An error or
     * network failure closes the loading view and the dialog, because a repay cannot go on without
     * the owed total.
     */
    private fun fetchRepayAmount(list: List<String>) {
        ServiceLocator.getRepayService().getCreditAmount(OrderNoListRequest(list))
            .enqueue(object : BaseCallback<BigDecimal>(true, this@RepayCheckoutDialog) {
                override fun onResponseResult(call: CallHolder, result: BigDecimal) {
                    repayAmount = BigDecimalUtils.validate(result)
                    refreshCheckout()
                    updateTotalLabel()
                }

                override fun handException(code: String, message: String) {
                    super.handException(code, message)
                    dismissLoading()
                    dismissAllowingStateLoss()
                }

                override fun onNetworkFail(call: CallHolder, t: Throwable) {
                    super.onNetworkFail(call, t)
                    dismissLoading()
                    dismissAllowingStateLoss()
                }
            })
    }

    /**
     * The order of these calls matters: refreshTotal and the quick discount options read
     * getPayableTotal, which depends on the repayAmount just stored.
     */
    private fun refreshCheckout() {
        checkoutPersistence.enableDiscountInputs(SessionManager.getInstance().getConfig().isEnableDiscountCheckout())
        checkoutPersistence.selectDefaultPayMethod()
        checkoutPersistence.refreshTotal()
        // Starts the received basket amount at zero, since this dialog reports no basket items.
        checkoutPersistence.showReceiveBasketAmount(BigDecimal.ZERO)
        checkoutPersistence.refreshQuickDiscountOptions(getPayableTotal())
        checkoutPersistence.refreshAfterBasket()
    }

    /**
     * Wires the title and submit buttons. The time picker is hidden, and gets no listener, unless
     * enableRepayTime is on.
     */
    fun bindClickListeners() {
        binding.layoutTitle.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.layoutCheckoutPanel.btnRepayOrder.setOnClickListener {
            // Each submit button sets checkoutMode before submitRepayCheckout so that call sees
            // the mode of the button pressed: 0, 1 or 2. Mode 2 also controls getScanPayMethod.
            checkoutPersistence.checkoutMode = 0
            submitRepayCheckout()
        }

        binding.layoutCheckoutInfo.layoutRemark.setOnClickListener {
            showRemarkDialog()
        }

        binding.layoutCheckoutPanel.refundSubmitText.setOnClickListener {
            checkoutPersistence.checkoutMode = 1
            submitRepayCheckout()
        }

        binding.layoutCheckoutPanel.prestoreSubmitText.setOnClickListener {
            checkoutPersistence.checkoutMode = 2
            submitRepayCheckout()
        }

        binding.layoutTitle.timeLayout.let {
            val showTimePop = SessionManager.getInstance().getConfig().enableRepayTime()
            it.visibility = if (showTimePop) View.VISIBLE else View.GONE
            if (showTimePop) {
                it.setOnClickListener {
                    getEarliestStartTime(this, this)
                }
            }
        }

        binding.layoutTitle.cleanTimeLayout.setOnClickListener {
            // Clearing writes 0 to the session and then redraws from it, which brings back the
            // default time text and hides the clear button.
            SessionManager.getInstance().setSelectReplenishCreateTime(0L)
            updateTimeLabel(SessionManager.getInstance().getSelectReplenishCreateTime())
        }
    }

    /**
     * Opens a text input through printOrder seeded with the current remark from the tvRemark tag.
     * The callback writes back only while the view is still loaded, because the dialog may close
     * first.
     */
    private fun showRemarkDialog() {
        printOrder(DialogParams(3, 200, "还款备注", this.getRemarkText() ?: "", ".*",
                "请输入还款备注") { args ->
            // 占位文字视为未填写
            val remark = if ("请输入备注内容" == args) "" else args
            if (isLoaded()) {
                showRemark(remark)
            }
        })
    }

    override fun getCreditAmountView(): TextView {
        return binding.layoutCheckoutInfo.tvCreditAmount
    }

    override fun getReceivableView(): TextView {
        return binding.layoutCheckoutInfo.tvReceivable
    }

    override fun getPrestoreAmountView(): TextView {
        return binding.layoutCheckoutInfo.tvPrestoreAmount
    }

    override fun getPrestoreWarningView(): TextView {
        return binding.layoutCheckoutInfo.tvPrestoreInputWarning
    }

    override fun getDiscountModeView(): TextView {
        return binding.layoutCheckoutInfo.tvDiscountMode
    }

    override fun getOverchargeModeView(): TextView {
        return binding.layoutCheckoutInfo.tvOverchargeMode
    }

    override fun getQuickDiscountLayout(): View {
        return binding.layoutCheckoutInfo.layoutQuickDiscount
    }

    override fun getDiscountOrOverchargeView(): TextView {
        return binding.layoutCheckoutInfo.tvDiscountOrOvercharge
    }

    override fun getDiscountBasicLayout(): LinearLayout {
        return binding.layoutCheckoutInfo.lineDiscountBasic
    }

    override fun getReceiveBasketView(): View {
        return binding.layoutCheckoutInfo.tvReceiveBasket
    }

    override fun getDiscountOrOverchargeLayout(): View {
        return binding.layoutCheckoutInfo.layoutDiscountOrOverchargeInput
    }

    override fun getDiscountTensLayout(): LinearLayout {
        return binding.layoutCheckoutInfo.lineDiscountTens
    }

    /**
     * Returns the root view of the pay method list's own binding, not a view of this fragment's
     * layout.
     */
    override fun getRootScrollView(): ScrollView {
        return binding.layoutCheckoutPanel.payMethodListView.binding.root
    }

    override fun getLayoutCalLeft2(): PayMethodListView4Checkout {
        return binding.layoutCheckoutPanel.payMethodListView
    }

    override fun getNumberInputPanel(): NumberKeyboardPanel {
        return binding.layoutCheckoutPanel.numberKeyboardPanel
    }

    /**
     * View lookups from the presenter go to findRootViewById in the base fragment.
     */
    override fun <T : View> findViewById(id: Int): T {
        return findRootViewById(id)
    }

    override fun isQrcodeEnabled(): Boolean {
        return SessionManager.getInstance().getConfig().isEnableQrcodePay()
    }

    /**
     * Basket config is loaded for the buyer parsed in loadArguments, so this only has a real uid
     * once the arguments have been accepted.
     */
    override fun reloadBasketConfig() {
        checkoutPersistence.loadBasketConfig(buyerUid)
    }

    /**
     * Called with buyerName as cardCode and mainName as name. On success it sets the presenter's
     * manual amount to the buyer's credit and applies the prestore balance. If that amount is
     * above zero, the title is rebuilt as HTML with an orange owed suffix. For example, cardCode
     * A, name B and credit 30 give the label prefix, A(B), then the owed 30. At zero or below, the
     * text stays empty and the plain buyerName set in loadArguments remains.
     */
    fun fetchUserInfo(uid: Int, cardCode: String, name: String) {
        ServiceLocator.getBuyerService().getBuyerCredit(uid)
            .enqueue(object : BaseCallback<BuyerCreditInfo>(true, this@RepayCheckoutDialog) {
                override fun onResponseResult(call: CallHolder, userInfo: BuyerCreditInfo) {
                    responseReceived = true
                    checkoutPersistence.setManualAmountDirect(userInfo.creditAmount)
                    applyPrestoreAmount(userInfo.prestoreAmount)
                    val names = if (!name.isBlank()) "客户:$cardCode($name)" else cardCode
                    val text = if (DecimalUtils.isGreater(checkoutPersistence.getManualAmount(),
                                    BigDecimal.ZERO)
                            ) names + " <font color='#FF7D00'>(下欠:" +
                                    BigDecimalUtils.validate(checkoutPersistence.getManualAmount()) + ")</font>"
                            else ""
                    if (text.isNotEmpty()) {
                        binding.layoutTitle.customerNameRepayText.text = Html.fromHtml(text)
                    }
                }

                // A reply without a status only hides the loading view; the dialog stays open.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                // Here loading is dismissed before the base handling, and the dialog then closes,
                // as for the amount request.
                override fun handException(code: String, message: String) {
                    dismissLoading()
                    super.handException(code, message)
                    dismissAllowingStateLoss()
                }

                override fun onNetworkFail(call: CallHolder, t: Throwable) {
                    dismissLoading()
                    super.onNetworkFail(call, t)
                    dismissAllowingStateLoss()
                }
            })
    }

    override fun getCheckoutActivity(): Activity? {
        return getHostActivity()
    }

    /**
     * Does nothing unless OrderPrintUtils.isRealBackDisabled is true. Otherwise it shows the
     * prestore row only for a positive balance, caps the presenter's maxAllowedAmount at that
     * balance, and resets the entered prestore to 0 in both the text and the tag that
     * getPrestoreAmount reads.
     */
    fun applyPrestoreAmount(total: BigDecimal) {
        if (!OrderPrintUtils.isRealBackDisabled()) {
            return
        }
        if (DecimalUtils.isGreater(total, BigDecimal.ZERO)) {
            binding.layoutCheckoutInfo.layoutPrestoreAmount.visibility = View.VISIBLE
        } else {
            binding.layoutCheckoutInfo.layoutPrestoreAmount.visibility = View.GONE
        }
        checkoutPersistence.maxAllowedAmount = total
        binding.layoutCheckoutInfo.tvPrestoreBalanceAmount.text = "余额" + BigDecimalUtils.validate(total)
        binding.layoutCheckoutInfo.tvPrestoreAmount.text = "0"
        binding.layoutCheckoutInfo.tvPrestoreAmount.tag = BigDecimal.ZERO
        // With a positive balance a tap starts prestore input; with a zero or negative balance it
        // only shows a toast.
        if (DecimalUtils.isGreater(total, BigDecimal.ZERO)) {
            binding.layoutCheckoutInfo.tvPrestoreAmount.setOnClickListener {
                applyPrestore()
            }
        } else {
            binding.layoutCheckoutInfo.tvPrestoreAmount.setOnClickListener {
                showToast("余额不足")
            }
        }
        // If the keyboard was editing the prestore field that has just been reset, the default pay
        // method is selected again so input moves away from it.
        if ("INPUT_KEY_PRESTORE_MODE" == checkoutPersistence.inputKey) {
            checkoutPersistence.selectDefaultPayMethod()
        }
    }

    /**
     * Makes tvPrestoreAmount the keyboard target and marks the prestore input key in inputFlags,
     * then refreshes totals and discount buttons and enables the number keys.
     */
    private fun applyPrestore() {
        checkoutPersistence.currentInputView = binding.layoutCheckoutInfo.tvPrestoreAmount
        checkoutPersistence.inputKey = "INPUT_KEY_PRESTORE_MODE"
        checkoutPersistence.inputFlags[checkoutPersistence.inputKey] = true
        checkoutPersistence.refreshTotal()
        checkoutPersistence.refreshAfterBasket()
        checkoutPersistence.resetDiscountButtons()
        getNumberInputPanel().setKeysEnabled(true)
    }

    fun getTablet(): Boolean {
        return tablet
    }

    override fun isBuyerMissing(): Boolean {
        return this.buyerName.isBlank()
    }

    fun getRepayAmount(): BigDecimal {
        return this.repayAmount
    }

    /**
     * Only mode 2, set by prestoreSubmitText, reports the presenter's default payment as the scan
     * method; other modes return null.
     */
    override fun getScanPayMethod(): PlainPayMethodAmount? {
        if (2 != checkoutPersistence.checkoutMode) {
            return null
        }
        return checkoutPersistence.getDefaultPayment()
    }

    /**
     * Stays false until the buyer credit request succeeds.
     */
    override fun hasOrderData() = responseReceived
    override fun getPayableAmount() = getPayableTotal()
    /**
     * These CheckoutView hooks do nothing in this dialog.
     */
    override fun showDiscountPopup() {}
    override fun showDiscountPopupDefault() {}
    override fun showDiscountPopupForOverlay() {}
    override fun refreshPrestoreStatus() {}

    fun getRepayAmountValue(): BigDecimal {
        return this.getRepayAmount()
    }

    /**
     * Adds whatever getDiscountAmount returns to the owed total and subtracts unallocatedAmount,
     * then passes the result through BigDecimalUtils.validate. For example, owed 100, discount
     * amount 5 and unallocated 2 give 103.
     */
    fun getPayableTotal(): BigDecimal {
        return BigDecimalUtils.validate(
            repayAmount.add(checkoutPersistence.getDiscountAmount())
                .subtract(checkoutPersistence.unallocatedAmount)
        )
    }

    override fun refreshRemainingText() {
        checkoutPersistence.setRemainingText(calcChangeAmount())
    }

    /**
     * Subtracts the entered prestore and the presenter's prestoreDeposit from the payable total,
     * with a null deposit counted as zero. For example, 103 minus 20 minus nothing gives 83.
     */
    override fun getDueAfterPrestore(): BigDecimal {
        return BigDecimalUtils.validate(
            getPayableTotal().subtract(getPrestoreAmount())
                .subtract(checkoutPersistence.prestoreDeposit ?: BigDecimal.ZERO)
        )
    }

    /**
     * 计算剩余应付金额
     *
     * @return 应付金额减去已选支付及预存抵扣后的金额
     */
    fun calcChangeAmount(): BigDecimal {
        // 1. 获取需支付总金额
        val payableAmount = getPayableTotal()
        // 2. 累加已选择的所有支付方式面额
        val totalSelected = checkoutPersistence.getBasketTotal(true)
        // 3. 特殊处理预存抵扣金额
        val prestoreAmount = getPrestoreAmount()
        // 4. 应付金额减去已选金额及预存抵扣
        return BigDecimalUtils.validate(payableAmount.subtract(totalSelected).subtract(prestoreAmount))
    }

    /**
     * The entered prestore lives in the tag of tvPrestoreAmount; it is zero when no tag has been
     * set yet, and the value is cast as a BigDecimal.
     */
    override fun getPrestoreAmount(): BigDecimal {
        return (binding.layoutCheckoutInfo.tvPrestoreAmount.tag ?: BigDecimal.ZERO) as BigDecimal
    }

    /**
     * The tag holds the full remark, while the text may be cut to 20 characters by showRemark.
     */
    fun getRemarkText(): String? {
        return binding.layoutCheckoutInfo.tvRemark.tag?.toString()
    }

    /**
     * 记录当前网络是否已连接
     */
    fun checkTablet() {
        // Defaults to true and is reset to true by markTablet; getTablet returns whichever value
        // was stored last.
        tablet = NetworkUtil.isAnyNetworkConnected(context)
    }

    fun markTablet() {
        tablet = true
    }

    fun isBasketSupported(): Boolean {
        return false
    }

    fun onInputCleared() {
    }

    /**
     * Speaks the payable total through the presenter; it runs after the owed amount arrives, so
     * the spoken figure includes it.
     */
    fun updateTotalLabel() {
        checkoutPersistence.speakText("应收" + BigDecimalUtils.validate(getPayableTotal()) + "元", false, true)
    }

    /**
     * The handler turns what 51 into setCancelable(true) in handleMessage, after a 500 ms delay.
     */
    override fun onDismiss2() {
        // 延迟恢复可取消
        val message = Message()
        message.what = 51
        handler.sendMessageDelayed(message, 500)
    }

    fun onPaymentChanged() {
    }

    fun onPaymentReset() {
    }

    fun onBasketChanged() {
    }

    override fun showBasketStatus(baskets: List<BuyerCreditBasketItem>) {
    }

    /**
     * Returns a new empty list on each call, since this dialog has no basket items.
     */
    override fun getBasketItemsCopy(): List<BasketItem> {
        return ArrayList()
    }

    /**
     * Ignores codes that fail the presenter's isNotEmpty check, and clears the QR cancel flag
     * before submitting the repay with the scanned code.
     */
    override fun onQrcodeScanned(qrcode: String) {
        if (!checkoutPersistence.isNotEmpty(qrcode)) {
            return
        }
        checkoutPersistence.setQrcodeCancelStatus(false)
        submitRepay(qrcode)
    }

    /**
     * Picks which submit button is visible from the presenter's inputAmount. At zero or above,
     * only btnRepayOrder (green) shows. Below zero, for example minus 5, prestoreSubmitText (red)
     * shows, and refundSubmitText (blue) also shows when isRealBackDisabled is true. When the
     * prestore limit is exceeded, all three get the gray disabled background but keep their
     * visibility.
     */
    override fun updateDiscountButtons() {
        var normalBackground = R.drawable.bg_green_8_selector
        var blueBackground = R.drawable.bg_blue_8_selector
        var redBackground = R.drawable.bg_red_8_selector
        val balance = checkoutPersistence.inputAmount
        val zero = BigDecimal.ZERO
        val greater = DecimalUtils.isGreater(balance, zero)
        var normalVisibility = View.VISIBLE
        var redVisibility = View.GONE
        val blueVisibility: Int
        // 按余额显示对应的结算按钮
        if (greater || !DecimalUtils.isLess(checkoutPersistence.inputAmount, zero)) {
            blueVisibility = View.GONE
        } else {
            blueVisibility = if (OrderPrintUtils.isRealBackDisabled()) View.VISIBLE else View.GONE
            normalVisibility = View.GONE
            redVisibility = View.VISIBLE
        }
        if (checkoutPersistence.isPrestoreExceeded()) {
            normalBackground = R.drawable.bg_button_disable_gray_8_radius
            blueBackground = normalBackground
            redBackground = blueBackground
        }
        val btnCheckout: View = binding.layoutCheckoutPanel.btnRepayOrder
        btnCheckout.setBackgroundResource(normalBackground)
        btnCheckout.visibility = normalVisibility
        val btnCheckoutBlue: View = binding.layoutCheckoutPanel.refundSubmitText
        btnCheckoutBlue.setBackgroundResource(blueBackground)
        btnCheckoutBlue.visibility = blueVisibility
        val btnCheckoutRed: View = binding.layoutCheckoutPanel.prestoreSubmitText
        btnCheckoutRed.setBackgroundResource(redBackground)
        btnCheckoutRed.visibility = redVisibility
    }

    /**
     * Counting down only redraws the label. updateCountdown also stores each value in the session,
     * and stopCountdown redraws from that stored value.
     */
    override fun startCountdown(timestamp: Long) {
        updateTimeLabel(timestamp)
    }

    override fun updateCountdown(remaining: Long) {
        SessionManager.getInstance().setSelectReplenishCreateTime(remaining)
        updateTimeLabel(remaining)
    }

    override fun stopCountdown() {
        updateTimeLabel(SessionManager.getInstance().getSelectReplenishCreateTime())
    }

    /**
     * Guarded by isLoaded because countdown and clear callbacks can arrive after the view is gone.
     * A positive timestamp shows the formatted date with the clear button; 0 or below restores the
     * default text and select icon.
     */
    @Synchronized
    private fun updateTimeLabel(timestamp: Long) {
        if (!isLoaded()) {
            return
        }
        if (timestamp > 0) {
            binding.layoutTitle.addTimeText.text = DateUtils.format(Date(timestamp))
            binding.layoutTitle.cleanTimeLayout.visibility = View.VISIBLE
            binding.layoutTitle.timeSelectIcon.visibility = View.GONE
        } else {
            binding.layoutTitle.addTimeText.text = "当前时间"
            binding.layoutTitle.cleanTimeLayout.visibility = View.GONE
            binding.layoutTitle.timeSelectIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Messages that arrive after the view is gone are consumed without action. what 51 only makes
     * the dialog cancelable. For what 70093, if formatMessage returns something other than 200 and
     * the base class handles the message, the repay finishes without processing results. Every
     * other what goes to the base class first.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (!isLoaded()) {
            return true
        }
        val what = msg.what
        if (what == 51) {
            setCancelable(true)
            return true
        }
        if (what == 70093) {
            if ("200" != formatMessage(msg, false, false) && super.handleMessage(msg)) {
                finishRepay()
                return true
            }
        } else if (super.handleMessage(msg)) {
            return true
        }
        val obj = msg.obj
        // Reached for 70093 once the early checks pass: if checkPrinter fails, the dialog finishes
        // without recording results.
        if (msg.what == 70093) {
            if (!checkPrinter()) {
                finishRepay()
                return true
            }
            if (obj is RawValue) {
                // Pay items are built here, before the task is queued, so the presenter's pay
                // state is read before finishRepay dismisses the dialog. The dialog finishes
                // without waiting for handleRepayCompleted, and an empty order list skips that
                // call.
                this.repayResult = obj.toList(OrderBean::class.java)
                val payItems = buildPayItems()
                TaskExecutor.getInstance().execute {
                    if (repayResult.isNotEmpty()) {
                        handleRepayCompleted(repayResult.toMutableList(), payItems?.toMutableList())
                    }
                }
                finishRepay()
                return true
            }
        }
        return false
    }

    /**
     * Returns null while the pay methods hold more than is due (an amount left over, which a repay
     * cannot take). Otherwise it returns the selected pay items plus a prestore entry when one was
     * used: a part of what is owed, such as 20 of 45, is repaid and the rest stays owed.
     */
    fun buildPayItems(): List<PlainPayMethodAmount>? {
        val list: MutableList<PlainPayMethodAmount>?
        if (checkoutPersistence.isPayMethodOverpaid()) {
            // null here tells handleRepayCompleted that no pay items were passed.
            list = null
        } else {
            list = ArrayList()
            // Copies the presenter's selected payments into a new list, so adding the prestore
            // entry does not change selectedPayments.
            list.addAll(checkoutPersistence.selectedPayments)
            val prestoreItem = buildPrestorePayItem()
            if (prestoreItem != null) {
                list.add(prestoreItem)
            }
        }
        return list
    }

    /**
     * Returns an entry only for a prestore above zero, recorded under pay method code 12 with the
     * entered amount.
     */
    private fun buildPrestorePayItem(): PlainPayMethodAmount? {
        val amount = getPrestoreAmount()
        if (DecimalUtils.isGreater(amount, BigDecimal.ZERO)) {
            val item = PlainPayMethodAmount()
            item.setPayMethod(12)
            item.setAmount(amount)
            return item
        }
        return null
    }

    @WorkerThread
    fun cloudPrint(requestBody: CloudPrintRequestBody): HttpResult {
        return try {
            val response: Response<CloudPrintResult> = navigator.print(PrinterApi.getInstance().printReceipt(requestBody)).execute()
            if (response.isSuccessful) {
                val result: CloudPrintResponse = PrinterApi.getInstance().parseResult(response.body())
                if ("0000" != result.status) {
                    result.code = "500"
                    result.msg = if (TextUtils.isEmpty(result.statusMsg)) "请求失败，请重试" else result.statusMsg
                }
                result
            } else {
                PrinterApi.getInstance().dataError("请求失败，请重试！")
            }
        } catch (e: PrintException) {
            val result = PrinterApi.getInstance().networkError(e.message)
            LogUtil.e(TAG13, "cloudPrint fail.", e)
            result
        } catch (ex: Exception) {
            val result = PrinterApi.getInstance().dataError("请求失败，请重试！")
            LogUtil.e(TAG13, "cloudPrint fail.", ex)
            result
        }
    }

    fun finishRepay() {
        // The isInitialized check avoids touching the lateinit result when no repay result was
        // set. A QR payment broadcasts its scanned amount before the dialog closes.
        if (this::mRepayResult.isInitialized && mRepayResult.isQrCodePay()) {
            checkoutPersistence.broadcastScanPaid(mRepayResult.getScanPaymentAmount())
        }
        dismissLoading()
        dismissAllowingStateLoss()
    }

    /**
     * A null remark is stored as empty. The full text goes into the tag, and the view shows at
     * most 20 characters plus an ellipsis, so a 25-character remark shows its first 20.
     */
    fun showRemark(remark: String?) {
        var remark: String? = remark
        if (null == remark) {
            remark = ""
        }
        binding.layoutCheckoutInfo.tvRemark.tag = remark
        binding.layoutCheckoutInfo.tvRemark.text =
            if (remark.length > 20) remark.substring(0, 20) + "..." else remark
    }

    companion object {
        val TAG13: String = RepayCheckoutDialog::class.java.getSimpleName()
    }
}
