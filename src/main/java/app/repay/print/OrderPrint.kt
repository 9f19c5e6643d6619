/*
 * Drives order receipt printing from the order detail screen, and the voiding of an order that can
 * lead into a reprint. The flow starts in fetchPrintInfo, which either prints a server PDF or
 * loads the order's print info. fillBillAndPrint builds the shared signData from that info, and
 * requestPrintRecord fetches the print count and passes the result to handlePrintResult.
 * handlePrintResult then sends the bill to a cloud, needle or local printer. Most steps read and
 * write the fragment's signData and printRequest, so the fetch must finish and signData must be
 * built before any printer branch runs.
 */
package app.repay.print

import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.action.ToggleValue
import app.api.ServiceLocator
import bus.TaskBus
import app.cart.OrderSignInfo
import app.cashier.model.CloudPrintRequestBody
import app.cashier.model.PrintRequest
import app.goods.model.OrderStatusInfo
import app.goods.model.PrintOrderInfo
import app.exception.PrintException
import app.order3.OrderInfo
import app.print.task.ConnectPrinterTask
import app.print3.PaperSizeLabels
import app.print3.ReceiptPrinter
import app.printer2.DorvinixPrintTask
import app.printer2.PrinterApi
import app.util2.DialogUtils
import app.util2.ImageIoUtil
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.base.AppEventViewModels
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.OrderLiveDataEvent
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2
import com.cydatra.cxm.caixm.supercashier.bean.printer.PrintTaskDB
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.OrderDetailFragment
import com.cydatra.cxm.caixm.supercashier.printer.PrintPoolService
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.LabelPrinterManager
import com.cydatra.cxm.caixm.utils.LitePalManager
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import java.math.BigDecimal
import okhttp3.ResponseBody
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import receipt.OrderPrintBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import print.order.PrintOrder
import print.order.PrintSource
import print.order.PrintType

/**
 * Runs the connect-and-print sequence on the TaskExecutor, because connectAndPrintOrder blocks
 * with SystemClock.sleep while it polls the printer.
 */
fun OrderDetailFragment.printOrderInBackground(orderNo: String) {
    TaskExecutor.getInstance().execute { connectAndPrintOrder(orderNo) }
}

private fun OrderDetailFragment.connectAndPrintOrder(orderNo: String) {
    // Only a configured Bluetooth printer that reports a status other than 0 gets a connect
    // attempt. Every other case goes straight to fetchPrintInfo with mode 1.
    if (PrinterUtils.isBluetoothPrinterConfigured()) {
        val result: Int = PrintManager2.getInstance().printer.connection.getStatus(true)
        if (0 != result) {
            showLoading()
            // Posting ConnectPrinterTask starts the connection elsewhere, so this thread can only
            // poll getStatus(false) until it returns 0.
            TaskBus.post(ConnectPrinterTask())
            // wait up to 3 seconds for the printer to connect
            var count = 500
            SystemClock.sleep(500)
            // Polling with an initial 500 ms sleep and then 200 ms steps gives 500, 700, 900 and
            // so on, and the loop breaks once count reaches 3000.
            while (!(PrintManager2.getInstance().printer.connection.getStatus(false) == 0)) {
                SystemClock.sleep(200)
                count += 200
                if (count >= 3000) {
                    break
                }
            }
            dismissLoading()
            // After the wait, printing goes ahead only if checkPrinterConnected(true) passes.
            // Otherwise the method returns without fetching print info.
            if (!checkPrinterConnected(true)) {
                return
            }
            fetchPrintInfo(1, orderNo)
            return
        }
    }
    fetchPrintInfo(1, orderNo)
}

/**
 * Fills printRequest with the source, the order number and a print type taken from the order's
 * flags, so that later print data is built for the right ticket kind.
 */
fun OrderDetailFragment.applyOrderPrintType(item: OrderInfo) {
    printRequest.printFrom = PrintSource.FROM_FINANCE
    printRequest.orderNo = item.orderNo
    // The PAID type is the fallback. For example, orderStatus 10 with payStatus 30 matches the
    // orderStatus branch, but the inner check fails, so the type stays PAID.
    var printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID
    // The branches are checked in order, so a disabled order always prints as CANCEL, whatever its
    // payStatus is.
    if (!item.enable) {
        printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL
    } else if (item.payStatus == 10) {
        printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND
    } else if (item.payStatus == 15) {
        // Credit tickets are split by buyer. A buyerUid greater than 0 gives CREDIT_BY_USER, and 0
        // or a negative value gives CREDIT_BY_ORDER.
        printType = if (item.buyerUid > 0) PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER
        else PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER
    } else if (item.orderStatus == 10) {
        if (item.payStatus == 20) {
            printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER
        }
    } else if (item.payStatus == 20 && item.orderStatus == 5) {
        printType = if (item.buyerUid > 0) PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER
        else PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER
    }
    printRequest.printType = printType
}

/**
 * Asks the print record API for this order's print count, then stamps the local arguments onto the
 * reply so that handlePrintResult sees the caller's print type rather than anything the server
 * sent.
 */
fun OrderDetailFragment.requestPrintRecord(
    payStatus: Int,
    orderNo: String,
    roleName: String,
    printType: PrintType,
) {
    val request = OrderStatusInfo(orderNo, roleName, payStatus)
    ServiceLocator.getPrintRecordApi().requestSaleBillPrintCount(request).enqueue(object : BaseCallback<PrintOrderInfo>(true, this@requestPrintRecord) {
        override fun onResponseResult(call: CallHolder, result: PrintOrderInfo) {
            result.orderStatus = payStatus
            result.orderNo = orderNo
            result.roleName = roleName
            result.printType = printType
            handlePrintResult(result)
        }

        override fun onResponseNoStatus() {
            dismissLoading()
        }
    })
}

/**
 * True only when the order's status is 1 or 5, the default printer needs no image, and the
 * text-simple config flag is on. For example, a printer of type BT with subtype BT counts as
 * needing an image, so the result is false.
 */
fun OrderDetailFragment.isSimplePrintEnabled(): Boolean {
    // A null order, or a null orderStatus, gives false straight away.
    val status = order?.orderStatus ?: return false
    val isFinished = (status == 1 || status == 5)
    // A missing default printer setting becomes an empty string. An empty type matches none of the
    // listed types, so needImage is true and the method returns false.
    val printerType = SessionManager.getInstance().printConfig.defaultPrinterSetting?.printerType.orEmpty()
    val printerSubType = SessionManager.getInstance().printConfig.defaultPrinterSetting?.subType.orEmpty()
    val needImage = !("PRINTER_CONNECT_TYPE_INNER" == printerType
        || "PRINTER_CONNECT_TYPE_USB" == printerType
        || "PRINTER_CONNECT_TYPE_WIFI" == printerType
        || "PRINTER_CONNECT_TYPE_BT" == printerType && "PRINTER_CONNECT_SUB_TYPE_BT" != printerSubType)
    return isFinished && !needImage && SessionManager.getInstance().config.isEnablePrintTxtSimple
}

/**
 * Runs on a worker thread from handlePrintResult. It needs signData to be already filled, because
 * the !! throws otherwise, and it hops to the UI thread only to dismiss the loading view.
 */
private fun OrderDetailFragment.printToCloudPrinter() {
    val printOrder = signData!!
    printCloudCopies(printOrder)
    onPrintFinished()
    runOnUiThread { dismissLoading() }
}

/**
 * Used for SALLER_BILLING results. saveSignature receives the current signData, which may be null,
 * and onPrintFinished always follows.
 */
private fun OrderDetailFragment.printBillTicket() {
    saveSignature(signData)
    onPrintFinished()
}

/**
 * Used for CANCEL results. It prints through the same config checks as any other bill via
 * printBillChecked, then ends the flow.
 */
private fun OrderDetailFragment.printCancelTicket() {
    val cancelPrintInfo = signData!!
    printBillChecked(cancelPrintInfo)
    onPrintFinished()
}

/**
 * Sends the buyer copy and then the keep copy to the selected cloud printer. It stops after the
 * first failure, so a failed buyer copy means the keep copy is never sent.
 */
@WorkerThread
fun OrderDetailFragment.printCloudCopies(lastPrintInfo: PrintOrder) {
    var printResult: HttpResult? = null

    val defaultPrinter = ReceiptTextUtils.selectedPrinter
    if (defaultPrinter == null) {
        ToastUtil.showShort("请选中一台云打印机.")
        return
    }
    // Both counts come from session config. If both are 0, one buyer copy is still printed. For
    // example, counts of 0 and 2 send only the keep request, with 2 copies.
    var customerPrintCount = SessionManager.getInstance().config.customerPrintCount
    var keepPrintCount = SessionManager.getInstance().config.keepPrintCount
    if (customerPrintCount == 0 && keepPrintCount == 0) {
        customerPrintCount = 1
    }
    if (customerPrintCount > 0) {
        printResult = executeCloudPrint(buildCloudPrintRequest(customerPrintCount, "买家联", defaultPrinter, lastPrintInfo))
    }
    // printResult stays null when no request was sent, so the check only fires after a real call
    // that did not come back OK.
    if (printResult != null && !printResult.isOK) {
        ToastUtil.showShort("""
                云打印机失败: ${printResult.msg}
                错误码：${printResult.errorCode}
                """.trimIndent())
        return
    }
    if (keepPrintCount > 0) {
        printResult = executeCloudPrint(buildCloudPrintRequest(keepPrintCount, "留存联", defaultPrinter, lastPrintInfo))
    }
    if (printResult != null && !printResult.isOK) {
        ToastUtil.showShort("""
                云打印机失败: ${printResult.msg}
                错误码：${printResult.errorCode}
                """.trimIndent())
    }
}

/**
 * Builds one cloud print request for a single copy label. Copies of 0 or fewer are raised to 1,
 * and the ticket id is the order number.
 */
private fun OrderDetailFragment.buildCloudPrintRequest(
    copies: Int,
    label: String,
    deviceInfo: DeviceInfo2,
    printOrder: PrintOrder,
): PrintRequest {
    var safeCopies = copies
    if (safeCopies <= 0) {
        safeCopies = 1
    }
    val request = PrintRequest()
    request.tmpcode = "ORDER_PAY_V640"
    request.printid = deviceInfo.machineCode
    request.ticketid = printOrder.orderNo
    request.copies = safeCopies
    // The template parameters come from OrderPrintBuilder, using the print serial number set
    // earlier by handlePrintResult and the copy label passed in.
    request.paras = OrderPrintBuilder.buildOrderPrintData(
        printOrder.printSN,
        label,
        printOrder
    )
    return request
}

/**
 * Sends the request synchronously, so it must not be called on the main thread. It always returns
 * an HttpResult and never throws.
 */
@WorkerThread
fun OrderDetailFragment.executeCloudPrint(body: CloudPrintRequestBody): HttpResult {
    var httpResult: HttpResult
    try {
        val call = navigator.print(PrinterApi.getInstance().printReceipt(body))
        val response = call.execute()
        if (response.isSuccessful) {
            val result = PrinterApi.getInstance().parseResult(response.body())
            // Any parsed status other than the literal 0000 is turned into a failure with code
            // 500. The server's statusMsg is used when it is present, and a generic retry message
            // when it is empty.
            if ("0000" != result.status) {
                result.code = "500"
                result.msg = if (TextUtils.isEmpty(result.statusMsg)) "请求失败，请重试" else result.statusMsg
            }
            httpResult = result
        } else {
            httpResult = PrinterApi.getInstance().dataError("请求失败，请重试！")
        }
    } catch (e: PrintException) {
        httpResult = PrinterApi.getInstance().networkError(e.message)
    } catch (e: Exception) {
        httpResult = PrinterApi.getInstance().dataError("请求失败，请重试！")
    }
    return httpResult
}

/**
 * Runs on a worker thread. It downloads the signature image at 172 by 96 into signData, then
 * requests the print record so the image is in place before printing starts.
 */
private fun OrderDetailFragment.downloadSignAndPrint(
    url: String,
    payStatus: Int,
    orderNo: String,
    roleName: String,
    printType: PrintType,
) {
    // If signData is null, the download is skipped because of the safe call, but the print record
    // request still goes out.
    signData?.signImage = ImageIoUtil.downloadBitmap(SingletonHolder.getInstance().imageWidthHeightUrl(url, 172, 96))
    requestPrintRecord(payStatus, orderNo, roleName, printType)
}

/**
 * Checks that the current order may be voided, shows a confirm dialog, and on confirm calls the
 * void endpoint that matches whether the order has been handed in.
 */
fun OrderDetailFragment.confirmVoidOrder() {
    val currentOrder = order ?: return

    // An order that has a linked return order number cannot be voided at all.
    if (currentOrder.returnOrderNo.length > 0) {
        showToast("有关联的退货订单，无法操作")
        return
    }
    val checkedOrder = order!!

    // A handed-in order needs the modify-order config and the 02003012 permission. An order that
    // is not handed in needs permission code 02.003.016 instead.
    if (currentOrder.handId > 0) {  // 0为未交账
        if (!SessionManager.getInstance().config.isEnableModifyOrder) {
            showToast(if (currentOrder.orderStatus == 25) "已交账退货单不可作废" else "已交账订单不可作废")
            return
        } else if (!PermissionManager.getInstanceOrNull().hasCode02003012()) {
            showToast("订单交账后，仅档主、财务权限可作废")
            return
        }
    } else {
        if (!PermissionManager.getInstanceOrNull().hasPermissionCode("02.003.016")) {
            showTip("无权限操作")
            return
        }
    }
    if (!announceCreator(checkedOrder)) {
        speakOperation("作废订单!")
    }
    val list = checkedOrder.receiveBasketList
    // The warning text mentions baskets only when receiveBasketList is non-empty. Status 25
    // replaces it with the short irreversible warning.
    var msg = if (list == null || list.isEmpty()) "赊欠订单将直接作废\n有付款的将处理为退款\n（作废后不可恢复）" else "赊欠订单将直接作废\n有付款的将处理为退款\n有收筐的将取消收筐\n（作废后不可恢复）"
    if (25 == checkedOrder.orderStatus) {
        msg = "作废后不可恢复"
    }
    DialogUtils.showConfirmDialog(
        activity, "确定要作废订单吗?", msg,
        "取消", "确定作废", null,
        object : OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                showProgress(false, "加载中...")
                val orderStatus = order!!.orderStatus
                val payStatus = order!!.payStatus
                // These flags are read from order when the user confirms, not when the dialog
                // opens. Status 25, or orderType 5, skips the reprint after voiding.
                val printAfterVoid =
                    orderStatus != 25 && "5" != order!!.orderType.toString()

                // Because && binds tighter than ||, this reads as status 10, or status 5 together
                // with payStatus 20. For example, status 5 with payStatus 10 gives false.
                val printWithRefund =
                    orderStatus == 10 || 5 == orderStatus && 20 == payStatus

                val orderNo = currentOrder.orderNo
                // The branch is chosen from currentOrder.handId captured before the dialog, so it
                // matches the permission checks that already passed.
                if (currentOrder.handId > 0) {
                    ServiceLocator.getOrderDetailService().cancelOrRefundHandSaleOrder(orderNo)
                        .enqueue(object : BaseCallback<String>(this@confirmVoidOrder) {
                            override fun onResponseResult(call: CallHolder, result: String) {
                                onOrderCancelled(printAfterVoid, printWithRefund, orderNo)
                            }

                            override fun onResponseNoStatus() {
                                dismissLoading()
                            }
                        })
                } else {
                    ServiceLocator.getOrderDetailService().cancelOrRefundSaleOrder(orderNo)
                        .enqueue(object : BaseCallback<String>(this@confirmVoidOrder) {
                            override fun onResponseResult(call: CallHolder, result: String) {
                                onOrderCancelled(printAfterVoid, printWithRefund, orderNo)
                            }

                            override fun onResponseNoStatus() {
                                dismissLoading()
                            }
                        })
                }
            }
        }
    )
}

/**
 * Runs after a successful void. It notifies observers through the app message event, sets the
 * ticket type, and then either reprints or posts a toggle event.
 */
fun OrderDetailFragment.onOrderCancelled(refreshAndPrint: Boolean, withRefund: Boolean, orderNo: String) {
    showToast("订单已作废")
    AppEventViewModels.getAppEventViewModel().getMessageEvent().setValue(OrderLiveDataEvent(orderNo))
    printRequest.printType =
        if (withRefund) PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND else PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL
    // Laser desktop printers never reprint here. They only post the ToggleValue event, even when
    // refreshAndPrint is true.
    if (PrinterUtils.isLaserDesktopPrinterType()) {
        EventBusHelper.getInstance().post(ToggleValue(true))
        return
    }
    if (refreshAndPrint) {
        // pendingRefresh is set before printing so that printPdfReceipt holds back its retry
        // toasts while this refresh-driven print runs.
        pendingRefresh = true
        printOrder()
    } else {
        EventBusHelper.getInstance().post(ToggleValue(true))
    }
}

/**
 * A null bill only dismisses loading. Otherwise the bill prints by config, and resources are
 * released only when printing reports success.
 */
fun OrderDetailFragment.printBillIfConfigured(billInfo: PrintOrder?) {
    if (billInfo == null) {
        dismissLoading()
        return
    }
    val success = printBillByConfig(billInfo)
    dismissLoading()
    if (success) {
        releaseResources()
    } else {
        showToast("请检查打印配置后重试.")
    }
}

/**
 * Same as printBillIfConfigured for a bill already known to be non-null. On failure it shows the
 * config toast and keeps resources.
 */
private fun OrderDetailFragment.printBillChecked(billInfo: PrintOrder) {
    val isSuccess = printBillByConfig(billInfo)
    if (!isSuccess) {
        showToast("请检查打印配置后重试.")
        dismissLoading()
        return
    }
    dismissLoading()
    releaseResources()
}

/**
 * Shows printing progress and queues fillBillAndPrint with postTask. mode 2 leads to the label
 * printer path and other modes lead to the receipt path.
 */
private fun OrderDetailFragment.startPrintJob(mode: Int, requestPrintInfo: OrderSignInfo) {
    showProgress(true, "打印中...")
    postTask { fillBillAndPrint(requestPrintInfo, mode) }
}

private fun OrderDetailFragment.fillBillAndPrint(requestPrintInfo: OrderSignInfo, mode: Int) {
    // signData is rebuilt on every print, so earlier amounts and images are replaced. If
    // buildPrintData returns null, the amount copying and the record request are both skipped.
    signData = PrintOrderUtils.buildPrintData(requestPrintInfo, printRequest, false)
    val billInfo = signData
    if (null != signData) {
        signData!!.forceShowBuyerCredit =
            SessionManager.getInstance().config.isEnablePrintBuyerTotalCredit
        signData!!.excludeDkOrderFeeOriginOrderSaleAmount = requestPrintInfo.excludeDkOrderFeeOriginOrderSaleAmount
        signData!!.totalAmount = requestPrintInfo.originOrderSaleAmount
        signData!!.orderDiscountAmount = requestPrintInfo.orderDiscountAmount
        signData!!.payableAmount = requestPrintInfo.orderSaleAmount
        signData!!.actualPaymentAmount = requestPrintInfo.payAmount
        signData!!.payMethodMulti = requestPrintInfo.payMethodAmountList
        signData!!.creditAmount = requestPrintInfo.creditAmount
        // The single refundAmount value fills refundAmount, actualRefundAmount and
        // refundableAmount alike, and prestoreAmount is always zero on these bills.
        signData!!.refundAmount = requestPrintInfo.refundAmount
        signData!!.actualRefundAmount = requestPrintInfo.refundAmount
        signData!!.refundableAmount = requestPrintInfo.refundAmount
        signData!!.buyerCreditTotal = requestPrintInfo.buyerCreditAmount
        signData!!.orderTotalAmount = requestPrintInfo.orderTotalAmount
        // A null basket payment is converted to a non-null decimal before it is stored.
        val basketPaymentAmount = BigDecimalUtils.nonNullDecimal(requestPrintInfo.basketPaymentAmount)
        signData!!.basketPaymentAmount = basketPaymentAmount
        signData!!.prestoreAmount = BigDecimal.ZERO
    }
    // The quantity and weight totals are turned on only when config allows them, the order is
    // enabled and its status is not 20.
    val printQuantityWeight: Boolean =
        (SessionManager.getInstance().config.isEnablePrintSumNumAndWeight
                && requestPrintInfo.isEnable
                && 20 != requestPrintInfo.orderStatus)
    if (printQuantityWeight) {
        signData?.isEnablePrintSumNumAndWeight = true
    }
    // Label mode hands signData to the label printer's listener and stops, so no print record is
    // requested. A null signData throws here.
    if (mode == 2) {
        val printerManager = LabelPrinterManager.getInstance().printer
        printerManager.addListener(signData!!)
        dismissLoading()
        return
    }
    if (billInfo != null) {
        val orderNo = billInfo.orderNo!!
        val roleName = SessionManager.getInstance().userInfo.currentRole
        val payStatus = billInfo.payStatus
        // Only a CANCEL type is kept. Every other type is sent as SALLER_BILLING, so
        // handlePrintResult later picks printBillTicket for it.
        val printType =
            if (billInfo.printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL) PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL else PrintType.TYPE_SALLER_BILLING
        val signImageUrl = requestPrintInfo.signPicUrl ?: ""
        // The signature path needs both simple printing and a non-empty signPicUrl. Otherwise the
        // print record is requested at once without an image.
        if (isSimplePrintEnabled() && !TextUtils.isEmpty(signImageUrl)) {
            printWithSignature(payStatus, orderNo, roleName!!, printType, signImageUrl)
        } else {
            requestPrintRecord(payStatus, orderNo, roleName!!, printType)
        }
    }
}

/**
 * Moves the signature download off the calling thread, because ImageIoUtil.downloadBitmap runs
 * inside downloadSignAndPrint before the record request.
 */
fun OrderDetailFragment.printWithSignature(
    payStatus: Int,
    orderNo: String,
    roleName: String,
    printType: PrintType,
    signImageUrl: String,
) {
    TaskExecutor.getInstance().execute { downloadSignAndPrint(signImageUrl, payStatus, orderNo, roleName, printType) }
}

/**
 * Copies the print count and time from the record result onto signData, then chooses a printer
 * route. A missing signData just ends the flow.
 */
fun OrderDetailFragment.handlePrintResult(result: PrintOrderInfo) {
    if (null == signData) {
        onPrintFinished()
        return
    }
    val billInfo = signData!!
    billInfo.printSN = result.printerCount
    billInfo.printTime = result.printTimeStr
    // The credit end time is set to the same print time string.
    billInfo.buyerCreditEndTime = result.printTimeStr
    if (PrinterUtils.isCloudPrinterConnectType()) {
        showProgress(true, "打印中...")
        val selectedPrinter = ReceiptTextUtils.selectedPrinter
        // A selected printer of type 8 prints through the server-side printOrder call. Only the
        // no-status callback ends the flow and dismisses loading.
        if (null != selectedPrinter && 8 == selectedPrinter.type) {
            val printService = ServiceLocator.getPrintService()
            val machineCode = ReceiptTextUtils.selectedPrinter?.machineCode ?: ""
            printService
                .printOrder(machineCode, result.orderNo!!, true)
                .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {}
                    override fun onResponseNoStatus() {
                        onPrintFinished()
                        dismissLoading()
                    }
                })
            return
        }
        val cloudPrinter = ReceiptTextUtils.selectedPrinter
        // A type 7 printer is printed through printOrderViaMqtt, using the same rule as
        // printCloudCopies: when both counts are 0, one buyer copy is sent.
        if (null != cloudPrinter && 7 == cloudPrinter.type) {
            val customerPrintCount: Int = SessionManager.getInstance().config.customerPrintCount
            val keepPrintCount: Int = SessionManager.getInstance().config.keepPrintCount
            var customerCopies = customerPrintCount
            if (customerPrintCount == 0 && keepPrintCount == 0) {
                customerCopies = 1
            }
            ServiceLocator.getPrintService().printOrderViaMqtt(
                SessionManager.getInstance().config.isEnablePrintTableSingleNewGoods,
                result.orderNo!!,
                result.printerCount,
                ReceiptTextUtils.selectedPrinter?.machineCode ?: "",
                true,
                customerCopies,
                keepPrintCount
            ).enqueue(object : BaseCallback<ComposeStabilityMarker?>() {
                override fun onResponseResult(call: CallHolder, t: ComposeStabilityMarker?) {
                }

                override fun onResponseNoStatus() {
                    onPrintFinished()
                    dismissLoading()
                }
            })
            return
        }
        // Any other cloud printer type goes to printToCloudPrinter on the executor, which sends
        // the template requests built from signData.
        TaskExecutor.getInstance().execute { printToCloudPrinter() }
        return
    }
    val printType = result.printType
    // For non-cloud printers only SALLER_BILLING and CANCEL print anything. Any other type leaves
    // the progress view as it is and does nothing.
    if (PrintType.TYPE_SALLER_BILLING == printType) {
        showProgress(true, "打印中...")
        postTask { printBillTicket() }
    } else if (PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL == printType) {
        showProgress(true, "打印中...")
        postTask { printCancelTicket() }
    }
}

/**
 * mode 1 on a laser desktop printer skips the order fetch and prints the server PDF. Every other
 * case loads the print info and continues in startPrintJob.
 */
fun OrderDetailFragment.fetchPrintInfo(mode: Int, orderNo: String) {
    if (mode == 1 && PrinterUtils.isLaserDesktopPrinterType()) {
        printPdfReceipt(orderNo)
        return
    }
    showLoading()
    orderServiceOrNull.searchOrderForPrint(orderNo)
        .enqueue(object : BaseCallback<OrderSignInfo>(false, this@fetchPrintInfo) {
            // Both the exception and network-failure overrides end the print flow after the base
            // handling, so a failed fetch does not leave printing half-started.
            override fun handException(msg: String?, code: String?) {
                super.handException(msg, code)
                onPrintFinished()
            }

            override fun onNetworkFail(msg: String?, code: String?) {
                super.onNetworkFail(msg, code)
                onPrintFinished()
            }

            override fun onResponseResult(call: CallHolder, requestPrintInfo: OrderSignInfo) {
                startPrintJob(mode, requestPrintInfo)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
}

fun OrderDetailFragment.printPdfReceipt(orderNo: String) {
    showLoading()
    // The PDF is requested at the current paper size label. printFourthDocument receives the body
    // stream and needs a non-null activity.
    ServiceLocator.getPrintService().getOrderPdf(PaperSizeLabels.paperSizeLabel, orderNo, true)
        .enqueue(object : Callback<ResponseBody?> {
            // onPrintFinished runs on failure and on every response path, so the print flow always
            // ends. Errors while printing the PDF are logged and shown as a toast.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                dismissLoading()
                // pendingRefresh holds back the failure toast during a print that follows a void,
                // while onPrintFinished still runs.
                if (!pendingRefresh) showToast("请刷新页面重试")
                onPrintFinished()
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                dismissLoading()
                if (response.isSuccessful) {
                    try {
                        val body = response.body()
                        if (body != null) {
                            ReceiptPrinter.printFourthDocument(activity!!, body.byteStream())
                        } else {
                            if (!pendingRefresh) {
                                showToast("请刷新页面重试")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("打印失败，请检查打印机后重试")
                    }
                } else {
                    if (!pendingRefresh) showToast("打印机暂不支持此单据")
                }
                onPrintFinished()
            }
        })
}

/**
 * Returns whether the bill was handed to a printer. Printing turned off counts as success, so
 * callers release resources without printing anything.
 */
fun OrderDetailFragment.printBillByConfig(billInfo: PrintOrder): Boolean {
    if (!PrinterUtils.isPrintEnabled()) {
        return true
    }
    if (!checkPrinterReady()) {
        return false
    }
    // Bluetooth or USB subtypes always report true after printNeedleBill, even when that method
    // returns early or only broadcasts an error.
    if (PrinterUtils.isBluetoothOrUsbSubType()) {
        printNeedleBill(billInfo)
        return true
    }
    return if (SessionManager.getInstance().config.isEnablePrintVerticalByTable) {
        PrintManager2.getInstance().printer.printOrderBill(billInfo)
    } else {
        // A single buyer copy is used only when the three-copy setting is off and both copy counts
        // are 0. Otherwise the printer's copy logic decides, and its result is returned.
        val isSingleCopy = (!SessionManager.getInstance().config.isThreePrintSetting)
            && SessionManager.getInstance().config.customerPrintCount.toLong() == 0L
            && SessionManager.getInstance().config.keepPrintCount.toLong() == 0L
        if (isSingleCopy) {
            PrintManager2.getInstance().printer.printOrderBuyerCopy(billInfo)
            true
        } else {
            PrintManager2.getInstance().printer.printOrderBillCopies(billInfo)
        }
    }
}

/**
 * Prints on the needle printer when it is enabled and either this is a manual print or a stylus
 * count is configured. A disconnected printer triggers an error broadcast marked as manual.
 */
fun OrderDetailFragment.printNeedleBill(billInfo: PrintOrder) {
    val stylusPrintCount: Int = SessionManager.getInstance().config.stylusPrintCount
    // A non-empty loadingFlags marks a print the user started. It is cleared before the enable
    // check, so it is used up even when needle printing is off.
    val fromActivelyPrint = !loadingFlags.isEmpty()
    if (fromActivelyPrint) {
        loadingFlags.clear()
    }
    if (!SessionManager.getInstance().config.isEnableNeedlePrinter) {
        return
    }
    if (fromActivelyPrint || stylusPrintCount > 0) {
        if ((PrintManager2.getInstance().printer.connection.getStatus(false) == 0)) {
            // Manual prints with a stylus count of 0 or less print one copy. Otherwise the
            // configured count is used. For example, a count of 0 on a manual print gives 1, and a
            // count of 3 gives 3.
            printDorvinixLabels(billInfo.orderNo!!, if (stylusPrintCount <= 0 && fromActivelyPrint) 1 else stylusPrintCount)
        } else {
            val intent = Intent("com.cydatra.cxm.caixm.app.perinter.error")
            intent.putExtra("BUNDLE_PRINTER_ERROR_BY_MANUAL", true)
            LocalBroadcastManager.getInstance(MyApplication.getApplication()).sendBroadcast(intent)
        }
    }
}

/**
 * Fetches the printer's pages for the order and repeats them for each copy. For example, 2 pages
 * with 3 copies gives 6 entries, which PrintPoolService then prints.
 */
fun OrderDetailFragment.printDorvinixLabels(orderNo: String, copies: Int) {
    val printType = SessionManager.getInstance().config.dorvinixPrintType
    val serialPrint = SessionManager.getInstance().config.dorvinixSerialPrint
    // dorvinixPrintType and dorvinixSerialPrint must be set in config, because the !! operators
    // throw if either one is null.
    ServiceLocator.getNeedlePrintService()
        .getDorvinixPrintData(orderNo, printType!!, "info_reprint", serialPrint!!)
        .enqueue(object : ListCallback<String>(false, null) {
            public override fun onListResult(callHolder: CallHolder?, result: List<String>) {
                // An empty page list shows a retry toast and prints nothing.
                if (result.isEmpty()) {
                    showToast("未获取打印数据，请重试")
                    return
                }
                showToast("即将开始打印，请稍后")
                val printList: MutableList<String> = ArrayList()
                for (i in 0..<copies) {
                    printList.addAll(result)
                }
                val task = DorvinixPrintTask()
                val application = MyApplication.getApplication()
                val intent = Intent(application, PrintPoolService::class.java)
                // The page list is stored before the service starts. The intent itself carries
                // only a new DorvinixPrintTask.
                LitePalManager.instance.saveRecord(
                    PrintTaskDB(
                        "dorvinix",
                        JsonUtil2.toJson(printList),
                        System.currentTimeMillis()
                    )
                )
                intent.putExtra("BUNDLE_PRINT_TASK", JsonUtil2.toJson(task))
                MyApplication.getApplication().startService(intent)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
}
