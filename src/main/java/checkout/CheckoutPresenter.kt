/*
 * Runs a checkout screen whose views belong to checkoutView. It splits the amount due across
 * pay-method fields, applies a discount or an overcharge, offsets a prestore balance, records
 * returned baskets on a number keypad, and shows a QR payment dialog fed by a scan buffer. Every
 * keypad press reaches onKeyClick, which uses inputKey to append the digit to currentInputView and
 * then refreshes the figures that depend on that input. Totals are read back from view text and
 * tags rather than kept in fields, so setTotalDisplay and setRemainingText must run before
 * amountTag, paidAmountTag and inputAmount hold values. Basket rows live in basketInputs as count
 * and price holder pairs whose saveInputValue is the committed value, and initViews must run
 * before the QR dialog forwards keys, because it creates the scan buffer.
 */
package checkout

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.OrderConstants
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.DialogShowQrcodeBinding
import com.cydatra.cxm.caixm.databinding.RepayBasketInputItemBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BasketInfo
import com.cydatra.cxm.caixm.supercashier.view.SimpleHorizitalDecoration
import com.cydatra.cxm.caixm.utils.BigDecimalUtils as AmountUtils
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ScanInputBuffer
import com.cydatra.cxm.caixm.utils.ScanInputBuffer.ScanListener
import com.cydatra.cxm.caixm.utils.SoundPlayer
import com.cydatra.cxm.caixm.utils.TtsPlayer
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel

import app.api.ServiceLocator
import app.order2.BuyerCreditBasketItem
import app.order.model2.BasketItem
import app.util2.DialogUtils
import app.util2.StringUtils
import holder.BasketInputViewHolder
import app.cashier.cart.PriceRowHolder
import app.binding.TextBinder as OnPayMethodClickListener
import app.ui.CheckableView as PageMonitor
import app.checkout.model.PayMethodOption
import app.cart.PlainPayMethodAmount

import java.math.BigDecimal
import java.text.MessageFormat
import java.util.TreeSet

import kotlin.math.roundToInt

import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * Serves as both the keypad listener, through onKeyClick, and the scan listener, through
 * onScanned. pageMonitor is used only by the basket-config callback in loadBasketConfig.
 */
class CheckoutPresenter(val checkoutView: CheckoutView, private val pageMonitor: PageMonitor) :
    NumberKeyboardPanel.PanelKeyListener, ScanListener {
    /**
     * Only the value 1 is checked, by prestoreDeposit, which reports a deposit in that mode alone.
     */
    var checkoutMode: Int = 0
    /**
     * setManualAmount also asks the view to refresh its remaining text, while
     * setManualAmountDirect only stores the value.
     */
    private var manualAmount: BigDecimal? = null
    private var payMethodId: Int = 0
    /**
     * Holds one of the INPUT_KEY_* strings and chooses which field keypad digits go to. onKeyClick
     * rejects keys while it is empty, and refreshInputForMode, canAppendDecimalPoint,
     * isWithinLimit and refreshCommitState all branch on it.
     */
    var inputKey: String? = null
    /**
     * Field that receives keypad digits. It is set together with inputKey by selectBasketInput,
     * setDiscountMode and selectPayMethodView, and by resetPayMethodAmounts while in pay-method
     * mode.
     */
    var currentInputView: TextView? = null
    /**
     * Set by any key press in basket mode and cleared each time exitInputMode opens the panel. The
     * back button asks about saving only while it is true.
     */
    private var inputEdited: Boolean = false
    /**
     * Stays 0 until a basket list arrives, then becomes 1 for a non-empty list or 3 for an empty
     * one. validateBasketsAndLoad refuses to open the panel on 0 or 3.
     */
    private var basketLoadState: Int = 0
    /**
     * Amount view of the pay method selected last. exitBasketInput selects it again when the
     * basket panel closes.
     */
    private var lastPayMethodView: TextView? = null
    /**
     * Rebuilt by refreshQuickDiscountOptions and reused by updatePayMethodAmounts, so the
     * suggested discount can follow the remaining due without rebuilding the options.
     */
    private var quickDiscountHolder: PriceRowHolder? = null
    /**
     * For each basket item it holds two holders in display order, the count first and then the
     * unit price. It is null until layoutBasketRows first runs, and that method clears and refills
     * it. Several readers dereference it with !!, so they require the rows to have been built.
     */
    var basketInputs: MutableList<BasketInputViewHolder>? = null
        private set
    /**
     * Compared by identity to decide which row is highlighted, where focusNextBasket moves next
     * and which limit isWithinLimit applies.
     */
    private var selectedBasketInput: BasketInputViewHolder? = null
    /**
     * Cached by exitInputMode. focusNextBasket scrolls only after it has been set.
     */
    private var basketListScroll: ScrollView? = null
    /**
     * Created in initViews with this presenter as its ScanListener, fed key events by
     * scanKeyListener and released by resetQrcodePay.
     */
    private var qrcodeKeyHandler: ScanInputBuffer? = null
    /**
     * Set by showQrcodeDialog together with qrcodeView. dismissQrcodeDialog clears both.
     */
    private var qrcodeDialog: Dialog? = null
    private var qrcodeView: View? = null
    /**
     * True while the cancel button shows the in-progress state, that is after
     * setQrcodeCancelStatus(false). While it is true, scanKeyListener stops passing keys to the
     * scan buffer.
     */
    private var qrcodeCancelled: Boolean = false
    var receivedAmount: BigDecimal = BigDecimal.ZERO
    /**
     * Ceiling that isPrestoreExceeded and discountHintText compare the positive prestore balance
     * with.
     */
    var maxAllowedAmount: BigDecimal = BigDecimal.ZERO
    /**
     * For each input key, true means the next digit replaces the whole field instead of being
     * appended. onKeyClick sets the flag back to false after that first key. The keys are nullable
     * because selectBasketInput may store a flag while inputKey is still null.
     */
    val inputFlags: MutableMap<String?, Boolean> = HashMap()
    /**
     * True for discount and false for overcharge. The one shared field counts as a discount in
     * getDiscountAmount and as an overcharge in unallocatedAmount, and each method returns zero in
     * the other mode.
     */
    private var discountMode: Boolean = true

    /**
     * Back button of the basket panel. If keys were pressed since it opened, it asks whether to
     * keep them: confirming runs commitBasketInputs, which validates and may leave the panel open,
     * and declining leaves through exitBasketInput. Because saveInputValue stays untouched when
     * declining, exitInputMode shows the old saved values the next time the panel opens.
     */
    private val backClickListener: View.OnClickListener = View.OnClickListener {
        if (inputEdited) {
            checkoutView.showAlertDialog(false, "小秘提醒", "需要保存已填写的信息吗？", "确定", "取消",
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        commitBasketInputs()
                    }
                },
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        exitBasketInput()
                    }
                })
        } else {
            exitBasketInput()
        }
    }

    /**
     * inflateBasketInputRow stores each holder as the tag of both its row layout and its input
     * view, so a tap on either selects the same holder.
     */
    private val basketItemClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        if (v.tag is BasketInputViewHolder) {
            val holder = v.tag as BasketInputViewHolder
            selectInput(holder.inputView, holder)
        }
    }

    /**
     * Passes each key event to the scan buffer only while QR pay is enabled, the cancel button is
     * active and the dialog is showing. Returning true for Enter, on both key down and key up,
     * consumes it so the dialog does not handle it further. All other keys fall through to the
     * dialog's default handling.
     */
    private val scanKeyListener: DialogInterface.OnKeyListener = DialogInterface.OnKeyListener { _, _, event ->
        if (SessionManager.getInstance().config.isEnableQrcodePay && !qrcodeCancelled && isQrcodeDialogShowing()) {
            qrcodeKeyHandler!!.onKeyEvent(event)
        }
        KeyEvent.KEYCODE_ENTER == event.keyCode
    }

    /**
     * The tag is set to true by showQrcodeDialog and later to true or false by
     * setQrcodeCancelStatus. True closes the dialog, false only shows a toast that the trade is in
     * progress, and a view whose tag is not a Boolean does nothing.
     */
    private val cancelPayClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        if (v.tag is Boolean) {
            if (v.tag as Boolean) {
                dismissQrcodeDialog()
            } else {
                checkoutView.showToast("交易进行中")
            }
        }
    }

    /**
     * Builds the basket panel for a loaded list, and an empty list skips the building and only
     * reports the status. Rows are prefilled from the view's cached baskets. If any baskets were
     * cached, the screen returns straight to checkout with the basket totals applied.
     */
    private fun showBasketInputs(basketItems: List<BuyerCreditBasketItem>) {
        if (!basketItems.isEmpty()) {
            refreshTotal()
            checkoutView.findView(R.id.tvReceiveBasket)!!.setVisibility(View.VISIBLE)
            val basketViewContainer: View
            // A ViewStub leaves the hierarchy once it is inflated, so this lookup returns the stub
            // only on the first call. Later calls find it null, then show and reuse the view under
            // layout_basket_input_after_inflater as the container.
            val viewBasketInput = checkoutView.findView(R.id.vs_basket_input) as ViewStub?
            if (viewBasketInput != null) {
                basketViewContainer = viewBasketInput.inflate()
                val viewBasketInputAfterInflated = checkoutView.findView(R.id.layout_basket_input_after_inflater)
                viewBasketInputAfterInflated?.setVisibility(View.GONE)
            } else {
                checkoutView.findView(R.id.layout_basket_input_after_inflater)!!.setVisibility(View.VISIBLE)
                basketViewContainer = checkoutView.findView(R.id.layout_basket_input_after_inflater)!!
            }

            val basketListView: ViewGroup = basketViewContainer.findViewById<ViewGroup>(R.id.layout_basket_list)
            // rows are built only once
            if (basketListView.getChildCount() == 0) {
                // Keyed by basketType. If two cached baskets share a type, the later one
                // overwrites the earlier and is the one used to prefill.
                val useBasketInputs = HashMap<Int, BasketItem>()
                if (cachedBaskets.isNotEmpty()) {
                    for (basket in cachedBaskets) {
                        useBasketInputs.put(basket.basketType, basket)
                    }
                }
                // Credit counts are hidden when the view reports no buyer, see
                // inflateBasketInputRow.
                val hideCredit = checkoutView.isBuyerMissing()
                layoutBasketRows(hideCredit, basketListView, basketItems, useBasketInputs)
                // Cached baskets mean values were already committed, so the panel is not left open
                // and checkout shows the basket total taken from the live row text.
                if (!useBasketInputs.isEmpty()) {
                    showCheckoutMode(false)
                }

                val numberInputKeyboardPanel = basketViewContainer.findViewById<NumberKeyboardPanel>(R.id.layout_number_input4basket)
                // The panel's own keypad also reports to onKeyClick, so basket digits pass through
                // the same inputKey routing as the checkout keypad.
                numberInputKeyboardPanel.setClickedListener(this)

                val tvNext = basketViewContainer.findViewById<View>(R.id.tvNext)
                tvNext.setOnClickListener(View.OnClickListener { _: View? ->
                    this@CheckoutPresenter.focusNextBasket()
                })
                val tvOk = basketViewContainer.findViewById<View>(R.id.tvKeyboardCommit)
                tvOk.setOnClickListener(View.OnClickListener { _: View? ->
                    this@CheckoutPresenter.commitBasketInputs()
                })
            }
        }
        // Runs even for an empty list, so the view learns about the empty result before
        // onBasketsLoaded tries to open the panel.
        checkoutView.showBasketStatus(basketItems)
    }

    /**
     * Read again from the view on every access, so each loop below works on whatever list the view
     * returns at that moment.
     */
    private val cachedBaskets: List<BasketItem>
        get() = checkoutView.getBasketItemsCopy()

    fun selectInput(inputView: TextView?, rowHolder: BasketInputViewHolder?) {
        selectBasketInput(false, inputView, rowHolder)
    }

    /**
     * A flag is set when forceClear is true or the selected holder changes. It is stored under the
     * inputKey that is current before the reassignment below, and reselecting the same row leaves
     * the flags alone, so later digits keep appending.
     */
    private fun selectBasketInput(forceClear: Boolean, inputView: TextView?, rowHolder: BasketInputViewHolder?) {
        if (forceClear || selectedBasketInput !== rowHolder) {
            inputFlags.put(inputKey, true)
        }
        this.inputKey = "INPUT_KEY_BASKET_MODE"
        this.selectedBasketInput = rowHolder
        this.currentInputView = inputView
        updateInputHighlights()
    }

    private fun speakPayMethod(method: String?) {
        if (checkoutView.isSpeechSuppressed()) {
            return
        }
        // "多收" is the label setDiscountMode passes for overcharge, so switching to overcharge is
        // never spoken, while "优惠" and pay-method descriptions are.
        if (method == "多收") {
            return
        }
        speakMessage(method)
    }

    /**
     * Empties the shared field and sets its hint to the current mode's label.
     */
    fun resetInputView() {
        checkoutView.getDiscountOrOverchargeView().setText("")
        checkoutView.getDiscountOrOverchargeView().setHint(if (discountMode) "优惠" else "多收")
    }

    /**
     * Only a positive balance can exceed. With balance 50 and maxAllowedAmount 40 the first test
     * returns true. With balance 30, a limit of 40, a saved basket total of 10 and a payable
     * amount of 35, the sum 40 is over 35 and the second test returns true.
     */
    fun isPrestoreExceeded(): Boolean {
        val balance = this.prestoreBalance
        if (DecimalUtils.isGreater(balance, BigDecimal.ZERO)) {
            if (DecimalUtils.isGreater(balance, maxAllowedAmount)) {
                return true
            }
            if (DecimalUtils.isGreater(balance.add(getBasketTotal(true)), checkoutView.getPayableAmount())) {
                return true
            }
        }
        return false
    }

    fun broadcastScanPaid(receivedAmount: BigDecimal?) {
        speakMessage(MessageFormat.format("扫码收款{0}元", AmountUtils.validate(receivedAmount).toString()))
        // Other in-app receivers get the amount as a string extra named bundle_amount, sent
        // through the process-local LocalBroadcastManager.
        val intent = Intent("com.cydatra.cxm.caixm.app.msg.pay.result")
        intent.putExtra("bundle_amount", AmountUtils.validate(receivedAmount).toString())
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).sendBroadcast(intent)
    }

    /**
     * The order matters. setDiscountMode points the keypad at the shared field before it is
     * cleared, and refreshTotal writes the receivable view before refreshAfterBasket reads totals
     * from it. overcharge mode repeats the same sequence.
     */
    fun switchToDiscountMode() {
        AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_POST_ORDER_DISCOUNT")
        setDiscountMode(true)
        resetInputView()
        refreshTotal()
        refreshAfterBasket()
        resetDiscountButtons()
        checkoutView.showDiscountPopupDefault()
    }

    /**
     * Does nothing until the view reports that it is loaded. It spreads the due amount over the
     * pay methods again, reselects the last pay-method field, and lets showCheckoutMode(true)
     * total the baskets from the saved values, so uncommitted panel edits are not counted.
     */
    fun exitBasketInput() {
        if (!checkoutView.isLoaded()) {
            return
        }
        if (lastPayMethodView != null) {
            resetPayMethodAmounts()
            selectPayMethodView(lastPayMethodView!!)
        }
        showCheckoutMode(true)
    }

    /**
     * Applies the current mode again as if it had just been chosen, so the keypad targets the
     * discount or overcharge field and the next digit replaces its text.
     */
    fun completeCheckout() {
        setDiscountMode(this.discountMode)
        updatePayMethodHighlight()
        resetDiscountButtons()
        checkoutView.showDiscountPopup()
    }

    /**
     * Opens the basket panel, and only shows a toast if the panel was never inflated. Each row
     * first shows its saved value, and a row with none keeps its current text, then its hint, then
     * "0". The first row is then selected with its text set to be replaced.
     */
    fun exitInputMode() {
        val basketView = checkoutView.findView(R.id.layout_basket_input_after_inflater)
        if (basketView == null) {
            checkoutView.showToast("筐子配置未加载，请重试")
            return
        }
        if (basketInputs != null && !basketInputs!!.isEmpty()) {
            // restore saved values, falling back to the hint or "0"
            for (viewHodler in basketInputs!!) {
                viewHodler.inputView.setText("")
                val value: String
                if (TextUtils.isEmpty(viewHodler.saveInputValue)) {
                    value = getTextOrHint(viewHodler.inputView).ifEmpty { "0" }
                } else {
                    value = viewHodler.saveInputValue
                }
                viewHodler.inputView.setText(value)
            }
            // inputKey is set before selectBasketInput so that forceClear stores the replace flag
            // under the basket key. The first digit then overwrites row 0 instead of appending to
            // it.
            this.inputKey = "INPUT_KEY_BASKET_MODE"
            selectBasketInput(true, basketInputs!!.get(0).inputView, basketInputs!!.get(0))
        }
        // The footer total uses the live text, which the loop above has just set to the restored
        // values.
        showRefundAmount(getBasketTotal(false))
        inputEdited = false
        checkoutView.findView(R.id.layout_checkout_amount_container)!!.setVisibility(View.GONE)
        basketView.setVisibility(View.VISIBLE)
        // Both listeners are rebound each time the panel opens. Closing dismisses the whole
        // checkout view.
        checkoutView.findView(R.id.layout_back)!!.setOnClickListener(backClickListener)
        checkoutView.findView(R.id.iv_close_repay)!!.setOnClickListener(View.OnClickListener { _: View? ->
            this@CheckoutPresenter.checkoutView.dismissAllowingStateLoss()
        })
        this.basketListScroll = checkoutView.findView(R.id.layout_basket_list_scroll) as ScrollView?
    }

    fun switchToOverchargeMode() {
        AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_POST_ORDER_OVERCHARGE")
        setDiscountMode(false)
        resetInputView()
        refreshTotal()
        refreshAfterBasket()
        resetDiscountButtons()
        checkoutView.showDiscountPopupForOverlay()
    }

    fun selectPayMethod(payMethodOption: PayMethodOption) {
        // Ignored when the list has no amount view for this pay method.
        val amountView = checkoutView.getLayoutCalLeft2().getAmountView(payMethodOption.payMethod)
        if (amountView != null) {
            applyPayMethod(payMethodOption, amountView)
        }
    }

    fun setManualAmount(amount: BigDecimal?) {
        this.manualAmount = amount
        checkoutView.refreshRemainingText()
    }

    fun speakMessage(text: String?, shouldInterrupt: Boolean = true) {
        speakText(text, shouldInterrupt, true)
    }

    /**
     * Speaks the method's description, selects its field, then refreshCommitState may disable the
     * keypad when nothing is due.
     */
    fun applyPayMethod(payMethodOption: PayMethodOption, lastPayMethodView: TextView) {
        speakPayMethod(payMethodOption.description)
        this.payMethodId = payMethodOption.payMethod
        selectPayMethodView(lastPayMethodView)
        updateCommitState()
    }

    fun bindClickListeners() {
        // The binder's bindText callback serves as the pay-method click handler and passes the
        // clicked option and its amount view.
        checkoutView.getLayoutCalLeft2().onPayMethodClick = object : OnPayMethodClickListener {
            override fun bindText(payMethod: PayMethodOption, payMethodAmountView: TextView) {
                this@CheckoutPresenter.applyPayMethod(payMethod, payMethodAmountView)
            }
        }
        checkoutView.getDiscountModeView().setOnClickListener { switchToDiscountMode() }
        checkoutView.getOverchargeModeView().setOnClickListener { switchToOverchargeMode() }
        checkoutView.getDiscountBasicLayout().setOnClickListener { selectQuickDiscountBasic() }
        checkoutView.getDiscountTensLayout().setOnClickListener { selectQuickDiscountTens() }
        // Each tap reloads the basket configuration before the view shows the basket panel.
        checkoutView.getReceiveBasketView().setOnClickListener {
            AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_RECYCLING_BASKET")
            checkoutView.reloadBasketConfig()
            checkoutView.showBasketPanel()
        }
        checkoutView.getDiscountOrOverchargeLayout().setOnClickListener { completeCheckout() }
    }

    /**
     * Silent unless the session config enables TTS for checkout. speakMessage always passes true
     * as the third argument.
     */
    fun speakText(text: String?, shouldInterrupt: Boolean, updatePrestore: Boolean) {
        if (!SessionManager.getInstance().config.isEnableTTS4Checkout) {
            return
        }
        TtsPlayer.getInstance().speakWithOptions(text, shouldInterrupt, updatePrestore)
    }

    /**
     * The option's trimmed text becomes the discount and the totals are recomputed. Then the basic
     * option is styled as selected and the tens option reset, and selectQuickDiscountTens does the
     * mirror image.
     */
    fun selectQuickDiscountBasic() {
        val text = (checkoutView.findView(R.id.tv_quick_discount_basic_unit) as TextView).text.toString()
        setDiscountText(text.trim { it <= ' ' })
        refreshTotal()
        refreshAfterBasket()
        checkoutView.findView(R.id.line_discount_basic)!!.setBackgroundResource(R.drawable.cashier_discount_bg_selected)
        (checkoutView.findView(R.id.tv_quick_discount_basic_unit) as TextView).setTextColor(ContextCompat.getColor(checkoutView.requireContext(), R.color.primary_color))
        (checkoutView.findView(R.id.tv_discount_basic_title) as TextView).setTextColor(ContextCompat.getColor(checkoutView.requireContext(), R.color.primary_color))
        checkoutView.findView(R.id.line_discount_tens)!!.setBackgroundResource(R.drawable.cashier_discount_bg_false)
        (checkoutView.findView(R.id.tv_quick_discount_tens_unit) as TextView).setTextColor(Color.parseColor("#000000"))
        (checkoutView.findView(R.id.tv_discount_ten_title) as TextView).setTextColor(Color.parseColor("#000000"))
    }

    fun selectQuickDiscountTens() {
        val text = (checkoutView.findView(R.id.tv_quick_discount_tens_unit) as TextView).text.toString()
        setDiscountText(text.trim { it <= ' ' })
        refreshTotal()
        refreshAfterBasket()
        checkoutView.findView(R.id.line_discount_basic)!!.setBackgroundResource(R.drawable.cashier_discount_bg_false)
        (checkoutView.findView(R.id.tv_quick_discount_basic_unit) as TextView).setTextColor(Color.parseColor("#000000"))
        (checkoutView.findView(R.id.tv_discount_basic_title) as TextView).setTextColor(Color.parseColor("#000000"))
        checkoutView.findView(R.id.line_discount_tens)!!.setBackgroundResource(R.drawable.cashier_discount_bg_selected)
        (checkoutView.findView(R.id.tv_quick_discount_tens_unit) as TextView).setTextColor(ContextCompat.getColor(checkoutView.requireContext(), R.color.primary_color))
        (checkoutView.findView(R.id.tv_discount_ten_title) as TextView).setTextColor(ContextCompat.getColor(checkoutView.requireContext(), R.color.primary_color))
    }

    /**
     * Invoked by the scan buffer built in initViews once it has collected a complete code from the
     * forwarded key events.
     */
    override fun onScanned(barcode: String) {
        LogUtil.d(TAG, "onScanSuccess barcode: " + barcode)
        checkoutView.onQrcodeScanned(barcode)
    }

    /**
     * INVISIBLE keeps the views' layout space, so hiding the discount area does not move the rest
     * of the screen. The five enabled switches are the same ones setActionButtonsEnabled toggles.
     */
    fun setDiscountViewsVisible(visible: Boolean) {
        checkoutView.findView(R.id.customer_discount_infor)!!.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
        checkoutView.findView(R.id.layout_discount_or_overcharge_input)!!.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
        checkoutView.findView(R.id.layout_quick_discount)!!.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
        checkoutView.getDiscountModeView().setEnabled(visible)
        checkoutView.getOverchargeModeView().setEnabled(visible)
        checkoutView.getDiscountOrOverchargeLayout().setEnabled(visible)
        checkoutView.getDiscountBasicLayout().setEnabled(visible)
        checkoutView.getDiscountTensLayout().setEnabled(visible)
    }

    /**
     * Caps the shown amount at the total due. If the due amount is 100 and the fields sum to 120,
     * it shows 100, and if they sum to 60 it shows 60. setRemainingText also writes the value to
     * the tag that inputAmount reads.
     */
    fun refreshRemainingAmount() {
        val sum = this.payMethodTotal
        val totalDue = this.totalDue
        setRemainingText(if (DecimalUtils.isGreater(sum, totalDue)) totalDue else sum)
    }

    /**
     * Offers up to two quick discounts that would round the total down. Integer candidates are the
     * total modulo 10, 100 and 1000, and each is shown only if it reaches its own magnitude. The
     * fractional part is then added to every candidate.
     */
    fun refreshQuickDiscountOptions(displayTotalAmount: BigDecimal) {
        val intValue = displayTotalAmount.toInt()
        val buttons = ArrayList<View>()
        buttons.add(checkoutView.getDiscountBasicLayout())
        buttons.add(checkoutView.getDiscountTensLayout())
        val priceViews = ArrayList<TextView>()
        priceViews.add(checkoutView.findView(R.id.tv_quick_discount_basic_unit) as TextView)
        priceViews.add(checkoutView.findView(R.id.tv_quick_discount_tens_unit) as TextView)
        val quotitys = TreeSet<Int>()
        // Only discount mode with at least 10 whole units gets integer candidates. In overcharge
        // mode the set stays empty, so the fraction alone can be offered.
        if (discountMode && intValue >= 10) {
            if (10 <= intValue && intValue < 100) {
                val basicUnit = intValue % 10
                if (basicUnit > 0) {
                    quotitys.add(basicUnit)
                }
            } else if (100 <= intValue && intValue < 1000) {
                val basicUnit = intValue % 10
                val tensUnit = intValue % 100
                if (basicUnit > 0) {
                    quotitys.add(basicUnit)
                }
                if (tensUnit >= 10) {
                    quotitys.add(tensUnit)
                }
            } else {
                val basicUnit = intValue % 10
                val tensUnit = intValue % 100
                val hundredUnit = intValue % 1000
                if (basicUnit > 0) {
                    quotitys.add(basicUnit)
                }
                if (tensUnit >= 10) {
                    quotitys.add(tensUnit)
                }
                if (hundredUnit >= 100) {
                    quotitys.add(hundredUnit)
                }
            }
        }
        val options = ArrayList<String>()
        // fractional part of the total
        val diff = AmountUtils.subtract(displayTotalAmount, BigDecimal(intValue))
        // With a fraction, each candidate carries it. For 1234.50 the candidates {4, 34, 234}
        // become 4.50, 34.50 and 234.50. With no candidates the fraction alone is offered, so 5.30
        // gives 0.30.
        if (DecimalUtils.isGreater(diff, BigDecimal.ZERO)) {
            if (quotitys.isEmpty()) {
                options.add(AmountUtils.validate(diff).toString())
            } else {
                for (quotity in quotitys) {
                    options.add(AmountUtils.validate(BigDecimal(quotity).add(diff)).toString())
                }
            }
        } else {
            // For a whole total such as 1200, the units and tens remainders are 0 and skipped,
            // leaving only 200. The TreeSet sorts in ascending order and drops duplicates, so 1205
            // yields {5, 205}.
            for (quotity in quotitys) {
                options.add(AmountUtils.validate(BigDecimal(quotity)).toString())
            }
        }
        // Both buttons are hidden first and then filled in ascending order. With three options
        // only the two smallest are shown, and with none both stay hidden and disabled.
        for (button in buttons) {
            button.setVisibility(View.GONE)
            button.setEnabled(false)
        }
        val size = options.size
        if (size > 0) {
            val iterator = options.iterator()
            buttons[0].setVisibility(View.VISIBLE)
            buttons[0].setEnabled(true)
            priceViews[0].setText(String.format("%s", iterator.next()))
            if (size > 1) {
                buttons[1].setVisibility(View.VISIBLE)
                buttons[1].setEnabled(true)
                priceViews[1].setText(String.format("%s", iterator.next()))
            }
        }
        // Runs after the buttons are filled, so updateQuickDiscountSuggestions can compare its
        // amount with the texts just shown.
        quickDiscountHolder = buildQuickDiscountOptions(displayTotalAmount)
        updateQuickDiscountSuggestions(discountMode, quickDiscountHolder)
    }

    @SuppressLint("InflateParams")
    fun inflateBasketInputRow(hideCredit: Boolean, basketItem: BuyerCreditBasketItem, savedBaskets: Map<Int, BasketItem>): View {
        var creditVisibility = View.VISIBLE
        val inputBinding = RepayBasketInputItemBinding.inflate(LayoutInflater.from(checkoutView.requireContext()))
        val itemHolder = savedBaskets.get(basketItem.basketType)

        // inputType 0 is the count, 1 is the unit price
        val countInputHolder = BasketInputViewHolder()
        // Only the price holder below gets inputType set to 1, and the count holder keeps its
        // default.
        countInputHolder.model = basketItem
        countInputHolder.inputWithKeyboard = inputBinding.inputBasketCount
        countInputHolder.nameView = inputBinding.tvBasketName
        countInputHolder.nameView.setText(basketItem.basketName)
        countInputHolder.inputView = inputBinding.inputBasketCount.inputView
        countInputHolder.inputView.setTag(countInputHolder)
        countInputHolder.creditView = inputBinding.tvCreditCount
        val creditText: String
        // The credit line reads "欠 {n}个", or is hidden and left empty when hideCredit is true.
        if (!hideCredit) {
            creditText = MessageFormat.format("欠 {0}个", AmountUtils.validate(basketItem.creditCount).toString())
        } else {
            creditText = ""
            creditVisibility = View.GONE
        }
        countInputHolder.creditView.setVisibility(creditVisibility)
        countInputHolder.creditView.setText(creditText)
        // Only a saved basket sets saveInputValue. Rows without one keep an empty saved value
        // until commit, and exitInputMode then shows their text or hint instead.
        if (itemHolder != null) {
            val joined = AmountUtils.validate(itemHolder.basketCount).toString()
            countInputHolder.inputView.setText(joined)
            countInputHolder.saveInputValue = joined
        }
        val layoutBasketCount: View = inputBinding.inputBasketCount
        layoutBasketCount.setTag(countInputHolder)
        countInputHolder.layout = layoutBasketCount
        layoutBasketCount.setOnClickListener(basketItemClickListener)
        countInputHolder.inputView.setOnClickListener(basketItemClickListener)
        // Adding the count holder before the price holder keeps basketInputs alternating, so
        // focusNextBasket moves from count to price and then to the next item.
        basketInputs!!.add(countInputHolder)

        val priceInputHolder = BasketInputViewHolder()
        priceInputHolder.inputType = 1
        priceInputHolder.model = basketItem
        priceInputHolder.inputWithKeyboard = inputBinding.inputBasketUnitPrice
        priceInputHolder.nameView = inputBinding.tvBasketName
        priceInputHolder.nameView.setText(basketItem.basketName)
        priceInputHolder.inputView = inputBinding.inputBasketUnitPrice.inputView
        priceInputHolder.inputView.setTag(priceInputHolder)
        priceInputHolder.creditView = inputBinding.tvCreditCount
        // The configured unit price is shown even without a saved basket, while saveInputValue
        // stays unset until validateBasketInputs stores it.
        priceInputHolder.inputView.setText(AmountUtils.validate(basketItem.basketUnitPrice).toString())
        if (itemHolder != null) {
            val joined = AmountUtils.validate(itemHolder.basketUnitPrice).toString()
            priceInputHolder.inputView.setText(joined)
            priceInputHolder.saveInputValue = joined
        }
        val layoutBasketUnitPrice: View = inputBinding.inputBasketUnitPrice
        layoutBasketUnitPrice.setTag(priceInputHolder)
        priceInputHolder.layout = layoutBasketUnitPrice
        layoutBasketUnitPrice.setOnClickListener(basketItemClickListener)
        priceInputHolder.inputView.setOnClickListener(basketItemClickListener)
        basketInputs!!.add(priceInputHolder)

        return inputBinding.getRoot()
    }

    /**
     * The key sound plays before any check, so rejected keys still sound. amountTag is empty until
     * setTotalDisplay has run, and inputKey is empty until some field has been selected.
     */
    override fun onKeyClick(appendValue: String) {
        if (!TextUtils.isEmpty(appendValue)) {
            SoundPlayer.getInstance().playSound(appendValue)
        }
        if (TextUtils.isEmpty(amountTag)) {
            checkoutView.showTip("数据未加载,请返回重试!")
            return
        }
        if (TextUtils.isEmpty(this.inputKey)) {
            checkoutView.showTip("请选中支付方式再输入")
            return
        }
        if (isInputFlagSet(this.inputKey)) {
            // the first key replaces the preset value
            inputFlags.put(this.inputKey, false)
            this.currentInputView!!.setText("")
        }
        // Every known key appends in the same way, and only basket mode also marks the panel as
        // edited. An unknown inputKey ignores the digit after the replace flag has already cleared
        // the field.
        if ("INPUT_KEY_PAYMETHOD" == this.inputKey) {
            appendInputDigit(appendValue, currentInputView)
        } else if ("INPUT_KEY_DISCOUNT_MODE" == this.inputKey || "INPUT_KEY_OVERCHARGE_MODE" == this.inputKey) {
            appendInputDigit(appendValue, currentInputView)
        } else if ("INPUT_KEY_BASKET_MODE" == this.inputKey) {
            this.inputEdited = true
            appendInputDigit(appendValue, currentInputView)
        } else if ("INPUT_KEY_PRESTORE_MODE" == this.inputKey) {
            appendInputDigit(appendValue, currentInputView)
        }
    }

    /**
     * The failure dialog appears only while the view is active, but the checkout view is dismissed
     * either way.
     */
    fun showTradeFailure(message: String?) {
        if (checkoutView.isActive()) {
            DialogUtils.showDialog(checkoutView.getCheckoutActivity(), "交易失败，请重新收银", message, "确定", null)
        }
        checkoutView.dismissAllowingStateLoss()
    }

    /**
     * Enabling also resets the mode toggle to discount. Disabling leaves the toggle's selection as
     * it was.
     */
    fun enableDiscountInputs(enabled: Boolean) {
        setDiscountViewsVisible(enabled)
        if (enabled) {
            checkoutView.getDiscountModeView().setSelected(true)
            checkoutView.getOverchargeModeView().setSelected(false)
        }
        setActionButtonsEnabled(enabled)
    }

    fun refreshDiscountInput() {
        refreshTotal()
        refreshAfterBasket()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupPayMethodList() {
        // The list depends on whether QR pay is enabled for this view.
        val payMethods = OrderPrintBuilder.getFilteredPayMethodList(checkoutView.isQrcodeEnabled())
        // five or fewer methods fit without scrolling, so touches are consumed
        val listener: View.OnTouchListener? = if (payMethods.size <= 5) View.OnTouchListener { _, _ -> true } else null
        val checkout = checkoutView.getLayoutCalLeft2()
        checkout.setPayMethodList(payMethods)
        checkout.binding.root.setOnTouchListener(listener)
    }

    /**
     * Also re-suggests the quick discount from the holder built last, since the remaining due has
     * changed.
     */
    fun updatePayMethodAmounts() {
        refreshRemainingAmount()
        refreshCreditAmount()
        updateQuickDiscountSuggestions(discountMode, quickDiscountHolder)
    }

    val inputAmount: BigDecimal
        get() = AmountUtils.validate(DecimalUtils.parseBigDecimal(paidAmountTag))

    /**
     * Keeps the prestore field negative while the tag holds the absolute value. Typing 5 gives
     * "5", which becomes "-5" with tag 5. A further 0 gives "-50" and stays. Backspace from "-5"
     * leaves "-", which is cleared and then shown as "0".
     */
    fun togglePrestoreSign() {
        val sign = checkoutView.getPrestoreAmountView().text.toString()
        val value = DecimalUtils.parseBigDecimal(getTextOrHint(checkoutView.getPrestoreAmountView()))
        if ("-" == sign) {
            checkoutView.getPrestoreAmountView().setText("")
        } else if (!DecimalUtils.isEqualAfterRounding(value, BigDecimal.ZERO)) {
            checkoutView.getPrestoreAmountView().setText("-" + value.abs())
        }
        if (TextUtils.isEmpty(checkoutView.getPrestoreAmountView().getText())) {
            checkoutView.getPrestoreAmountView().setText("0")
        }
        checkoutView.getPrestoreAmountView().setTag(value.abs())
        refreshTotal()
        refreshAfterBasket()
    }

    /**
     * Sums every pay-method field as typed, including fields that are not selected.
     */
    val payMethodTotal: BigDecimal
        get() {
            var sum = BigDecimal.ZERO
            for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
                sum = sum.add(DecimalUtils.parseBigDecimal(holder.textView.text.toString()))
            }
            return sum
        }

    fun isQrcodeDialogShowing(): Boolean {
        return qrcodeDialog != null && qrcodeDialog!!.isShowing()
    }

    /**
     * The order matters. The summary and remaining text are computed before the pay-method fields
     * are reset to the new due, and the highlight runs after currentInputView may have been moved
     * to the default method.
     */
    fun refreshAfterBasket() {
        updateTotalSummary()
        checkoutView.refreshRemainingText()
        refreshCreditAmount()
        refreshCommitState()
        resetPayMethodAmounts()
        updatePayMethodHighlight()
        refreshPrestoreHint()
        checkoutView.refreshPrestoreStatus()
    }

    /**
     * When total is true, saved values are used, otherwise the live text or hint. Only count rows
     * are summed, and each looks up its own price row, so an item counts once. For 3 baskets at
     * 2.5 the total is 7.5.
     */
    fun getBasketTotal(total: Boolean): BigDecimal {
        var sum = BigDecimal.ZERO
        if (basketInputs != null) {
            for (priceRowHolder in basketInputs!!) {
                // 0 count, 1 unit price
                if (priceRowHolder.inputType == 0) {
                    sum = sum.add(computeBasketSubtotal(total, priceRowHolder))
                }
            }
        } else if (!checkoutView.getBasketItemsCopy().isEmpty()) {
            for (basket in cachedBaskets) {
                sum = sum.add(AmountUtils.multiply(basket.component2(), basket.component3()))
            }
        }
        return AmountUtils.validate(sum)
    }

    /**
     * Checked only when something is due. A zero or negative due amount never counts as overpaid.
     */
    fun isPayMethodOverpaid(): Boolean {
        val totalDue = this.totalDue
        return DecimalUtils.isGreater(totalDue, BigDecimal.ZERO) && payMethodTotal.compareTo(totalDue) > 0
    }

    /**
     * savedValues chooses between saved and live basket values for the footer figure. The basket
     * total shown is never positive, see showReceiveBasketAmount.
     */
    fun showCheckoutMode(savedValues: Boolean) {
        updatePayMethodAmounts()
        checkoutView.findView(R.id.layout_basket_input_after_inflater)?.setVisibility(View.GONE)
        checkoutView.findView(R.id.layout_checkout_amount_container)!!.setVisibility(View.VISIBLE)
        showReceiveBasketAmount(AmountUtils.validate(getBasketTotal(savedValues)))
        refreshAfterBasket()
    }

    /**
     * Finds the item's count row by model identity and returns its saved value or its live text.
     * Returns "" when no row matches.
     */
    fun getBasketCountText(totalMode: Boolean, cartItem: BuyerCreditBasketItem): String {
        for (priceRowHolder in basketInputs!!) {
            if (priceRowHolder.model === cartItem && priceRowHolder.inputType == 0) {
                return if (totalMode) priceRowHolder.saveInputValue else getTextOrHint(priceRowHolder.inputView)
            }
        }
        return ""
    }

    /**
     * Due is payable minus saved baskets minus the prestore balance. A payable amount of 100 with
     * baskets of 7.5 and a balance of 20 leaves 72.5, so the result is true.
     */
    fun hasAmountDue(): Boolean {
        val totalPrice = checkoutView.getPayableAmount()
        val basketTotal = getBasketTotal(true)
        val balance = this.prestoreBalance
        return DecimalUtils.isGreater(AmountUtils.subtract(totalPrice.subtract(basketTotal), balance), BigDecimal.ZERO)
    }

    /**
     * Scans for a field whose pay method is 6 and whose amount is positive. checkScanGunPayment
     * adds its extra rules only when one is found.
     */
    fun hasScanPayAmount(): Boolean {
        for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
            if (6 == holder.paymethod && DecimalUtils.isGreater(DecimalUtils.parseBigDecimal(holder.textView.text.toString()), BigDecimal.ZERO)) {
                return true
            }
        }
        return false
    }

    /**
     * Credit is the total due minus the received amount. A due amount of 100 with 60 received
     * shows a credit of 40, while zero or less hides the credit group.
     */
    fun refreshCreditAmount() {
        val creditAmount = AmountUtils.validate(totalDue.subtract(inputAmount))
        val visibility = if (DecimalUtils.isGreater(creditAmount, BigDecimal.ZERO)) View.VISIBLE else View.GONE
        checkoutView.findView(R.id.grp_credit_amount)!!.setVisibility(visibility)
        setCreditText(creditAmount)
    }

    fun getBasketPriceText(totalMode: Boolean, cartItem: BuyerCreditBasketItem): String {
        for (priceRowHolder in basketInputs!!) {
            if (priceRowHolder.model === cartItem && 1 == priceRowHolder.inputType) {
                return if (totalMode) priceRowHolder.saveInputValue else getTextOrHint(priceRowHolder.inputView)
            }
        }
        return ""
    }

    /**
     * Points the keypad at the shared field and marks it for replacement, so the first digit
     * overwrites the old value. Keys are re-enabled here because refreshCommitState may have
     * disabled them in pay-method mode.
     */
    fun setDiscountMode(discountMode: Boolean) {
        this.discountMode = discountMode
        speakPayMethod(if (discountMode) "优惠" else "多收")
        currentInputView = checkoutView.getDiscountOrOverchargeView()
        val key = if (this.discountMode) "INPUT_KEY_DISCOUNT_MODE" else "INPUT_KEY_OVERCHARGE_MODE"
        inputKey = key
        inputFlags.put(key, true)
        checkoutView.getDiscountModeView().setSelected(discountMode)
        checkoutView.getOverchargeModeView().setSelected(!discountMode)
        checkoutView.getQuickDiscountLayout().setVisibility(if (discountMode) View.VISIBLE else View.GONE)
        checkoutView.getNumberInputPanel().setKeysEnabled(true)
    }

    /**
     * Builds one order per basket row with a non-zero count. The count comes from the live text,
     * the unit price from the saved value and the type from the model. Without rows it copies the
     * cached baskets instead.
     */
    fun buildBasketOrders(): List<BasketInfo> {
        val orders = ArrayList<BasketInfo>()
        if (basketInputs != null && !basketInputs!!.isEmpty()) {
            for (viewHodler in basketInputs!!) {
                val amount = DecimalUtils.toInt(getTextOrHint(viewHodler.inputView))
                val inputType = viewHodler.inputType
                // empty counts and price rows are skipped
                if (inputType == 0 && amount == 0 || 1 == inputType) {
                    continue
                }
                val order = BasketInfo()
                order.setBasketCount(amount)
                order.setBasketType(viewHodler.model.basketType)
                // The price is the saved value of the partner row, so an uncommitted price edit is
                // not used.
                order.setBasketUnitPrice(DecimalUtils.parseBigDecimal(getBasketPriceText(true, viewHodler.model)))
                orders.add(order)
            }
            return orders
        }
        if (!cachedBaskets.isEmpty()) {
            for (basket in cachedBaskets) {
                // Destructuring gives type, count and unit price in that order. The count is cut
                // to an integer through its string form.
                val (basketType, basketCount, basketUnitPrice) = basket
                val order = BasketInfo()
                order.setBasketCount(DecimalUtils.toInt(basketCount.toString()))
                order.setBasketType(basketType)
                order.setBasketUnitPrice(basketUnitPrice)
                orders.add(order)
            }
        }
        return orders
    }

    /**
     * Marks a row as invalid when its value is over the limit for its type, 999.99 for a price or
     * 999 for a count, and as selected when it is the current holder.
     */
    fun updateInputHighlights() {
        for (holder in basketInputs!!) {
            val value = DecimalUtils.parseBigDecimal(holder.inputView.text.toString())
            val invalid = DecimalUtils.isGreater(value, if (1 == holder.inputType) MAX_UNIT_PRICE else MAX_QUANTITY)
            holder.inputWithKeyboard.updateState(selectedBasketInput === holder, invalid)
        }
    }

    fun getManualAmount(): BigDecimal? {
        return manualAmount
    }

    /**
     * An empty list still passes through showBasketInputs, so the view gets its status before
     * validateBasketsAndLoad shows a toast for state 3.
     */
    fun onBasketsLoaded(basketItems: List<BuyerCreditBasketItem>) {
        basketLoadState = if (basketItems.isEmpty()) 3 else 1
        showBasketInputs(basketItems)
        validateBasketsAndLoad()
    }

    /**
     * Only applies in discount mode with a holder. If the remaining due lies strictly between 0
     * and 100 and below the payable amount, it replaces the holder's amount: remaining 35.5
     * against a payable 200 suggests 35.5. If a shown option already equals it, nothing changes,
     * otherwise the holder's option view, one of the two buttons, is overwritten.
     */
    fun updateQuickDiscountSuggestions(discountMode: Boolean, holder: PriceRowHolder?) {
        if (discountMode && holder != null) {
            val totalPrice = checkoutView.getPayableAmount()
            var balance = holder.amount
            val remaining = this.remainingDue
            if (DecimalUtils.isGreater(remaining, BigDecimal.ZERO)
                && DecimalUtils.isLess(remaining, BigDecimal(100))
                && DecimalUtils.isLess(remaining, totalPrice)) {
                balance = remaining
            }
            // an option with the same value is already shown
            for (viewPrice in discountViews) {
                if (DecimalUtils.isEqualAfterRounding(balance, DecimalUtils.parseBigDecimal(viewPrice.text.toString()))) {
                    return
                }
            }
            holder.amountView.setText(AmountUtils.validate(balance).toString())
            if (DecimalUtils.isGreater(balance, BigDecimal.ZERO)) {
                holder.rootView.setEnabled(true)
                holder.rootView.setVisibility(View.VISIBLE)
            } else {
                holder.rootView.setEnabled(false)
                holder.rootView.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Dismisses the dialog before releasing the scan buffer.
     */
    fun resetQrcodePay() {
        dismissQrcodeDialog()
        if (qrcodeKeyHandler != null) {
            qrcodeKeyHandler!!.release()
        }
    }

    /**
     * Only pay-method mode can disable the keypad, and it does so when hasAmountDue finds nothing
     * left to pay. Every other mode reports true and leaves the keys as they are.
     */
    fun refreshCommitState(): Boolean {
        if ("INPUT_KEY_PAYMETHOD" == inputKey) {
            val hasDue = hasAmountDue()
            checkoutView.getNumberInputPanel().setKeysEnabled(hasDue)
            return hasDue
        }
        return true
    }

    /**
     * Must run before showQrcodeDialog, because scanKeyListener dereferences the buffer created
     * here. Both keypads report to this presenter.
     */
    fun initViews() {
        qrcodeKeyHandler = ScanInputBuffer(this)
        setupPayMethodList()
        checkoutView.getNumberInputPanel().setDecoration(SimpleHorizitalDecoration(PrinterUtils.dp2px(checkoutView.requireContext(), 4f)))
        checkoutView.getNumberInputPanel().setClickedListener(this)
        this.bindClickListeners()
    }

    fun refreshPrestoreHint() {
        checkoutView.getPrestoreWarningView().setText(discountHintText)
    }

    /**
     * Total due minus the sum of all pay-method fields. It is negative when the fields are
     * overfilled.
     */
    val remainingDue: BigDecimal
        get() = AmountUtils.validate(this.totalDue.subtract(this.payMethodTotal))

    /**
     * State 0 means no list arrived and 3 means the list was empty, and either stops here with a
     * toast. Otherwise a row is focused if none is, and the panel opens.
     */
    fun validateBasketsAndLoad() {
        if (this.basketLoadState == 0) {
            checkoutView.showToast("无筐子数据，请重试")
            return
        }
        if (3 == this.basketLoadState) {
            checkoutView.showToast("请先配置筐子")
            return
        }
        if (selectedBasketInput == null) {
            focusNextBasket()
        }
        exitInputMode()
    }

    fun setQrcodeCancelStatus(canCancelPay: Boolean) {
        // The flag is updated before the null check, so it changes even when no dialog view
        // exists.
        qrcodeCancelled = !canCancelPay
        if (qrcodeView == null) {
            LogUtil.d(TAG, "updateQrcodeCancelStatus fail: QrcodeDialog is null.")
            return
        }
        val tvCancelPay = qrcodeView!!.findViewById<TextView>(R.id.tv_cancel_pay)
        val bgResId = if (canCancelPay) R.drawable.bg_oval_fill_green_big_radius else R.drawable.bg_oval_fill_gray_big_radius
        tvCancelPay.text = if (canCancelPay) "取消支付" else "交易中..."
        tvCancelPay.tag = canCancelPay
        tvCancelPay.setBackgroundResource(bgResId)
    }

    /**
     * direction is passed through to the basket-config request unchanged. A response without a
     * status skips onBasketsLoaded, so validateBasketsAndLoad reports whatever load state already
     * exists.
     */
    fun loadBasketConfig(direction: Int) {
        val call = ServiceLocator.getCashierService().getBasketConfigs(direction)
        call.enqueue(object : ListCallback<BuyerCreditBasketItem>(true, pageMonitor) {
            override fun onListResult(call: CallHolder, result: List<BuyerCreditBasketItem>) {
                this@CheckoutPresenter.onBasketsLoaded(result)
            }

            override fun onResponseNoStatus() {
                this@CheckoutPresenter.validateBasketsAndLoad()
            }
        })
    }

    /**
     * Writes the payable amount to the receivable view's text and tag, which amountTag then reads.
     */
    fun refreshTotal() {
        setTotalDisplay(checkoutView.getPayableAmount())
    }

    /**
     * Resets both quick-discount options to their unselected style.
     */
    fun resetDiscountButtons() {
        checkoutView.findView(R.id.line_discount_basic)!!.setBackgroundResource(R.drawable.cashier_discount_bg_false)
        (checkoutView.findView(R.id.tv_quick_discount_basic_unit) as TextView).setTextColor(Color.parseColor("#000000"))
        (checkoutView.findView(R.id.tv_discount_basic_title) as TextView).setTextColor(Color.parseColor("#000000"))
        checkoutView.findView(R.id.line_discount_tens)!!.setBackgroundResource(R.drawable.cashier_discount_bg_false)
        (checkoutView.findView(R.id.tv_quick_discount_tens_unit) as TextView).setTextColor(Color.parseColor("#000000"))
        (checkoutView.findView(R.id.tv_discount_ten_title) as TextView).setTextColor(Color.parseColor("#000000"))
    }

    /**
     * Always shown as zero or negative, so a basket total of 7.5 appears as -7.5.
     */
    fun showReceiveBasketAmount(amount: BigDecimal) {
        (checkoutView.findView(R.id.tv_receive_basket_amount) as TextView).setText(AmountUtils.validate(amount.abs().negate()).toString())
    }

    /**
     * Zero in overcharge mode. Otherwise it reads the shared field's text, falling back to its
     * hint.
     */
    fun getDiscountAmount(): BigDecimal {
        if (!discountMode) {
            return BigDecimal.ZERO
        }
        return DecimalUtils.parseBigDecimal(getTextOrHint(checkoutView.getDiscountOrOverchargeView()))
    }

    /**
     * Selects the default pay method, or the first one if the default has no config. That field
     * gets the absolute total due and every other field gets "0", so a due amount of -20 puts 20
     * in the selected field. currentInputView only moves to it while in pay-method mode.
     */
    fun resetPayMethodAmounts() {
        val defaultPayMethod = OrderPrintBuilder.getDefaultPayMethod2()
        var payMethodOption = checkoutView.getLayoutCalLeft2().getPayMethodConfigAt(defaultPayMethod)
        if (payMethodOption == null) {
            payMethodOption = checkoutView.getLayoutCalLeft2().getFirstPayMethod()
        }
        var selectedViewId = -1
        if (payMethodOption != null) {
            val amountView = checkoutView.getLayoutCalLeft2().getAmountView(payMethodOption.payMethod)
            if (amountView != null) {
                selectedViewId = amountView.id
                if ("INPUT_KEY_PAYMETHOD" == inputKey) {
                    lastPayMethodView = amountView
                    this.currentInputView = amountView
                }
            }
        }
        val amount = AmountUtils.validate(totalDue.abs()).toString()
        for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
            holder.textView.setText(if (holder.viewResId == selectedViewId) amount else "0")
        }
        scrollToPayMethod()
    }

    fun setDiscountText(text: String) {
        checkoutView.getDiscountOrOverchargeView().setText(text)
    }

    /**
     * A new list on every access, holding the two quick-discount amount views in the order basic
     * then tens.
     */
    val discountViews: List<TextView>
        get() {
            val views = ArrayList<TextView>()
            views.add(checkoutView.findView(R.id.tv_quick_discount_basic_unit) as TextView)
            views.add(checkoutView.findView(R.id.tv_quick_discount_tens_unit) as TextView)
            return views
        }

    /**
     * Does nothing without a current input or while the view is inactive. The field matching
     * currentInputView gets the selected background and title color. The prestore field turns red
     * whenever isPrestoreExceeded is true, even if it is selected.
     */
    fun updatePayMethodHighlight() {
        if (this.currentInputView != null && checkoutView.isActive()) {
            val viewId = this.currentInputView!!.id
            for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
                holder.container.setBackground(getEditBackground(viewId, holder.viewResId))
                val textView = holder.textView
                textView.setTextColor(getInputTextColor(viewId, textView.id,
                    DecimalUtils.isEqualAfterRounding(DecimalUtils.parseBigDecimal(holder.textView.text.toString()), BigDecimal.ZERO)))
                holder.titleView.setTextColor(ContextCompat.getColor(checkoutView.requireContext(),
                    if (viewId == holder.viewResId) R.color.green_text_color_1 else R.color.gray_text_color_1))
            }
            checkoutView.getDiscountOrOverchargeLayout().setSelected(viewId == R.id.tvDiscountOrOvercharge)
            checkoutView.getDiscountOrOverchargeView().setTextColor(ContextCompat.getColor(checkoutView.requireContext(),
                if (viewId == R.id.tvDiscountOrOvercharge) R.color.input_value_selected else R.color.input_value_unselect))
            val selected = currentInputView!!.id == checkoutView.getPrestoreAmountView().id
            val exceeded = isPrestoreExceeded()
            val textColorRes: Int = if (!exceeded && selected) R.color.main_bg_color else R.color.red_text_color_1
            val bgResId: Int = if (exceeded) R.drawable.selector_input_radius4_red else R.drawable.repay_edit_bg
            checkoutView.getPrestoreAmountView().setTextColor(ContextCompat.getColor(checkoutView.requireContext(), textColorRes))
            checkoutView.getPrestoreAmountView().setBackground(ContextCompat.getDrawable(checkoutView.requireContext(), bgResId))
            checkoutView.getPrestoreAmountView().setSelected(selected)
        }
    }

    fun updateTotalSummary() {
        // Summary figure is payable minus prestore minus saved baskets, see totalDueSaved.
        val totalDueSaved = this.totalDueSaved
        (checkoutView.findView(R.id.tv_total_amount_summary) as TextView).setText(AmountUtils.validate(totalDueSaved).toString())
        checkoutView.updateDiscountButtons()
    }

    val paidAmountTag: String
        get() = if (checkoutView.getActualAmountView().getTag() == null) "" else checkoutView.getActualAmountView().getTag().toString()

    fun onQrcodeDialogShown() {
        setQrcodeCancelStatus(true)
        this.qrcodeCancelled = false
    }

    val prestoreBalance: BigDecimal
        get() = checkoutView.getPrestoreAmount()

    /**
     * Empty until setTotalDisplay has tagged the receivable view, and onKeyClick rejects keys
     * until then.
     */
    val amountTag: String
        get() = if (checkoutView.getReceivableView().getTag() == null) "" else checkoutView.getReceivableView().getTag().toString()

    /**
     * Each guard returns silently. A failed validation has already shown its own tip, and the
     * panel stays open.
     */
    fun commitBasketInputs() {
        if (basketInputs == null) {
            return
        }
        if (!checkoutView.isLoaded()) {
            return
        }
        if (!validateBasketInputs()) {
            return
        }
        exitBasketInput()
    }

    fun isNotEmpty(input: String?): Boolean {
        return !TextUtils.isEmpty(input)
    }

    /**
     * Chooses which quick-discount button follows the remaining due. Below 10, and between 10 and
     * 99, the basic button is used with holder.amount left unset here. Between 100 and 999 the
     * tens button is used with the tens remainder plus the fraction if that remainder is at least
     * 10, so 345.5 gives 45.5.
     */
    fun buildQuickDiscountOptions(total: BigDecimal): PriceRowHolder {
        val balance = total.toInt()
        val holder = PriceRowHolder()
        var btn = checkoutView.getDiscountBasicLayout()
        var viewPrice = checkoutView.findView(R.id.tv_quick_discount_basic_unit) as TextView
        val diff = AmountUtils.subtract(total, BigDecimal(balance))
        if (balance >= 10) {
            if (10 <= balance && balance < 100) {
                btn = checkoutView.getDiscountBasicLayout()
                viewPrice = checkoutView.findView(R.id.tv_quick_discount_basic_unit) as TextView
            } else if (100 <= balance && balance < 1000) {
                val basicUnit: Int = balance % 10
                val tensUnit: Int = balance % 100
                if (tensUnit >= 10) {
                    btn = checkoutView.getDiscountTensLayout()
                    viewPrice = checkoutView.findView(R.id.tv_quick_discount_tens_unit) as TextView
                    holder.amount = AmountUtils.validate(BigDecimal(tensUnit).add(diff))
                } else if (basicUnit > 0) {
                    btn = checkoutView.getDiscountBasicLayout()
                    viewPrice = checkoutView.findView(R.id.tv_quick_discount_basic_unit) as TextView
                }
            } else {
                // Here any positive remainder counts, unlike the thresholds in
                // refreshQuickDiscountOptions. For 1234 the set is {4, 34, 234}, and for 1205 it
                // is {5, 205}, because the duplicate 5 is dropped.
                val quotitys = TreeSet<Int>()
                val basicUnit: Int = balance % 10
                val tensUnit: Int = balance % 100
                val hundredUnit: Int = balance % 1000
                if (basicUnit > 0) {
                    quotitys.add(basicUnit)
                }
                if (tensUnit > 0) {
                    quotitys.add(tensUnit)
                }
                if (hundredUnit > 0) {
                    quotitys.add(hundredUnit)
                }
                val integers = quotitys.toTypedArray()
                // One candidate uses the basic button, and two or three use the tens button with
                // the second smallest value. For 1234.5 that is 34.5, and for 1205 it is 205.
                when (integers.size) {
                    1 -> {
                        btn = checkoutView.getDiscountBasicLayout()
                        viewPrice = checkoutView.findView(R.id.tv_quick_discount_basic_unit) as TextView
                        holder.amount = AmountUtils.validate(BigDecimal(integers[0]).add(diff))
                    }

                    2 -> {
                        btn = checkoutView.getDiscountTensLayout()
                        viewPrice = checkoutView.findView(R.id.tv_quick_discount_tens_unit) as TextView
                        holder.amount = AmountUtils.validate(BigDecimal(integers[1]).add(diff))
                    }

                    3 -> {
                        btn = checkoutView.getDiscountTensLayout()
                        viewPrice = checkoutView.findView(R.id.tv_quick_discount_tens_unit) as TextView
                        holder.amount = AmountUtils.validate(BigDecimal(integers[1]).add(diff))
                    }
                }
            }
        }
        holder.rootView = btn
        holder.amountView = viewPrice
        return holder
    }

    fun getQrcodeKeyListener(): DialogInterface.OnKeyListener? {
        // Returns null when QR pay is off, so showQrcodeDialog sets no key listener.
        return if (SessionManager.getInstance().config.isEnableQrcodePay) scanKeyListener else null
    }

    val unallocatedAmount: BigDecimal
        get() {
            if (this.discountMode) {
                return BigDecimal.ZERO
            }
            val input = checkoutView.getDiscountOrOverchargeView().text.toString().trim { it <= ' ' }
            return DecimalUtils.parseBigDecimal(input)
        }

    /**
     * Marks the field for replacement. With combined checkout enabled, if one field already covers
     * the due amount, that amount moves to the selected field. Otherwise an empty selected field
     * is filled with the shortfall, so a due amount of 100 with 60 already entered puts 40 into
     * it. With combined checkout disabled, the amount always moves.
     */
    fun onPayMethodInputSelected(key: String?, view: TextView?) {
        inputFlags.put(key, true)
        if (SessionManager.getInstance().config.isEnableCombineCheckout) {
            if (hasFullPayMethodAmount()) {
                moveAmountToCurrentInput()
            } else {
                view!!
                // The BigDecimal constructor requires the field text to be a plain decimal and
                // throws NumberFormatException otherwise.
                if (!TextUtils.isEmpty(view.text)
                    && DecimalUtils.isEqualAfterRounding(BigDecimal(view.text.toString()), BigDecimal.ZERO)
                    && DecimalUtils.isGreater(totalDue, payMethodTotal)) {
                    view.setText(AmountUtils.validate(AmountUtils.subtract(totalDue, payMethodTotal)).toString())
                    refreshRemainingAmount()
                    refreshCreditAmount()
                }
            }
        } else {
            moveAmountToCurrentInput()
        }
    }

    /**
     * Selected background only for the field whose view id matches the current input.
     */
    fun getEditBackground(viewId: Int, paymethodViewId: Int): Drawable? {
        return ContextCompat.getDrawable(checkoutView.requireContext(),
            if (viewId == paymethodViewId) R.drawable.checkout_edit_bg_select else R.drawable.checkout_edit_bg_unselect)
    }

    /**
     * Appends one key to a numeric field. Backspace shortens the text, and a single character
     * becomes "0". A "." is added only when canAppendDecimalPoint allows it. A digit is refused if
     * the result has more decimals than the configured accuracy or fails isWithinLimit, and
     * nothing more is appended once the current text is over ORDER_MAX_AMOUNT.
     */
    fun appendInputDigit(appendValue: String, inputView: TextView?) {
        val origin = inputView!!.text.toString()
        val empty = TextUtils.isEmpty(origin)
        var value = "0"
        if (!empty && "0" != origin) {
            if ("回删" == appendValue) {
                if (origin.length != 1) {
                    value = origin.substring(0, origin.length - 1)
                }
                setTextSafely(inputView, value)
                refreshInputForMode()
            }
            // This checks the text as it was before the key, so a value already over the maximum
            // only accepts backspace. Backspace has been applied above and then returns here.
            if (DecimalUtils.isGreater(DecimalUtils.parseBigDecimal(origin), OrderConstants.ORDER_MAX_AMOUNT)) {
                return
            }
            if ("." == appendValue) {
                if (!canAppendDecimalPoint()) {
                    return
                }
                setTextSafely(inputView, origin + appendValue)
            } else if ("回删" != appendValue) {
                // With an accuracy of 2, "12.3" plus "4" becomes "12.34", while "12.34" plus "5"
                // is refused because the decimals would then have 3 digits.
                val input = origin + appendValue
                val index = input.indexOf('.')
                if (-1 != index) {
                    val decimals = input.substring(index + 1)
                    // more decimals than the configured accuracy
                    if (decimals.length > SessionManager.getInstance().config.accuracy) {
                        return
                    }
                }
                if (!isWithinLimit(input)) {
                    return
                }
                setTextSafely(inputView, input)
                refreshInputForMode()
            }
            return
        }
        // Handles an empty field or a field holding "0". Backspace keeps it at "0", "." gives
        // "0.", and a digit replaces it, so "0" plus "7" gives "7". Only the "." path skips
        // refreshInputForMode.
        if ("回删" == appendValue) {
            setTextSafely(inputView, "0")
            refreshInputForMode()
            return
        }
        if ("." == appendValue) {
            if (canAppendDecimalPoint()) {
                setTextSafely(inputView, "0" + appendValue)
            }
        } else {
            setTextSafely(inputView, appendValue)
            refreshInputForMode()
        }
    }

    /**
     * The current field's text uses the main color. Other fields use a fixed color that depends on
     * whether their value rounds to zero.
     */
    fun getInputTextColor(viewId: Int, textViewId: Int, isZero: Boolean): Int {
        return if (viewId == textViewId) ContextCompat.getColor(checkoutView.requireContext(), R.color.main_bg_color)
        else Color.parseColor(if (isZero) "#323232" else "#333333")
    }

    fun setManualAmountDirect(balanceAmount: BigDecimal?) {
        this.manualAmount = balanceAmount
    }

    val payMethodDetails: List<PlainPayMethodAmount>
        get() {
            val details = ArrayList<PlainPayMethodAmount>()
            for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
                val amount = DecimalUtils.parseBigDecimal(holder.textView.text.toString())
                if (DecimalUtils.isLessOrEqual(amount, BigDecimal.ZERO)) {
                    continue
                }
                val detail = PlainPayMethodAmount()
                detail.setPayMethod(holder.paymethod)
                detail.setAmount(amount)
                details.add(detail)
            }
            return details
        }

    val prestoreDeposit: BigDecimal?
        get() {
            if (1 != this.checkoutMode) {
                return null
            }
            val receive = this.inputAmount.abs()
            if (DecimalUtils.isGreater(receive, BigDecimal.ZERO)) {
                return receive
            }
            return null
        }

    val totalDueSaved: BigDecimal
        get() {
            val totalPrice = checkoutView.getPayableAmount()
            val balance = this.prestoreBalance
            val basketTotal = getBasketTotal(true)
            return AmountUtils.validate(totalPrice.subtract(balance).subtract(basketTotal))
        }

    val basketTotal: BigDecimal
        get() = getBasketTotal(true)

    /**
     * Returns null when nothing was received or no field is selected. Otherwise it records the
     * received amount under the first selected method's pay method.
     */
    fun getDefaultPayment(): PlainPayMethodAmount? {
        val amount = this.inputAmount.abs()
        val positive = DecimalUtils.isGreater(amount, BigDecimal.ZERO)
        var payment: PlainPayMethodAmount? = null
        if (positive) {
            val payments = selectedPayments
            if (payments.isEmpty()) {
                return null
            }
            payment = PlainPayMethodAmount()
            payment.setAmount(amount)
            payment.setPayMethod(payments.get(0).getPayMethod())
        }
        return payment
    }

    /**
     * Like resetPayMethodAmounts, it falls back to the first method when the default has no
     * config, but it selects through selectPayMethod, which also speaks and highlights.
     */
    fun selectDefaultPayMethod() {
        val payMethod = OrderPrintBuilder.getDefaultPayMethod2()
        var payMethodOption = checkoutView.getLayoutCalLeft2().getPayMethodConfigAt(payMethod)
        if (payMethodOption == null) {
            payMethodOption = checkoutView.getLayoutCalLeft2().getFirstPayMethod()
        }
        if (payMethodOption != null) {
            selectPayMethod(payMethodOption)
        }
        scrollToPayMethod()
    }

    fun updateCommitState() {
        refreshCommitState()
    }

    /**
     * Text and tag get the same value, and the tag is what inputAmount parses.
     */
    fun setRemainingText(remaining: BigDecimal) {
        checkoutView.getActualAmountView().setText(AmountUtils.validate(remaining).toString())
        checkoutView.getActualAmountView().setTag(AmountUtils.validate(remaining).toString())
    }

    /**
     * Moves the first non-zero amount to the current field and sets all others to "0". If every
     * field is zero, the current one also gets "0". Uses the BigDecimal constructor, so every
     * field's text must parse.
     */
    fun moveAmountToCurrentInput() {
        var amount = "0"
        // the first non-zero pay method amount moves to the current input
        for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
            if (AmountUtils.validate(BigDecimal(holder.textView.text.toString())).compareTo(BigDecimal.ZERO) != 0) {
                amount = holder.textView.text.toString()
                break
            }
        }
        for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
            holder.textView.setText(if (currentInputView!!.id == holder.viewResId) amount else "0")
        }
    }

    val selectedPayments: List<PlainPayMethodAmount>
        get() {
            val payments = ArrayList<PlainPayMethodAmount>()
            for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
                if (holder.isSelected) {
                    val amount = DecimalUtils.parseBigDecimal(holder.textView.text.toString())
                    val payment = PlainPayMethodAmount()
                    payment.setPayMethod(holder.paymethod)
                    payment.setAmount(amount)
                    payments.add(payment)
                }
            }
            return payments
        }

    /**
     * Text and tag get the same value.
     */
    fun setCreditText(creditAmount: BigDecimal) {
        checkoutView.getCreditAmountView().setText(AmountUtils.validate(creditAmount).toString())
        checkoutView.getCreditAmountView().setTag(AmountUtils.validate(creditAmount).toString())
    }

    /**
     * Scrolls only when more than five methods are listed. If the default method sits at index 5
     * or beyond, it smooth-scrolls to that child's position when the position is positive,
     * otherwise it returns to the top.
     */
    fun scrollToPayMethod() {
        if (checkoutView.getLayoutCalLeft2().payMethodViewList.size > 5) {
            var position = -1
            var i = 0
            for (payMethodConfigItem in checkoutView.getLayoutCalLeft2().payMethodConfigList) {
                if (OrderPrintBuilder.getDefaultPayMethod2() == payMethodConfigItem.payMethod) {
                    position = i
                    break
                }
                ++i
            }
            if (position >= 5 && checkoutView.getLayoutCalLeft2().getLastPayMethod() != null) {
                val scrollY = OrderPrintUtils.getChildPosition(true, position, checkoutView.getLayoutCalLeft2().binding.root)
                if (scrollY > 0) {
                    checkoutView.getRootScrollView().smoothScrollTo(0, scrollY)
                }
                return
            }
            if (checkoutView.getLayoutCalLeft2().getFirstPayMethod() != null) {
                checkoutView.getRootScrollView().fullScroll(ScrollView.FOCUS_UP)
            }
            return
        }
    }

    val totalDue: BigDecimal
        get() = checkoutView.getDueAfterPrestore()

    fun setTotalDisplay(totalPrice: BigDecimal) {
        // Text and tag get the same value, and the tag becomes amountTag, which onKeyClick
        // requires to be non-empty.
        checkoutView.getReceivableView().setText(AmountUtils.validate(totalPrice).toString())
        checkoutView.getReceivableView().setTag(AmountUtils.validate(totalPrice).toString())
    }

    /**
     * Works from either row of a pair by looking up its partner row in basketInputs. When total is
     * true both values are saved ones, otherwise both are live text or hints. A count of 4 at 2.5
     * gives 10.
     */
    fun computeBasketSubtotal(total: Boolean, priceRowHolder: BasketInputViewHolder): BigDecimal {
        val countText: String
        val priceText: String
        if (1 == priceRowHolder.inputType) {
            countText = getBasketCountText(total, priceRowHolder.model)
            priceText = if (total) priceRowHolder.saveInputValue else getTextOrHint(priceRowHolder.inputView)
        } else {
            countText = if (total) priceRowHolder.saveInputValue else getTextOrHint(priceRowHolder.inputView)
            priceText = getBasketPriceText(total, priceRowHolder.model)
        }
        return AmountUtils.multiply(DecimalUtils.parseBigDecimal(countText), DecimalUtils.parseBigDecimal(priceText))
    }

    /**
     * Toggles the same five controls as setDiscountViewsVisible without changing their visibility.
     */
    fun setActionButtonsEnabled(enabled: Boolean) {
        checkoutView.getDiscountModeView().setEnabled(enabled)
        checkoutView.getOverchargeModeView().setEnabled(enabled)
        checkoutView.getDiscountOrOverchargeLayout().setEnabled(enabled)
        checkoutView.getDiscountTensLayout().setEnabled(enabled)
        checkoutView.getDiscountBasicLayout().setEnabled(enabled)
    }

    fun dismissQrcodeDialog() {
        // Clearing both references makes isQrcodeDialogShowing false and stops scanKeyListener
        // forwarding keys.
        if (qrcodeDialog != null) {
            qrcodeDialog!!.cancel()
            qrcodeView = null
            qrcodeDialog = null
        }
    }

    /**
     * Selection flags follow view id, so exactly the holder owning this view is selected. After
     * that, onPayMethodInputSelected may fill or move amounts before the highlight is redrawn.
     */
    fun selectPayMethodView(lastPayMethodView: TextView) {
        this.lastPayMethodView = lastPayMethodView
        inputKey = "INPUT_KEY_PAYMETHOD"
        currentInputView = lastPayMethodView
        for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
            holder.isSelected = lastPayMethodView.id == holder.viewResId
        }
        onPayMethodInputSelected(inputKey, currentInputView)
        updatePayMethodHighlight()
    }

    val discountHintText: String
        get() {
            val balance = this.prestoreBalance
            val zero = BigDecimal.ZERO
            if (DecimalUtils.isGreater(balance, zero)) {
                if (DecimalUtils.isGreater(balance, maxAllowedAmount)) {
                    return "不可超过预存余额"
                }
                if (DecimalUtils.isGreater(balance.add(getBasketTotal(true)), checkoutView.getPayableAmount())) {
                    val diff = AmountUtils.validate(checkoutView.getPayableAmount().subtract(getBasketTotal(true)))
                    return "本单最多抵扣" + (if (!DecimalUtils.isGreater(diff, zero)) "0" else diff)
                }
            }
            return ""
        }

    /**
     * Applies only in basket mode with a row selected. "99" plus "9" gives 999, which is allowed
     * for a count, while "999" plus "0" is refused. Every other mode accepts any value here.
     */
    fun isWithinLimit(input: String): Boolean {
        if ("INPUT_KEY_BASKET_MODE" == this.inputKey) {
            val holder = this.selectedBasketInput
            if (holder != null) {
                return DecimalUtils.isLessOrEqual(DecimalUtils.parseBigDecimal(input),
                    if (1 == holder.inputType) MAX_UNIT_PRICE else MAX_QUANTITY)
            }
        }
        return true
    }

    val payMethodAmountSum: BigDecimal
        get() {
            var sum = BigDecimal.ZERO
            for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
                sum = AmountUtils.add2(DecimalUtils.parseBigDecimal(holder.textView.text.toString()), sum)
            }
            return sum
        }

    fun canStartScanPay(): Boolean {
        return checkScanGunPayment()
    }

    /**
     * Builds a new dialog on each call whose content takes 40 percent of the screen width, so 768
     * pixels on a 1920-wide screen. The cancel button starts enabled. onQrcodeDialogShown runs
     * last so that scan forwarding starts only once the dialog is up.
     */
    fun showQrcodeDialog(amount: BigDecimal?) {
        val binding = DialogShowQrcodeBinding.inflate(LayoutInflater.from(checkoutView.requireContext()))
        this.qrcodeView = binding.getRoot()
        this.qrcodeDialog = Dialog(checkoutView.requireContext())
        val contentWidth = (PrinterUtils.getScreenWidth(checkoutView.requireContext()) * 0.4f).roundToInt()
        val layoutParams = binding.layoutContent.layoutParams
        layoutParams.width = contentWidth
        binding.layoutContent.layoutParams = layoutParams
        qrcodeDialog!!.setContentView(qrcodeView!!)
        qrcodeDialog!!.setCanceledOnTouchOutside(false)
        qrcodeDialog!!.setOnKeyListener(getQrcodeKeyListener())
        qrcodeView!!.findViewById<TextView>(R.id.tv_pay_amount)
            .setText(MessageFormat.format("{0}元", AmountUtils.validate(amount).toString()))
        val tvCancelPay = qrcodeView!!.findViewById<TextView>(R.id.tv_cancel_pay)
        tvCancelPay.setTag(true)
        tvCancelPay.setOnClickListener(cancelPayClickListener)
        qrcodeDialog!!.show()
        // Window attributes are applied after show, so the window fills the screen with no dim and
        // a transparent background around the content.
        val window = qrcodeDialog!!.getWindow()!!
        val attributes = window.getAttributes()
        attributes.gravity = Gravity.CENTER
        attributes.width = PrinterUtils.getScreenWidth(checkoutView.requireContext())
        attributes.height = PrinterUtils.getScreenHeight(checkoutView.requireContext())
        window.setGravity(Gravity.CENTER)
        window.setDimAmount(0.0f)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(checkoutView.requireContext(), R.color.transparent)))
        window.setAttributes(attributes)
        onQrcodeDialogShown()
    }

    /**
     * Rules apply only when pay method 6 holds a positive amount. The payment is refused, with a
     * toast, if any other method also has an amount, if the view reports a positive refund
     * payment, or if a prestore deposit exists.
     */
    fun checkScanGunPayment(): Boolean {
        if (hasScanPayAmount()) {
            for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
                if (6 != holder.paymethod && DecimalUtils.isGreater(DecimalUtils.parseBigDecimal(holder.textView.text.toString()), BigDecimal.ZERO)) {
                    checkoutView.showToast("扫码枪不支持组合支付")
                    return false
                }
            }
            val refundPayment = checkoutView.getScanPayMethod()
            if (refundPayment != null && DecimalUtils.isGreater(refundPayment.getAmount(), BigDecimal.ZERO)) {
                checkoutView.showToast("扫码枪不支持退款")
                return false
            }
            val userDeposit = this.prestoreDeposit
            if (userDeposit != null && DecimalUtils.isGreater(userDeposit, BigDecimal.ZERO)) {
                checkoutView.showToast("扫码枪不支持预存")
                return false
            }
        }
        return true
    }

    /**
     * True only when the fields together reach the due amount and at least one single field alone
     * reaches it. With a due amount of 100, fields of 100 and 0 pass, while 60 and 40 do not.
     */
    fun hasFullPayMethodAmount(): Boolean {
        val sum = this.payMethodTotal
        val totalDue = this.totalDue
        if (DecimalUtils.isLess(sum, totalDue)) {
            return false
        }
        for (holder in checkoutView.getLayoutCalLeft2().payMethodViewList) {
            if (DecimalUtils.isGreaterOrEqual(DecimalUtils.parseBigDecimal(holder.textView.text.toString()), totalDue)) {
                return true
            }
        }
        return false
    }

    /**
     * Recomputes whatever the current input affects. Nothing happens until the view has order
     * data.
     */
    private fun refreshInputForMode() {
        if (!checkoutView.hasOrderData()) {
            return
        }
        if ("INPUT_KEY_PAYMETHOD" == this.inputKey) {
            updatePayMethodAmounts()
        } else if ("INPUT_KEY_DISCOUNT_MODE" == this.inputKey || "INPUT_KEY_OVERCHARGE_MODE" == this.inputKey) {
            refreshDiscountInput()
        } else if ("INPUT_KEY_BASKET_MODE" == this.inputKey) {
            showBasketMode()
        } else if ("INPUT_KEY_PRESTORE_MODE" == this.inputKey) {
            togglePrestoreSign()
        }
    }

    /**
     * In basket mode only a selected price row may take a point. Every other mode allows one point
     * per field, judged on the text or, if empty, the hint.
     */
    private fun canAppendDecimalPoint(): Boolean {
        if ("INPUT_KEY_BASKET_MODE" == this.inputKey) {
            var allowed = false
            val holder = this.selectedBasketInput
            // only the unit price accepts decimals
            if (holder != null && 1 == holder.inputType) {
                val text = getTextOrHint(currentInputView)
                if (TextUtils.isEmpty(text) || !text.contains(".")) {
                    allowed = true
                }
            }
            return allowed
        }
        val text = getTextOrHint(currentInputView)
        return TextUtils.isEmpty(text) || !text.contains(".")
    }

    private fun showBasketMode() {
        updateInputHighlights()
        showRefundAmount(getBasketTotal(false))
    }

    /**
     * Places two items per horizontal row, adding each row once its second item is in or the last
     * item is reached. Five items give rows of 2, 2 and 1, and every row after the first gets a
     * top margin.
     */
    private fun layoutBasketRows(hideCredit: Boolean, basketListView: ViewGroup, basketItems: List<BuyerCreditBasketItem>, savedBaskets: Map<Int, BasketItem>) {
        if (this.basketInputs == null) {
            this.basketInputs = ArrayList<BasketInputViewHolder>()
        }
        if (!this.basketInputs!!.isEmpty()) {
            this.basketInputs!!.clear()
        }
        val basketItemCount = basketItems.size
        val basketLastIndex: Int = basketItemCount - 1
        val rowMargin = checkoutView.requireContext().getResources()
            .getDimension(R.dimen.common_length_size_24).roundToInt()
        var rowLayout: LinearLayout? = null
        // two basket items per row
        for (index in 0 until basketItemCount) {
            val itemView = inflateBasketInputRow(hideCredit, basketItems.get(index), savedBaskets)
            val column = index % 2
            if (column == 0) {
                rowLayout = LinearLayout(checkoutView.requireContext())
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.START
                if (index != 0) {
                    layoutParams.topMargin = rowMargin
                }
                rowLayout.setLayoutParams(layoutParams)
            }
            rowLayout!!.addView(itemView)
            if (column != 0 || index == basketLastIndex) {
                basketListView.addView(rowLayout)
            }
        }
    }

    /**
     * Shows the live basket total with the "收筐合计" label in the panel footer.
     */
    private fun showRefundAmount(refundAmount: BigDecimal) {
        val tv = checkoutView.findView(R.id.tvBasketSummaryRefundAmount) as TextView
        tv.setVisibility(View.VISIBLE)
        tv.text = MessageFormat.format("收筐合计:{0}元", AmountUtils.validate(refundAmount).toString())
    }

    private fun isInputFlagSet(inputKey: String?): Boolean {
        // A key that was never stored counts as not set.
        return inputFlags.get(inputKey) ?: false
    }

    /**
     * Returns the text when it is non-empty, otherwise the hint, and an empty string when both are
     * missing. A null argument throws.
     */
    private fun getTextOrHint(textView: TextView?): String {
        val value = textView!!.text
        val hint = textView.hint
        if (hint == null) {
            return if (value != null && !TextUtils.isEmpty(value.toString())) value.toString() else ""
        }
        return if (value != null && !TextUtils.isEmpty(value.toString())) value.toString() else hint.toString()
    }

    /**
     * Stops at the first row over its limit and shows a tip naming the basket. Only when every row
     * passes are all values normalized and stored as saveInputValue, so a failure leaves the saved
     * values unchanged.
     */
    private fun validateBasketInputs(): Boolean {
        for (priceRowHolder in basketInputs!!) {
            if (1 == priceRowHolder.inputType
                && DecimalUtils.isGreater(DecimalUtils.parseBigDecimal(getTextOrHint(priceRowHolder.inputView)), MAX_UNIT_PRICE)) {
                checkoutView.showTip(priceRowHolder.model.basketName + " 单价不能大于" + MAX_UNIT_PRICE)
                return false
            }
            if (priceRowHolder.inputType == 0
                && DecimalUtils.isGreater(DecimalUtils.parseBigDecimal(getTextOrHint(priceRowHolder.inputView)), MAX_QUANTITY)) {
                checkoutView.showTip(priceRowHolder.model.basketName + " 数量不能大于" + MAX_QUANTITY)
                return false
            }
        }
        for (viewHodler in basketInputs!!) {
            viewHodler.saveInputValue = AmountUtils.validate(DecimalUtils.parseBigDecimal(getTextOrHint(viewHodler.inputView))).toString()
        }
        return true
    }

    /**
     * The counter increases before the comparison, so focusPos ends one past the current row and
     * wraps to 0 after the last. With four rows and the last one selected, focus returns to row 0.
     * Without a selection, row 0 is chosen.
     */
    private fun focusNextBasket() {
        if (basketInputs == null || basketInputs!!.isEmpty()) {
            return
        }
        var focusPos = 0
        if (null != selectedBasketInput) {
            var i = 0
            for (priceRowHolder in basketInputs!!) {
                ++i
                if (this.selectedBasketInput === priceRowHolder) {
                    focusPos = i
                    break
                }
            }
            if (focusPos >= basketInputs!!.size) {
                focusPos = 0
            }
        }
        val holder = basketInputs!!.get(focusPos)
        selectInput(holder.inputView, holder)
        if (basketListScroll != null) {
            // The container scrolled into view sits two parents above the row's input layout.
            val currentLayout = this.selectedBasketInput!!.layout.getParent().getParent() as View
            val minHeight = checkoutView.requireContext().getResources()
                .getDimension(R.dimen.common_recycle_basket_list_height).roundToInt()
            val visibleBounds = Rect()
            currentLayout.getLocalVisibleRect(visibleBounds)
            var height = this.selectedBasketInput!!.layout.getHeight()
            // An unlaid-out row reports a height of 0, so it is measured unconstrained to get a
            // usable height.
            if (height <= 0) {
                this.selectedBasketInput!!.layout.measure(0, 0)
                height = this.selectedBasketInput!!.layout.getMeasuredHeight()
            }
            // scrolled out above the list
            val hiddenAbove = visibleBounds.top < 0 && visibleBounds.bottom <= 0
            // Besides rows hidden above, a row whose visible bottom reaches the list height
            // scrolls so that its bottom lines up with that height. A top of 600 with a height of
            // 400 and a row height of 100 scrolls to 300.
            val needScroll = hiddenAbove || visibleBounds.bottom >= minHeight
            if (needScroll) {
                if (hiddenAbove) {
                    basketListScroll!!.scrollTo(0, currentLayout.getTop())
                } else {
                    val topOffset = currentLayout.getTop() - (minHeight - height)
                    basketListScroll!!.scrollTo(0, topOffset)
                }
            }
        }
    }

    private fun setTextSafely(inputView: TextView?, text: String) {
        inputView!!.setText(text)
    }

    /**
     * MAX_QUANTITY and MAX_UNIT_PRICE bound basket entries in isWithinLimit, updateInputHighlights
     * and validateBasketInputs.
     */
    companion object {
        val TAG: String = CheckoutPresenter::class.java.simpleName
        val MAX_QUANTITY: BigDecimal = BigDecimal("999")
        val MAX_UNIT_PRICE: BigDecimal = BigDecimal("999.99")
    }
}
