/*
 * Prints repayment receipts from a repayment share dialog, choosing the route by printer setup.
 * printRepayBill is the entry point: a laser desktop printer gets a server-rendered document
 * stream, cloud printers go through server-side print calls or templated cloud tickets, and every
 * other printer goes through printByType as a merged receipt, split per-order bills or plain text.
 * Network calls are enqueued on the dialog; the synchronous steps run on a worker thread (cloud
 * requests and the bill loop that sleeps between bills). Copy counts always come from
 * doRepayPrintCount, with any value of zero or below treated as one copy.
 */
package app.repay.print

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import androidx.annotation.WorkerThread
import app.api.ServiceLocator
import app.api.CreditCustomerApi
import print.BasketItem
import app.cart.PayMethodAmount
import app.cart.PlainPayMethodAmount
import app.exception.PrintException
import app.model.NamedValue
import app.printer.receipt2.ReceiptBuilder
import receipt.ReceiptBuilder2
import app.printer.receipt2.ReceiptPrinter as TextReceiptPrinter
import app.printer2.PrinterApi
import app.print.order.ReceiptPrint
import print.order.PrintOrder
import print.order.PrintType
import print.order.ProductOrderLine
import app.print3.PaperSizeLabels
import app.print3.ReceiptPrinter
import app.startup.ServiceRegistry
import app.util2.DateUtils
import app.util2.TaskExecutor
import app.util2.ToastUtil
import app.cashier.model.CloudPrintRequestBody
import app.cashier.model.PrintRequest
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderBean
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RepayMergePrintResult
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.ShowRepaySharePopupDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import okhttp3.ResponseBody
import pro.cn.com.common.log.LogUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

/**
 * 查询打印内容，并远程打印
 */
private fun ShowRepaySharePopupDialog.printRemoteRepayShare(
    activity: Activity,
    uuid: String
) {
    // A paper size label is required because it is sent with the document request; without it
    // nothing is fetched and only a toast is shown.
    if (TextUtils.isEmpty(PaperSizeLabels.paperSizeLabel)) {
        showToast("请设置打印机默认样式")
        return
    }
    ServiceLocator.getOrderApi().getRepayPdf(uuid,PaperSizeLabels.paperSizeLabel)
        .enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // isLoaded guards against touching a dialog whose view is no longer loaded when
                // the callback arrives late.
                if (!isLoaded) {
                    return
                }
                dismissLoading()
                showToast("获取打印数据失败")
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (!isLoaded) {
                    return
                }
                dismissLoading()
                // The dialog is dismissed and the method returns only when a non-null body was
                // handed to the printer without throwing. Every other case, including a caught
                // exception, falls through to the failure toast.
                if (response.isSuccessful) {
                    try{
                        val body = response.body()
                        if (body != null) {
                            val inputStream = body.byteStream()
                            ReceiptPrinter.printFifthDocument(activity, inputStream)
                            dismissAllowingStateLoss()
                            return
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                showToast("获取打印数据失败")
            }
        })
}

/**
 * 平台云打印机
 */
@WorkerThread
fun ShowRepaySharePopupDialog.requestCloudPrint(printCheckoutOrder: CloudPrintRequestBody): HttpResult {
    // execute() blocks, which is why this runs on a worker thread. Every outcome becomes an
    // HttpResult, and any Exception is caught, so callers only need to check the result. A parsed
    // body whose status is not "0000" has its code forced to "500" and takes statusMsg as its
    // message, or a generic retry message when statusMsg is empty. A non-successful HTTP response
    // becomes a data error.
    return try {
        val result =
            navigator.print(PrinterApi.getInstance().printReceipt(printCheckoutOrder)).execute()
        if (result.isSuccessful) {
            PrinterApi.getInstance().parseResult(result.body()).apply {
                if ("0000" != status) {
                    code = "500"
                    msg = if (TextUtils.isEmpty(statusMsg)) "请求失败，请重试" else statusMsg
                }
            }
        } else {
            PrinterApi.getInstance().dataError("请求失败，请重试！")
        }
    } catch (e: PrintException) {
        // PrintException is reported as a network error carrying its own message; any other
        // exception becomes the same generic data error used for a bad HTTP response.
        PrinterApi.getInstance().networkError(e.message)
            .also { LogUtil.e("ShowRepaySharePopupDialog", "cloudPrint fail.", e) }
    } catch (e: Exception) {
        PrinterApi.getInstance().dataError("请求失败，请重试！")
            .also { LogUtil.e("ShowRepaySharePopupDialog", "cloudPrint fail.", e) }
    }
}


private fun ShowRepaySharePopupDialog.printCloudRepay(uuid: String) {
    val printer = ReceiptTextUtils.selectedPrinter
    // Type 8 printers are driven entirely by the server, which gets only the order uuid and the
    // printer's machine code (an empty string when it is null). onResponseNoStatus is the only
    // place the loading indicator is cleared.
    if (printer != null && 8 == printer.type) {
        if (ReceiptTextUtils.selectedPrinter == null) {
            ToastUtil.showShort("请选中一台云打印机.")
            return
        }
        showLoading()
        ServiceLocator.getOrderApi().printRepay(
            uuid, ReceiptTextUtils.selectedPrinter?.machineCode ?: ""
        ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun onResponseResult(
                call: CallHolder, result: ComposeStabilityMarker
            ) {
            }
        })
        return
    }

    val printer2 = ReceiptTextUtils.selectedPrinter
    // Type 7 printers also print on the server side, but the copy count is sent with the request.
    // For example, doRepayPrintCount 0 sends 1 and doRepayPrintCount 3 sends 3.
    if (printer2 != null && 7 == printer2.type) {
        if (ReceiptTextUtils.selectedPrinter == null) {
            ToastUtil.showShort("请选中一台云打印机.")
            return
        }
        showLoading()
        val printCount = if (SessionManager.getInstance().printConfig.doRepayPrintCount > 0) {
            SessionManager.getInstance().printConfig.doRepayPrintCount
        } else {
            1
        }
        ServiceLocator.getOrderApi().printRepayViaMqtt(
            uuid, ReceiptTextUtils.selectedPrinter?.machineCode ?: "", printCount
        ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun onResponseResult(
                call: CallHolder, result: ComposeStabilityMarker
            ) {
            }
        })
        return
    }

    // Any other cloud printer needs the receipt data fetched first. Printing is then moved to
    // TaskExecutor because printCloudCopies makes blocking HTTP calls.
    showLoading()
    MyApplication.getInstance().getManager<ServiceRegistry>(ServiceRegistry::class.java)
        .getService(CreditCustomerApi::class.java).getOrderRepay(uuid).apply {
            enqueue(object : BaseCallback<ReceiptPrint>(false, this@printCloudRepay) {
                override fun onResponseResult(call: CallHolder, result: ReceiptPrint) {
                    TaskExecutor.getInstance().execute(Runnable { this@printCloudRepay.printWithDefaultCopies(result) })
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
        }
}

@WorkerThread
fun ShowRepaySharePopupDialog.printWithDefaultCopies(result: ReceiptPrint) {
    // Applies the configured repay copy count with the same rule used elsewhere (zero or below
    // means one) and forwards to printCloudCopies.
    printCloudCopies(
        if (SessionManager.getInstance().printConfig.doRepayPrintCount > 0) {
            SessionManager.getInstance().printConfig.doRepayPrintCount
        } else {
            1
        }, result
    )
}

@WorkerThread
private fun ShowRepaySharePopupDialog.buildSplitBills(
    orders: List<OrderBean>, payAmounts: List<PlainPayMethodAmount>?
) {
    // Turns each repaid order into one PrintOrder for the split-bill layout, then prints the whole
    // batch doRepayPrintCount times. Orders that carry no payment methods of their own fall back
    // to the dialog-level amounts. Entries of zero or below are dropped first, and the same list
    // instance is shared by all such orders.
    val billInfos = ArrayList<PrintOrder>()
    val payMethodAmountList: MutableList<PayMethodAmount> = ArrayList()
    if (payAmounts != null) {
        for (amount in payAmounts) {
            if (DecimalUtils2.isGreater(amount.amount, BigDecimal.ZERO)) {
                val payMethodAmount = PayMethodAmount()
                payMethodAmount.amount = amount.amount
                payMethodAmount.payMethod = amount.payMethod
                payMethodAmountList.add(payMethodAmount)
            }
        }
    }
    for (item in orders) {
        // Orders whose latest repayment rounds to zero had nothing paid in this repayment, so they
        // get no bill.
        if (DecimalUtils2.isEqualAfterRounding(item.lastRepayAmount, BigDecimal.ZERO)) {
            continue
        }
        if (item.payMethodAmountList == null || item.payMethodAmountList.isEmpty()) {
            item.payMethodAmountList = payMethodAmountList
        }

        val bill = PrintOrder()
        // A null prestore amount is stored as zero, so the comparison below and later layout code
        // never see null.
        bill.prestoreAmount = item.prestoreAmount ?: BigDecimal.ZERO
        if (DecimalUtils2.isGreater(bill.prestoreAmount, BigDecimal.ZERO)) {
            bill.buyerTotalBalance = item.remainPrestoreAmount
        }
        bill.orderPrintConfig.setEnablePrintPreviousCredit(
            SessionManager.getInstance().config.isEnablePrintPreviousCredit)
        bill.orderPrintConfig.setEnablePrintBuyerTotalCredit(
            SessionManager.getInstance().config.isEnablePrintBuyerTotalCredit)
        bill.previousCreditAmount = item.beforeCreditAmount
        bill.buyerCreditTotal = item.buyerCreditAmount
        // buyerTotalBalance is written unconditionally here and again below when non-null, so the
        // bill always ends up with remainPrestoreAmount, whatever happened in the prestore branch
        // above.
        bill.buyerTotalBalance = item.remainPrestoreAmount
        bill.printCustomerType = "只打印留存联"
        bill.orderType = item.orderType
        bill.orderDiscountAmount = item.orderDiscountAmount
        bill.repayDiscountAmount = item.currentDiscountAmount
        bill.overChangeAmount = item.orderOverchargeAmount
        bill.provideByBuyer = item.chargeOrderFeeType == 0
        bill.orderAdditionalFee = item.chargeOrderFree
        bill.originOrderSaleAmount = item.originOrderSaleAmount
        bill.printTime = DateUtils.formatDateTime(System.currentTimeMillis())
        bill.buyerCreditEndTime = DateUtils.formatDateTime(item.printTime)
        bill.remark = item.remark
        // The bill counts as a partial payment unless orderStatus is exactly 10; a null status is
        // also treated as partial.
        val partPay = !(item.orderStatus != null && 10 == item.orderStatus.toInt())
        bill.isPartPay = partPay
        bill.printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER
        bill.todayNo = item.todayNo
        bill.user = SessionManager.getInstance().userInfo.loginUser
        bill.payMethodMulti = item.payMethodAmountList
        bill.isIncredit = 15 == item.payStatus
        bill.buyerUid = item.buyerUid
        bill.customerName =
            if (TextUtils.isEmpty(item.mainBuyerName)) item.buyerName else item.buyerName + "(" + item.mainBuyerName + ")"
        bill.customerPhone = item.buyerPhone
        bill.orderNo = item.orderNo
        bill.createOrderName = item.createOrderName
        bill.createName = item.createName
        if (item.orderStatus != null) {
            bill.orderStatus = item.orderStatus.toInt()
        }
        if (item.creditAmount != null) {
            bill.creditAmount = item.creditAmount
        }
        if (item.remainPrestoreAmount != null) {
            bill.buyerTotalBalance = item.remainPrestoreAmount
        }
        if (item.orderSaleAmount != null) {
            bill.billAmount = item.orderSaleAmount
        }
        if (item.refundAmount != null) {
            bill.refundAmount = item.refundAmount
        }
        if (item.paymentAmount != null) {
            bill.repPayAmount = item.paymentAmount
        }
        // nowPayAmount is set only for a positive repayment. isFirstRepayAll marks a repayment
        // that covers the whole sale amount: with lastRepayAmount 50 and orderSaleAmount 50 it is
        // true, while 30 against 50 leaves it unset.
        if (DecimalUtils2.isGreater(item.lastRepayAmount, BigDecimal.ZERO)) {
            bill.nowPayAmount = item.lastRepayAmount
            if (DecimalUtils2.isGreaterOrEqual(item.lastRepayAmount, item.orderSaleAmount)
            ) {
                bill.isFirstRepayAll = true
            }
        }


        val itemLst = item.orderItemLst
        val lines = ArrayList<ProductOrderLine>()
        if (itemLst != null) {
            val basketOriginRecordList = ArrayList<BasketItem>()
            val salerItemPrintList = ArrayList<NamedValue>()
            for (saleItem in itemLst) {
                // A basket record is kept only for items with a positive basket count. Every item
                // still gets a product line, whatever its basket count.
                if (DecimalUtils2.isGreater(saleItem.basketCount, BigDecimal.ZERO)) {
                    val basketItem = BasketItem()
                    basketItem.basketCount = saleItem.basketCount
                    basketItem.goodsName = saleItem.goodsAttrName
                    basketItem.basketName = saleItem.basketName
                    basketItem.basketUnitPrice = saleItem.basketUnitPrice
                    basketItem.basketTotalAmount = saleItem.subTotalDepositAmount
                    basketItem.basketType = saleItem.basketType
                    basketOriginRecordList.add(basketItem)
                }

                val line = ProductOrderLine()
                line.weight = saleItem.saleWeight
                line.weightUnit = WeightUnitUtils.getWeightUnit()
                line.unitPrice = saleItem.unitPrice
                line.tradeFee = saleItem.tradeFee
                line.supplierName = saleItem.supplierName
                line.carNo = PrintOrderUtils.formatCarNo(saleItem.carNo)
                line.categoryName = saleItem.categoryName
                line.isInclude = saleItem.isIncludeTrade
                // The attribute name is preferred as the product name, and the plain goods name is
                // used only when it is empty.
                if (!TextUtils.isEmpty(saleItem.goodsAttrName)) {
                    line.productName = saleItem.goodsAttrName
                } else {
                    line.productName = saleItem.goodsName
                }
                line.packWeight = saleItem.packWeight

                // The configuration decides whether the printed product amount includes extra
                // goods charges.
                if (SessionManager.getInstance().config.isEnablePrintIncludeExtraGoodsAmount) {
                    line.productAmount = saleItem.includeExtraGoodsAmount
                } else {
                    line.productAmount = saleItem.goodsAmount
                }

                line.packType = saleItem.packKind
                line.packageFee = saleItem.packFee
                line.orderAmountWithEtcFee = saleItem.saleAmount
                line.count = saleItem.saleNumber
                line.countUnit = OrderPrintUtils.getNumberUnit(saleItem)
                line.unitPriceUnit = saleItem.unitPriceUnit
                line.multiUnit = OrderPrintUtils.getNumberUnit(saleItem)
                line.iceWeight = saleItem.iceWeight
                line.tareWeight = saleItem.realTareWeight
                line.grossWeight = saleItem.grossWeight

                line.salerName = saleItem.salerName
                line.salerPhone = saleItem.salerPhone
                line.billFee = saleItem.billFee
                line.realPackWeight = saleItem.realPackWeight
                line.goodsSaleType = saleItem.goodsSaleType
                lines.add(line)

                //拉取名字和手机号放入打印参数
                if (!TextUtils.isEmpty(saleItem.salerName)) {
                    salerItemPrintList.add(
                        NamedValue(
                            saleItem.salerName,
                            saleItem.salerPhone
                        )
                    )
                }
            }
            bill.salerItemPrint = salerItemPrintList
            bill.basketOriginRecordList = basketOriginRecordList
            if (item.orderSaleNumber != null) {
                bill.productTotalCount = item.orderSaleNumber
            }
        }
        bill.goodsList = lines
        // goodsKindCount is the number of product lines, so it is 0 when the order has no item
        // list.
        bill.goodsKindCount = lines.size

        val config = SessionManager.getInstance().config
        // The status label is picked in order: the simple-text layout outside three-print mode
        // always prints "付款凭证". Otherwise the label depends on today versus history and on partial
        // versus full. For example, a today order with status 10 gets "付款(今日)", and a historic
        // order with a null status gets "部分还款(历史)".
        bill.customizeStatus = if (!config.isThreePrintSetting && config.isEnablePrintTxtSimple) {
            "付款凭证"
        } else if (item.isTodayOrder) {
            if (partPay) "部分付款(今日)" else "付款(今日)"
        } else {
            if (partPay) "部分还款(历史)" else "还款(历史)"
        }
        bill.billTime = item.repayTime
        bill.creditTime = DateUtils.formatDate(Date(item.createTime))
        bill.billLongTime = item.repayLongTime
        bill.createTime = DateUtils.formatDate(Date(item.orderCreateTime))
        bill.totalTradeFee = BigDecimalUtils.nonNullDecimal(item.orderTradeFee)
        bill.payStatus = item.payStatus
        bill.deliveryTime = item.deliveryTime

        billInfos.add(bill)
    }

    // If every order was skipped, the method returns without a toast or dismissal.
    if (billInfos.isEmpty()) {
        return
    }
    // The connected printer must report support for split repayment printing before any bill is
    // sent.
    if (!PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported("PRINT_SCENES_REPAY_SPLIT_PRINT")) {
        showToast("此单据暂不支持打印，请联系客服人员")
        return
    }

    val printCount = if (SessionManager.getInstance().printConfig.doRepayPrintCount > 0) {
        SessionManager.getInstance().printConfig.doRepayPrintCount
    } else {
        1
    }
    // Each pass prints the whole batch. The first failed bill ends that pass and stops further
    // passes, so with three copies a failure in pass two means pass three is never attempted.
    for (i in 0 until printCount) {
        if (!printBillList(billInfos)) {
            break
        }
    }
}

@WorkerThread
fun ShowRepaySharePopupDialog.printCloudCopies(
    copies: Int,
    printInfo: ReceiptPrint
) {
    // Sends one buyer ticket, then any retained copies as a second ticket.
    val printer = ReceiptTextUtils.selectedPrinter
    if (printer == null) {
        ToastUtil.showShort("请选中一台云打印机.")
        return
    }

    // The configured copy count maps to extra retained copies: 1 gives 0, 2 gives 1, 3 gives 2,
    // and any other value gives 0. For example, copies 3 sends the buyer copy and then a ticket
    // with 2 retained copies, while copies 5 sends only the buyer copy.
    val copyCnt = if (copies == 1) 0 else if (copies == 2) 1 else if (copies == 3) 2 else 0
    var result = sendCloudTicket(1, "买家联", printer.machineCode, printInfo)

    // If the buyer ticket fails, the retained copies are never requested and the error message and
    // code are shown.
    if (!result.isOK) {
        ToastUtil.showShort("云打印失败: ${result.msg}\n错误码：${result.errorCode}")
        return
    }

    if (copyCnt > 0) {
        result = sendCloudTicket(copyCnt, "留存联", printer.machineCode, printInfo)
    }

    // result still holds the buyer ticket's outcome when no retained copies were sent, which is
    // known to be OK here, so this toast reports only a failed retained ticket.
    if (!result.isOK) {
        ToastUtil.showShort("云打印失败: ${result.msg}\n错误码：${result.errorCode}")
    }
}

@WorkerThread
private fun ShowRepaySharePopupDialog.sendCloudTicket(
    copies: Int, copyLabel: String, machineCode: String, printInfo: ReceiptPrint
): HttpResult {
    // Builds one cloud ticket request from the fixed repayment template and the selected machine
    // code, and sends it synchronously through requestCloudPrint. The ticket id combines a fixed
    // prefix with the current employee id. The copy label passed in becomes part of the rendered
    // receipt parameters.
    val result2: HttpResult
    val request2 = PrintRequest()
    request2.tmpcode = "ORDER_REPAY_V640"
    request2.printid = machineCode
    request2.copies = copies
    request2.ticketid = "combinePay" + SessionManager.getInstance().userInfo.empId
    request2.paras = ReceiptBuilder2.buildReceipt(copyLabel, printInfo)
    result2 = requestCloudPrint(request2)
    return result2
}


/**
 * 打印文本
 */
@WorkerThread
fun ShowRepaySharePopupDialog.printTextRepay(printInfo: ReceiptPrint) {
    // Each receipt section is built once and reused for every copy, so later copies differ only in
    // the subtitle.
    val builder = ReceiptBuilder()
    val topInfo = builder.buildOrderInfo(printInfo)
    val items = builder.buildOrderSections(printInfo)
    val basket = builder.buildBasketDetail(printInfo)
    val payment = builder.buildOrderReceipt(printInfo)
    val footer = builder.buildOrderHeader(printInfo)

    val printCount = if (SessionManager.getInstance().printConfig.doRepayPrintCount > 0) {
        SessionManager.getInstance().printConfig.doRepayPrintCount
    } else {
        1
    }
    topInfo.subTitle = "买家联"
    // The QR code is always blanked. The advert is printed only when ads are enabled, and the
    // basic-app advert text is preferred when it is non-empty.
    footer.qrCode = ""
    footer.adContent = ""
    if (SessionManager.getInstance().config.isEnableAd) {
        footer.adContent = if (TextUtils.isEmpty(
                SessionManager.getInstance().config.adContentForBasicApp
            )
        ) SessionManager.getInstance().config.adContent else SessionManager.getInstance().config.adContentForBasicApp
    }
    TextReceiptPrinter.getInstance().printReceiptWithItems(topInfo, items, basket, payment, footer)
    // Retained copies are printed only for counts 2 or 3. For count 3 the loop runs for i equal to
    // 2 and 3, giving two retained copies. A count of 4 or more prints only the buyer copy.
    if (printCount in 2..3) {
        for (i in 2..printCount) {
            topInfo.subTitle = "留存联"
            TextReceiptPrinter.getInstance().printReceiptWithItems(
                topInfo, items, basket, payment, footer
            )
        }
    }

}

/**
 * 按打印类型打印
 */
fun ShowRepaySharePopupDialog.printByType(type: Int, id: String) {
    // Type 1 prints one merged receipt from the server result, type 3 asks model2 for the
    // split-order data, and type 5 prints plain text. Any other type does nothing and shows no
    // loading indicator.
    when (type) {
        1 -> {
            showLoading()
            presenter.getRepayMergePrint(id)
                .enqueue(object : BaseCallback<RepayMergePrintResult>(true, this) {
                    override fun onResponseResult(
                        call: CallHolder, result: RepayMergePrintResult
                    ) {
                        // The readiness and support checks and the print loop run on the main
                        // thread. A failed check shows at most a toast, and nothing is printed.
                        TaskExecutor.getInstance().runOnMain {
                            if (!PrintManager2.getInstance().checkPrinterReady()) {
                                return@runOnMain
                            }
                            if (!PrintManager2.getInstance().getPrinter().getSupportChecker()
                                    .isSupported("PRINT_SCENES_REPAY_MERGE_PRINT")
                            ) {
                                showToast("此单据暂不支持打印，请联系客服人员")
                                return@runOnMain
                            }
                            val printCount = if (SessionManager.getInstance().printConfig.doRepayPrintCount > 0) {
                                SessionManager.getInstance().printConfig.doRepayPrintCount
                            } else {
                                1
                            }
                            // Unlike the split bills, each merged copy is printed without checking
                            // its result, so all copies are attempted.
                            for (i in 0 until printCount) {
                                PrintManager2.getInstance().getPrinter().printRepayReceiptWithTotalCredit(result)
                            }
                        }
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        }

        3 -> {
            showLoading()
            // Only loading is started here; the split data is returned through model2, not through
            // this function.
            model2.requestOrderRepaySplit(id)
        }

        5 -> {
            requestTextPrint(id)
        }

        else -> {

        }
    }
}

fun ShowRepaySharePopupDialog.requestTextPrint(id: String) {
    showLoading()
    MyApplication.getInstance().getManager<ServiceRegistry>(ServiceRegistry::class.java)
        .getService(CreditCustomerApi::class.java).getOrderRepay(id).apply {
            enqueue(object : BaseCallback<ReceiptPrint>(false, this@requestTextPrint) {
                override fun onResponseResult(call: CallHolder, result: ReceiptPrint) {
                    // Support for text repayment printing is checked as soon as the response
                    // arrives, before any receipt data is built.
                    if (!PrintManager2.getInstance().getPrinter().getSupportChecker()
                            .isSupported("PRINT_SCENES_REPAY_TXT_PRINT")
                    ) {
                        showToast("此单据暂不支持打印，请联系客服人员")
                        return
                    }

                    TaskExecutor.getInstance().runOnMain { this@requestTextPrint.printTextRepay(result) }
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
        }
}

/**
 * 打印凭证
 */
fun ShowRepaySharePopupDialog.printRepayBill() {
    // A printer must be available, with the flag passed as true, before any route is taken. Laser
    // desktop printers take priority over cloud connections, and everything else falls back to the
    // dialog's own print type.
    if (!PrintManager2.getInstance().isPrinterAvailable(true)) return
    if (PrinterUtils.isLaserDesktopPrinterType()) {
        printRemoteRepayShare(
            requireActivity(), getUuid()
        )
    } else if (PrinterUtils.isCloudPrinterConnectType()) {
        printCloudRepay(getUuid())
    } else {
        printByType(getType(), getUuid())
    }
}

/**
 * Returns false without printing when the printer is not ready; otherwise it returns the printer's
 * own result for the chosen layout.
 */
fun printBillInfo(billInfo: PrintOrder): Boolean {
    if (!PrintManager2.getInstance().checkPrinterReady()) {
        return false
    }
    // The three-print setting switches every bill to the Dorvinix layout instead of the standard
    // one.
    return if (!SessionManager.getInstance().config.isThreePrintSetting) {
        PrintManager2.getInstance().printer.printOrderBillCopies(billInfo)
    } else {
        PrintManager2.getInstance().printer.printOrderBill(billInfo)
    }
}

fun printBillList(billInfoList: List<PrintOrder>): Boolean {
    // Bills are printed in order and stop at the first failure. A failed bill returns false so
    // callers can abandon further copies.
    for (billInfo in billInfoList) {
        if (!printBillInfo(billInfo)) {
            return false
        }
        // Each successful bill blocks the calling thread for 1400 ms before the next one, so this
        // must not be called from the main thread.
        SystemClock.sleep(1400)
    }

    return true
}

@WorkerThread
fun ShowRepaySharePopupDialog.handleRepayCompleted(orders: List<OrderBean>?, payAmounts: List<PlainPayMethodAmount>?) {
    // With no orders there is nothing to print, so the dialog is closed on the UI thread.
    // Otherwise the split bills are built and printed on this worker thread, and the dialog is
    // left open.
    if (orders.isNullOrEmpty()){
        runOnUiThread {
            dismissAllowingStateLoss()
        }
        return
    }
    buildSplitBills(orders, payAmounts)
}
