/*
 * Drives the repayment checkout of a RepayCheckoutDialog, from submit through the server call to
 * printing the repayment receipts. A submit is debounced, then checkoutRepayPrint picks a print
 * mode in maxCount, and checkoutRepay either opens the scan-pay QR dialog or validates and calls
 * submitRepay. On success, onRepaySuccess resets dialog state, posts app events, may show a share
 * popup, and routes printing by printer kind. Printing goes to a laser PDF, cloud printers, a text
 * receipt fetched from the server, split per-order bills or one merged receipt. Heavy printing
 * runs on TaskExecutor worker threads, while finishRepay is usually called without waiting for the
 * prints.
 */
package app.repay.print

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import androidx.annotation.WorkerThread
import app.action.BuyerPermission
import app.action.OptionalFlag
import app.api.CreditCustomerApi
import app.api.ServiceLocator
import app.cart.PayMethodAmount
import app.cart.PlainPayMethodAmount
import app.cashier.model.PrintRequest
import app.model.NamedValue
import app.order2.CheckoutOrder2
import app.order2.RepayResult
import app.print.order.ReceiptPrint
import app.print3.PaperSizeLabels
import app.print3.ReceiptPrinter as PdfPrinter
import app.printer.receipt2.ReceiptBuilder
import app.printer.receipt2.ReceiptPrinter
import app.startup.ServiceRegistry
import app.util2.DateUtils
import app.util2.DialogUtils
import app.util2.TaskExecutor
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.AppEventViewModels
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.OrderLiveDataEvent
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker as SimpleResult
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderBean
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RepayMergePrintResult
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.RepayCheckoutDialog
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.ShowRepaySharePopupDialog
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import print.BasketItem
import print.order.PrintOrder
import print.order.PrintType
import print.order.ProductOrderLine
import receipt.ReceiptBuilder2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody as e0_2
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

internal fun RepayCheckoutDialog.submitRepayCheckout() {
    // isDiscountEnabled acts as a submit lock here: a second tap while it is false is ignored.
    if (!isDiscountEnabled) {
        return
    }
    // The lock is cleared and re-armed after 2000 ms whatever happens next, so a slow or failed
    // submit still frees the button after two seconds.
    isDiscountEnabled = false
    TaskExecutor.getInstance().executeDelayed({ this.enableSubmit() }, 2000)
    // The scan-pay gate runs after the lock is taken, so a refused start still keeps the button
    // locked until the delayed enableSubmit fires.
    if (!checkoutPersistence.canStartScanPay()) return
    checkoutRepayPrint()
}
internal fun RepayCheckoutDialog.enableSubmit() {
    isDiscountEnabled = true
}
/**
 * Chooses maxCount, which later doubles as the print mode passed to printRepayByType: 5 fetches a
 * text receipt, 3 prints split per-order bills and 1 prints one merged receipt.
 */
internal fun RepayCheckoutDialog.checkoutRepayPrint() {
    // An overpaid pay-method split blocks checkout before any print mode is chosen.
    if (checkoutPersistence.isPayMethodOverpaid()) {
        showTip(resources.getString(R.string.string_illegal_checkout_tips))
        return
    }
    if (PrinterUtils.isCloudPrinterConnectType()) {
        maxCount = 1
        checkoutRepay()
    } else if (SessionManager.getInstance().getConfig().isEnablePrintTxtSimple()) {
        maxCount = 5
        checkoutRepay()
    } else if (PrinterUtils.isLaserDesktopPrinterType()) {
        checkoutRepay()
    } else {
        // True only when all eight listed layout options are off; any one of them switches the
        // non-merged mode from 5 to 3.
        val shouldPrintVertical = !SessionManager.getInstance().getConfig().isEnablePrintTxtSimple() && !SessionManager.getInstance().getConfig().isEnablePrintTableSingleNewGoods() && !SessionManager.getInstance().getConfig().isEnablePrintMultiTxt() && !SessionManager.getInstance().getConfig().isEnablePrintVerticalByTable() && !SessionManager.getInstance().getConfig().isEnablePrintVerticalTxtSimple() && !SessionManager.getInstance().getConfig().isEnablePrintTableSingleGoods() && !SessionManager.getInstance().getConfig().isEnablePrintVerticalNewByTable() && !SessionManager.getInstance().getConfig().isEnablePrintVerticalWithTradeFeeSimple()
        // The merge prompt appears only when combined repay is enabled and more than one order is
        // being repaid. With a single order the mode is chosen without asking.
        if (SessionManager.getInstance().getConfig().isEnableCombineRepay() && orderIds.size > 1) {
            DialogUtils.showClosableDialog(hostActivity, "小秘提示", "还款订单较多(" + orderIds.size + ")，推荐使用合并打印", "分单打印", "合并打印", object : OnSweetClickListener {
                public override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    // The dialog may have been torn down while the prompt was open, so nothing is
                    // submitted then.
                    if (!isLoaded()) {
                        return
                    }
                    maxCount = if (shouldPrintVertical) {
                        5
                    } else {
                        3
                    }
                    checkoutRepay()
                    AnalyticsHelper.getInstance().trackEventWithLabel(BuyerPermission.BUYER_DETAIL_PRINT_REPAY_SPLIT)
                }
            }, object : OnSweetClickListener {
                public override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    if (!isLoaded()) return
                    // Merged printing always uses mode 1, whatever shouldPrintVertical says.
                    maxCount = 1
                    checkoutRepay()
                }
            }, true)
        } else {
            maxCount = if (shouldPrintVertical) {
                5
            } else {
                3
            }
            checkoutRepay()
        }
    }
}
internal fun RepayCheckoutDialog.checkoutRepay() {
    // When a scan-pay amount is present, the payment goes through the QR dialog and nothing is
    // submitted from here.
    if (checkoutPersistence.hasScanPayAmount()) {
        val scanAmount = checkoutPersistence.payMethodAmountSum
        // A negative sum cannot be scanned, so only a toast is shown. A zero sum still opens the
        // QR dialog.
        if (DecimalUtils.isLess(scanAmount, BigDecimal.ZERO)) {
            showToast("当前金额不支持扫码")
        } else {
            checkoutPersistence.showQrcodeDialog(scanAmount)
        }
        return
    }
    if (!validateRepay()) {
        return
    }
    showProgress(SessionManager.getInstance().getConfig().isEnableCancelLoadOnCheckout(), "正在提交数据...")
    submitRepay(null)
}
/**
 * Returns false and shows a message when the discount is not acceptable. A negative discount is
 * treated as zero for the comparison only, so a discount of -5 against a repay amount of 100
 * passes. A discount of 120 against 100 is refused.
 */
internal fun RepayCheckoutDialog.validateRepay(): Boolean {
    var discountAmount = checkoutPersistence.getDiscountAmount()
    if (DecimalUtils.isLess(discountAmount, BigDecimal.ZERO)) {
        discountAmount = BigDecimal.ZERO
    }
    if (DecimalUtils.isGreater(discountAmount, getRepayAmountValue())) {
        showTip("优惠金额不可超出应收")
        return false
    }
    val warning = checkoutPersistence.discountHintText
    // A non-empty hint text always stops the submit and shows a confirm dialog. The confirm
    // dialog's listener is null, so it only informs.
    if (!TextUtils.isEmpty(warning)) {
        showConfirmDialog(true, "小秘提示", warning, null)
        return false
    }
    return true
}
/**
 * qrCode is null for a normal submit. A non-empty qrCode marks the call as a scan payment, which
 * changes both the success flag and the network-failure handling below.
 */
internal fun RepayCheckoutDialog.submitRepay(qrCode: String?) {
    checkTablet()
    val request = CheckoutOrder2(orderIds)
    // A stored replenish create time is sent only when it is positive; zero or a negative value
    // leaves the field null.
    request.replenishCreateTime = if (SessionManager.getInstance()
            .getSelectReplenishCreateTime() > 0
    ) SessionManager.getInstance().getSelectReplenishCreateTime() else null
    request.buyerUid = buyerUid
    request.discountAmount = checkoutPersistence.getDiscountAmount()
    request.overchargeAmount = checkoutPersistence.unallocatedAmount
    request.prestoreAmount = checkoutPersistence.prestoreDeposit
    val payItem = getScanPayMethod()
    // The scan pay method's amount and method are sent as the refund fields.
    if (payItem != null) {
        request.refundAmount = payItem.getAmount()
        request.refundPayMethod = payItem.getPayMethod()
    }
    // The pay-method list is sent only when there is no scan pay item or its amount rounds to
    // zero. A scan item of 0.001 that rounds to zero still sends the list.
    if (payItem == null || DecimalUtils.isEqualAfterRounding(
            payItem.getAmount(),
            BigDecimal.ZERO
        )
    ) {
        request.payMethodAmountList = buildPayItems()
    }
    // The basket list is left unset rather than sent empty. buildBasketOrders is called twice,
    // once to test and once to assign.
    if (!checkoutPersistence.buildBasketOrders().isEmpty()) {
        request.basketVoList = checkoutPersistence.buildBasketOrders()
    }
    request.qrCode = qrCode
    val remark = getRemarkText()
    if (!TextUtils.isEmpty(remark)) {
        request.remark = remark
    }
    // The discount is captured before enqueueing so the success callback gets the value that was
    // actually sent.
    val localDiscountAmount = request.discountAmount
    ServiceLocator.getServiceP().addRepayment(request)
        .enqueue(object : BaseCallback<RepayResult>(true, this) {
            override fun handException(code: String?, msg: String?) {
                super.handException(code, msg)
                dismissLoading()
            }

            override fun onResponseResult(call: CallHolder?, result: RepayResult) {
                // Records on the result whether this repayment was paid by QR code.
                result.setQrCodePay(!qrCode.isNullOrEmpty())
                this@submitRepay.onRepaySuccess(localDiscountAmount, result)
            }

            override fun onNetworkFail(code: String?, msg: String?) {
                dismissLoading()
                // Scan-payment failures always use the base callback's default network-failure
                // handling.
                if (!qrCode.isNullOrEmpty()) {
                    super.onNetworkFail(code, msg)
                    return
                }
                // getTablet is read before markTablet, so its earlier value decides between the
                // retry message and the default failure handling.
                val firstTry = getTablet()
                markTablet()
                if (firstTry) {
                    checkoutPersistence.showTradeFailure("网络不稳定，请重试")
                } else {
                    super.onNetworkFail(code, msg)
                }
            }

            // Clears the QR-pay state when the response carries no status.
            override fun onResponseNoStatus() {
                checkoutPersistence.resetQrcodePay()
            }
        })
}
/**
 * request is the discount amount captured in submitRepay. It is passed to the share popup, not
 * used for printing.
 */
internal fun RepayCheckoutDialog.onRepaySuccess(
    request: BigDecimal?,
    result: RepayResult
) {
    mRepayResult = result
    showToast("还款成功")
    checkoutPersistence.resetQrcodePay()
    EventBusHelper.getInstance().post(OptionalFlag(true))
    AppEventViewModels.getAppEventViewModel().getQuaternaryEvent().setValue(OrderLiveDataEvent(""))
    if (SessionManager.getInstance().getConfig().isEnableShowShare4Repay()) {
        // A null current repay amount is shown as zero in the share popup.
        val repayAmount = BigDecimalUtils.nonNullDecimal(result.getCurrentRepayAmount()).toString()
        val sharePop =
            ShowRepaySharePopupDialog(repayAmount, result.getUuid(), buyerName, this.maxCount, request)
        val payItems = buildPayItems()
        // The popup gets a copy of the pay items, so later changes to the dialog's list do not
        // reach it.
        if (payItems != null) {
            sharePop.setSelectedItems(GsonUtils.copyList(payItems))
        }
        sharePop.showInActivity(this.requireActivity())
    }
    // The printing branches are checked in order, and the first match wins. With printing
    // disabled, the dialog finishes at once.
    if (!PrinterUtils.isPrintEnabled()) {
        finishRepay()
        return
    }

    // When the share popup is enabled, a laser desktop printer prints nothing here.
    if (PrinterUtils.isLaserDesktopPrinterType() && SessionManager.getInstance().getConfig().isEnableShowShare4Repay()) {
        finishRepay()
        return
    }

    if (PrinterUtils.isLaserDesktopPrinterType()) {
        val activity = requireActivity()
        // The PDF request is asynchronous, so finishRepay runs right away, before the PDF arrives.
        printPdfBill(activity, result.getUuid())
        finishRepay()
    } else if (PrinterUtils.isCloudPrinterConnectType()) {
        printRepayCloud(result.getUuid())
    } else if (SessionManager.getInstance().getPrintConfig().getDoRepayPrintCount() > 0) {
        printRepayByType(maxCount, result.getUuid())
    } else {
        finishRepay()
    }
}
/**
 * Picks the cloud route from the selected printer's type. Type 8 asks the server to print, type 7
 * asks it to print over MQTT with the copy count, and any other type, including no selected
 * printer, fetches the receipt data and prints it from this device.
 */
private fun RepayCheckoutDialog.printRepayCloud(uuid: String?) {
    showLoading()
    if (8 == ReceiptTextUtils.selectedPrinter?.type) {
        if (SessionManager.getInstance().getPrintConfig().getDoRepayPrintCount() > 0) {
            if (ReceiptTextUtils.selectedPrinter == null) {
                ToastUtil.showShort("请选中一台云打印机.")
                finishRepay()
                return
            }
            ServiceLocator.getServiceR().printRepay(
                uuid,
                ReceiptTextUtils.selectedPrinter?.machineCode ?: ""
            ).enqueue(object : BaseCallback<SimpleResult>() {
                // Nothing is done on a result here; loading is dismissed and the dialog finished
                // only in onResponseNoStatus.
                override fun onResponseResult(call: CallHolder, result: SimpleResult) {
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                    finishRepay()
                }
            })
        } else {
            finishRepay()
        }
    } else if (7 == ReceiptTextUtils.selectedPrinter?.type) {
        if (SessionManager.getInstance().getPrintConfig().getDoRepayPrintCount() > 0) {
            if (ReceiptTextUtils.selectedPrinter == null) {
                ToastUtil.showShort("请选中一台云打印机.")
                finishRepay()
                return
            }
            // Unlike type 8, the MQTT call passes doRepayPrintCount so the server decides the
            // number of copies.
            ServiceLocator.getServiceR().printRepayViaMqtt(
                uuid,
                ReceiptTextUtils.selectedPrinter?.machineCode ?: "",
                SessionManager.getInstance().getPrintConfig().getDoRepayPrintCount()
            ).enqueue(object : BaseCallback<SimpleResult>() {
                override fun onResponseResult(call: CallHolder, result: SimpleResult) {
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                    finishRepay()
                }
            })
        } else {
            finishRepay()
        }
    } else {
        MyApplication.getInstance().getManager<ServiceRegistry>(ServiceRegistry::class.java)
            .getService(CreditCustomerApi::class.java)
            .getOrderRepay(uuid)
            .enqueue(object : BaseCallback<ReceiptPrint>(false, this) {
                override fun onResponseResult(call: CallHolder, result: ReceiptPrint) {

                    // Printing is queued on a worker thread and finishRepay runs right after,
                    // without waiting for the print.
                    TaskExecutor.getInstance().execute(Runnable { printRepayCloudResult(result) })
                    finishRepay()
                }

                override fun handException(code: String?, msg: String?) {
                    // A failed fetch still finishes the repayment; only the receipt is lost.
                    finishRepay()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }
}
/**
 * type is the maxCount mode chosen in checkoutRepayPrint. A printer that fails checkPrinter(false)
 * skips printing but still finishes, and a value other than 5, 3 or 1 does nothing.
 */
internal fun RepayCheckoutDialog.printRepayByType(
    type: Int,
    uuid: String
) {
    if (!checkPrinter(false)) {
        finishRepay()
        return
    }
    when (type) {
        5 -> {
            printRepayFromCloud(uuid)
        }

        3 -> {
            showLoading()
            // Split printing only requests the per-order data here; no finishRepay is called on
            // this path.
            model2.requestOrderRepaySplit(uuid)
        }

        1 -> {
            //合并打印
            showLoading()
            presenter.getRepayMergePrint(uuid).enqueue(object : BaseCallback<RepayMergePrintResult>(this) {
                    override fun onResponseResult(call: CallHolder?, result: RepayMergePrintResult) {
                        // The checks and prints run on a worker thread, and finishRepay below runs
                        // without waiting for them.
                        TaskExecutor.getInstance().execute(Runnable {
                            // If the printer is not ready, the merged receipt is dropped without a
                            // message.
                            if (!PrintManager2.getInstance().checkPrinterReady()) return@Runnable
                            if (!PrintManager2.getInstance().getPrinter().getSupportChecker()
                                    .isSupported("PRINT_SCENES_REPAY_MERGE_PRINT")
                            ) {
                                showToast("此单据暂不支持打印，请联系客服人员")
                                return@Runnable
                            }
                            val count =
                                SessionManager.getInstance().getPrintConfig().getDoRepayPrintCount()
                            // Prints doRepayPrintCount identical merged receipts; a count of 0
                            // prints none.
                            for (i in 0..<count) {
                                PrintManager2.getInstance().getPrinter().printRepayReceipt(result)
                            }
                        })
                        finishRepay()
                    }

                    override fun handException(code: String?, msg: String?) {
                        finishRepay()
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        }
    }
}
/**
 * Forwards the fetched receipt to cloudPrintRepay only when doRepayPrintCount is positive.
 */
@WorkerThread
internal fun RepayCheckoutDialog.printRepayCloudResult(result: ReceiptPrint) {
    if (SessionManager.getInstance().getPrintConfig().getDoRepayPrintCount() > 0) {
        cloudPrintRepay(
            SessionManager.getInstance().getPrintConfig().getDoRepayPrintCount(),
            result
        )
    }
}
/**
 * Sends the buyer copy first, then the extra copies in one request.
 */
@WorkerThread
internal fun RepayCheckoutDialog.cloudPrintRepay(
    count: Int,
    print: ReceiptPrint
) {
    val info = ReceiptTextUtils.selectedPrinter
    if (info == null) {
        ToastUtil.showShort("请选中一台云打印机.")
        return
    }
    // 买家联之外还需打印的留存联份数
    var copies = 0
    // count maps to extra copies as 2 → 1 and 3 → 2. A count of 1, 4 or more leaves copies at 0,
    // so only the buyer copy is printed.
    when (count) {
        2 -> {
            copies = 1
        }

        3 -> {
            copies = 2
        }
    }

    var result = sendCloudPrint(
        1,
        "买家联",
        info.machineCode,
        print
    )
    // If the buyer copy fails, the retained copies are never sent.
    if (!result.isOK()) {
        ToastUtil.showShort(
            """云打印失败: ${result.getMsg()}
错误码：${result.getErrorCode()}"""
        )
        return
    }

    if (copies > 0) {
        result = sendCloudPrint(
            copies,
            "留存联",
            info.machineCode,
            print
        )
    }
    // When copies is 0, result still holds the successful buyer-copy result, so no second toast
    // appears.
    if (!result.isOK()) {
        ToastUtil.showShort(
            """云打印失败: ${result.getMsg()}
错误码：${result.getErrorCode()}"""
        )
    }
}
/**
 * Builds one cloud print request and sends it with cloudPrint, returning its HttpResult. It is
 * marked for a worker thread, so the call must not run on the UI thread.
 */
@WorkerThread
private fun RepayCheckoutDialog.sendCloudPrint(
    copies: Int, title: String?,
    machineCode: String?, print: ReceiptPrint?
): HttpResult {
    val request = PrintRequest()
    request.setTmpcode("ORDER_REPAY_V640")
    request.setPrintid(machineCode)
    request.setCopies(copies)
    // The ticket id is the same for every request from one employee: "combinePay" plus the
    // employee id.
    request.setTicketid("combinePay" + SessionManager.getInstance().getUserInfo().getEmpId())
    // The title is passed into the receipt parameters, so the same ReceiptPrint yields either the
    // buyer copy or the retained copy.
    request.setParas(ReceiptBuilder2.buildReceipt(title, print))
    return this.cloudPrint(request)
}
/**
 * Builds one PrintOrder per repaid order and prints the whole list doRepayPrintCount times.
 * orderBeans come from the split request and payItems are the dialog's pay methods.
 */
@WorkerThread
private fun RepayCheckoutDialog.printRepaySplit(
    orderBeans: MutableList<OrderBean>,
    payItems: MutableList<PlainPayMethodAmount>?
) {
    val itemList = ArrayList<PrintOrder>()
    val defaultPayItems = ArrayList<PayMethodAmount?>()
    // Only pay methods with a positive amount become the fallback pay list. For example, cash 50
    // and card 0 yield only cash 50.
    if (payItems != null) {
        for (item in payItems) {
            if (DecimalUtils.isGreater(item.getAmount(), BigDecimal.ZERO)) {
                val methodAmount = PayMethodAmount()
                methodAmount.setAmount(item.getAmount())
                methodAmount.setPayMethod(item.getPayMethod())
                defaultPayItems.add(methodAmount)
            }
        }
    }
    for (orderBean in orderBeans) {
        // Orders whose last repay amount rounds to zero took no money in this repayment and get no
        // bill.
        if (DecimalUtils.isEqualAfterRounding(orderBean.getLastRepayAmount(), BigDecimal.ZERO)) {
            continue
        }

        if (orderBean.getPayMethodAmountList() == null || orderBean.getPayMethodAmountList()
                .isEmpty()
        ) {
            // Every order without its own pay methods is given the same defaultPayItems list
            // object.
            orderBean.setPayMethodAmountList(defaultPayItems)
        }

        val printOrder = PrintOrder()
        printOrder.prestoreAmount = if (orderBean.getPrestoreAmount() != null) orderBean.getPrestoreAmount()
            else BigDecimal.ZERO
        
        // The balance is first set only when a prestore amount was used, but the unconditional
        // assignment further down and the null-guarded one later overwrite it.
        if (DecimalUtils.isGreater(printOrder.prestoreAmount, BigDecimal.ZERO)) {
            printOrder.buyerTotalBalance = orderBean.getRemainPrestoreAmount()
        }
        printOrder.orderPrintConfig
            .setEnablePrintPreviousCredit(SessionManager.getInstance().getConfig().isEnablePrintPreviousCredit())
        printOrder.orderPrintConfig
            .setEnablePrintBuyerTotalCredit(SessionManager.getInstance().getConfig().isEnablePrintBuyerTotalCredit())
        printOrder.previousCreditAmount = orderBean.getBeforeCreditAmount()
        printOrder.buyerCreditTotal = orderBean.getBuyerCreditAmount()
        printOrder.buyerTotalBalance = orderBean.getRemainPrestoreAmount()
        printOrder.printCustomerType = "只打印留存联"
        printOrder.orderType = orderBean.getOrderType()
        printOrder.orderDiscountAmount = orderBean.getOrderDiscountAmount()
        printOrder.repayDiscountAmount = orderBean.getCurrentDiscountAmount()
        printOrder.overChangeAmount = orderBean.getOrderOverchargeAmount()
        // A charge fee type of 0 means the buyer provides the fee; any other value, including
        // null, gives false.
        printOrder.provideByBuyer = if (orderBean.getChargeOrderFeeType() == 0) true else false
        printOrder.orderAdditionalFee = orderBean.getChargeOrderFree()
        printOrder.originOrderSaleAmount = orderBean.getOriginOrderSaleAmount()
        printOrder.printTime = DateUtils.formatDateTime(System.currentTimeMillis())
        printOrder.buyerCreditEndTime = DateUtils.formatDateTime(orderBean.getPrintTime())
        printOrder.remark = orderBean.getRemark()
        // An order counts as partly paid unless its status is exactly 10; a null status also
        // counts as partly paid.
        val partPay = orderBean.getOrderStatus() == null || orderBean.getOrderStatus() != 10
        printOrder.isPartPay = partPay
        printOrder.printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER
        printOrder.todayNo = orderBean.getTodayNo()
        printOrder.user = SessionManager.getInstance().getUserInfo().getLoginUser()
        printOrder.payMethodMulti = orderBean.getPayMethodAmountList()
        // Pay status 15 marks the bill as on credit.
        printOrder.isIncredit = 15 == orderBean.getPayStatus()
        printOrder.buyerUid = orderBean.getBuyerUid()
        // The main buyer's name is appended in brackets when present, giving
        // "buyerName(mainBuyerName)"; otherwise only the buyer name is used.
        printOrder.customerName = if (TextUtils.isEmpty(orderBean.getMainBuyerName())) orderBean.getBuyerName()
            else orderBean.getBuyerName() + "(" + orderBean.getMainBuyerName() + ")"
        
        printOrder.customerPhone = orderBean.getBuyerPhone()
        printOrder.orderNo = orderBean.getOrderNo()
        printOrder.createOrderName = orderBean.getCreateOrderName()
        printOrder.createName = orderBean.getCreateName()
        // These fields are copied only when non-null, so the PrintOrder's own defaults stay when
        // the order lacks a value.
        if (orderBean.getOrderStatus() != null) {
            printOrder.orderStatus = orderBean.getOrderStatus()
        }
        if (orderBean.getCreditAmount() != null) {
            printOrder.creditAmount = orderBean.getCreditAmount()
        }
        if (orderBean.getRemainPrestoreAmount() != null) {
            printOrder.buyerTotalBalance = orderBean.getRemainPrestoreAmount()
        }
        if (orderBean.getOrderSaleAmount() != null) {
            printOrder.billAmount = orderBean.getOrderSaleAmount()
        }
        if (orderBean.getRefundAmount() != null) {
            printOrder.refundAmount = orderBean.getRefundAmount()
        }
        if (orderBean.getPaymentAmount() != null) {
            printOrder.repPayAmount = orderBean.getPaymentAmount()
        }
        if (DecimalUtils.isGreater(orderBean.getLastRepayAmount(), BigDecimal.ZERO)) {
            printOrder.nowPayAmount = orderBean.getLastRepayAmount()
            // If the last repayment covers the whole sale amount, for example 100 repaid on a 100
            // sale, the bill is marked as paid in full at once.
            if (DecimalUtils.isGreaterOrEqual(
                    orderBean.getLastRepayAmount(),
                    orderBean.getOrderSaleAmount()
                )
            ) {
                printOrder.isFirstRepayAll = true
            }
        }
        val items = orderBean.getOrderItemLst()
        val productOrder = ArrayList<ProductOrderLine>()
        if (items != null) {
            val basketList = ArrayList<BasketItem>()
            val employeeList = ArrayList<NamedValue>()
            // Each item always adds one goods line, and adds a basket line only when its basket
            // count is positive.
            for (item in items) {
                if (DecimalUtils.isGreater(
                        item.getBasketCount(),
                        BigDecimal.ZERO
                    )
                ) {
                    val basketItem = BasketItem()
                    basketItem.setBasketCount(item.getBasketCount())
                    basketItem.setGoodsName(item.getGoodsAttrName())
                    basketItem.setBasketName(item.getBasketName())
                    basketItem.setBasketUnitPrice(item.getBasketUnitPrice())
                    basketItem.setBasketTotalAmount(item.getSubTotalDepositAmount())
                    basketItem.setBasketType(item.getBasketType())
                    basketList.add(basketItem)
                }

                val goods = ProductOrderLine()
                goods.weight = item.getSaleWeight()
                goods.weightUnit = WeightUnitUtils.getWeightUnit()
                goods.unitPrice = item.getUnitPrice()
                goods.tradeFee = item.getTradeFee()
                goods.supplierName = item.getSupplierName()
                goods.carNo = PrintOrderUtils.formatCarNo(item.getCarNo())
                goods.categoryName = item.getCategoryName()
                goods.isInclude = item.getIsIncludeTrade()
                if (!TextUtils.isEmpty(item.getGoodsAttrName())) {
                    // 如果商品有规格，优先显示规格名称
                    goods.productName = item.getGoodsAttrName()
                } else {
                    goods.productName = item.getGoodsName()
                }
                goods.packWeight = item.getPackWeight()
                // The product amount includes extra goods only when that print option is on.
                goods.productAmount = if (SessionManager.getInstance().getConfig()
                            .isEnablePrintIncludeExtraGoodsAmount()
                    ) item.getIncludeExtraGoodsAmount() else item.getGoodsAmount()
                
                val packKind = item.getPackKind()
                goods.packType = packKind
                goods.packageFee = item.getPackFee()
                goods.orderAmountWithEtcFee = item.getSaleAmount()
                goods.count = item.getSaleNumber()
                val unit = OrderPrintUtils.getNumberUnit(item)
                goods.countUnit = unit
                goods.unitPriceUnit = item.getUnitPriceUnit()
                goods.multiUnit = OrderPrintUtils.getNumberUnit(item)
                goods.iceWeight = item.getIceWeight()
                goods.tareWeight = item.getRealTareWeight()
                goods.grossWeight = item.getGrossWeight()
                goods.salerName = item.getSalerName()
                goods.salerPhone = item.getSalerPhone()
                goods.billFee = item.getBillFee()
                goods.realPackWeight = item.getRealPackWeight()
                goods.goodsSaleType = item.getGoodsSaleType()
                productOrder.add(goods)
                // Each item with a salesperson name adds a seller entry, so the same seller may be
                // listed more than once.
                if (!TextUtils.isEmpty(item.getSalerName())) {
                    employeeList.add(NamedValue(item.getSalerName(), item.getSalerPhone()))
                }
            }
            printOrder.salerItemPrint = employeeList
            printOrder.basketOriginRecordList = basketList
            if (orderBean.getOrderSaleNumber() != null) {
                printOrder.productTotalCount = orderBean.getOrderSaleNumber()
            }
        }
        printOrder.goodsList = productOrder
        printOrder.goodsKindCount = productOrder.size
        // The status label is chosen in order: simple text printing without the three-print
        // setting gives the payment-voucher label; otherwise today's orders get a today label and
        // older orders a history label, each split by partPay.
        printOrder.customizeStatus = if (!SessionManager.getInstance().getConfig().isThreePrintSetting() && SessionManager.getInstance().getConfig().isEnablePrintTxtSimple()) "付款凭证" else if (orderBean.isTodayOrder()) (if (partPay) "部分付款(今日)" else "付款(今日)") else if (partPay) "部分还款(历史)" else "还款(历史)"
        printOrder.billTime = orderBean.getRepayTime()
        printOrder.creditTime = DateUtils.formatDate(Date(orderBean.getCreateTime()))
        printOrder.billLongTime = orderBean.getRepayLongTime()
        printOrder.createTime = DateUtils.formatDate(Date(orderBean.getOrderCreateTime()))
        printOrder.totalTradeFee = BigDecimalUtils.nonNullDecimal(orderBean.getOrderTradeFee())
        printOrder.payStatus = orderBean.getPayStatus()
        printOrder.deliveryTime = orderBean.getDeliveryTime()
        itemList.add(printOrder)
    }
    // If every order was skipped there is nothing to print, and no message is shown.
    if (itemList.isEmpty()) return
    if (!PrintManager2.getInstance().getPrinter().getSupportChecker()
            .isSupported("PRINT_SCENES_REPAY_SPLIT_PRINT")
    ) {
        showToast("此单据暂不支持打印，请联系客服人员")
        return
    }
    // Each round prints all bills; the first failed round stops the rest of the rounds.
    for (i in 0..<SessionManager.getInstance().getPrintConfig().getDoRepayPrintCount()) {
        if (!printBillList(itemList)) {
            break
        }
    }
}
/**
 * Returns true only when every bill printed, sleeping 1400 ms after each bill, the last one
 * included, to pace the printer.
 */
internal fun RepayCheckoutDialog.printBillList(billInfoList: List<PrintOrder>): Boolean {
    // 某张打印失败时停止本轮剩余单据
    for (billInfo in billInfoList) {
        if (!printSingleBill(billInfo)) {
            return false
        }
        SystemClock.sleep(1400)
    }
    return true
}
/**
 * Fails when the printer is not ready. Without the three-print setting, the copies variant of the
 * bill print is used; with it, the single bill print is used.
 */
internal fun RepayCheckoutDialog.printSingleBill(billInfo: PrintOrder): Boolean {
    if (!PrintManager2.getInstance().checkPrinterReady()) {
        return false
    }
    if (!SessionManager.getInstance().getConfig().isThreePrintSetting()) {
        return PrintManager2.getInstance().getPrinter().printOrderBillCopies(billInfo)
    }
    return PrintManager2.getInstance().getPrinter().printOrderBill(billInfo)
}
/**
 * Handles print mode 5: fetches the repayment receipt from the server and prints it as text on
 * this device.
 */
internal fun RepayCheckoutDialog.printRepayFromCloud(uuid: String) {
    showLoading()
    MyApplication.getInstance().getManager<ServiceRegistry>(ServiceRegistry::class.java)
        .getService(CreditCustomerApi::class.java)
        .getOrderRepay(uuid)
        .enqueue(object : BaseCallback<ReceiptPrint>(false, this) {
            override fun onResponseResult(call: CallHolder, result: ReceiptPrint) {
                // The dialog is finished before the support check, so an unsupported printer only
                // shows a toast afterwards.
                finishRepay()
                if (!PrintManager2.getInstance().getPrinter().getSupportChecker()
                        .isSupported("PRINT_SCENES_REPAY_TXT_PRINT")
                ) {
                    showToast("此单据暂不支持打印，请联系客服人员")
                    return
                }
                TaskExecutor.getInstance().execute(Runnable { printRepayLocal(result) })
            }

            override fun handException(code: String?, msg: String?) {
                finishRepay()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
}
/**
 * Builds the five receipt parts once from the server result and reuses them for each copy,
 * changing only the subtitle.
 */
@WorkerThread
internal fun printRepayLocal(result: ReceiptPrint) {
    val topInfo = ReceiptBuilder().buildOrderInfo(result)
    val sections = ReceiptBuilder().buildOrderSections(result)
    val basketInfo = ReceiptBuilder().buildBasketDetail(result)
    val payInfo = ReceiptBuilder().buildOrderReceipt(result)
    val bottomInfo = ReceiptBuilder().buildOrderHeader(result)
    // The bottom section never prints a QR code, and its ad text stays empty unless ads are
    // enabled.
    bottomInfo.setQrCode("")
    bottomInfo.setAdContent("")
    if (SessionManager.getInstance().getConfig().isEnableAd()) {
        // The basic-app ad text wins when it is non-empty; otherwise the general ad content is
        // used.
        bottomInfo.setAdContent(
            if (TextUtils.isEmpty(SessionManager.getInstance().getConfig().getAdContentForBasicApp()))
                SessionManager.getInstance().getConfig().getAdContent()
            else SessionManager.getInstance().getConfig().getAdContentForBasicApp()
        )
    }
    val doRepayPrintCount = SessionManager.getInstance().getPrintConfig().getDoRepayPrintCount()
    // Every positive count prints exactly one buyer copy.
    if (doRepayPrintCount >= 1) {
        topInfo.setSubTitle("买家联")
        ReceiptPrinter.getInstance()
            .printReceiptWithItems(topInfo, sections, basketInfo, payInfo, bottomInfo)
    }

    // Retained copies are added only for counts 2 and 3, giving count - 1 copies: 3 prints copies
    // for i = 2 and 3. A count of 4 or more gets only the buyer copy.
    if (2 <= doRepayPrintCount && (doRepayPrintCount < 4) && 2 <= doRepayPrintCount) {
        for (i in 2..doRepayPrintCount) {
            topInfo.setSubTitle("留存联")
            ReceiptPrinter.getInstance()
                .printReceiptWithItems(topInfo, sections, basketInfo, payInfo, bottomInfo)
        }
    }
}
/**
 * Runs on a worker thread. Orders to print lead to split printing; an empty or null list only
 * dismisses the dialog, on the UI thread.
 */
@WorkerThread
internal fun RepayCheckoutDialog.handleRepayCompleted(
    orderBeans: MutableList<OrderBean>?,
    payItems: MutableList<PlainPayMethodAmount>?
) {
    if (orderBeans != null && !orderBeans.isEmpty()) {
        printRepaySplit(orderBeans, payItems)
    } else {
        runOnUiThread(Runnable { this.dismissRepayDialog() })
    }
}
private fun RepayCheckoutDialog.dismissRepayDialog() {
    dismissAllowingStateLoss()
}
/**
 * 获取还款单PDF并打印
 *
 * @param activity 用于打印的Activity
 * @param orderId 还款单ID
 */
internal fun RepayCheckoutDialog.printPdfBill(
        activity: Activity, orderId: String
) {
    if (TextUtils.isEmpty(PaperSizeLabels.paperSizeLabel)) {
        showToast("请设置打印机默认样式")
        return
    }
    // The same paper-size label that was checked above is sent with the PDF request.
    ServiceLocator.getServiceR().getRepayPdf(orderId, PaperSizeLabels.paperSizeLabel).enqueue(object : Callback<e0_2> {
        override fun onResponse(call: Call<e0_2>, response: Response<e0_2>) {
            dismissLoading()
            try {
                val body = response.body()
                // A missing body prints nothing, and stream or print errors are only logged, so no
                // error reaches the user.
                if (body != null) {
                    PdfPrinter.printFifthDocument(activity, body.byteStream())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A failed request only dismisses loading; no message is shown.
        override fun onFailure(call: Call<e0_2>, t: Throwable) {
            dismissLoading()
        }
    })
}
