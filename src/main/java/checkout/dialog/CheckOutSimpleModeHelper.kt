/*
 * Runs a simplified checkout dialog for an order, keeping no state of its own: every value is read
 * from or written to the dialog and its checkoutPersistence. initFromBundle reads the order, buyer
 * and basket arguments and sets up header and panel visibility. It then posts the second-stage
 * init and binds the click listeners. The second stage resets the totals, shows the buyer name,
 * payable amount and fetched credit data, and schedules a delayed basket refresh and a handler
 * message. The draft-print button calls submitCheckout, which runs a chain of guards, builds a
 * CheckoutOrder and passes it to printDraft.
 */
package checkout.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import app.api.ServiceLocator
import app.cart.CustomerInfo
import app.cart.PlainPayMethodAmount
import app.order.model2.PostOrder4Reopen
import app.order2.CheckoutOrder
import app.order2.OrderListItem
import app.popup.CountdownListener
import app.popup.DismissCallback
import app.popup.TimePickerBuilder
import app.util2.StringUtils
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragCheckOutSimpleModeBinding
import app.order.model2.BasketItem
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerCreditInfo
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog
import com.cydatra.cxm.caixm.supercashier.view.SimpleHorizitalDecoration
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.GsonUtils
import app.cashier.api.LocalConfigStore
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.setPermissionVisibility
import java.math.BigDecimal
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * 简洁模式结账弹窗的辅助功能
 */
object CheckOutSimpleModeHelper {

    /**
     * Each guard below returns on failure, so a CheckoutOrder is built only when all of them pass;
     * the result goes to printDraft, so this path prints a draft and does not submit payment.
     */
    @JvmStatic
    fun submitCheckout(dialog: CheckOutSimpleModeDialog) {
        if (dialog.isActive) {
            return
        }

        // Only this guard and the overpaid check show feedback from inside this method; the other
        // guards return without any message from here.
        if (!PrinterUtils.isPrintEnabled()) {
            dialog.showToast("未连接到小票打印机")
            return
        }

        if (!dialog.checkPrinter()) {
            return
        }

        if (!dialog.checkoutPersistence.canStartScanPay()) {
            return
        }

        if (dialog.checkoutPersistence.isPayMethodOverpaid()) {
            // The confirm dialog gets a null click listener, so the user can only close it and the
            // checkout stays where it was.
            dialog.showConfirmDialog(
                true,
                "小秘提示",
                dialog.resources
                    .getString(R.string.string_illegal_checkout_tips), null
            )
            return
        }

        if (!dialog.validateCheckout(dialog.order)) {
            return
        }

        val buyerUid = dialog.getBuyerPersonId()
        // order!! throws if the order is null at this point.
        val orderNo = dialog.order!!.orderNo
        val discountAmount: BigDecimal =
            dialog.checkoutPersistence.getDiscountAmount()
        val overchargeAmount: BigDecimal =
            dialog.checkoutPersistence.unallocatedAmount
        val refundPayMethod: PlainPayMethodAmount? =
            dialog.getScanPayMethod()
        val payMethodAmountList = dialog.cardPayMethod
        val basketInfos = dialog.checkoutPersistence.buildBasketOrders()
        val prestoreAmount: BigDecimal? = dialog.checkoutPersistence.prestoreDeposit

        val checkInfo = CheckoutOrder(orderNo)
        checkInfo.setBuyerUid(buyerUid)
        checkInfo.setDiscountAmount(discountAmount)
        checkInfo.setOverchargeAmount(overchargeAmount)
        checkInfo.setPrestoreAmount(prestoreAmount)
        // The refund fields and the pay method list are exclusive: when a scan pay method exists,
        // the request carries only its method and amount, and the card pay list is left unset.
        if (refundPayMethod != null) {
            checkInfo.setRefundPayMethod(refundPayMethod.payMethod)
            checkInfo.setRefundAmount(refundPayMethod.amount)
        } else {
            checkInfo.setPayMethodAmountList(payMethodAmountList)
        }
        checkInfo.setBasketVoList(basketInfos)

        dialog.printDraft(checkInfo)
    }

    /**
     * The BigDecimal is spoken with its own scale, so an amount of 12.50 is spoken as "应收12.50元".
     * The same amount drives both the total display and the quick discount options.
     */
    @JvmStatic
    fun showPayableAmount(
        dialog: CheckOutSimpleModeDialog,
        amount: BigDecimal
    ) {
        val amountString = amount.toString()
        dialog.checkoutPersistence.speakMessage("应收" + amountString + "元", false)
        dialog.checkoutPersistence.setTotalDisplay(amount)
        dialog.checkoutPersistence.refreshQuickDiscountOptions(amount)
        dialog.checkoutPersistence.refreshTotal()
    }

    /**
     * Reopened orders are refused with a toast. Otherwise the allowed time comes from the server,
     * and the picker is anchored under the header's add-time layout.
     */
    @JvmStatic
    fun showReplenishTimePicker(
        dialog: CheckOutSimpleModeDialog,
        resultCallBack: CountdownListener,
        dismissCallBack: DismissCallback
    ) {
        //重开订单不可补录时间
        if (dialog.isReopenDataAvailable()) {
            dialog.showToast("重开订单不可补录时间")
            return
        }

        // showLoading is paired with dismissLoading in onResponseNoStatus.
        dialog.showLoading()
        ServiceLocator.getOrderService().getOrderReplenishTime().enqueue(object : BaseCallback<Long>(true, dialog) {
            override fun onResponseResult(cb: CallHolder, data: Long?) {
                // When the server returns no time, no picker is shown.
                if (data != null) {
                    try {
                        // Before the picker opens, any pending handler message 51 is dropped and
                        // the dialog becomes cancelable.
                        dialog.handler.removeMessages(51)
                        dialog.updateCancelable(true)
                        TimePickerBuilder(dialog.requireActivity())
                            .withAnchor((dialog.binding as FragCheckOutSimpleModeBinding).layoutCommonCheckoutUserHeader.addTimeLayout)
                            .withCallBack(resultCallBack)
                            .withDismissCallBack(dismissCallBack)
                            .withTime(data)
                            .build()
                            .registerSwitchReceiver()
                    } catch (e: Exception) {
                        // Errors while building the picker are only logged, so the user sees
                        // neither a picker nor a message.
                        LogUtil.e("Checkout", "getEarliestStartTime error.", e)
                    }
                }
            }

            override fun onResponseNoStatus() {
                dialog.dismissLoading()
            }
        })
    }

    /**
     * The font size depends on name length and on whether a credit suffix is expected, that is, a
     * manual amount above zero. For example, on a large screen with a suffix, 19 characters give
     * 18sp and 20 give 16sp; on a small screen without one, 13 give 18sp and 14 give 16sp.
     */
    @JvmStatic
    fun setBuyerNameText(dialog: CheckOutSimpleModeDialog, buyerName: CharSequence) {
        val binding = dialog.binding as FragCheckOutSimpleModeBinding
        //下欠提示在name后面 如果太长会看不到完整的名字，所以要根据长度调整字体大小
        val manualAmount = dialog.checkoutPersistence.getManualAmount()
        //下欠提示变长
        val creditTipEllipsis = manualAmount != null && DecimalUtils.isGreater(manualAmount,
                BigDecimal.ZERO)
        val textSize = if (PrinterUtils.isLargeScreen()){
            val maxLength = if (creditTipEllipsis) 19 else 16
            // When the text is the span built in loadCreditInfo, length counts the appended
            // "(下欠:…)" text too, so the suffix itself can push the size down to 16sp.
            if (buyerName.length <= maxLength) 18f else 16f
        }else{
            val maxLength = if (creditTipEllipsis) 16 else 13
            if (buyerName.length <= maxLength) 18f else 16f
        }
        binding.layoutCommonCheckoutUserHeader.customerNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        binding.layoutCommonCheckoutUserHeader.customerNameText.text = buyerName
    }

    /**
     * Each mode button writes checkoutMode before calling dialog.checkout, so checkout sees the
     * chosen mode: finance credit is 0, prestore is 1 and refund is 2.
     */
    @JvmStatic
    fun bindListeners(dialog: CheckOutSimpleModeDialog) {
        val binding = dialog.binding as FragCheckOutSimpleModeBinding
        binding.layoutCommonCheckoutUserHeader.closeDialogIcon.setOnClickListener(dialog.dismissWindowListener)
        binding.layoutCommonCheckoutUserHeader.closeDialogIcon2.setOnClickListener(dialog.dismissWindowListener)
        
        binding.layoutCommonCheckoutUserHeader.addBuyerLayout.apply {
            // The add-buyer entry is shown or hidden by permission code "02.004.002".
            setPermissionVisibility(this, "02.004.002")
            setOnClickListener {
                showAddBuyerDialog(dialog)
            }
        }

        // 输入区域点击事件
        binding.layoutCommonCheckoutNumberInput.apply {
            financeCreditText.setOnClickListener {
                dialog.checkoutPersistence.checkoutMode = (0)
                dialog.checkout(dialog.order)
            }

            prestoreSubmitText.setOnClickListener {
                dialog.checkoutPersistence.checkoutMode = (
                    1
                )
                dialog.checkout(dialog.order)
            }

            refundSubmitText.setOnClickListener {
                dialog.checkoutPersistence.checkoutMode = (
                    2
                )
                dialog.checkout(dialog.order)
            }
            
            // This block sits inside the number-input apply but sets up the header's add-time
            // layout. The dialog is passed as both picker callbacks.
            binding.layoutCommonCheckoutUserHeader.addTimeLayout.apply {
                setPermissionVisibility(this, "02.003.015")
                setOnClickListener {
                    showReplenishTimePicker(dialog, dialog, dialog)
                }
            }

            // The plain checkout button does not set checkoutMode, so it uses whatever mode was
            // last written.
            btnCheckout.setOnClickListener {
                dialog.checkout(dialog.order)
            }
        }

        // 点击事件触发打印草稿
        val isDefaultAutoPrint = SessionManager.getInstance()
            .config
            .isEnableDraftOrderPrint
        // 订单重开隐藏打印订单草稿按钮
        if (isDefaultAutoPrint && !dialog.isReopenDataAvailable()) {
            // The draft button shows only when draft printing is enabled in config and the order
            // is not a reopen.
            binding.layoutCommonCheckoutAmountInfo.printDraftButton.visibility = View.VISIBLE
            binding.layoutCommonCheckoutAmountInfo.printDraftButton.setOnClickListener { submitCheckout(dialog) }
        } else {
            binding.layoutCommonCheckoutAmountInfo.printDraftButton.visibility = View.GONE
        }
        // Modify mode hides the draft button even if the branch above made it visible. Its reopen
        // submit always uses mode 0.
        if (dialog.isModifyMode()) {
            binding.layoutOrderReopen.root.visibility = View.VISIBLE
            binding.layoutCommonCheckoutAmountInfo.printDraftButton.visibility = View.GONE
            binding.layoutOrderReopen.submitReopen.setOnClickListener { v: View? ->
                dialog.checkoutPersistence.checkoutMode = 0
                dialog.checkout(dialog.order)
            }
        }
    }
    /**
     * If the order number is blank or the order is missing, the dialog is dismissed and the method
     * returns early. That skips runSecondInit and bindListeners, while the clean-time click
     * listener has already been set.
     */
    @JvmStatic
    fun initFromBundle(dialog: CheckOutSimpleModeDialog, bundle: Bundle) {
        // When carrying the last selected time is enabled and the order is not a reopen, the time
        // stored under "CASHIER_REPLENISH_TIME" is restored. In every other case the session time
        // is reset to 0.
        if (SessionManager.getInstance()
                .config
                .enableBringLastSelectTime() && !dialog.isReopenDataAvailable()
        ) {
            val config = PrinterFactory.createScannerDriver().loadConfig("CASHIER_REPLENISH_TIME")
            if (config != null && !TextUtils.isEmpty(config.value)) {
                dialog.saveReplenishTime(DecimalUtils.toLong(config.value))
            } else {
                SessionManager.getInstance().selectReplenishCreateTime = 0
            }
        } else {
            SessionManager.getInstance().selectReplenishCreateTime = 0
        }
        (dialog.binding as FragCheckOutSimpleModeBinding).layoutCommonCheckoutUserHeader.cleanTimeLayout.setOnClickListener {
            clearReplenishTime(dialog, it)
        }
        (dialog.binding as FragCheckOutSimpleModeBinding).layoutCommonCheckoutUserHeader.coverLayout.visibility =
                if (dialog.isReopenDataAvailable()) View.VISIBLE else View.GONE
        setCustomerListener(dialog)
        dialog.memoNo = bundle.getString("bundle_order_no")
        if (StringUtils.isBlankText(dialog.memoNo)) {
            dialog.showToast("订单号为空，请重试")
            dialog.dismissAllowingStateLoss()
            return
        }
        dialog.order = bundle.getSerializable("bundle_post_order_info") as OrderListItem?
        if (dialog.order == null) {
            dialog.showToast("订单对象为空，请重试")
            dialog.dismissAllowingStateLoss()
            return
        }
        // For shopping-cart orders the amount is locked, and the number panel keys are disabled.
        dialog.isAmountLocked =
            bundle.getBoolean("bundle_order_is_shoppingcart")
        dialog.getNumberInputPanel().setKeysEnabled(!dialog.isAmountLocked)
        dialog.buyer = (
            bundle
                .getSerializable("bundle_credit_info") as CustomerInfo?
        )
        // basketItems is replaced only when the bundle carries a list, so otherwise the dialog
        // keeps its current list.
        if (bundle.getSerializable("bundle_origin_basket_list") != null) {
            dialog.basketItems = bundle
                .getSerializable("bundle_origin_basket_list") as ArrayList<BasketItem>
        }

        // The receive-basket icon needs both the basket config and permission "02.017.002".
        if (SessionManager.getInstance().config
                .isEnableBasket && PermissionManager.getInstance()
                .hasPermissionCode("02.017.002")
        ) {
            (dialog.binding as FragCheckOutSimpleModeBinding).layoutCommonCheckoutAmountInfo.receiveBasketIcon.visibility =
                    View.VISIBLE
        } else {
            (dialog.binding as FragCheckOutSimpleModeBinding).layoutCommonCheckoutAmountInfo.receiveBasketIcon.visibility =
                    View.GONE
        }
        // The basket spend layout is hidden only when baskets are disabled and isRealBackDisabled
        // is false. Any other combination shows it.
        if (!SessionManager.getInstance()
                .getConfig()
                .isEnableBasket && !OrderPrintUtils.isRealBackDisabled()
        ) {
            (dialog.binding as FragCheckOutSimpleModeBinding).layoutCommonCheckoutAmountInfo.basketSpendLayout.visibility =
                    View.GONE
        } else {
            (dialog.binding as FragCheckOutSimpleModeBinding).layoutCommonCheckoutAmountInfo.basketSpendLayout.visibility =
                    View.VISIBLE
        }

        if (dialog.isModifyMode()) {
            // Modify mode assumes the order is a PostOrder4Reopen, and the cast throws otherwise.
            // The paid group shows only when modifyPaymentAmount is above zero.
            val postOrder4Reopen = dialog.order as PostOrder4Reopen
            (dialog.binding as FragCheckOutSimpleModeBinding).layoutCommonCheckoutNumberInput.root.visibility =
                    View.GONE
            (dialog.binding as FragCheckOutSimpleModeBinding).layoutOrderReopen.paidGroup.visibility =
                if (DecimalUtils.isGreater(
                        postOrder4Reopen.modifyPaymentAmount,
                        BigDecimal.ZERO
                    )
                ) View.VISIBLE else View.GONE
            (dialog.binding as FragCheckOutSimpleModeBinding).layoutOrderReopen.paidAmount.text =
                BigDecimalUtils.nonNullDecimal(postOrder4Reopen.modifyPaymentAmount)
                    .toString()
        }
        // The second stage is handed to runOnUiThread, and bindListeners runs right after in this
        // method.
        dialog.runOnUiThread { runSecondInit(dialog) }
        bindListeners(dialog)
    }

    //清除补录时间
    private fun clearReplenishTime(dialog: CheckOutSimpleModeDialog, view: View) {
        // The stored key is removed as well, so the next open with carry-over enabled finds no
        // value and starts at 0.
        SessionManager.getInstance().selectReplenishCreateTime = 0
        dialog.showReplenishTime(SessionManager.getInstance().selectReplenishCreateTime)
        PrinterFactory.createScannerDriver().removeConfig("CASHIER_REPLENISH_TIME")
    }

    /**
     * The second stage runs only while the dialog is loaded. Any exception in it, including the
     * order!! in initSecondStage, is logged and closes the dialog.
     */
    private fun runSecondInit(dialog: CheckOutSimpleModeDialog) {
        try {
            if (dialog.isLoaded) {
                initSecondStage(dialog)
            }
        } catch (e: Exception) {
            LogUtil.e("secondInit", "secondInit exception.", e)
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Order matters here: resetOrder shows the payable amount and starts the credit request before
     * the pay amounts are reset and the discount options are refreshed again from amountTag.
     */
    @JvmStatic
    fun initSecondStage(dialog: CheckOutSimpleModeDialog) {
        val isDiscountAmount = SessionManager.getInstance()
            .config
            .isEnableDiscountCheckout
        dialog.checkoutPersistence.enableDiscountInputs(isDiscountAmount)
        resetOrder(dialog, dialog.order!!)
        dialog.checkoutPersistence.showReceiveBasketAmount(BigDecimal.ZERO)
        dialog.checkoutPersistence.resetPayMethodAmounts()
        initDiscountAmount(dialog)
        // After 300 ms the basket refresh runs, and loadBasketDelayed checks isLoaded again
        // because the dialog may be gone by then.
        TaskExecutor.getInstance().postDelayed({ loadBasketDelayed(dialog) }, 300L)
        dialog.getNumberInputPanel().setDecoration(
            SimpleHorizitalDecoration(PrinterUtils.dp2px(dialog.context, 4f))
        )
        dialog.getNumberInputPanel().setClickedListener(dialog.checkoutPersistence)
        // Handler message 97 is posted with a delay of 5 × 60 × 1000 = 300000 ms, which is five
        // minutes.
        dialog.handler.sendEmptyMessageDelayed(
            97,
            5 * 60 * 1000L
        )
        if (dialog.isModifyMode()) {
            dialog.updateReopenViews()
            setupPayList(
                dialog,
                (dialog.order as PostOrder4Reopen).modifyRepayTrackVOS
            )
        }
    }

    /**
     * Returns when the dialog is no longer loaded. The checkout mode view is shown only when
     * basket items came in the bundle.
     */
    private fun loadBasketDelayed(dialog: CheckOutSimpleModeDialog) {
        if (!dialog.isLoaded) {
            return
        }
        dialog.checkoutPersistence.refreshDiscountInput()

        if (dialog.basketItems.isNotEmpty()) {
            dialog.checkoutPersistence.showCheckoutMode(true)
        }
    }

    @JvmStatic
    fun initDiscountAmount(dialog: CheckOutSimpleModeDialog) {
        // This runs after showPayableAmount in initSecondStage, so amountTag is the latest input
        // to refreshQuickDiscountOptions, not orderSaleAmount.
        val dec = DecimalUtils.toBigDecimal(dialog.checkoutPersistence.amountTag)
        dialog.checkoutPersistence.refreshQuickDiscountOptions(dec)
    }

    @JvmStatic
    fun resetOrder(dialog: CheckOutSimpleModeDialog, order: OrderListItem) {
        // The total and remaining amounts are zeroed first, then bindOrderInfo sets the total
        // again from the order's sale amount.
        dialog.order = order
        dialog.checkoutPersistence.setTotalDisplay(BigDecimal.ZERO)
        dialog.checkoutPersistence.setRemainingText(BigDecimal.ZERO)
        bindOrderInfo(dialog, order)
    }

    @JvmStatic
    fun bindOrderInfo(dialog: CheckOutSimpleModeDialog, order: OrderListItem?) {
        // A null order leaves the name, credit and amount views unchanged.
        if (order == null) return
        //设置买家名称
        setBuyerName(dialog, order.buyerName + order.mainBuyerName)
        //设置下欠及预存款
        loadCreditInfo(dialog)
        //设置应收金额
        showPayableAmount(dialog, order.orderSaleAmount)
    }

    @JvmStatic
    fun setBuyerName(dialog: CheckOutSimpleModeDialog, name: String) {
        var name = name
        // Temporary customer names are replaced by a fixed label in both the header text and the
        // cover label.
        if (OrderPrintUtils.isTemporaryCustomerName(name)) {
            name = "临时客户"
        }
        setBuyerNameText(dialog, name)
        setBuyerLabel(dialog, name)
    }

    @JvmStatic
    fun setBuyerLabel(dialog: CheckOutSimpleModeDialog, name: String) {
        // The cover label shows the name after the "买家：" prefix.
        val builder = String.format("%s%s", "买家：", name)
        (dialog.binding as FragCheckOutSimpleModeBinding).layoutCommonCheckoutUserHeader.coverCustomerNameText.text =
            builder
    }

    //从服务器获取信用信息
    @JvmStatic
    fun loadCreditInfo(dialog: CheckOutSimpleModeDialog) {
        // Only a positive buyer id triggers a request. Before it is sent, the manual amount,
        // credit info, max allowed and received amounts are cleared, so values from an earlier
        // buyer are not used while it is pending. With no buyer, the prestore is set to zero and
        // the other fields are left untouched.
        val buyerUid = dialog.getBuyerPersonId()
        if (buyerUid > 0) {
            dialog.checkoutPersistence.setManualAmount(null)
            dialog.buyerCreditInfo = (null)
            dialog.checkoutPersistence.maxAllowedAmount = (BigDecimal.ZERO)
            dialog.checkoutPersistence.receivedAmount = (BigDecimal.ZERO)
            ServiceLocator.getBuyerService().getBuyerCredit(buyerUid)
                .enqueue(object : BaseCallback<BuyerCreditInfo>(true, dialog) {
                    override fun onResponseResult(cb: CallHolder, result: BuyerCreditInfo) {
                        // Responses that arrive after the dialog is unloaded are dropped.
                        if (!dialog.isLoaded) {
                            return
                        }
                        val creditAmount: BigDecimal = result.creditAmount

                        //修改模式不设置预存款
                        if (!dialog.isModifyMode()) {
                            // 重开：预存款 + 修改预存款 - 修改拍单预存款
                            if (dialog.isReopenDataAvailable()
                                && (dialog.order is PostOrder4Reopen)
                            ) {
                                val order = dialog.order as PostOrder4Reopen
                                // For a reopen, the prestore is the server value plus the modified
                                // prestore minus the modified basket prestore. For example, 100 +
                                // 30 − 10 = 120.
                                val prestoreAmount = result.prestoreAmount
                                    .add(order.modifyPrestoreAmount)
                                    .subtract(order.modifyBasketPrestoreAmount)
                                dialog.applyPrestoreAmount(prestoreAmount)
                                dialog.restorePrestoreAmount(order.modifyPrestoreAmount)
                            } else {
                                dialog.applyPrestoreAmount(result.prestoreAmount)
                            }
                        }
                        // The manual amount is set before setBuyerNameText below, so the font-size
                        // check sees this buyer's credit.
                        dialog.checkoutPersistence.setManualAmount(creditAmount)
                        dialog.buyerCreditInfo = (GsonUtils.deepCopy(result))
                        // receivedAmount takes the credit alarm value from the response.
                        dialog.checkoutPersistence.receivedAmount = (result.creditAlarm)
                        dialog.checkoutPersistence.refreshDiscountInput()

                        //买家名称后追加下欠金额
                        val buyerNameView = (dialog.binding as FragCheckOutSimpleModeBinding).layoutCommonCheckoutUserHeader.customerNameText
                        // The suffix is appended to the text the view currently holds. With credit
                        // 50, "Name" becomes "Name (下欠:50)", with the suffix in orange via HTML
                        // font markup.
                        var customerJournal: String =
                            buyerNameView.getText().toString()
                        if (DecimalUtils.isGreater(creditAmount, BigDecimal.ZERO)) {
                            customerJournal = String.format(
                                "%s <font color='#FF7D00'>(下欠:%s)</font>",
                                customerJournal,
                                BigDecimalUtils.nonNullDecimal(creditAmount).toString()
                            )
                        }
                        // The same span goes to both the header name and the cover label.
                        val span = Html.fromHtml(customerJournal)
                        setBuyerNameText(dialog, span)
                        (dialog.binding as FragCheckOutSimpleModeBinding).layoutCommonCheckoutUserHeader.coverCustomerNameText.text =
                            span
                    }

                    // On network failure, a retry dialog is shown. Its click calls loadCreditInfo
                    // again, which clears the credit fields once more before a new request.
                    override fun onNetworkFail(wareKey: String, message: String) {
                        super.onNetworkFail(wareKey, message)
                        if (!dialog.isLoaded) {
                            return
                        }
                        dialog.showConfirmDialog(
                            false,
                            "网络不稳定，请重试", "",
                            object : OnSweetClickListener {
                                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                    if (dialog.isLoaded) {
                                        loadCreditInfo(dialog)
                                    }
                                }
                            })
                    }
                })
        } else {
            // With no buyer id, the prestore is set to zero and no request is made.
            dialog.applyPrestoreAmount(BigDecimal.ZERO)
        }
    }
}
