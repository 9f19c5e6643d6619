/*
 * Submits the shopping cart as a dock order and then prints the saved memo in the way the session
 * config and printer type call for. A button tap goes to submitDockFromButton, then
 * validateDockSubmission, which checks the cart and the idempotency token. It then reaches
 * postDockOrderAsync and postDockOrder, and DockOrderCallback handles the server reply. On
 * success, loadPrintDockOrderSilently fetches the memo and sends it to one of three printers: a
 * cloud printer (printOrderByConfig, then printCloudOrderDetail, then printUsingQCB), a laser
 * desktop printer (printMemoImage) or a local printer. Every step reads the SessionManager config
 * flags and shopping cart. The fragment's currentOrderNo, set by newIdempotentToken, decides
 * whether a reply may still reset the cart.
 */
package dock

import app.action.CartOperation
import app.action.IntEvent
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import androidx.annotation.WorkerThread
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.ServiceLocator
import app.cart.CustomerInfo
import app.cart.OrderCustomerItem
import app.cart.SimpleBasketItem
import app.cashier.model.CloudPrintRequestBody
import app.cashier.model.PrintRequest
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentShoppingCartBinding
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2
import com.cydatra.cxm.caixm.supercashier.home.share.ShowMemoSharePopupDialog
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartFragment
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderGoodsUtil
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import app.exception.PrintException
import okhttp3.ResponseBody
import app.order.model2.CartMemoOrder
import app.order.model2.OrderSummary
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import app.printer2.PrinterApi
import app.print3.PaperSizeLabels
import app.print3.ReceiptPrinter
import receipt.DockMemoBuilder
import print.DockPrintHelper as PrintRecord
import app.startup.ServiceRegistry
import com.cydatra.cxm.caixm.utils.PrinterFactory
import printer.ApiService
import app.util2.DialogUtils
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import app.util2.ToastUtil
import java.util.UUID

/**
 * Stateless helper: all state lives in SessionManager and in the ShoppingCartImplFragment passed
 * to each method.
 */
object DockPrintHelper {
    /**
     * Copies the buyer fields of a fetched memo into a new CustomerInfo and stores it as the
     * session's last customer. loadPrintDockOrderSilently calls it before any print check, so it
     * runs even when nothing is printed.
     */
    fun updateLastCustomer(body: OrderCustomerItem) {
        val customer = CustomerInfo()
        customer.name = body.buyerName
        customer.phone = body.buyerPhone
        customer.personId = body.buyerUid
        customer.creditAmount = body.creditAmount
        customer.mainName = body.mainBuyerName
        SessionManager.getInstance().setLastCustomerWithAlias(customer)
    }

    /**
     * Fetches the memo as a document sized by PaperSizeLabels and hands the stream to
     * ReceiptPrinter. It stops early when share-for-memo is on, when A4 memo printing is off, or
     * when the paper size label is empty.
     */
    @JvmStatic
    fun printMemoImage(fragment: ShoppingCartImplFragment, orderNo: String?) {
        // The same share flag makes DockOrderCallback show the share popup, so with it on the memo
        // is shared instead of printed here.
        if (SessionManager.getInstance().config.isEnableShowShare4Memo) {
            return
        }
        if (!SessionManager.getInstance().config.isA4PrintMemo) {
            return
        }
        val size = PaperSizeLabels
        if (TextUtils.isEmpty(size.paperSizeLabel)) {
            fragment.showToast("暂不支持此尺寸")
            return
        }
        // Both callbacks below dismiss this loading indicator first, so it is cleared on network
        // failure, on HTTP error and on success.
        fragment.showLoading()
        ServiceLocator.memoApi().getMemoPdf(size.paperSizeLabel, orderNo)
            .enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                    fragment.dismissLoading()
                    fragment.showToast("获取打印数据失败")
                }

                override fun onResponse(
                    call: retrofit2.Call<ResponseBody>,
                    response: retrofit2.Response<ResponseBody>
                ) {
                    fragment.dismissLoading()
                    // A non-successful response only dismisses loading and shows no toast.
                    // Exceptions thrown while printing are logged and reported with a toast.
                    if (response.isSuccessful) {
                        try {
                            val body = response.body()
                            if (body != null) {
                                ReceiptPrinter.printThirdDocument(
                                    fragment.requireActivity(),
                                    body.byteStream()
                                )
                            } else {
                                fragment.showToast("获取打印数据失败")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            fragment.showToast("打印失败")
                        }
                    }
                }
            })
    }

    /**
     * Prints through the default cloud printer. Type 8 printers get one server-side call and type
     * 7 printers get one MQTT call carrying all flags. Any other type prints each enabled format
     * as its own blocking request, which is why this must run off the main thread. The caller
     * dismisses loading after this returns.
     */
    @JvmStatic
    @WorkerThread
    fun printOrderByConfig(fragment: ShoppingCartImplFragment, order: OrderCustomerItem) {
        val enableMemo = SessionManager.getInstance().config.isEnablePrintHZ
        val enablePrintWithoutPrice =
            SessionManager.getInstance().config.isEnablePrintDockerWithoutPrice
        val enablePrintWithPrice =
            SessionManager.getInstance().config.isEnablePrintDockerWithPrice
        val enablePrintWithTotal =
            SessionManager.getInstance().config.isEnablePrintDockerWithTotal
        val enablePrintWithDeliver =
            SessionManager.getInstance().config.isEnablePrintDockerWithDeliver
        val enablePrintWithPriceAndTotal =
            SessionManager.getInstance().config.isEnablePrintDockerWithPriceAndTotal
        // Stops only when HZ memo printing is on and all five dock formats are off. For example,
        // HZ on with every format off gives the toast. HZ off with every format off falls through:
        // type 8 still calls printMemo, type 7 sends all zeros, and other types print nothing.
        if (enableMemo && (!enablePrintWithoutPrice && !enablePrintWithPrice && !enablePrintWithTotal && !enablePrintWithPriceAndTotal && !enablePrintWithDeliver)) {
            fragment.showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
        // A null default printer ends here with a global toast rather than a fragment toast.
        val selectedPrinter = PrinterApi.getInstance().getDefaultPrinter()
        if (selectedPrinter == null) {
            ToastUtil.showShort("请选中一台云打印机.")
            return
        }
        // Only the printer's machine code and the order number are sent. The format flags are not
        // passed, and the empty result handler shows nothing to the user.
        if (8 == selectedPrinter.type) {
            ServiceLocator.memoApi().printMemo(selectedPrinter.machineCode, order.orderNo)
                .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseResult(
                        call: CallHolder,
                        response: ComposeStabilityMarker
                    ) {
                    }
                })
        } else {
            // Flags are sent as 1 or 0 in this order: price and total, price, total, without
            // price, deliver. For example, only "with price" enabled sends 0,1,0,0,0. The return
            // keeps the per-format loop below from also printing.
            if (7 == selectedPrinter.type) {
                ServiceLocator.memoApi().printMemoViaMqtt(
                    order.orderNo,
                    selectedPrinter.machineCode,
                    if (SessionManager.getInstance().config.isEnablePrintDockerWithPriceAndTotal) 1 else 0,
                    if (SessionManager.getInstance().config.isEnablePrintDockerWithPrice) 1 else 0,
                    if (SessionManager.getInstance().config.isEnablePrintDockerWithTotal) 1 else 0,
                    if (SessionManager.getInstance().config.isEnablePrintDockerWithoutPrice) 1 else 0,
                    if (SessionManager.getInstance().config.isEnablePrintDockerWithDeliver) 1 else 0,
                    null
                ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseResult(
                        call: CallHolder,
                        response: ComposeStabilityMarker
                    ) {
                    }

                    override fun onResponseNoStatus() {
                        fragment.dismissLoading()
                    }
                })
                return
            }
            // Formats print in a fixed order: without price, with price, with total, price and
            // total. Each call sets exactly one format flag; "without price" also sets the global
            // flag. The first failed job returns, skipping the later formats and the delivery
            // document.
            if (SessionManager.getInstance().config.isEnablePrintDockerWithoutPrice) {
                val result = printCloudOrderDetail(
                    fragment,
                    true,
                    true,
                    false,
                    false,
                    false,
                    order,
                    selectedPrinter
                )
                if (!result) {
                    return
                }
            }
            if (SessionManager.getInstance().config.isEnablePrintDockerWithPrice) {
                val result = printCloudOrderDetail(
                    fragment,
                    false,
                    false,
                    true,
                    false,
                    false,
                    order,
                    selectedPrinter
                )
                if (!result) {
                    return
                }
            }
            if (SessionManager.getInstance().config.isEnablePrintDockerWithTotal) {
                val result = printCloudOrderDetail(
                    fragment,
                    false,
                    false,
                    false,
                    true,
                    false,
                    order,
                    selectedPrinter
                )
                if (!result) {
                    return
                }
            }
            if (SessionManager.getInstance().config.isEnablePrintDockerWithPriceAndTotal) {
                val result = printCloudOrderDetail(
                    fragment,
                    false,
                    false,
                    false,
                    false,
                    true,
                    order,
                    selectedPrinter
                )
                if (!result) {
                    return
                }
            }
            // The delivery document goes last and asynchronously, so it is only requested when
            // every enabled cloud job before it has succeeded.
            if (SessionManager.getInstance().config.isEnablePrintDockerWithDeliver) {
                ServiceLocator.deliveryApi().printDeliverDocker(
                    order.orderNo,
                    false,
                    1,
                    selectedPrinter.machineCode
                )
                    .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                        override fun onResponseResult(
                            call: CallHolder,
                            response: ComposeStabilityMarker
                        ) {
                        }

                        // Clears loading when the reply carries no status; the success handler
                        // above does nothing.
                        override fun onResponseNoStatus() {
                            fragment.dismissLoading()
                        }
                    })
            }
        }
    }

    /**
     * Sends a local broadcast asking the main menu to switch to goods management, then posts the
     * batch id as an IntEvent on the event bus 100 ms later through TaskExecutor. This puts the
     * event after the switch request. DockOrderCallback uses it from the stock-shortage dialog.
     */
    @JvmStatic
    fun switchToGoodsMgmt(batchId: Int) {
        val intent = Intent("action_main_menu_switch")
        intent.putExtra("BUNDLE_SWITCH_KEY", "MENU_GOODS_MGMT")
        LocalBroadcastManager.getInstance(MyApplication.getAppContext())
            .sendBroadcast(intent)
        TaskExecutor.getInstance().executeDelayed({
            EventBusHelper.getInstance()
                .post(IntEvent(batchId))
        }, 100L)
    }

    /**
     * Builds a PrintRequest whose paras come from DockMemoBuilder with the five format flags. The
     * printer id is the device machine code, the ticket id is the order number and the copy count
     * is one. It sends the request synchronously through printUsingQCB. On failure it logs, shows
     * the message and error code in a toast and returns false, which printOrderByConfig uses to
     * stop the remaining formats.
     */
    @JvmStatic
    @WorkerThread
    fun printCloudOrderDetail(
        fragment: ShoppingCartImplFragment,
        simple: Boolean,
        global: Boolean,
        price: Boolean,
        total: Boolean,
        priceAndTotal: Boolean,
        order: OrderCustomerItem,
        device: DeviceInfo2
    ): Boolean {
        val printBody = PrintRequest()
        printBody.tmpcode = DockMemoBuilder.getMemoTemplateVersion()
        printBody.printid = device.machineCode
        printBody.ticketid = order.orderNo
        printBody.copies = 1
        printBody.paras = DockMemoBuilder.buildMemoFromDock(
            simple,
            global,
            price,
            total,
            priceAndTotal,
            order
        )
        val result = printUsingQCB(fragment, printBody)
        if (!result.isOK) {
            val error = result.msg
            LogUtil.e("PostDockSegment", "Error print, msg: $error")
            // trimIndent removes the shared leading indentation, leaving the message and the error
            // code on two lines.
            ToastUtil.showShort("""
    云打印机失败: $error
    错误码：${result.errorCode}
    """.trimIndent())
            return false
        }
        return true
    }

    // Sends the print job to the cloud printer; any status other than "0000" becomes a failed result.
    @JvmStatic
    @WorkerThread
    fun printUsingQCB(
        fragment: ShoppingCartImplFragment,
        body: CloudPrintRequestBody?
    ): HttpResult {
        // execute() blocks until the printer service answers, hence the worker-thread annotation.
        // The ApiService comes from the app's ServiceRegistry manager. A null or non-2xx response
        // and any unexpected exception both become a dataError with a fixed retry text, so callers
        // always receive an HttpResult and never an exception.
        return try {
            val response = MyApplication.getApp().getManager(ServiceRegistry::class.java).getService(ApiService::class.java).print(
                PrinterApi.getInstance().printReceipt(body)
            ).execute()
            if (response != null && response.isSuccessful) {
                val result = PrinterApi.getInstance().parseResult(response.body())
                // On a non-"0000" status the code is set to "500", and msg takes statusMsg unless
                // that is empty, in which case a fixed retry text is used.
                if ("0000" != result.status) {
                    result.code = "500"
                    result.msg = if (TextUtils.isEmpty(result.statusMsg))
                        "请求失败，请重试"
                    else
                        result.statusMsg
                }
                result
            } else {
                PrinterApi.getInstance().dataError("请求失败，请重试！")
            }
        } catch (e: PrintException) {
            LogUtil.e("PostDockSegment", "cloudPrint fail.", e)
            PrinterApi.getInstance().networkError(e.message)
        } catch (e: Exception) {
            LogUtil.e("PostDockSegment", "cloudPrint fail.", e)
            PrinterApi.getInstance().dataError("请求失败，请重试！")
        }
    }

    /**
     * True only when the token matches the fragment's currentOrderNo. newIdempotentToken
     * overwrites that on every post, so the reply to an older submission returns false once a
     * newer one has started and leaves the cart alone.
     */
    @JvmStatic
    fun checkCurrentOrder(fragment: ShoppingCartImplFragment, remarkToken: String): Boolean {
        return remarkToken == fragment.currentOrderNo
    }

    /**
     * Fetches the saved memo by order number. Every reply first updates the last customer and, on
     * the executor, the last print info. Printing then needs, in order: the print flag, printing
     * enabled, a laser desktop printer or at least one memo type ticked, and printer support for
     * the create-dock scene. After that a cloud connection, a laser desktop printer or a connected
     * local printer decides the route.
     */
    @JvmStatic
    fun loadPrintDockOrderSilently(
        fragment: ShoppingCartImplFragment,
        print: Boolean,
        orderNo: String
    ) {
        ServiceLocator.deliveryApi().printPosMemo(orderNo)
            .enqueue(object : BaseCallback<SimpleBasketItem>() {
                override fun onResponseResult(
                    call: CallHolder,
                    response: SimpleBasketItem
                ) {
                    updateLastCustomer(response)
                    TaskExecutor.getInstance().execute {
                        PrintManager2.getInstance()
                            .setLastPrintInfo(PrintRecord(response))
                    }
                    if (!print) {
                        return
                    }
                    if (!PrinterUtils.isPrintEnabled()) {
                        return
                    }
                    // A laser desktop printer passes even with no memo type ticked; any other
                    // printer needs at least one of the six config flags.
                    if (!(PrinterUtils.isLaserDesktopPrinterType()
                                || SessionManager.getInstance().config.isEnablePrintDockerWithoutPrice
                                || SessionManager.getInstance().config.isEnablePrintDockerWithPrice
                                || SessionManager.getInstance().config.isEnablePrintDockerWithTotal
                                || SessionManager.getInstance().config.isEnablePrintDockerWithPriceAndTotal
                                || SessionManager.getInstance().config.isEnablePrintDockerWithDeliver
                                || SessionManager.getInstance().config.isEnablePrintHZ)
                    ) {
                        ToastUtil.showShort("未勾选码单打印类型")
                        return
                    }
                    if (!PrinterFactory.createPrinterController()
                            .isSupported("PRINT_SCENES_CREATE_DOCK")
                    ) {
                        fragment.showToast("此单据暂不支持打印，请联系客服人员")
                        return
                    }
                    // Cloud connection is checked before the laser desktop type, so a
                    // cloud-connected printer always takes the cloud path.
                    if (PrinterUtils.isCloudPrinterConnectType()) {
                        TaskExecutor.getInstance().execute {
                            printOrderByConfig(
                                fragment,
                                response
                            )
                            // Runs on the executor after printOrderByConfig returns, so loading is
                            // cleared after every cloud job has finished or one has failed.
                            fragment.dismissLoading()
                        }
                    } else if (PrinterUtils.isLaserDesktopPrinterType()) {
                        printMemoImage(
                            fragment,
                            response.orderNo
                        )
                    } else {
                        // Returns without printing when the fragment reports no connected printer.
                        // Loading is not dismissed on this path.
                        if (!fragment.checkPrinterConnected(false)) {
                            return
                        }
                        TaskExecutor.getInstance().execute {
                            DockPrintManager.printOrders(
                                false, true, response
                            )
                        }
                    }
                }

                // Clears loading when the memo fetch returns no status. On success, only the cloud
                // branch here dismisses it.
                override fun onResponseNoStatus() {
                    fragment.dismissLoading()
                }
            })
    }

    /**
     * Stores a fresh random UUID as the fragment's currentOrderNo and returns it. This value is
     * only compared locally by checkCurrentOrder; it is not the idempotency key sent to the
     * server.
     */
    @JvmStatic
    fun newIdempotentToken(fragment: ShoppingCartImplFragment): String {
        val token = UUID.randomUUID().toString()
        fragment.currentOrderNo = token
        return token
    }

    /**
     * Moves postDockOrder onto TaskExecutor. All three submission paths in validateDockSubmission
     * and its continuations end here.
     */
    @JvmStatic
    fun postDockOrderAsync(fragment: ShoppingCartImplFragment) {
        TaskExecutor.getInstance().execute {
            postDockOrder(
                fragment
            )
        }
    }

    /**
     * Does nothing until the fragment reports it is loaded. It builds the cart draft, copies it
     * into an OrderCustomerItem, sets order type "7", fills units from fee groups, turns off stock
     * validation and wraps the result in CartMemoOrder. It posts this with the cart's stored
     * idempotency token, while a new local token marks this submission for DockOrderCallback.
     */
    @JvmStatic
    fun postDockOrder(fragment: ShoppingCartImplFragment) {
        if (!fragment.isLoaded()) {
            return
        }
        val draftOrderItem = fragment.buildOrderDraft(true)
        // The JSON round trip gives a separate OrderCustomerItem, so the changes below do not
        // touch the draft object.
        val order = JsonUtil2.fromJson(
            JsonUtil2.toJson(draftOrderItem),
            OrderCustomerItem::class.java
        )
        order.orderType = "7"
        OrderGoodsUtil.fillUnitsFromFeeGroups(order.dkSaleOrderDetailVoLst)
        order.isValidateStock = false
        val body = CartMemoOrder(order)
        // This token was set earlier by requestIdempotentToken in validateDockSubmission. It is
        // read before newIdempotentToken runs, which changes only the fragment's currentOrderNo.
        val lastToken = SessionManager.getInstance()
            .getShoppingCart().originOrder.idempotentToken
        val curToken = newIdempotentToken(fragment)
        // Kept as a fallback buyer name for the share popup when the server reply has no buyer
        // name.
        val customerName = draftOrderItem.buyerName
        ServiceLocator.memoApi().addOrderMemo(lastToken, body)
            .enqueue(
                DockOrderCallback(
                    fragment,
                    curToken,
                    customerName
                )
            )
    }

    /**
     * Checks the cart before submitting, stopping at the first failure: empty cart, then the item
     * limit in table print mode, then a required sales manager, then batch selection. silence only
     * hides the empty-cart tip; the other messages always show. When all checks pass it highlights
     * the save button, shows progress and settles the idempotency token before posting.
     */
    @JvmStatic
    fun validateDockSubmission(fragment: ShoppingCartImplFragment, silence: Boolean) {
        val usedSkuCount = SessionManager.getInstance().shoppingCart.saleOrders.size
        if (0 == usedSkuCount) {
            if (!silence) {
                fragment.showTip("请先选择货品后开码单！")
            }
            return
        }
        val isEnablePrintTableSingleGoods =
            SessionManager.getInstance().config.isEnablePrintTableSingleGoods
        val printByGoodsCount = SessionManager.getInstance().config.printByGoodsCount
        // The limit applies only in table single-goods mode. For example, a limit of 10 allows 10
        // sale order lines and blocks 11.
        if (isEnablePrintTableSingleGoods && usedSkuCount > printByGoodsCount) {
            fragment.showTip("表格打印模式最多只能下${printByGoodsCount}个品种！")
            return
        }
        if (SessionManager.getInstance().config.isEnableSalesManageOnSale) {
            // A saleId of zero or less, or an empty salesperson name, opens the seller dialog
            // instead of submitting.
            if (SessionManager.getInstance().getShoppingCart()
                    .originOrder.saleId <= 0 || TextUtils.isEmpty(
                    SessionManager.getInstance().shoppingCart.originOrder.salerName
                )
            ) {
                fragment.showToast("请指定销售经理")
                fragment.showSellerDialog(null)
                return
            }
        }
        if (!fragment.checkBatchSelected()) {
            return
        }
        val scCartBinding = fragment.getBinding() as FragmentShoppingCartBinding
        scCartBinding.btnSaveSingleCode.setBackgroundResource(R.drawable.bg_orange_12_radius)
        fragment.showProgress(false, "加载中...")
        // An empty token is requested first and the order is submitted in the callback. A token
        // the fragment rejects as invalid is cleared in the cart, then a new one is requested. A
        // valid token submits at once.
        if (fragment.isIdempotentTokenEmpty()) {
            fragment.requestIdempotentToken(true, Runnable {
                submitDockAfterStockCheck(fragment)
            })
            return
        }
        if (!fragment.isIdempotentTokenValid()) {
            SessionManager.getInstance()
                .getShoppingCart().originOrder.idempotentToken = ""
            fragment.requestIdempotentToken(true, Runnable {
                submitDockAfterTokenReset(fragment)
            })
            return
        }
        postDockOrderAsync(fragment)
    }

    /**
     * Continuation for the empty-token path; it does the same as submitDockAfterTokenReset.
     */
    @JvmStatic
    fun submitDockAfterStockCheck(fragment: ShoppingCartImplFragment) {
        postDockOrderAsync(fragment)
    }

    /**
     * Continuation for the invalid-token path, run after the cart's token was cleared and a new
     * one requested.
     */
    @JvmStatic
    fun submitDockAfterTokenReset(fragment: ShoppingCartImplFragment) {
        postDockOrderAsync(fragment)
    }

    /**
     * Ignores taps while the fragment reports itself active. Otherwise it records the analytics
     * event and validates with visible tips.
     */
    @JvmStatic
    fun submitDockFromButton(fragment: ShoppingCartImplFragment) {
        if (fragment.isActive) return
        AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.ADD_OR_UPDATE_DOCK_ORDER)
        validateDockSubmission(fragment, false)
    }

    /**
     * Handles the reply to one dock order post. It keeps that submission's local token, so each
     * handler first asks checkCurrentOrder whether this reply may still change the cart, and it
     * keeps the draft buyer name for the share popup.
     */
    private class DockOrderCallback(
        private val fragment: ShoppingCartImplFragment,
        private val token: String,
        private val customerName: String?
    ) : BaseCallback<OrderSummary>(true, fragment) {

        /**
         * The memo is always fetched, but printed only when the fragment is not in dock-order
         * mode. In dock-order mode loading is dismissed here, since no print path follows. The
         * stock update event is posted for every success, current or stale.
         */
        override fun onResponseResult(call: CallHolder, body: OrderSummary) {
            fragment.showToast("开单成功")
            val order = fragment.isDockOrder()
            if (!order) {
                loadPrintDockOrderSilently(
                    fragment,
                    true,
                    body.orderNo
                )
            } else {
                loadPrintDockOrderSilently(
                    fragment,
                    false,
                    body.orderNo
                )
                fragment.dismissLoading()
            }
            OrderGoodsUtil.postStockUpdateEvent()
            if (checkCurrentOrder(
                    fragment,
                    token
                )
            ) {
                // Cart reset, pending-order submission and button refresh run only for the latest
                // submission, so a late reply cannot clear a cart that a newer order is using.
                fragment.clearCartState()
                fragment.postCartEvent(true)
                fragment.resetOrderState()
                fragment.submitPendingOrder()
                fragment.updateButtonsVisibility()
                if (!order) {
                    if (SessionManager.getInstance().config.isEnableShowShare4Memo) {
                        // The server's buyer name wins unless empty, then the draft's name is
                        // used. The amount goes through nonNullDecimal before being turned into
                        // text.
                        val finalBuyerName =
                            if (TextUtils.isEmpty(body.buyerName)) this.customerName else body.buyerName
                        val tradeAmount =
                            BigDecimalUtils.nonNullDecimal(body.orderSaleAmount)
                                .toString()
                        ShowMemoSharePopupDialog(
                            tradeAmount,
                            body.orderNo,
                            finalBuyerName
                        ).showInActivity(fragment.requireActivity())
                    }
                }
            }
        }

        /**
         * Error codes are handled only for the latest submission. "7007" shows the server message
         * and "1001" a fixed toast, and both complete and reset the order. "7002" with a message
         * opens a stock dialog whose confirm button opens goods management. Any other code with a
         * message shows a plain dialog. Loading is dismissed in every case, stale replies
         * included.
         */
        override fun handException(errCode: String, errMsg: String) {
            if (checkCurrentOrder(
                    fragment,
                    token
                )
            ) {
                if ("7007" == errCode) {
                    fragment.showToast(errMsg)
                    fragment.completeOrderAndReset()
                } else if ("1001" == errCode) {
                    fragment.showToast("码单已保存")
                    fragment.completeOrderAndReset()
                } else {
                    if ("7002" == errCode) {
                        if (!TextUtils.isEmpty(errMsg)) {
                            // Each semicolon becomes a line break, so "A;B" displays as two lines.
                            val formattedMsg = Regex(";").replace(errMsg, "\n")
                            DialogUtils.showGravityDialog(
                                Gravity.START,
                                fragment.hostActivity,
                                "库存不足，无法售卖",
                                formattedMsg,
                                "取消",
                                "库存管理",
                                null,
                                object : OnSweetClickListener {
                                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                        // The batch id is parsed from the formatted message, so
                                        // the goods screen receives it through switchToGoodsMgmt's
                                        // delayed event.
                                        switchToGoodsMgmt(
                                            OrderGoodsUtil.getBatchIdByGoodsAttr(formattedMsg)
                                        )
                                    }
                                }
                            )
                        }
                    } else if (!TextUtils.isEmpty(errMsg)) {
                        val formattedMsg = Regex(";").replace(errMsg, "\n")
                        DialogUtils.showDialog(
                            fragment.hostActivity,
                            "",
                            formattedMsg,
                            "确定",
                            null
                        )
                    }
                }
            }
            fragment.dismissLoading()
        }

        /**
         * Lets the base callback report the failure, then clears loading so the cart is usable
         * again.
         */
        override fun onNetworkFail(call: CallHolder, throwable: Throwable) {
            super.onNetworkFail(call, throwable)
            fragment.dismissLoading()
        }

        // Error 4002 carries the ids of the abnormal items as a JSON array in data.
        override fun handException(
            errorCode: String?,
            errorMessage: String?,
            data: String?
        ) {
            // Dismisses loading first and treats a null message or null data as empty. Code "4002"
            // with both present parses data as an Int array and asks the user to delete those
            // items. On confirm it runs validateDockSubmission again with silence on, which
            // repeats the checks and token handling. Any other case goes to the base
            // three-argument handler.
            fragment.dismissLoading()
            val message = errorMessage ?: ""
            val extra = data ?: ""
            if ("4002" == errorCode && message.length > 0 && extra.length > 0) {
                // confirmDeleteAbnormal is reached through the ShoppingCartFragment type that this
                // fragment is assigned to.
                val shoppingCartFragment: ShoppingCartFragment = fragment
                val abnormalIds = JsonUtil2.parseJsonArray(extra, Int::class.java)
                shoppingCartFragment.confirmDeleteAbnormal(
                    message,
                    abnormalIds.toIntArray()
                ) {
                    validateDockSubmission(
                        fragment,
                        true
                    )
                }
            } else {
                super.handException(errorCode, errorMessage, data)
            }
        }
    }
}
