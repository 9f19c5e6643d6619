/*
 * Runs the receive-basket submission for a ReceiveBasketDialog and sets up its repayment
 * pay-method list. Submission goes through these steps: a tap guard, a buyer check, collecting
 * basket rows, building and enqueuing a RefundBasketRequest, and a success handler. That handler
 * posts refresh events, closes the dialog and prints in the background. Printing picks one of
 * three routes: a cloud printer, a PDF downloaded from the server, or a local receipt. Every route
 * reads its copy count from the session config. The dialog's autoFocusEnabled flag is the shared
 * state that blocks repeated taps on submit.
 */
package app.zaltaza

import android.app.Activity
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity
import app.action.OptionalFlag
import app.api.ServiceLocator
import app.cart.PaymethodViewHolder
import app.cart.PlainPayMethodAmount
import app.checkout.model.PayMethodOption
import app.cashier.model.PrintRequest
import app.order2.BasketItem
import app.order2.RefundBasket4Request as RefundBasketRequest
import app.order2.RefundReceipt
import app.print3.PaperSizeLabels
import app.print3.ReceiptPrinter
import app.printer.receipt2.ReceiptBuilder
import app.util2.DialogUtils
import app.util2.TaskExecutor
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.RefundBasketDialogBinding
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.ReceiveBasketDialog
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.ext.ShowReceiveBasketShareDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import receipt.ReceiptBuilder3
import scan.result.BuyerUidEvent
import okhttp3.ResponseBody
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal

/**
 * Submits the receive-basket form.
 */
fun doSubmit(dialog: ReceiveBasketDialog) {
    // Delegates directly to submitRecycleBasket; submit() reaches this only after passing its
    // two-second tap guard.
    submitRecycleBasket(dialog)
}

/**
 * Validates the form and submits the recycle-basket rows to the server.
 */
fun submitRecycleBasket(dialog: ReceiveBasketDialog) {
    // While switchBuyerEnabled is true, nothing is submitted and no progress is shown; confirming
    // the prompt opens the buyer list instead.
    if (dialog.switchBuyerEnabled) {
        DialogUtils.showRightButtonDialog(
            dialog.getHostActivity(),
            "提示",
            "请先选择买家",
            "确认",
            object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    dialog.openBuyerList()
                }
            }
        )
        return
    }
    // Progress is shown before the checks below, so every early return after this point must call
    // dismissLoading. The first argument passes the config's isEnableCancelLoadOnCheckout flag.
    dialog.showProgress(
        SessionManager.getInstance().config.isEnableCancelLoadOnCheckout,
        "正在提交数据..."
    )
    var basketItems = collectBasketItems(dialog)
    // A null result (no rows at all) and an empty one (every row skipped) both produce the same
    // zero-count toast.
    if (basketItems == null || basketItems.isEmpty()) {
        dialog.dismissLoading()
        ToastUtil.showShort("收筐数不能为0")
        return
    }

    // With a buyer selected, submission waits until creditLoaded is true. With no buyer, this
    // check is skipped.
    if (!dialog.hasNoBuyer() && !dialog.creditLoaded) {
        dialog.dismissLoading()
        ToastUtil.showShort("数据加载中，请稍后重试")
        return
    }

    // The payment request is built at submit time. If it is null, the request carries null for
    // both pay amount and pay method.
    createRecycleBasketOrder(dialog, dialog.buildPaymentRequest(), basketItems)
}

/**
 * Converts the basket input rows into [BasketItem]s, skipping rows that have nothing to submit.
 * Returns null when the dialog has no rows.
 */
fun collectBasketItems(dialog: ReceiveBasketDialog): MutableList<BasketItem>? {
    val controllers = dialog.basketItems
    if (controllers.isEmpty()) {
        return null
    }

    val result = mutableListOf<BasketItem>()
    for (it in controllers) {
        val count = DecimalUtils.toInt(dialog.getTextOf(it.inputView))
        // Row rule: a row of inputType 1 is always skipped, and a row of inputType 0 is skipped
        // only when its count is 0. Any other inputType is kept even at count 0. For example, type
        // 0 with count 3 is kept, and type 0 with count 0 is dropped.
        if ((0 == it.inputType && 0 == count) || 1 == it.inputType) {
            continue
        }
        val basketItem = BasketItem()
        basketItem.basketCount = count
        basketItem.basketType = it.model.basketType
        // The unit price comes from the row's credit input. Amount is price times count, so a
        // price of 2.5 and a count of 4 give 10, before any rounding multiply2 applies.
        val unitPrice = DecimalUtils.parseBigDecimal(dialog.getCreditInputFor(it.model))
        basketItem.basketUnitPrice = unitPrice
        basketItem.basketAmount = BigDecimalUtils.multiply2(unitPrice, count.toBigDecimal())
        result.add(basketItem)
    }
    return result
}

/**
 * Sends the multi-basket receive request and routes the successful [RefundReceipt] to
 * the common post-submit flow.
 */
fun createRecycleBasketOrder(
    dialog: ReceiveBasketDialog,
    payMethodAmount: PlainPayMethodAmount?,
    recycleBasketList: List<BasketItem>,
) {
    // Arguments go in this order: buyer uid, deductible, pay amount, pay method, repayment, total
    // basket amount, rows, and selected order ids. The order ids are sent as null when none are
    // selected.
    ServiceLocator.getProductApi().addBasketReceive(
        RefundBasketRequest(
            dialog.buyerUid,
            dialog.getDeductible(),
            payMethodAmount?.amount ?: null,
            payMethodAmount?.payMethod ?: null,
            getRepaymentAmount(dialog),
            dialog.sumBasketAmount(),
            recycleBasketList,
            dialog.selectedOrderIds.takeIf { it.isNotEmpty() }
        ).apply {
            // The create time comes from the dialog's time picker. The cast assumes getBinding3
            // returns a RefundBasketDialogBinding and throws otherwise.
            replenishCreateTime = (dialog.getBinding3() as RefundBasketDialogBinding).layoutSelectTime.time
        }
    ).enqueue(object : BaseCallback<RefundReceipt>(true, dialog) {
        // Success goes straight to response4RecycleBasket, while onResponseNoStatus only clears
        // the loading indicator.
        override fun onResponseResult(call: CallHolder?, data: RefundReceipt) {
            response4RecycleBasket(dialog, data)
        }

        override fun onResponseNoStatus() {
            dialog.dismissLoading()
        }
    })
}

/**
 * Returns the remaining payable amount when the pay mode is 1 and the amount is greater
 * than zero, otherwise null.
 */
fun getRepaymentAmount(dialog: ReceiveBasketDialog): BigDecimal? {
    // Repayment is sent only in pay mode 1 with a positive remaining amount. A remaining amount of
    // 15.00 is sent as 15.00, while 0 or a negative amount becomes null.
    if (1 != dialog.payMode) {
        return null
    }
    val remainingPayable = dialog.getRemainingPayable()
    if (DecimalUtils.isGreater(remainingPayable, BigDecimal.ZERO)) {
        return remainingPayable
    }
    return null
}

/**
 * Shows the optional share dialog, posts the refresh events, closes the sheet and starts
 * printing in the background.
 */
fun response4RecycleBasket(dialog: ReceiveBasketDialog, result: RefundReceipt) {
    // The activity is captured before the dialog is dismissed, because background printing still
    // needs it afterwards. requireActivity throws if the dialog is detached.
    val activity = dialog.requireActivity()

    if (SessionManager.getInstance().config.isEnableShowReceiveBasket) {
        showReceiveBasketShareDialog(activity, result)
    }

    // Two events go out on EventBusHelper: the buyer uid, then OptionalFlag(true).
    EventBusHelper.getInstance().post(BuyerUidEvent(dialog.buyerUid))
    EventBusHelper.getInstance().post(OptionalFlag(true))

    // dismissAllowingStateLoss avoids the exception a plain dismiss would throw after the host has
    // saved its state.
    dialog.dismissAllowingStateLoss()

    // Printing runs off the main thread to match the @WorkerThread print functions, and it keeps
    // using the already-dismissed dialog for toasts and loading.
    TaskExecutor.getInstance().executeInBackground {
        printAfterSave(dialog, result, activity)
    }
}

/**
 * Dispatches receive-basket printing according to the configured printer type.
 */
private fun printAfterSave(dialog: ReceiveBasketDialog, result: RefundReceipt, activity: FragmentActivity) {
    // If printing is disabled, this returns silently. If the receive-basket scene is unsupported,
    // a toast is shown instead. Otherwise cloud printing takes precedence over the laser desktop
    // type, and anything else prints locally.
    if (!PrinterUtils.isPrintEnabled()) {
        return
    }
    if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_RECEIVE_BASKETS")) {
        dialog.showToast("此单据暂不支持打印，请联系客服人员")
        return
    }

    when {
        PrinterUtils.isCloudPrinterConnectType() -> printByCloudPrinter(dialog, result)
        PrinterUtils.isLaserDesktopPrinterType() -> printReceiveBasketPdf(dialog, activity, result)
        else -> printReceiveBasketLocally(dialog, result)
    }
}

/**
 * Shows the optional receive-basket share dialog.
 */
fun showReceiveBasketShareDialog(activity: FragmentActivity, result: RefundReceipt) {
    ShowReceiveBasketShareDialog(result).showInActivity(activity)
}

/**
 * Submits the form while disabling the submit action for two seconds to avoid duplicate taps.
 */
fun submit(dialog: ReceiveBasketDialog) {
    // autoFocusEnabled stays false from a tap until the delayed task resets it 2000 ms later,
    // whether or not the request has finished. A second tap within that window is ignored.
    if (!dialog.autoFocusEnabled) {
        return
    }

    dialog.autoFocusEnabled = false
    TaskExecutor.getInstance().postDelayed(
        { enableSubmitButton(dialog) }, 2000L
    )
    doSubmit(dialog)
}

/**
 * Re-enables the submit button after the debounce period.
 */
private fun enableSubmitButton(dialog: ReceiveBasketDialog) {
    dialog.autoFocusEnabled = true
}

/**
 * Fills the repayment pay-method list, preselects the default pay method and scrolls it into
 * view when it is beyond the first five entries.
 */
fun updateRefundBasketMode(dialog: ReceiveBasketDialog) {
    // This uses the same binding cast as the request builder and fails the same way if the binding
    // type differs.
    val payMethodListView = (dialog.getBinding3() as RefundBasketDialogBinding).layoutRepayPaymethod4basket
    var selectedHolder: PaymethodViewHolder? = null
    val payMethodList = OrderPrintBuilder.instance.getFilteredPayMethodList(false)
    payMethodListView.setPayMethodList(payMethodList)
    // Holders are cleared before rebuilding, so repeated calls do not pile up duplicate entries.
    dialog.paymethodHolders.clear()
    for (index in payMethodList.indices) {
        val payMethodOption: PayMethodOption = payMethodList.get(index)
        val singleBinding = payMethodListView.getBindingAt(payMethodOption.payMethod)
        // An option with no binding gets no holder, so paymethodHolders can be shorter than
        // payMethodList.
        if (singleBinding != null) {
            val view = PaymethodViewHolder(
                singleBinding.getRoot(),
                singleBinding.tvText,
                payMethodOption.payMethod
            )

            view.layoutView.tag = view
            view.tvPaymethod.tag = view
            view.layoutView.setOnClickListener(dialog.paymethodClickListener)

            // Only the first option matching the default pay method is preselected; later matches
            // are still added but not selected.
            if (null == selectedHolder) {
                if (OrderPrintBuilder.instance.getDefaultPayMethod2() == payMethodOption.payMethod) {
                    selectedHolder = view
                }
            }
            dialog.paymethodHolders.add(view)
        }

    }
    if (null != selectedHolder) {
        dialog.selectPaymethod(selectedHolder)
    }
    // Scrolling happens only with more than five options and the default at index 5 or beyond.
    // With 8 options and the default at index 6 it scrolls; at index 3 it does not. A default that
    // is not found yields -1 and also gives no scroll.
    if (payMethodList.size > 5) {
        val pos = payMethodList.indexOfFirst {
            OrderPrintBuilder.instance.getDefaultPayMethod2() == it.payMethod
        }
        if (pos >= 5) {
            // Posting defers the measurement until layout, so the child offsets are available. A
            // computed offset of 0 or less leaves the list where it is.
            payMethodListView.binding.root.post {
                val scrollX =
                    OrderPrintUtils.getChildPosition(false, pos, payMethodListView.binding.payMethodListContainer)
                if (scrollX > 0) {
                    payMethodListView.binding.root.smoothScrollTo(scrollX, 0)
                }
            }
        }
    }
}

/**
 * Downloads the receive-basket document from the server using the default printer style
 * and prints it.
 */
@WorkerThread
fun printReceiveBasketPdf(dialog: ReceiveBasketDialog, mActivity: Activity, result: RefundReceipt) {
    // When the share dialog is enabled, this PDF route prints nothing.
    if (SessionManager.getInstance().config.isEnableShowReceiveBasket) {//需要分享
        return
    }
    // A print count of zero or less turns off this route silently, as it does in the other two
    // routes.
    if (SessionManager.getInstance().getConfig().getReceiveBasketPrintCount() <= 0) {
        return
    }
    if (TextUtils.isEmpty(PaperSizeLabels.paperSizeLabel)) {
        dialog.showToast("请设置打印机默认样式")
        return
    }

    // Loading is cleared both on response and on failure. Only a non-null body is printed, so an
    // error response without a body does nothing. Exceptions while printing are caught and logged.
    ServiceLocator.getOrderService()
        .getBasketPdf(result.uuid, PaperSizeLabels.paperSizeLabel)
        .enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                dialog.dismissLoading()
                try {
                    val body: ResponseBody? = response.body()
                    if (null != body) {
                        ReceiptPrinter.printFirstDocument(mActivity, body.byteStream())
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(
                call: Call<ResponseBody?>,
                t: Throwable
            ) {
                dialog.dismissLoading()
            }
        })
}

/**
 * Sends the receive-basket receipt to the selected cloud printer.
 */
@WorkerThread
fun printByCloudPrinter(dialog: ReceiveBasketDialog, printInfo: RefundReceipt) {
    // If no cloud printer is selected, a toast is shown. If the copy count is not positive, this
    // returns silently.
    val selectedPrinter = ReceiptTextUtils.selectedPrinter
    if (null == selectedPrinter) {
        ToastUtil.showShort("请选中一台云打印机.")
        return
    }

    val cloudCheckoutPrintNum = SessionManager.getInstance().config.receiveBasketPrintCount
    if (cloudCheckoutPrintNum <= 0) {
        return
    }

    // For the default type-8 printer, the server prints by uuid and machine code without being
    // given a copy count. The success handler is empty, and only the no-status path clears the
    // loading indicator shown here.
    if (PrinterUtils.isDefaultCloudPrinterType8()) {
        dialog.showLoading()
        ServiceLocator.getOrderService().printBasket(printInfo.uuid, selectedPrinter.machineCode)
            .enqueue(
                object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseResult(
                        call: CallHolder,
                        data: ComposeStabilityMarker
                    ) {
                    }

                    override fun onResponseNoStatus() {
                        dialog.dismissLoading()
                    }
                })
        return
    }

    // Type 7 printers are reached through the MQTT endpoint, which does receive the copy count.
    // Unlike the branch above, no loading indicator is shown first.
    if (7 == selectedPrinter.type) {
        ServiceLocator.getOrderService().printBasketViaMqtt(
            printInfo.uuid,
            selectedPrinter.machineCode,
            cloudCheckoutPrintNum
        )
            .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                override fun onResponseResult(call: CallHolder, data: ComposeStabilityMarker) {

                }

                override fun onResponseNoStatus() {
                    dialog.dismissLoading()
                }
            })
        return
    }

    // In every other case, a template request is built locally: the ticket id is a fixed prefix
    // plus the employee id, and the parameters come from ReceiptBuilder3. cloudPrint runs
    // synchronously on this worker thread, and a failure toasts the message and error code.
    val printRequest = PrintRequest()
    printRequest.setTmpcode("BASKET_REPAY_V640")
    printRequest.setPrintid(selectedPrinter.machineCode)
    printRequest.setCopies(cloudCheckoutPrintNum)
    printRequest.setTicketid("combineRefundBasket" + SessionManager.getInstance().getUserInfo().empId)
    printRequest.setParas(ReceiptBuilder3.buildReceipt(printInfo))
    val result = dialog.cloudPrint(printRequest)
    if (!result.isOK) {
        ToastUtil.showShort("云打印机失败: " + result.msg + "\n错误码：" + result.errorCode)
    }
}

/**
 * Builds the local receive-basket receipt (buyer copy) and prints it the configured number of times.
 */
@WorkerThread
fun printReceiveBasketLocally(dialog: ReceiveBasketDialog, printInfo: RefundReceipt) {
    // If the printer check fails, this stops before any receipt is built.
    if (!dialog.checkPrinter()) {
        return
    }
    val copies = SessionManager.getInstance().config.receiveBasketPrintCount
    if (copies <= 0) {
        return
    }
    // The four receipt sections are built once from the same receipt and reused for every copy.
    val receiptBuilder = ReceiptBuilder()
    val billTopInfo = receiptBuilder.buildPrestoreInfo(printInfo)
    val basketInfo = receiptBuilder.buildBasketList(printInfo)
    val paymentPrintInfo = receiptBuilder.buildPrestoreReceipt(printInfo)
    val billBottomInfo = receiptBuilder.buildPrestoreHeader(printInfo)
    // The top section is labelled as the buyer copy.
    billTopInfo.setCopyTitle("买家联")
    // Basic-app ad text is used first, falling back to the general ad text when it is empty. A
    // null result is sent as an empty string.
    if (SessionManager.getInstance().config.isEnableAd) {
        var adContent =
            SessionManager.getInstance().getConfig().getAdContentForBasicApp()
        if (TextUtils.isEmpty(adContent)) {
            adContent = SessionManager.getInstance().getConfig().getAdContent()
        }
        billBottomInfo.setAdContent(adContent ?: "")
    }
    // The range is inclusive, so a count of 2 prints exactly two receipts.
    for (i in 1..copies) {
        app.printer.receipt2.ReceiptPrinter.getInstance().printReceiptWithoutItems(
            billTopInfo,
            basketInfo,
            paymentPrintInfo,
            billBottomInfo
        )
    }
}
