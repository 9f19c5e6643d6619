/*
 * Builds and sends draft receipts for the simple checkout dialog, choosing the route by printer
 * type. printDraft is the entry point. Laser desktop printers get a server-made PDF through
 * printBoxLabel. Cloud printers of type 8 or 7 have the server print the order directly. Every
 * other route first fetches an OrderDetail from preOrderPrint. That detail then goes out as a
 * cloud print request (sendCloudPrint) or becomes an OrderReceipt (buildPrintModel with
 * buildGoodsRows and buildSalerList) printed locally. Branches and receipt fields depend on shared
 * global state: SessionManager user and config, ReceiptTextUtils.selectedPrinter and
 * PrintManager2's current printer.
 */
package checkout.dialog

import app.printer.order.printReceipt
import app.startup.ServiceRegistry
import com.cydatra.cxm.caixm.base.BaseApplication
import printer.ApiService

import android.text.TextUtils
import app.api.ServiceLocator
import app.cashier.model.CloudPrintResponse
import app.cashier.model.CloudPrintResult
import app.cashier.model.PrintRequest
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import app.print3.PaperSizeLabels
import app.print3.ReceiptPrinter
import app.exception.PrintException
import app.model.NamedValue
import okhttp3.ResponseBody
import app.order2.CheckoutOrder
import app.order2.DeviceOrderSettlement
import app.order2.OrderDetail
import app.order2.OrderSettlement
import print.BasketItem2
import print.BasketSummary
import print.OrderGoods
import print.OrderReceipt
import app.printer2.PrinterApi
import pro.cn.com.common.log.LogUtil
import receipt.PrintLineBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util2.DateUtils
import app.util2.TaskExecutor
import app.util2.ToastUtil
import java.math.BigDecimal

/**
 * Prints a PDF label for laser desktop printers and manages its own loading indicator, since
 * printDraft returns before showing one on this route.
 */
fun printBoxLabel(dialog: CheckOutSimpleModeDialog, order: CheckoutOrder) {
    val labelInfo = PaperSizeLabels
    // An empty label from PaperSizeLabels means the current paper size has no label layout, so
    // nothing is requested.
    if (TextUtils.isEmpty(labelInfo.paperSizeLabel)) {
        dialog.showToast("暂不支持此尺寸")
        return
    }
    dialog.showLoading()
    // The size must be written into the order before the request, because the server builds the
    // PDF from the order as sent.
    order.setBoxSize(labelInfo.paperSizeLabel)
    ServiceLocator.getServiceR().getPreOrderPdf(order)
        .enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                dialog.dismissLoading()
                dialog.showToast("获取打印数据失败")
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Loading is dismissed before the body is checked, so every response clears it; a
                // printing exception is logged and reported to the user.
                dialog.dismissLoading()
                if (!response.isSuccessful) {
                    dialog.showToast("获取打印数据失败")
                } else {
                    try {
                        val bytes = response.body()
                        // A successful response with a null body gets the same toast as an HTTP
                        // failure. A non-null body is streamed straight to the printer rather than
                        // buffered first.
                        bytes?.let {
                            ReceiptPrinter.printSecondDocument(
                                dialog.requireActivity(),
                                it.byteStream()
                            )
                        } ?: run {
                            dialog.showToast("获取打印数据失败")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dialog.showToast("打印失败")
                    }
                }
            }

        })
}

/**
 * Thin wrapper kept for the cloud branch of printDraft; all work happens in sendCloudPrint.
 */
fun printCloud(dialog: CheckOutSimpleModeDialog, request: OrderDetail) {
    sendCloudPrint(dialog, request)
}

/**
 * Thin wrapper for the local branch; printDraft calls it on a background executor, so the model
 * building and printing in sendToPrinter run off the UI thread.
 */
fun printResult(result: OrderDetail) {
    sendToPrinter(result)
}

/**
 * Flattens an OrderDetail and the logged-in stall's session data into the string fields of an
 * OrderReceipt. Amounts are rendered with BigDecimal.toString, so scale is kept: 12.50 prints as
 * "12.50".
 */
fun buildPrintModel(result: OrderDetail): OrderReceipt {
    val marketTitle = SessionManager.getInstance().userInfo.loginUser.cxmStall.marketTitle
    val printMarketTitle =
        SessionManager.getInstance().userInfo.loginUser.cxmStall.printMarketName
    val stallNickName = SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname
    // The stall nickname wins when non-empty; otherwise the stall's registered name is printed.
    val stallName = if (TextUtils.isEmpty(stallNickName)) {
        SessionManager.getInstance().userInfo.loginUser.cxmStall.name
    } else {
        stallNickName
    }
    // Temporary customers are printed under a fixed guest label. Any other buyer name is asserted
    // non-null and throws if it is null.
    val buyName = if (OrderPrintUtils.isTemporaryCustomerName(result.buyerName)) {
        "贵宾客户"
    } else result.buyerName!!
    val totalCount = BigDecimalUtils.nonNullDecimal(result.orderSaleAmount).toString()
    val totalPrice = BigDecimalUtils.nonNullDecimal(result.orderTotalAmount).toString()
    val stallAddress = SessionManager.getInstance().userInfo.loginUser.cxmStall.address ?: ""
    val telephone = SessionManager.getInstance().userInfo.loginUser.cxmStall.telephone ?: ""
    // Only orderType "7" prints the creation time; every other type gets an empty string in that
    // slot.
    val createTime = if ("7" == result.orderType) {
        DateUtils.formatDateTime(result.orderCreateTime)
    } else {
        ""
    }
    val printTime = DateUtils.formatDateTime(result.printTime)
    val buyerGoodsList = buildGoodsRows(result)
    val cxmUserName = SessionManager.getInstance().userInfo.loginUser.name
    val model = OrderReceipt(
        marketTitle!!,
        printMarketTitle!!,
        stallName!!,
        buyName,
        buyerGoodsList,
        createTime!!,
        printTime!!,
        totalCount,
        totalPrice,
        stallAddress,
        cxmUserName!!,
        result.orderType,
        telephone
    )
    model.chargeOrderFree = BigDecimalUtils.nonNullDecimal(result.chargeOrderFree).toString()
    model.chargeOrderFeeType = result.chargeOrderFeeType
    model.masterName = result.masterName
    // Sum number and weight are left unset unless the config switch is on, so the receipt omits
    // them.
    if (SessionManager.getInstance().config.isEnablePrintSumNumAndWeight) {
        model.totalNumber = BigDecimalUtils.nonNullDecimal(result.orderSaleNumber).toString()
        model.totalWeight = BigDecimalUtils.nonNullDecimal(result.orderSaleWeight).toString()
    }
    // Deposit baskets come from goods rows that carry a basket name, one entry per such row, and
    // keep the goods attribute name. Rows without a basket are skipped.
    val depositBasketList = mutableListOf<BasketItem2>()
    for (itemOrder in result.orderItemLst) {
        if (itemOrder.basketName != null) {
            depositBasketList += BasketItem2(
                itemOrder.basketName!!,
                BigDecimalUtils.nonNullDecimal(itemOrder.basketCount).toString(),
                BigDecimalUtils.nonNullDecimal(itemOrder.basketUnitPrice).toString(),
                BigDecimalUtils.nonNullDecimal(itemOrder.basketAmount).toString(),
                itemOrder.goodsAttrName
            )
        }
    }
    model.depositBasket = depositBasketList
    // The receive-basket section is added only when the list is non-null. Its total falls back to
    // zero when the amount is missing, and its rows carry no attribute name.
    result.receiveBasketList?.let {
        val receiveBasketAmount = result.receiveBasketAmount ?: BigDecimal.ZERO
        val receiveBasketAmountStr =
            BigDecimalUtils.nonNullDecimal(receiveBasketAmount).toString()
        val convertReceiveBasketList = mutableListOf<BasketItem2>()
        for (basketOrder in it) {
            val basketName = basketOrder.basketName
            val basketCount =
                BigDecimalUtils.nonNullDecimal(basketOrder.basketCount).toString()
            val basketUnitPrice =
                BigDecimalUtils.nonNullDecimal(basketOrder.basketUnitPrice).toString()
            val basketAmount =
                BigDecimalUtils.nonNullDecimal(basketOrder.basketAmount).toString()
            convertReceiveBasketList += BasketItem2(
                basketName,
                basketCount,
                basketUnitPrice,
                basketAmount,
                null
            )
        }
        model.receiveBasket = BasketSummary(receiveBasketAmountStr, convertReceiveBasketList)
    }

    model.discountAmount = BigDecimalUtils.nonNullDecimal(result.discountAmount).toString()
    model.remark = result.remark
    model.buyerCarNo = result.buyerPlateNumber
    model.refundableAmount = BigDecimalUtils.nonNullDecimal(result.refundableAmount).toString()
    model.createOrderName = result.createOrderName
    // One saler entry per order item with a non-empty saler name, so repeated salers appear
    // repeatedly.
    model.salerList = buildSalerList(result).filterNotNull()
    // Prestore is set only when strictly positive: 0 leaves the field unset, while 30.00 sets
    // "30.00".
    if (DecimalUtils.isGreater(result.prestoreAmount, BigDecimal.ZERO)) {
        model.prestoreAmount =
            BigDecimalUtils.nonNullDecimal(result.prestoreAmount).toString()
    }
    // The basic-app QR code and advert text replace the order QR code only when the order QR code
    // is disabled and the basic-app one is enabled.
    if (!SessionManager.getInstance().config.isEnableOrderQrcode && SessionManager.getInstance().config.isEnableQrcodeForBasicApp) {
        model.qrCode = SessionManager.getInstance().config.qrcodeForBasicApp
        model.advertisingString = SessionManager.getInstance().config.adContentForBasicApp
    }
    // A delivery time of zero or less counts as absent and leaves the field unset.
    if (result.deliveryTime > 0) {
        model.deliveryTime = DateUtils.formatDateTime(result.deliveryTime)
    }
    return model
}

/**
 * Sends the order to the selected cloud printer using a fixed template, one copy, with the order
 * number as ticket id. The selected printer is asserted non-null; printDraft checks this before
 * reaching here. printDraft dismisses loading right after this call, so results only surface as
 * toasts.
 */
fun sendCloudPrint(dialog: CheckOutSimpleModeDialog, order: OrderDetail) {
    val request = PrintRequest()
    request.setTmpcode("PRELIMINARY_STATEMENT_V602")
    val printerInfo = ReceiptTextUtils.selectedPrinter
    request.setPrintid(printerInfo!!.machineCode)
    request.setTicketid(order.orderNo)
    request.setCopies(1)
    request.setParas(PrintLineBuilder.createAdapter(order))
    BaseApplication.getInstance2().getManager(ServiceRegistry::class.java).getService(ApiService::class.java).print(PrinterApi.getInstance().printReceipt(request))
        .enqueue(object : Callback<CloudPrintResult> {
            override fun onResponse(
                call: Call<CloudPrintResult>,
                response: Response<CloudPrintResult>
            ) {
                var result: HttpResult
                // Every path assigns result: a parsed body for HTTP success, or a data error for
                // HTTP failure or a non-print exception. A PrintException becomes a network error
                // carrying its message.
                if (response.isSuccessful) try {
                    result = PrinterApi.getInstance()
                        .parseResult(response.body())
                    // Any status other than "0000" is rewritten to code 500 so isOK below fails.
                    // The server's status message is used when present, otherwise a generic retry
                    // message.
                    if ("0000" != result.status) {
                        result.setCode("500")
                        result.msg = if (TextUtils.isEmpty(result.statusMsg)) "请求失败，请重试"
                        else result.statusMsg
                    }
                } catch (e: PrintException) {
                    result = PrinterApi.getInstance().networkError(e.message)
                    LogUtil.e("CheckOutSimpleModeDialog", "cloudPrint fail.", e)
                } catch (e: Exception) {
                    result = PrinterApi.getInstance().dataError("请求失败，请重试！")
                    LogUtil.e("CheckOutSimpleModeDialog", "cloudPrint fail.", e)
                }
                else result = PrinterApi.getInstance().dataError("请求失败，请重试！")
                // Only failures are reported; a successful cloud print shows nothing.
                if (!result.isOK) {
                    val msg = result.msg
                    LogUtil.e("CheckOutSimpleModeDialog", "Error print, msg: $msg")
                    ToastUtil.showShort("云打印机失败: $msg \n错误码：${result.errorCode}")
                }
            }

            // Transport failures go through the dialog's toast, while parse and status failures
            // above use the global ToastUtil.
            override fun onFailure(call: Call<CloudPrintResult>, t: Throwable) {
               dialog.showToast("网络不稳定，请重试")
            }
        })
}

/**
 * The current printer is cast to app.printer.ReceiptPrinter; any other printer type throws here.
 * printDraft catches that and shows the print-failed toast.
 */
fun sendToPrinter(result: OrderDetail) {
    val model = buildPrintModel(result)
    (PrintManager2.getInstance().printer as app.printer.ReceiptPrinter).printReceipt(model)
}

/**
 * Builds the MQTT cloud request. The first argument carries the table-single-new-goods config
 * flag, and the basket list comes straight from the checkout order.
 */
fun buildCloudRequest(
    machineNo: String,
    request: CheckoutOrder
): OrderSettlement {
    val cloudRequest = OrderSettlement(
        SessionManager.getInstance().config.isEnablePrintTableSingleNewGoods,
        machineNo,
        request.buyerUid,
        request.discountAmount,
        request.orderNo,
        request.overchargeAmount,
        request.basketVoList
    )
    return cloudRequest
}

/**
 * Produces one OrderGoods per order item in order; an empty item list returns an empty list.
 */
fun buildGoodsRows(result: OrderDetail): List<OrderGoods> {
    if (result.orderItemLst.isEmpty()) {
        return ArrayList()
    }
    val allList: MutableList<OrderGoods> = ArrayList()
    for (item in result.orderItemLst) {
        val goods = OrderGoods(item.packKind, item.goodsAttrName)
        goods.saleNumber = BigDecimalUtils.nonNullDecimal(item.saleNumber).toString()
        goods.saleWeight = BigDecimalUtils.nonNullDecimal(item.saleWeight).toString()
        // Gross and tare are printed together only when the item allows weight printing and gross
        // weight is positive. Tare is then filled even if it is zero.
        if (item.enablePrintWeight()) {
            if (DecimalUtils.isGreater(item.grossWeight, BigDecimal.ZERO)) {
                goods.grossWeight = (
                    BigDecimalUtils.nonNullDecimal(item.grossWeight).toString()
                )
                goods.tareWeight = (
                    BigDecimalUtils.nonNullDecimal(item.tareWeight).toString()
                )
            }
        }
        // Ice weight has its own positivity check, so it can print without gross and tare.
        if (item.enablePrintWeight()) {
            if (DecimalUtils.isGreater(item.iceWeight, BigDecimal.ZERO)) {
                goods.iceWeight = (
                    BigDecimalUtils.nonNullDecimal(item.iceWeight).toString()
                )
            }
        }

        goods.unitPrice = BigDecimalUtils.nonNullDecimal(item.unitPrice).toString()
        goods.goodsAmount = BigDecimalUtils.nonNullDecimal(item.goodsAmount).toString()
        goods.totalAmount = BigDecimalUtils.nonNullDecimal(item.saleAmount).toString()
        // Each fee column is filled only when its custom fee is enabled in the session; otherwise
        // it stays unset.
        if (SessionManager.getInstance().customTradeFee.isEnable) {
            goods.tradeFee = BigDecimalUtils.nonNullDecimal(item.tradeFee).toString()
        }
        if (SessionManager.getInstance().customBillFee.isEnable) {
            goods.billFee = BigDecimalUtils.nonNullDecimal(item.billFee).toString()
        }
        if (SessionManager.getInstance().customPackFee.isEnable) {
            goods.packFee = BigDecimalUtils.nonNullDecimal(item.packFee).toString()
        }
        goods.basketName = item.basketName
        goods.basketCount = BigDecimalUtils.nonNullDecimal(item.basketCount).toString()
        goods.basketUnitPrice =
            BigDecimalUtils.nonNullDecimal(item.basketUnitPrice).toString()
        goods.basketTotalAmount = BigDecimalUtils.nonNullDecimal(item.basketAmount).toString()
        goods.remark = item.remark
        // Short bracketed markers are appended as flags for items that include the trade fee or
        // are replenishments. Otherwise an empty string keeps the column blank.
        goods.includeFlag = if (item.isIncludeTrade) "(包)" else ""
        goods.replenishFlag = if (item.replenishFlag) "(补)" else ""
        goods.countUnit = item.numberUnit
        // Pack weights print only when strictly positive, so zero or missing weights leave the
        // fields unset.
        if (DecimalUtils.isGreater(item.realPackWeight, BigDecimal.ZERO)) {
            goods.realPackWeight = BigDecimalUtils.nonNullDecimal(item.realPackWeight).toString()
        }
        if (DecimalUtils.isGreater(item.packWeight, BigDecimal.ZERO)) {
            goods.packWeight = BigDecimalUtils.nonNullDecimal(item.packWeight).toString()
        }
        goods.growingRegion = item.growingRegion
        goods.goodsSaleType = item.goodsSaleType
        allList.add(goods)
    }
    return allList
}

/**
 * Collects saler name and phone per order item, skipping null or empty names; the list never
 * contains null entries.
 */
fun buildSalerList(result: OrderDetail): List<NamedValue?> {
    if (result.orderItemLst.isEmpty()) {
        return ArrayList()
    }
    val allList: MutableList<NamedValue?> = ArrayList()
    for (item in result.orderItemLst) {
        if (!TextUtils.isEmpty(item.salerName)) {
            allList.add(NamedValue(item.salerName ?: "", item.salerPhone))
        }
    }
    return allList
}

/**
 * Entry point for the draft print button. It checks support, then picks the laser PDF, server-side
 * cloud, cloud-request or local route.
 */
fun CheckOutSimpleModeDialog.printDraft(request: CheckoutOrder) {
    if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_CHECKOUT_DRAFT_PRINT")) {
        showToast("此单据暂不支持打印，请联系客服人员")
        return
    }

    // The laser desktop route returns before showLoading, because printBoxLabel shows and
    // dismisses its own indicator.
    if (PrinterUtils.isLaserDesktopPrinterType()) {
        printBoxLabel(this, request)
        return
    }
    // Cloud printing needs a selected printer. Other printers need at least one enabled text
    // layout, or the draft is reported unsupported.
    if (PrinterUtils.isCloudPrinterConnectType()) {
        val printerInfo = ReceiptTextUtils.selectedPrinter
        if (printerInfo == null) {
            showToast("请选中一台云打印机.")
            return
        }
    } else if (SessionManager.getInstance().config.isEnablePrintTxtSimple == false
        && SessionManager.getInstance().config.isEnablePrintMultiTxt == false
        && SessionManager.getInstance().config.isEnablePrintTableSingleNewGoods == false
    ) {
        showToast("此单据暂不支持打印，请联系客服人员")
        return
    }
    showLoading()

    // Type 8 and type 7 cloud printers print on the server side, via device and MQTT endpoints
    // respectively. Any other cloud type falls through to the generic pre-order print below.
    if (PrinterUtils.isCloudPrinterConnectType()) {
        val printerInfo = ReceiptTextUtils.selectedPrinter
        if (8 == printerInfo!!.type) {
            ServiceLocator.getServiceR().printPreOrder(
                DeviceOrderSettlement(
                    printerInfo.machineCode,
                    request.buyerUid,
                    request.discountAmount,
                    request.orderNo,
                    request.overchargeAmount,
                    request.basketVoList
                )
            )
                .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    // The result is ignored. Loading is dismissed only in onResponseNoStatus,
                    // which this code leaves to BaseCallback to invoke.
                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                    }

                    override fun onResponseNoStatus() {
                        this@printDraft.dismissLoading()
                    }

                })
            return
        } else if (7 == printerInfo.type) {
            ServiceLocator.getServiceR()
                .printPreOrderViaMqtt(
                    buildCloudRequest(
                        ReceiptTextUtils.selectedPrinter?.machineCode ?: "",
                        request
                    )
                )
                .enqueue(object : BaseCallback<ComposeStabilityMarker?>() {
                    override fun onResponseResult(
                        call: CallHolder,
                        result: ComposeStabilityMarker?
                    ) {
                    }

                    override fun onResponseNoStatus() {
                        this@printDraft.dismissLoading()
                    }
                })
            return
        }
    }
    // Fetches the printable order detail. Any error or network failure dismisses loading after the
    // base handling runs.
    ServiceLocator.preOrderPrintApi
        .preOrderPrint(request)
        .enqueue(object : BaseCallback<OrderDetail>(true, this@printDraft) {
            override fun onResponseResult(call: CallHolder?, result: OrderDetail) {
                // Cloud requests are asynchronous, so loading is dismissed right after enqueuing,
                // without waiting for the printer's result.
                if (PrinterUtils.isCloudPrinterConnectType()) {//网络请求的方式
                    printCloud(this@printDraft, result)
                    this@printDraft.dismissLoading()
                } else {//本地打印方式
                    // Local printing runs on the shared executor. Toasts and the dismiss are
                    // posted back to the UI thread, and finally guarantees the dismiss whether
                    // printing succeeds or throws.
                    TaskExecutor.getExecutor().execute {
                        try {
                            printResult(result)
                        } catch (e: Exception) {
                            LogUtil.e("CheckOutSimpleModeDialog", "local print fail.", e)
                            this@printDraft.runOnUiThread(Runnable { this@printDraft.showToast("打印失败") })
                        } finally {
                            this@printDraft.runOnUiThread(Runnable { this@printDraft.dismissLoading() })
                        }
                    }
                }
            }

            override fun handException(header: String?, error: String?) {
                super.handException(header, error)
                this@printDraft.dismissLoading()
            }

            override fun onNetworkFail(header: String?, error: String?) {
                super.onNetworkFail(header, error)
                this@printDraft.dismissLoading()
            }
        })
}
