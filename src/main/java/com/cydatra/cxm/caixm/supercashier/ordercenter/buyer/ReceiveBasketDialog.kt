/*
 * Lets a cashier record baskets a buyer hands back, price them, and offset their value against the
 * buyer's outstanding credit, refunding or pre-storing any excess. onViewCreated reads the
 * arguments, which start the buyer-credit, selected-order-credit and basket-config requests, and a
 * shared list of request tags keeps the loading indicator up until those requests report back. The
 * loaded configs become two input holders per basket (quantity, then unit price) in basketItems,
 * and the number keyboard edits them through onKeyClick and handleKeyInput. Each edit goes through
 * refreshDisplay into updateTotals, which recomputes basket total, deduction and refund and swaps
 * the submit buttons to match.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import app.api.ServiceLocator
import app.order2.BasketItem
import app.order2.BuyerCreditBasketItem
import app.zaltaza.collectBasketItems
import app.zaltaza.updateRefundBasketMode
import app.zaltaza.submit
import app.zaltaza.doSubmit
import app.cart.CustomerInfo
import app.cart.PaymethodViewHolder
import app.cart.PlainPayMethodAmount
import holder.BasketInputViewHolder
import app.cashier.cart.SelectionListener
import app.printer2.PrinterApi as CloudPrintHelper
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.OrderConstants
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.RefundBasketDialogBinding
import com.cydatra.cxm.caixm.databinding.RepayBasketInputItem4refundBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerCreditInfo
import com.cydatra.cxm.caixm.supercashier.home.BuyerListDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils as SettingUtils
import com.cydatra.cxm.caixm.utils.SoundPlayer
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel
import java.math.BigDecimal
import java.text.MessageFormat
import kotlin.math.roundToInt
import limit.BasketInputLimits
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import app.exception.PrintException
import app.cashier.model.CloudPrintRequestBody as PrintCheckoutOrder
import app.buyer.OrderNoListRequest
import app.util2.ViewUtils
import app.ui.ClickThrottle.isFastClick

/**
 * Implements the number keyboard's key listener, so each key tapped on the panel bound in
 * bindClickListeners lands in onKeyClick and edits the focused basket input. createBasketRow,
 * validateInputs, refreshDisplay and notifyInputChanged are open so subclasses can change rows,
 * checks and refresh.
 */
@SuppressLint("SetTextI18n")
open class ReceiveBasketDialog : FullDialogFragment<RefundBasketDialogBinding>(),
    NumberKeyboardPanel.PanelKeyListener {

    /**
     * Holds two holders per basket in display order: the quantity input followed by its unit-price
     * input. layoutBasketRows rebuilds it from scratch, so holder references taken before a reload
     * no longer match any entry.
     */
    var basketItems: MutableList<BasketInputViewHolder> = ArrayList()
        private set
    /**
     * Holder whose input the keyboard edits; compared by identity against basketItems.
     */
    private var focusedItem: BasketInputViewHolder? = null
    /**
     * Tags of requests still in flight; removeRequest hides the loading indicator only when the
     * list becomes empty. Because it is a list, a retried request adds a second copy of its tag
     * and each completion removes one copy.
     */
    private val pendingRequests: MutableList<String> = ArrayList()
    /**
     * Set when the arguments allow picking another buyer, and cleared once a buyer is picked from
     * the list.
     */
    var switchBuyerEnabled = false
    /**
     * Payment method of the last tapped method holder, sent with refund payments by
     * buildPaymentRequest; stays 0 until a method is tapped.
     */
    private var paymethodId = 0
    /**
     * Turns true once the buyer's credit response has arrived.
     */
    var creditLoaded = false
    /**
     * Order numbers passed in under "order_list". When this is non-empty, getCreditAmount uses the
     * server total for these orders instead of the buyer's whole credit.
     */
    var selectedOrderIds: List<String> = emptyList()
        private set
    /**
     * A value of zero or below means no buyer (see hasNoBuyer); that hides the per-basket credit
     * and disables the prestore button.
     */
    var buyerUid = 0
        private set
    private var buyerName = ""

    //选中订单的赊欠合计，由服务器返回
    private var creditAmountFromServer: BigDecimal = BigDecimal.ZERO

    var autoFocusEnabled = true

    /**
     * Shared by the payment method views, whose tag must carry their PaymethodViewHolder; taps on
     * views without one are ignored.
     */
    val paymethodClickListener: View.OnClickListener =
        View.OnClickListener { view ->
            val holder = view.tag as? PaymethodViewHolder ?: return@OnClickListener
            selectPaymethod(holder)
        }
    val paymethodHolders: MutableList<PaymethodViewHolder> = ArrayList()
    /**
     * Maps each input key to whether the next keystroke must wipe the field first. setFocusedInput
     * raises the flag and onKeyClick lowers it, so typing into a freshly focused field replaces
     * its value instead of appending: a field showing 3 becomes 7, not 37, after pressing 7.
     */
    private var inputKeyFlags: MutableMap<String?, Boolean> = LinkedHashMap()
    /**
     * Every focus change resets this to the single basket key, so all basket inputs share one flag
     * in inputKeyFlags.
     */
    private var inputKey: String? = INPUT_KEY_BASKET_MODE
    private var focusedInputView: TextView? = null
    /**
     * Raised by any key tap and lowered after focusFirstInput resets the form.
     */
    private var inputDirty = false
    /**
     * Which submit button was tapped: 0 for commit, 1 for prestore, 2 for refund. Only mode 2
     * yields a payment from buildPaymentRequest.
     */
    var payMode = 0
        private set

    /**
     * Attached both to each input view and to its surrounding layout, which are tagged with the
     * same holder, so tapping either one focuses that input.
     */
    private var basketInputClickListener: View.OnClickListener =
        View.OnClickListener { view ->
            val tag = view.tag
            if (tag is BasketInputViewHolder) {
                setFocusedInput(false, tag.inputView, tag)
            }
        }

    //买家当前下欠金额
    private var creditAmount: BigDecimal? = null

    /**
     * Each of the three retry listeners keeps the arguments of its failed call and replays it only
     * while the dialog still reports being loaded, showing the loading indicator again first. Each
     * replay adds its request tag again.
     */
    private class CreditRetryClickListener(
        private val dialog: ReceiveBasketDialog,
        private val buyerUid: Int,
        private val buyerName: String
    ) : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            if (dialog.isLoaded()) {
                dialog.showLoading()
                dialog.loadBuyerCredit(buyerUid, buyerName)
            }
        }
    }

    private class BasketRetryClickListener(
        private val dialog: ReceiveBasketDialog,
        private val buyerUid: Int
    ) : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            if (dialog.isLoaded()) {
                dialog.showLoading()
                dialog.requestBasketList(buyerUid)
            }
        }
    }

    private class SelectCreditRetryClickListener(
        private val dialog: ReceiveBasketDialog,
        private val orderNos: List<String>
    ) : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            if (dialog.isLoaded()) {
                dialog.showLoading()
                dialog.requestCreditAmount(orderNos)
            }
        }
    }

    /**
     * 仅单价输入框允许输入小数点，且只能输入一个
     */
    private fun isDecimalPointAllowed(): Boolean {
        val focused = focusedItem
        if (focused != null && 1 == focused.inputType) {
            // Reads the text, or the hint when the text is empty, so a dot already present in the
            // hint also blocks a new one.
            val text = getTextOf(focusedInputView!!)
            return TextUtils.isEmpty(text) || !text.contains(".")
        }
        return false
    }


    override fun shouldAdjustHeight(): Boolean {
        return true
    }

    fun hideLoadingDialog() {
        updateRefundBasketMode(this)
    }

    /**
     * Requires the buyer uid key and a non-blank buyer name even when buyer switching is enabled;
     * without them the dialog shows a message and closes. With no arguments bundle at all, the
     * dialog goes on with buyer uid 0.
     */
    fun loadArguments() {
        val args = arguments
        if (args != null) {
            if (!args.containsKey("BUNDLE_BUYER_UID") || args.getString("buyer_name").isNullOrBlank()) {
                showInfo("消息", "请刷新后重试")
                this.dismissAllowingStateLoss()
                return
            }
            buyerUid = args.getInt("BUNDLE_BUYER_UID", 0)
            buyerName = args.getString("buyer_name")!!
            // Keeps only the String entries of the passed list.
            val holders = args.getSerializable("order_list") as? List<*>
            if (holders != null && holders.isNotEmpty()) {
                val copy = ArrayList<String>()
                for (item in holders) {
                    if (item is String) {
                        copy.add(item)
                    }
                }
                if (copy.size != holders.size) {
                    emptyList<String>()
                }
                selectedOrderIds = copy
            }
            // With switching on, the passed buyer is discarded, the name label gives way to a
            // picker that opens the buyer list, and the user must choose a buyer.
            val enableSwitch = args.getBoolean("BUNDLE_ENABLE_SWITCH_BUYER", false)
            if (enableSwitch) {
                switchBuyerEnabled = true
                buyerUid = 0
                buyerName = ""
                binding.tvBuyerName2.setHintTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_disable
                    )
                )
                binding.tvBuyerName2.hint = "请选择买家"
                ViewUtils.hide(binding.tvBuyerName1)
                ViewUtils.show(binding.layoutSwitchBuyer)
                binding.layoutSwitchBuyer.setOnClickListener { openBuyerList() }
            } else {
                ViewUtils.show(binding.tvBuyerName1)
                ViewUtils.hide(binding.layoutSwitchBuyer)
            }
        }

        val selectTimeWindow = binding.layoutSelectTime

        // The repay time selector appears only when the session config enables it, and it then
        // reports back to this dialog.
        if (SessionManager.getInstance().config.enableRepayTime()) {
            selectTimeWindow.visibility = View.VISIBLE
            selectTimeWindow.viewProxy = this
        } else {
            selectTimeWindow.visibility = View.GONE
        }

        hideLoadingDialog()

        // The selected-order credit request runs alongside the buyer requests; when it answers, it
        // calls updateTotals again.
        if (!selectedOrderIds.isEmpty()) {
            requestCreditAmount(selectedOrderIds)
        }

        showLoading()
        loadBuyerData()
    }

    fun openBuyerList() {
        val dialog = BuyerListDialog(2)
        dialog.setOnBuyerSelectListener(object : SelectionListener {
            override fun onSelected(customerWithAlias: CustomerInfo) {
                switchBuyerEnabled = false
                onBuyerSelected(customerWithAlias)
            }
        })
        dialog.showDialog(false, requireActivity())
    }

    /**
     * The chosen buyer replaces the current one, and both the credit and the basket list are
     * reloaded for it; selectedOrderIds stay as they were.
     */
    private fun onBuyerSelected(customer: CustomerInfo) {
        buyerUid = customer.personId
        val name = customer.name
        buyerName = name
        binding.tvBuyerName1.text = name
        binding.tvBuyerName2.text = buyerName
        showLoading()
        loadBuyerData()
    }

    fun bindClickListeners() {
        binding.ivClose.setOnClickListener { this.dismissAllowingStateLoss() }
        binding.tvCommit.setOnClickListener {
            payMode = 0
            submit(this)
        }
        // The prestore and refund buttons call submit directly with their mode instead of going
        // through submitIfValid.
        binding.tvSubmit4Prestore2.setOnClickListener {
            payMode = 1
            submit(this)
        }
        binding.tvSubmit4Refund2.setOnClickListener {
            payMode = 2
            submit(this)
        }

        // Keys from this number panel arrive in onKeyClick.
        binding.layoutNumberInput4basket.setClickedListener(this)

        binding.tvNext.setOnClickListener {
            focusNextInput()
        }
        binding.tvNextInput.setOnClickListener {
            focusNextInput()
        }
        binding.tvNext.setOnClickListener {
            focusNextInput()
        }

        binding.tvCommit.setOnClickListener {
            payMode = 1
            onSubmitClick()
        }

        // setOnClickListener keeps only the latest listener, so a tvCommit tap runs this one:
        // payMode 0, then the fast-click and limit checks in submitIfValid.
        binding.tvCommit.setOnClickListener {
            payMode = 0
            onSubmitClick()
        }

    }

    private fun onSubmitClick() {
        submitIfValid()
    }

    fun dismissLoadingAndClose() {
        dismissLoading()
        dismissAllowingStateLoss()
    }

    /**
     * Focuses the first quantity input with a forced reset, so the first key press replaces its
     * prefilled count. It then recomputes totals and marks the form untouched.
     */
    fun focusFirstInput() {
        if (!basketItems.isEmpty()) {
            val item = basketItems[0]
            setFocusedInput(true, item.inputView, item)
        }
        updateTotals(sumBasketAmount())
        inputDirty = false
    }

    /**
     * Stores the buyer's credit and rebuilds the name label as HTML, adding the amount in orange
     * only when it is above zero. Totals are refreshed afterwards because the deduction depends on
     * the credit.
     */
    private fun updateCreditShortage(creditAmount: BigDecimal) {
        this.creditAmount = creditAmount
        var buyerNameHtml = buyerName
        if (DecimalUtils.isGreater(creditAmount, BigDecimal.ZERO)) {
            buyerNameHtml = String.format(
                "%s <font color='#F59A08'>(下欠:%s)</font>",
                buyerNameHtml,
                BigDecimalUtils.validate(creditAmount).toString()
            )
        }
        binding.tvBuyerName1.text = Html.fromHtml(buyerNameHtml)
        binding.tvBuyerName2.text = Html.fromHtml(buyerNameHtml)
        updateTotals(sumBasketAmount())
    }

    /**
     * Works from three derived values. With quantity 10 at 2.5 and 4 at 5, basketAmount is 45.
     * With 30 of credit, the deduction is 30 and 15 shows as refund, so the refund buttons appear.
     * With 60 of credit, the deduction is 45, the refund label is blank and commit is shown.
     */
    fun updateTotals(basketAmount: BigDecimal) {
        binding.tvBasketSummaryAmount.text = "收筐合计: " + BigDecimalUtils.validate(basketAmount) + "元"
        binding.tvSelectSummaryAmount.text = "已选赊欠: " + BigDecimalUtils.validate(getCreditAmount()) + "元"
        val creditUsed = getDeductible()
        val remaining = getRemainingPayable()
        binding.tvBasketSummaryCreditDeduction.text =
            (if (DecimalUtils.isGreater(creditUsed, BigDecimal.ZERO)) "抵扣赊欠: " + BigDecimalUtils.validate(creditUsed) + "元" else "")
        binding.tvBasketSummaryRefundAmount.text =
            (if (DecimalUtils.isGreater(remaining, BigDecimal.ZERO)) "应退: " + BigDecimalUtils.validate(remaining) + "元" else "")
        // The tip's visibility changes only when a buyer is set and the credit in use differs from
        // the buyer's full credit; otherwise the tip keeps its previous state.
        if (!this.hasNoBuyer() && !this.isCreditCovered()) {
            if (DecimalUtils.isGreater(remaining, BigDecimal.ZERO)) {
                findRootViewById<TextView>(R.id.tvBasketInputTips).setVisibility(View.VISIBLE)
            } else {
                findRootViewById<TextView>(R.id.tvBasketInputTips).setVisibility(View.GONE)
            }
        }
        this.setSubmitButtons(DecimalUtils.isGreater(remaining, BigDecimal.ZERO))
    }

    /**
     * True when the credit in use equals the buyer's full credit after rounding. With no orders
     * selected, getCreditAmount returns that same stored value.
     */
    fun isCreditCovered(): Boolean {
        return DecimalUtils.isEqualAfterRounding(this.getCreditAmount(), this.creditAmount)
    }

    /**
     * Fetches the buyer's outstanding credit and, on success, refreshes the name label and totals.
     * A server-side error closes the whole dialog, while a network failure offers a retry for the
     * same buyer.
     */
    private fun loadBuyerCredit(buyer: Int, nickname: String) {
        pendingRequests.add("loadBuyerCreditAmountInfo")
        ServiceLocator.getCustomerService().getBuyerCredit(buyer)
            .enqueue(object :
                BaseCallback<BuyerCreditInfo>(true, this@ReceiveBasketDialog) {
                public override fun onResponseResult(
                    call: CallHolder,
                    userInfo: BuyerCreditInfo
                ) {
                    this@ReceiveBasketDialog.creditLoaded = true
                    this@ReceiveBasketDialog.updateCreditShortage(userInfo.creditAmount)
                }


                override fun handException(
                    title: String?,
                    content: String?
                ) {
                    super.handException(title, content)
                    this@ReceiveBasketDialog.dismissAllowingStateLoss()
                }

                override fun onNetworkFail(
                    call: CallHolder,
                    e: Throwable
                ) {
                    this@ReceiveBasketDialog.dismissLoading()
                    this@ReceiveBasketDialog.showErrorDialog(
                        "",
                        "网络不稳定，请重试",
                        CreditRetryClickListener(
                            this@ReceiveBasketDialog,
                            buyer,
                            nickname
                        )
                    )
                }

                // The tag is removed here rather than in the success path.
                override fun onResponseNoStatus() {
                    this@ReceiveBasketDialog.removeRequest("loadBuyerCreditAmountInfo")
                }
            })
    }

    /**
     * Without a buyer, credit is set to zero locally and no credit request is sent, but the basket
     * list is still requested with uid 0.
     */
    fun loadBuyerData() {
        if (this.buyerUid > 0) {
            loadBuyerCredit(this.buyerUid, this.buyerName)
        } else {
            this.updateCreditShortage(BigDecimal.ZERO)
        }

        // Sets the plain name for now; a later credit response replaces it with the decorated
        // label.
        binding.tvBuyerName1.text = buyerName
        binding.tvBuyerName2.text = buyerName

        requestBasketList(this.buyerUid)
    }

    /**
     * Arguments are read first because they fix the buyer uid that the requests and name views
     * use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArguments()
        bindClickListeners()
    }

    /**
     * An empty configuration closes the dialog. Otherwise focusNextInput and then focusFirstInput
     * run. basketItems was just rebuilt, so both land on the first quantity input, and the second
     * call also resets the totals and the clear-on-type flag.
     */
    fun onBasketListLoaded(list: List<BuyerCreditBasketItem>) {
        if (list.isEmpty()) {
            showToast("请先配置筐子")
            this.dismissAllowingStateLoss()
            return
        }
        renderBasketList(list)
        this.focusNextInput()
        this.focusFirstInput()
    }

    /**
     * Loads the basket configurations for the buyer. As with the credit request, a server-side
     * error closes the dialog and a network failure offers a retry.
     */
    private fun requestBasketList(buyerUid: Int) {
        pendingRequests.add("requestBasketList")
        ServiceLocator.getService().getBasketConfigs(buyerUid)
            .enqueue(object :
                ListCallback<BuyerCreditBasketItem>(true, this@ReceiveBasketDialog) {
                override fun onListResult(
                    call: CallHolder,
                    result: List<BuyerCreditBasketItem>
                ) {
                    this@ReceiveBasketDialog.onBasketListLoaded(result)
                }

                override fun handException(
                    title: String?,
                    content: String?
                ) {
                    super.handException(title, content)
                    this@ReceiveBasketDialog.dismissLoading()
                    this@ReceiveBasketDialog.dismissAllowingStateLoss()
                }

                override fun onNetworkFail(
                    title: String?,
                    content: String?
                ) {
                    this@ReceiveBasketDialog.dismissLoading()
                    this@ReceiveBasketDialog.showErrorDialog(
                        "",
                        "网络不稳定，请重试",
                        BasketRetryClickListener(
                            this@ReceiveBasketDialog,
                            buyerUid
                        )
                    )
                }

                override fun onResponseNoStatus() {
                    this@ReceiveBasketDialog.removeRequest("requestBasketList")
                }
            })
    }

    /**
     * Stores the chosen method and restyles every holder, giving the selected border and text
     * colour only to holders with the same method.
     */
    fun selectPaymethod(selectedPaymethodHolder: PaymethodViewHolder) {
        paymethodId = selectedPaymethodHolder.paymethod

        val paymethod = selectedPaymethodHolder.paymethod
        for (holder in paymethodHolders) {
            holder.layoutView.background = ContextCompat.getDrawable(
                requireContext(),
                if (holder.paymethod == paymethod) R.drawable.checkout_edit_bg_select_border4paymethod else R.drawable.checkout_edit_bg_unselect
            )
            holder.tvPaymethod.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (holder.paymethod == paymethod) R.color.main_bg_color else R.color.black_text_color_2
                )
            )
        }
    }

    /**
     * Earlier entered baskets from collectBasketItems are keyed by basket type so each new row can
     * prefill its count; if two entries share a type, the later one wins. A null result prefills
     * every count as if there were no usage.
     */
    fun renderBasketList(list: List<BuyerCreditBasketItem>) {
        val map = collectBasketItems(this)?.associateBy { it.basketType }
        val container = binding.layoutBasketList
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        // Scrolling back to the top keeps the first row in view, and that row receives focus next.
        layoutBasketRows(hasNoBuyer(), container, list, map)
        binding.layoutBasketListScroll.smoothScrollTo(0, 0)
    }

    fun hasNoBuyer(): Boolean {
        return this.buyerUid <= 0
    }

    /**
     * Sums only quantity holders, and each of them looks up its paired unit price, so each basket
     * is counted once.
     */
    fun sumBasketAmount(): BigDecimal {
        var total = BigDecimal.ZERO
        for (item in basketItems) {
            if (0 == item.inputType) {
                total = total.add(getBasketSubtotal(item))
            }
        }
        return BigDecimalUtils.validate(total)
    }

    /**
     * Subtracts the credit in use from the basket total, floored at zero: 45 against 30 gives 15,
     * and 45 against 60 gives 0.
     */
    fun getRemainingPayable(): BigDecimal {
        val total = sumBasketAmount()
        val result = BigDecimalUtils.subtract(total, getCreditAmount())
        return if (DecimalUtils.isLess(result, BigDecimal.ZERO)) BigDecimal.ZERO else result
    }

    open fun refreshDisplay() {
        refreshInputStates()
        updateTotals(sumBasketAmount())
    }

    /**
     * With selected orders, uses the server total for those orders, which is zero until the
     * response arrives. Otherwise uses the buyer's credit, or zero while that is still unknown.
     */
    fun getCreditAmount(): BigDecimal {
        return if (selectedOrderIds.isNotEmpty()) creditAmountFromServer else (creditAmount ?: BigDecimal.ZERO)
    }

    /**
     * Takes the smaller of basket total and credit in use, or zero when there is no positive
     * credit: 45 with 30 credit gives 30.
     */
    fun getDeductible(): BigDecimal {
        return if (DecimalUtils.isGreater(getCreditAmount(), BigDecimal.ZERO)) {
            val total = sumBasketAmount()
            if (DecimalUtils.isLessOrEqual(total, getCreditAmount())) total else getCreditAmount()
        } else {
            BigDecimal.ZERO
        }
    }

    /**
     * Only the refund button's mode turns the remaining amount into a payment with the selected
     * method. Any other mode, or nothing left to refund, gives null.
     */
    fun buildPaymentRequest(): PlainPayMethodAmount? {
        if (2 != payMode) {
            return null
        }

        val remaining = getRemainingPayable()
        if (DecimalUtils.isGreater(remaining, BigDecimal.ZERO)) {
            val paymentRequest = PlainPayMethodAmount()
            paymentRequest.amount = remaining
            paymentRequest.payMethod = paymethodId
            return paymentRequest
        }

        return null
    }

    /**
     * List.remove drops only one occurrence of the tag.
     */
    private fun removeRequest(requestTag: String) {
        pendingRequests.remove(requestTag)
        if (pendingRequests.isEmpty()) {
            dismissLoading()
        }
    }

    /**
     * Works from either holder of a basket. A unit-price holder pairs its own text with the
     * basket's quantity, and a quantity holder pairs its text with the basket's unit price, so
     * "10" and "2.5" give 25. Empty text falls back to the hint through getTextOf.
     */
    fun getBasketSubtotal(item: BasketInputViewHolder): BigDecimal {
        val quantityInput: String
        val unitPriceInput: String
        if (1 == item.inputType) {
            quantityInput = getBasketInputFor(item.model)
            unitPriceInput = getTextOf(item.inputView)
        } else {
            quantityInput = getTextOf(item.inputView)
            unitPriceInput = getCreditInputFor(item.model)
        }
        return BigDecimalUtils.multiply(
            DecimalUtils.toBigDecimal(quantityInput),
            DecimalUtils.toBigDecimal(unitPriceInput)
        )
    }

    /**
     * Falls back to the hint when the text is empty, and to an empty string when there is no hint
     * either, so hints count as values in the totals.
     */
    fun getTextOf(textView: TextView): String {
        val text = textView.text
        val hint = textView.hint
        return if (hint == null) {
            if (text == null || TextUtils.isEmpty(text.toString())) "" else text.toString()
        } else {
            if (text == null || TextUtils.isEmpty(text.toString())) hint.toString() else text.toString()
        }
    }

    /**
     * Returns the text of the basket's inputType 1 holder, matched by identity on the model
     * object; returns an empty string when there is none.
     */
    fun getCreditInputFor(model: BuyerCreditBasketItem): String {
        for (item in basketItems) {
            if (item.model === model && 1 == item.inputType) {
                return getTextOf(item.inputView)
            }
        }
        return ""
    }

    /**
     * Same lookup for the basket's inputType 0 holder.
     */
    fun getBasketInputFor(model: BuyerCreditBasketItem): String {
        for (item in basketItems) {
            if (item.model === model && 0 == item.inputType) {
                return getTextOf(item.inputView)
            }
        }
        return ""
    }

    /**
     * Moves focus to the holder after the focused one, wrapping to the first. If nothing is
     * focused, or the focused holder is no longer in basketItems, the loop runs to the end and
     * focus wraps to index 0. Holders alternate quantity and unit price, so focus steps from
     * quantity to price to the next basket's quantity.
     */
    private fun focusNextInput() {
        if (basketItems.isEmpty()) return

        var nextIndex = 0
        if (focusedItem != null) {
            var index = 0
            for (item in basketItems) {
                if (focusedItem === item) {
                    index++
                    break
                }
                index++
            }

            nextIndex = index
            if (nextIndex >= basketItems.size) {
                nextIndex = 0
            }
        }
        val nextItem = basketItems[nextIndex]
        setFocusedInput(false, nextItem.inputView, nextItem)

        val focused = focusedItem!!
        // The holder's layout sits in the inflated basket view, whose parent is the two-basket
        // RelativeLayout row; that row is what gets scrolled into place.
        val row = focused.layout.parent.parent as View
        // Threshold from the top of the scroll viewport: a row whose visible bottom reaches it is
        // scrolled so that it ends there.
        val maxDistance =
            resources.getDimension(R.dimen.common_length_size_160).roundToInt()
        val visibleRect = Rect()
        row.getLocalVisibleRect(visibleRect)
        // The height is still zero before the first layout pass, so the view is measured to get a
        // usable height.
        var rowHeight = focused.layout.height
        if (rowHeight <= 0) {
            focused.layout.measure(0, 0)
            rowHeight = focused.layout.measuredHeight
        }
        // 整行已滚出可见区域上方时滚到行顶部，否则在可见区域足够时让行停在键盘上方
        val scrollToTop = visibleRect.top < 0 && visibleRect.bottom <= 0
        val scrollToBottom = !scrollToTop && visibleRect.bottom >= maxDistance
        if (scrollToTop || scrollToBottom) {
            if (scrollToTop) {
                binding.layoutBasketListScroll.scrollTo(0, row.top)
            } else {
                // Leaves maxDistance minus rowHeight above the row top. With row.top 500,
                // maxDistance 320 and rowHeight 100, scrollY is 280 and the row occupies 220 to
                // 320 in the viewport.
                val scrollY = row.top - (maxDistance - rowHeight)
                binding.layoutBasketListScroll.scrollTo(0, scrollY)
            }
        }
    }

    /**
     * Raises the flag when the holder changes, or when a reset is forced, so the next key press
     * clears the field. Tapping the input that already has focus keeps appending.
     */
    fun setFocusedInput(
        requireReset: Boolean,
        inputView: TextView,
        holder: BasketInputViewHolder
    ) {
        if (requireReset || focusedItem !== holder) {
            inputKeyFlags[inputKey] = true
        }
        this.inputKey = INPUT_KEY_BASKET_MODE
        this.focusedItem = holder
        this.focusedInputView = inputView
        refreshInputStates()
    }

    /**
     * Repaints each input's focus and over-limit state. It reads the raw text, not the hint, and
     * checks it against BasketInputLimits, while submission is checked against MAX_UNIT_PRICE and
     * MAX_QUANTITY.
     */
    fun refreshInputStates() {
        for (item in basketItems) {
            val amount = DecimalUtils.toBigDecimal(item.inputView.text.toString())
            val limit = if (1 == item.inputType) BasketInputLimits.maxUnitPrice() else BasketInputLimits.maxCount()
            val isOverLimit = DecimalUtils.isGreater(amount, limit)
            item.inputWithKeyboard?.updateState(focusedItem === item, isOverLimit)
        }
    }

    /**
     * Drops fast repeated taps before validation; only inputs within the limits reach doSubmit.
     */
    fun submitIfValid() {
        if (isFastClick()) {
            return
        }


        if (!validateInputs()) {
            return
        }
        doSubmit(this)
    }

    /**
     * Stops at the first over-limit input and shows a tip naming the basket. Each normalized value
     * is written to saveInputValue only after all inputs pass, so a failed check leaves earlier
     * saved values unchanged.
     */
    open fun validateInputs(): Boolean {
        for (item in basketItems) {
            if (1 == item.inputType) {
                val unitPrice = DecimalUtils.toBigDecimal(getTextOf(item.inputView))
                if (DecimalUtils.isGreater(unitPrice, MAX_UNIT_PRICE)) {
                    showTip("${item.model.basketName} 单价不能大于$MAX_UNIT_PRICE")
                    return false
                }
            }
            if (0 == item.inputType) {
                val quantity = DecimalUtils.toBigDecimal(getTextOf(item.inputView))
                if (DecimalUtils.isGreater(quantity, MAX_QUANTITY)) {
                    showTip("${item.model.basketName} 数量不能大于$MAX_QUANTITY")
                    return false
                }
            }
        }

        for (item in basketItems) {
            item.saveInputValue = BigDecimalUtils.validate(DecimalUtils.toBigDecimal(getTextOf(item.inputView)))
                .toString()
        }
        return true
    }

    /**
     * Runs the print call synchronously with execute, so it must not be called on the main thread.
     * HTTP success with status "0000" returns the parsed result, and any other status becomes code
     * 500 with the server message or a default. A non-success response or an unexpected exception
     * becomes a data error, and a PrintException becomes a network error.
     */
    @WorkerThread
    fun cloudPrint(printCheckoutOrder: PrintCheckoutOrder): HttpResult {
        var result: HttpResult
        try {
            val response = getNavigator().print(
                CloudPrintHelper.getInstance().printReceipt(printCheckoutOrder)
            ).execute()
            if (response.isSuccessful) {
                val printResult = CloudPrintHelper.getInstance().parseResult(response.body())
                result = printResult
                if ("0000" != printResult.status) {
                    result.code = "500"
                    result.msg = if (TextUtils.isEmpty(printResult.statusMsg)) "请求失败，请重试" else printResult.statusMsg
                }
            } else {
                result = CloudPrintHelper.getInstance().dataError("请求失败，请重试！")
            }
        } catch (e: PrintException) {
            result = CloudPrintHelper.getInstance().networkError(e.message)
            LogUtil.e(TAG, "cloudPrint fail.", e)
        } catch (e: Exception) {
            result = CloudPrintHelper.getInstance().dataError("请求失败，请重试！")
            LogUtil.e(TAG, "cloudPrint fail.", e)
        }
        return result
    }

    /**
     * Asks the server for the credit total of the selected orders, stores it after
     * BigDecimalUtils.validate and refreshes the totals. Error handling mirrors the basket
     * request.
     */
    private fun requestCreditAmount(orderNos: List<String>) {
        pendingRequests.add("requestSelectCreditAmount")
        ServiceLocator.getOrderService().getCreditAmount(OrderNoListRequest(orderNos))
            .enqueue(object :
                BaseCallback<BigDecimal>(true, this@ReceiveBasketDialog) {
                public override fun onResponseResult(
                    call: CallHolder?,
                    result: BigDecimal
                ) {
                    this@ReceiveBasketDialog.creditAmountFromServer = BigDecimalUtils.validate(result)
                    this@ReceiveBasketDialog.updateTotals(this@ReceiveBasketDialog.sumBasketAmount())
                }

                override fun handException(
                    title: String?,
                    content: String?
                ) {
                    super.handException(title, content)
                    this@ReceiveBasketDialog.dismissLoading()
                    this@ReceiveBasketDialog.dismissAllowingStateLoss()
                }

                override fun onNetworkFail(
                    call: CallHolder,
                    e: Throwable
                ) {
                    this@ReceiveBasketDialog.dismissLoading()
                    this@ReceiveBasketDialog.showErrorDialog(
                        "",
                        "网络不稳定，请重试",
                        SelectCreditRetryClickListener(
                            this@ReceiveBasketDialog,
                            orderNos
                        )
                    )
                }

                override fun onResponseNoStatus() {
                    this@ReceiveBasketDialog.removeRequest("requestSelectCreditAmount")
                }
            })
    }

    /**
     * Edits the focused text as a string. For a non-empty, non-zero value, backspace trims one
     * character, down to "0". The old value is then compared with ORDER_MAX_AMOUNT, and above it
     * no digits or dots are accepted, although the backspace has already run. For an empty or "0"
     * value, backspace gives "0", a dot gives "0." and a digit replaces the value, so "0" then "5"
     * gives "5".
     */
    private fun handleKeyInput(key: String, target: TextView) {
        val currentValue = target.getText().toString()
        if (!TextUtils.isEmpty(currentValue) && "0" != currentValue) {
            if ("回删" == key) {
                val newValue =
                    if (currentValue.length == 1) "0" else currentValue.substring(0, currentValue.length - 1)
                setTextValue(target, newValue)
                notifyInputChanged()
            }
            if (DecimalUtils.isGreater(
                    DecimalUtils.toBigDecimal(currentValue),
                    OrderConstants.ORDER_MAX_AMOUNT
                )
            ) {
                return
            }
            // Adds a dot only in a unit-price input that has none yet.
            if ("." == key) {
                if (!isDecimalPointAllowed()) {
                    return
                }
                setTextValue(target, currentValue + key)
            } else if ("回删" == key) {
                return
            } else {
                val newValue = currentValue + key
                val dotIndex = newValue.indexOf('.')
                if (-1 != dotIndex) {
                    val decimal = newValue.substring(dotIndex + 1)
                    // Caps fraction digits at the configured accuracy: with accuracy 2, "1.25"
                    // followed by "3" is rejected.
                    if (decimal.length > SessionManager.getInstance().config.accuracy) {
                        return
                    }
                }
                setTextValue(target, newValue)
                notifyInputChanged()
            }
        } else if ("回删" == key) {
            setTextValue(target, "0")
            notifyInputChanged()
        } else {
            if ("." == key) {
                if (!isDecimalPointAllowed()) {
                    return
                }
                setTextValue(target, "0$key")
            } else {
                setTextValue(target, key)
                notifyInputChanged()
            }
        }
    }

    private fun setTextValue(textView: TextView, value: String) {
        textView.text = value
    }

    open fun notifyInputChanged() {
        refreshDisplay()
    }

    /**
     * Plays the key sound. If the focused input was just selected, it clears the input before
     * applying the key, so the first key replaces the old value.
     */
    override fun onKeyClick(key: String) {
        if (!TextUtils.isEmpty(key)) {
            SoundPlayer.getInstance().playSound(key)
        }

        if (TextUtils.isEmpty(this.inputKey)) {
            this.showTip("请选中输入框后重试")
            return
        }

        // The wipe happens only once: the flag is lowered here, so later keys append.
        if (this.isInputKeyFlagged(this.inputKey!!)) {
            this.inputKeyFlags[this.inputKey!!] = false
            this.focusedInputView?.text = ""
        }

        this.inputDirty = true
        this.handleKeyInput(key, this.focusedInputView!!)
    }

    private fun isInputKeyFlagged(inputKey: String): Boolean {
        val flag = this.inputKeyFlags[inputKey]
        return flag != null && flag == true
    }

    /**
     * With an amount to refund, next and commit are hidden and refund and next-input are shown.
     * The prestore button is shown only when SettingUtils.isRealBackDisabled() is true, greyed and
     * disabled without a buyer, and otherwise left as it was. With nothing to refund, only next
     * and commit are shown.
     */
    fun setSubmitButtons(hasRefund: Boolean) {
        if (hasRefund) {
            ViewUtils.hide(this.findRootViewById<TextView>(R.id.tvNext))
            ViewUtils.hide(this.findRootViewById<TextView>(R.id.tvCommit))
            if (SettingUtils.isRealBackDisabled()) {
                val tvSubmit4Prestore2: TextView =
                    this.findRootViewById<TextView>(R.id.tvSubmit4Prestore2)
                tvSubmit4Prestore2.setVisibility(View.VISIBLE)
                tvSubmit4Prestore2.background = ContextCompat.getDrawable(
                    this.requireContext(),
                    if (this.hasNoBuyer()) R.drawable.bg_gray_eeeeee_12_radius else R.drawable.bg_blue_12_radius
                )
                tvSubmit4Prestore2.setTextColor(
                    ContextCompat.getColor(
                        this.requireContext(),
                        if (this.hasNoBuyer()) R.color.gray_text_color_ccc else R.color.white
                    )
                )
                tvSubmit4Prestore2.isEnabled = !this.hasNoBuyer()
            }
            this.findRootViewById<TextView>(R.id.tvSubmit4Refund2).setVisibility(View.VISIBLE)
            this.findRootViewById<TextView>(R.id.tvNextInput).setVisibility(View.VISIBLE)
        } else {
            ViewUtils.show(this.findRootViewById<TextView>(R.id.tvNext))
            ViewUtils.show(this.findRootViewById<TextView>(R.id.tvCommit))
            ViewUtils.hide(this.findRootViewById<TextView>(R.id.tvSubmit4Refund2))
            ViewUtils.hide(this.findRootViewById<TextView>(R.id.tvSubmit4Prestore2))
            ViewUtils.hide(this.findRootViewById<TextView>(R.id.tvNextInput))
        }
    }

    /**
     * Clears basketItems, then builds rows of two: five baskets give rows {0,1}, {2,3}, {4}. A row
     * joins the container after its odd item or after the last item. In the params, -1 and -2 are
     * MATCH_PARENT and WRAP_CONTENT, and -1 in addRule is RelativeLayout.TRUE.
     */
    fun layoutBasketRows(
        emptyBuyer: Boolean,
        container: ViewGroup,
        list: List<BuyerCreditBasketItem>,
        usage: Map<Int, BasketItem>?
    ) {
        if (!basketItems.isEmpty()) {
            basketItems.clear()
        }
        val size = list.size
        val last = size - 1
        val itemsMargin =
            this.getResources().getDimension(R.dimen.common_length_size_8).roundToInt()
        var layout: RelativeLayout? = null
        for (index in 0 until size) {
            val item = list[index]
            val row =
                this.createBasketRow(emptyBuyer, item, if (usage != null) usage[item.basketType] else null)
            // 每行放两个筐子，偶数项靠左新起一行，奇数项靠右
            if (0 == index % 2) {
                layout = RelativeLayout(this.getContext())
                val params = LinearLayout.LayoutParams(-1, -2)
                if (0 != index) {
                    params.topMargin = itemsMargin
                }
                layout.setLayoutParams(params)
                val rowParams = RelativeLayout.LayoutParams(-2, -2)
                rowParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1)
                row.setLayoutParams(rowParams)
            } else {
                val rowParams = RelativeLayout.LayoutParams(-2, -2)
                rowParams.marginStart =
                    this.getResources().getDimension(R.dimen.common_length_size_16).toInt()
                rowParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1)
                row.setLayoutParams(rowParams)
            }
            layout!!.addView(row)
            if (0 != index % 2 || index == last) {
                container.addView(layout)
            }
        }
    }

    /**
     * Inflates one basket view and registers two holders for it in basketItems, quantity first,
     * then unit price, both sharing the name and credit views. The quantity is prefilled from the
     * earlier usage, or 0 through nonNullInteger, and the price from the configured unit price.
     */
    open fun createBasketRow(
        emptyBuyer: Boolean,
        item: BuyerCreditBasketItem,
        usage: BasketItem?
    ): View {
        var creditText = ""
        var creditVisibility = View.VISIBLE
        val inputBasketCount =
            RepayBasketInputItem4refundBinding.inflate(LayoutInflater.from(getContext()))
        // This quantity holder never sets inputType, so it takes BasketInputViewHolder's default;
        // the quantity checks here look for 0.
        var holder = BasketInputViewHolder()
        holder.model = item
        holder.inputWithKeyboard = inputBasketCount.inputBasketCount
        holder.nameView = inputBasketCount.tvBasketName
        holder.inputView = holder.inputWithKeyboard.inputView
        holder.creditView = inputBasketCount.tvCreditCount
        holder.inputView.tag = holder

        holder.inputView.text = BigDecimalUtils.nonNullInteger(usage?.basketCount).toString()
        holder.nameView.text = item.basketName

        // Shows the per-basket credit count only when a buyer is set.
        if (!emptyBuyer) {
            creditText = MessageFormat.format(
                "欠 {0}个",
                BigDecimalUtils.validate(item.creditCount).toString()
            )
        } else {
            creditVisibility = View.GONE
        }

        holder.creditView.visibility = creditVisibility
        holder.creditView.text = creditText
        // Tagging the layout as well as the input lets basketInputClickListener find the holder
        // from either view.
        val countLayout: View = inputBasketCount.inputBasketCount
        countLayout.tag = holder
        holder.layout = countLayout

        countLayout.setOnClickListener(basketInputClickListener)
        holder.inputView.setOnClickListener(basketInputClickListener)
        basketItems.add(holder)

        // 单价输入框
        holder = BasketInputViewHolder()
        holder.inputType = 1
        holder.model = item
        holder.inputWithKeyboard = inputBasketCount.inputBasketUnitPrice
        holder.nameView = inputBasketCount.tvBasketName
        holder.inputView = holder.inputWithKeyboard.inputView
        holder.creditView = inputBasketCount.tvCreditCount
        holder.inputView.setTag(holder)
        holder.nameView.setText(item.basketName)
        holder.inputView.setText(BigDecimalUtils.validate(item.basketUnitPrice).toString())
        val unitPriceLayout: View = inputBasketCount.inputBasketUnitPrice
        unitPriceLayout.setTag(holder)
        holder.layout = unitPriceLayout

        unitPriceLayout.setOnClickListener(basketInputClickListener)
        holder.inputView.setOnClickListener(basketInputClickListener)

        basketItems.add(holder)
        return inputBasketCount.getRoot()
    }

    companion object {
        private const val INPUT_KEY_BASKET_MODE = "INPUT_KEY_BASKET_MODE"

        @JvmField
        val TAG: String = ReceiveBasketDialog::class.java.simpleName

        @JvmField
        var MAX_QUANTITY: BigDecimal = BigDecimal("999")

        @JvmField
        var MAX_UNIT_PRICE: BigDecimal = BigDecimal("999.99")
    }
}
