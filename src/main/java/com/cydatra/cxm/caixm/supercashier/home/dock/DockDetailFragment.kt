/*
 * Shows one dock order in detail and lets the user take it into the sale cart, check out, fill in
 * prices, delete, reprint or share it as an image. onViewCreated reads the serialized
 * "print_request" argument. fetchOrder then loads the memo view, turns it into an OrderDetail and
 * a PrintOrder, and binds the views and button visibility. The lateinit fields dockDetailResult
 * and billInfoPrint are set only when that fetch succeeds, so the handlers that read them depend
 * on it having finished. Printing branches on printer kind: cloud printers run printByConfig on a
 * worker thread, laser desktop printers download a PDF, and other printers fetch the sale order
 * once per load and cache it in printCallback. Results reach the host through postRefresh, which
 * posts ToggleValue on the event bus.
 */
package com.cydatra.cxm.caixm.supercashier.home.dock

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.annotation.WorkerThread
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.ServiceLocator
import app.api.CartMemoOperationApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder as UrlConfig
import com.cydatra.cxm.caixm.base.bean.BundleNode
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.view.widget.ImageUploadAdapter
import com.cydatra.cxm.caixm.databinding.FragmentDockDetailLayoutBinding
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2
import com.cydatra.cxm.caixm.supercashier.adapter.OrderDetailProductListAdapter
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetail
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.convertGoodsList
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler
import com.cydatra.cxm.caixm.supercashier.home.dock.modify.DockModifyDialog
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils as CloudPrinterStore
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.EventBusHelper
import app.cashier.api.LocalConfigStore
import com.cydatra.cxm.caixm.utils.OrderGoodsUtil
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.RouterManager
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.lib.keyboard.ui.SimpleHorizontalDecoration
import app.action.DockOperation
import app.action.TargetHolder
import app.action.ToggleValue
import app.action.TypedHolder
import app.cart.CustomerInfo
import app.cart.OrderCustomerItem as PrintOrderInfo
import app.cart.SimpleBasketItem as SaleOrderItem
import app.order.event.FillPriceCompletedEvent
import app.cart.OrderCustomerItem
import app.order2.OrderListItem
import app.print3.PaperSizeLabels
import app.print3.ReceiptPrinter
import scan.result.OrderNoItem as DockOrderDeletedEvent
import app.pay.ForPayResult
import app.order.model2.OrderDraft
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.util.CommonApplication
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import app.router.Router as MenuRouter
import app.printer2.PrinterApi
import app.print.task.ConnectPrinterTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import print.order.PrintOrder
import print.order.PrintRequest
import okhttp3.ResponseBody
import app.cashier.model.CloudPrintRequestBody
import app.cashier.model.CloudPrintResponse
import app.cashier.model.CloudPrintResult
import app.cashier.model.PrintRequest as PrintRequestBody
import app.exception.PrintException
import app.product.UrlItem
import app.popup.CheckOutDialogBuilder
import bus.TaskBus
import app.startup.ServiceRegistry
import app.startup.UserTokenProvider
import app.startup.WechatShareHelper as WxShareManager
import app.util2.Base64Utils
import app.util2.DateUtils
import app.util2.DialogUtils
import app.util2.JsonUtil2
import app.util2.setGridLayoutManager
import app.util2.setHorizontalLinearLayoutManager
import app.util2.TaskExecutor
import app.util2.ToastUtil
import app.util2.ViewUtils
import app.order2.BatchOrderState
import com.cydatra.cxm.caixm.utils.PrinterFactory
import receipt.DockMemoBuilder
import java.math.BigDecimal

/**
 * Holds the state for one order, and all of it is refilled on each successful fetchOrder. Click
 * listeners and worker tasks go through the companion functions, which take the fragment as an
 * explicit argument.
 */
class DockDetailFragment : BaseFrag<FragmentDockDetailLayoutBinding>() {
    /**
     * Built from the memo view response by a JSON round trip into OrderDetail. The take-order,
     * checkout, fill-price and share handlers read it, so it must be loaded before those buttons
     * are used.
     */
    lateinit var dockDetailResult: OrderDetail
    /**
     * Print model built by PrintOrderUtils.buildPrintData from dockDetailResult and printRequest.
     * startPrint checks isInitialized before printing from it.
     */
    lateinit var billInfoPrint: PrintOrder
    /**
     * Set in bindTotalsAndTags from isAllGoodsPriced. gotoCheckout refuses to continue while it is
     * false, so checkout stays blocked until an order with every non-replenishment line priced has
     * been bound.
     */
    private var allGoodsPriced = false
    /**
     * Sale order fetched for local (non-cloud, non-laser) printing. Each successful fetchOrder
     * resets it to null, so the first print after a load fetches fresh data and later prints reuse
     * the cached value.
     */
    var printCallback: SaleOrderItem? = null
    /**
     * Read from the "print_request" argument. Its orderNo drives the first fetch, the reload after
     * a fill-price event, sharing and deletion.
     */
    private lateinit var printRequest: PrintRequest

    private val printFlags: MutableList<Boolean> = ArrayList()
    /**
     * Created on first access and kept for the fragment's life, so each rebind only replaces its
     * list.
     */
    val productAdapter: OrderDetailProductListAdapter by lazy { OrderDetailProductListAdapter() }

    /**
     * Static entry points that take the fragment explicitly; view listeners and TaskExecutor jobs
     * call these, which then call the fragment's own methods.
     */
    companion object {
        /**
         * Runs through postTask from printWithCallback. When the fragment is still loaded it
         * prints the sale order through DockPrintManager with flags true and false, then dismisses
         * the indicator in either case.
         */
        @JvmStatic
        fun onPrintReady(fragment: DockDetailFragment, saleOrderItem: SaleOrderItem?) {
            // Once the fragment is no longer shown, only the loading indicator is cleared and
            // nothing is printed.
            if (!fragment.isLoaded()) {
                fragment.dismissLoading()
                return
            }
            // 打印小票操作
            DockPrintManager.printOrders(true, false, saleOrderItem)
            fragment.dismissLoading()
        }

        /**
         * Worker-thread body for cloud printing started by printBill. printByConfig may make
         * blocking network calls, and the loading that printBill showed is dismissed once it
         * returns, whether or not anything was sent.
         */
        @JvmStatic
        fun printBillAsync(fragment: DockDetailFragment, billInfo4Print: PrintOrder) {
            fragment.printByConfig(billInfo4Print)
            fragment.dismissLoading()
        }

        /**
         * Closing posts ToggleValue(false). The same false value follows take-order, checkout and
         * fetch errors, while only deletion and the confirm buttons of the error dialogs post
         * true.
         */
        @JvmStatic
        fun onCloseClick(fragment: DockDetailFragment, v: View) {
            fragment.postRefresh(false)
        }

        /**
         * Records the analytics event first, so it is logged even when checkCartBeforeLoad stops
         * with a tip instead of loading the order.
         */
        @JvmStatic
        fun onTakeOrderClick(fragment: DockDetailFragment, v: View) {
            AnalyticsHelper.getInstance().trackEventWithAttributes(DockOperation.DOCK_DETAIL_TAKE_ORDER)
            fragment.checkCartBeforeLoad(fragment.dockDetailResult)
        }

        /**
         * The event is tracked before gotoCheckout, which itself rejects orders whose goods are
         * not all priced.
         */
        @JvmStatic
        fun onCheckoutClick(fragment: DockDetailFragment, v: View) {
            AnalyticsHelper.getInstance().trackEventWithAttributes(DockOperation.DOCK_DETAIL_GOTO_CHECKOUT)
            fragment.gotoCheckout(fragment.dockDetailResult)
        }

        /**
         * Opens the modify dialog. When filling is done, a FillPriceCompletedEvent handled in
         * createSubscribes either reloads this order or posts a refresh.
         */
        @JvmStatic
        fun onFillPriceClick(fragment: DockDetailFragment, v: View) {
            AnalyticsHelper.getInstance().trackEventWithAttributes(DockOperation.DOCK_DETAIL_GOTO_FILL_PRICE)
            fragment.openModifyDialog(fragment.dockDetailResult)
        }

        /**
         * Only opens the confirmation dialog; the delete request is sent from the dialog's confirm
         * callback.
         */
        @JvmStatic
        fun onDeleteClick(fragment: DockDetailFragment, v: View) {
            fragment.confirmDeleteOrder()
        }

        /**
         * startPrint checks printer state and the loaded data on the main thread before moving the
         * print itself off it.
         */
        @JvmStatic
        fun onPrintClick(fragment: DockDetailFragment, v: View) {
            fragment.startPrint()
        }

        /**
         * The header button is wired before the first fetch completes, hence the dockDetailResult
         * guard. printRequest is always set here because listeners are bound only on the branch
         * where it was read.
         */
        @JvmStatic
        fun onShareImageClick(fragment: DockDetailFragment, v: View) {
            if (!fragment::dockDetailResult.isInitialized) {
                fragment.showTip("请刷新页面重试")
                return
            }
            fragment.shareOrderImage(fragment.printRequest.orderNo, fragment.dockDetailResult.buyerName)
        }

        /**
         * Runs on TaskExecutor from startPrint. A configured Bluetooth printer whose connection
         * status is not 0 gets a reconnect attempt and a bounded wait, then a fresh connection
         * check before printing. Any other printer goes straight to printBill.
         */
        @JvmStatic
        fun checkPrinterAndPrint(fragment: DockDetailFragment) {
            if (PrinterUtils.isBluetoothPrinterConfigured() &&
                PrintManager2.getInstance().getPrinter().getConnection().getStatus(true) != 0
            ) {
                fragment.showLoading()
                // The reconnect is posted on the task bus. This thread does not wait for a reply;
                // it polls the printer's isReady state instead.
                TaskBus.post(ConnectPrinterTask())
                // 等待打印机就绪，最多约3秒
                var waited = 500
                SystemClock.sleep(500)
                // waited starts at 500 after the first sleep and grows by 200 per poll, stopping
                // once it reaches 3000: 500 + 200n ≥ 3000 gives n = 13. So at most 13 polls
                // follow, about 3100 ms of sleeping in total, and the loop ends earlier as soon as
                // isReady is true.
                while (!PrintManager2.getInstance().getPrinter().isReady()) {
                    SystemClock.sleep(200L)
                    waited += 200
                    if (waited >= 3000) {
                        break
                    }
                }
                fragment.dismissLoading()
                // The wait may end without a ready printer. checkPrinterConnected(true) decides
                // whether to print, and a false result ends here without printing.
                if (!fragment.checkPrinterConnected(true)) {
                    return
                }
                fragment.printBill(fragment.billInfoPrint)
                return
            }
            fragment.printBill(fragment.billInfoPrint)
        }

        /**
         * Adapter click from the remark images. It forwards the tapped position together with the
         * whole URL list, so the viewer can open at that image.
         */
        @JvmStatic
        fun onImageItemClick(
            fragment: DockDetailFragment,
            list: List<String>,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            fragment.openImageList(position, list)
        }
    }

    /**
     * Opens the image viewer by a local broadcast rather than an activity start. The extras carry
     * the URL array and the start index. Under LocalBroadcastManager, a broadcast with no
     * registered receiver for this action has no effect.
     */
    private fun openImageList(position: Int, list: List<String>) {
        val manager = LocalBroadcastManager.getInstance(requireContext())
        val intent = Intent("com.cydatra.cxm.app.system.detail.imagelist")
        intent.putExtras(
            bundleOf(
                "BUNDLE_IMAGE_LIST" to list.toTypedArray(),
                "BUNDLE_IMAGE_LIST_POSTION" to position
            )
        )
        // Delivery happens inside the app process only, which is the scope LocalBroadcastManager
        // provides.
        manager.sendBroadcast(intent)
    }

    /**
     * The checks run in order: printing enabled, print data loaded, then an immediate connection
     * check for non-Bluetooth printers. Bluetooth printers skip that check here because
     * checkPrinterAndPrint first tries to reconnect them and then checks.
     */
    private fun startPrint() {
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }
        if (!this::billInfoPrint.isInitialized) {
            showTip("请刷新页面重试")
            return
        }
        if (!PrinterUtils.isBluetoothPrinterConfigured() && !checkPrinterConnected(true)) {
            return
        }
        printFlags.clear()
        printFlags.add(true)
        // Moved off the main thread because the Bluetooth branch of checkPrinterAndPrint sleeps
        // while polling for readiness.
        TaskExecutor.getInstance().execute { checkPrinterAndPrint(this) }
    }

    /**
     * Only a configured Bluetooth printer is released. onDetach calls this so the connection is
     * released when the fragment leaves its host.
     */
    fun releasePrinter() {
        if (PrinterUtils.isBluetoothPrinterConfigured()) PrintManager2.getInstance().getPrinter().release()
    }

    override fun onDetach() {
        releasePrinter()
        super.onDetach()
    }

    /**
     * Listeners are bound and loading is shown before the fetch starts, so the close button
     * already works while the memo loads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            printRequest = getSerializable("print_request") as PrintRequest
        }
        // A null arguments bundle leaves printRequest unset. In that case nothing can be loaded,
        // so the fragment only posts a refresh with false.
        if (!this::printRequest.isInitialized) {
            postRefresh(false)
        } else {
            bindClickListeners()
            showLoading()
            fetchOrder(printRequest.orderNo)
        }
    }

    override fun onInitData() {
    }

    /**
     * Adds one FillPriceCompletedEvent subscriber to the base list, starting an empty list when
     * the base returns null.
     */
    override fun createSubscribes(): MutableList<TargetHolder>? {
        val subscribers = super.createSubscribes() ?: ArrayList()
        subscribers.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<FillPriceCompletedEvent>(
            FillPriceCompletedEvent::class.java) {
            override fun onEvent(event: FillPriceCompletedEvent) {
                // Ignored when printRequest was never set, since there is then no order number to
                // reload.
                if (!this@DockDetailFragment::printRequest.isInitialized) return
                // Action 0 refetches this order so the detail shows the filled-in prices. Any
                // other action posts a refresh with false without reloading.
                if (event.action == 0) {
                    fetchOrder(printRequest.orderNo)
                } else {
                    postRefresh(false)
                }
            }
        }))
        return subscribers
    }

    /**
     * Loads the memo view for orderNo and rebuilds dockDetailResult, billInfoPrint and the views
     * from it. Null and empty numbers return at once without a request.
     */
    fun fetchOrder(orderNo: String?) {
        if (orderNo == null || orderNo.length == 0) return
        // BaseCallback is created with true and this fragment; the success, error and no-status
        // overrides below decide which UI updates follow.
        ServiceLocator.getDockService().getPosMemoView(orderNo, null)
            .enqueue(object : BaseCallback<PrintOrderInfo>(true, this@DockDetailFragment) {
                override fun onResponseResult(call: CallHolder, result: PrintOrderInfo) {
                    // The JSON round trip maps the memo view onto OrderDetail. Sale number and
                    // weight are then copied by hand into the print totals, because they come from
                    // the response's own orderSaleNumber and orderSaleWeight fields.
                    dockDetailResult = JsonUtil2.fromJson(JsonUtil2.toJson(result), OrderDetail::class.java)
                    dockDetailResult.printSumSaleNum = result.orderSaleNumber
                    dockDetailResult.printSumSaleWeight = result.orderSaleWeight
                    // Clearing the cached sale order makes the next local print fetch it again for
                    // the data just loaded.
                    printCallback = null

                    billInfoPrint =
                        PrintOrderUtils.buildPrintData(dockDetailResult, printRequest, true)
                    // Pack and complete status come from the raw response. They must be set before
                    // bindOrderDetail, whose bindTotalsAndTags reads them for the tags.
                    billInfoPrint.packStatus = result.packStatus
                    billInfoPrint.completeStatus = result.completeStatus

                    bindOrderDetail(billInfoPrint, result.imgs)
                    updateButtonVisibility(billInfoPrint) // 设置按钮可见性
                }

                // Error code "7007" shows a dialog whose confirm posts a refresh with true. Every
                // error, including that one, also posts a refresh with false right away, and
                // loading is dismissed first.
                override fun handException(errorCode: String, msg: String) {
                    dismissLoading()
                    if ("7007" == errorCode) {
                        showConfirmDialog(
                            false,
                            "小秘提示",
                            msg,
                            PrintErrorRefreshListener(this@DockDetailFragment)
                        )
                    }
                    postRefresh(false)
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Prepares the trace web view with long-click handling and exposes AndroidH5Handler to page
     * scripts as "h5Handler". It then loads an order-life URL built from the order number and
     * status, the access token, platform "android", the app version, the stall id and the "memo"
     * kind. bindOrderDetail catches and logs any exception from here.
     */
    fun loadOrderTrace(billInfo: PrintOrder) {
        OrderPrintUtils.initX5WebViewWithLongClick(binding.detailLayout.billTraceDock.orderTraceWebView, true)
        val webView = binding.detailLayout.billTraceDock.orderTraceWebView
        webView.addJavascriptInterface(AndroidH5Handler(mBaseDialogView), "h5Handler")
        val orderNo = billInfo.orderNo
        val orderStatus = billInfo.orderStatus
        val token = MyApplication.getApp().getManager(UserTokenProvider::class.java).getAccessToken()
        val versionName = CommonApplication.getInstance().getVersionName()
        val stallsId = SessionManager.getInstance().getUserInfo().getStallsId()
        val url = UrlConfig.getInstance()
            .buildOrderLifeUrl(orderNo, orderStatus, token, "android", versionName, stallsId, "memo")
        binding.detailLayout.billTraceDock.orderTraceWebView.loadUrl(url)
    }

    /**
     * Fetches the order as a take-out draft and converts it to the print model. It then records
     * the order in the recovery list under its creation time, opens the sale page with it and
     * posts a refresh with false.
     */
    fun loadOrder(orderNo: String) {
        MyApplication.getApp().getManager(ServiceRegistry::class.java)
            .getService(CartMemoOperationApi::class.java)
            .getTakeOutMemo(orderNo)
            .enqueue(object : BaseCallback<OrderDraft>(this@DockDetailFragment) {
                override fun onResponseResult(call: CallHolder?, orderDraft: OrderDraft?) {
                    val dockOrder = OrderPrintUtils.convertToOrderRequest(orderDraft)
                    // The recovery entry holds a single-element list with this order number, keyed
                    // by the converted order's creation time.
                    OrderPrintUtils.saveRecoveryDockOrders(dockOrder.orderCreateTime, listOf(dockOrder.orderNo))
                    openSaleWithOrder(dockOrder)
                    postRefresh(false)
                }

                override fun handException(errorCode: String, msg: String) {
                    dismissLoading()
                    if ("7007" == errorCode) {
                        val message = if (TextUtils.isEmpty(msg)) "码单已被他人处理" else msg
                        showConfirmDialog(
                            false, "小秘提示", message,
                            DeleteOrderRefreshListener(this@DockDetailFragment))
                    } else {
                        super.handException(errorCode, msg)
                    }
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * allGoodsPriced comes from the last bind, so before any bind it blocks checkout with a
     * message. Otherwise it requests payment data for this one order (checkAll false, the buyer's
     * uid) and opens the checkout dialog with the returned sale amount.
     */
    fun gotoCheckout(orderDetail: OrderDetail) {
        if (!allGoodsPriced) {
            showMessageDialog("码单信息不完整，请修改码单")
            return
        }
        val requestOrderNo = orderDetail.orderNo
        val buyerUid = orderDetail.buyerUid
        val buyerName = orderDetail.buyerName
        showLoading()
        val payRequest = BatchOrderState()
        payRequest.checkAll = false
        payRequest.buyerUid = buyerUid
        payRequest.orderNoList = listOf(requestOrderNo)
        ServiceLocator.getDockService().forPay(payRequest)
            .enqueue(object : BaseCallback<ForPayResult>(true, this@DockDetailFragment) {
                override fun onResponseResult(call: CallHolder?, result: ForPayResult) {
                    val customerInfo = CustomerInfo()
                    // A buyer uid of 0, or a name that isTemporaryCustomer accepts, gives person
                    // id 0 and the fixed temporary-customer name. For example, uid 0 with any name
                    // is still treated as temporary, and a nonzero uid with a regular name keeps
                    // both.
                    if (buyerUid != 0 && !OrderPrintUtils.isTemporaryCustomer(buyerName)) {
                        customerInfo.setPersonId(buyerUid)
                        customerInfo.setName(buyerName)
                    } else {
                        customerInfo.setPersonId(0)
                        customerInfo.setName("临时客户")
                    }
                    val orderItem = OrderListItem()
                    orderItem.setOrderNo(requestOrderNo)
                    orderItem.setOrderSaleAmount(result.orderSaleAmount)
                    orderItem.setBuyerName(buyerName)
                    CheckOutDialogBuilder()
                        .withShoppingCart(false)
                        .withOrderNo(requestOrderNo).withCreditInfo(customerInfo).withPostOrderInfo(orderItem).build().showInActivity(
                            requireActivity()
                        )
                    // The refresh with false is posted right after the dialog is shown, not after
                    // payment finishes.
                    postRefresh(false)
                }

                override fun handException(errorCode: String, msg: String) {
                    dismissLoading()
                    if ("7007" == errorCode) {
                        val value = if (TextUtils.isEmpty(msg)) "码单已被他人处理" else msg
                        showConfirmDialog(
                            false, "小秘提示", value,
                            DeleteOrderRefreshListener(this@DockDetailFragment))
                    } else {
                        super.handException(errorCode, msg)
                    }
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Opens DockModifyDialog with the order number and a from-detail flag. Order type "9" is
     * passed to the dialog as a boolean; the same type shows the reservation fields in
     * bindOrderDetail.
     */
    fun openModifyDialog(orderDetail: OrderDetail) {
        val args = Bundle().apply {
            putString("BUNDLE_ORDER_NO", orderDetail.orderNo)
            putBoolean("BUNDLE_FROM_DETAIL", true)
        }
        DockModifyDialog("9" == orderDetail.orderType)
            .apply {
                arguments = args
            }
            .showInActivity(hostActivity())
    }

    /**
     * Checkout needs permission 02003002 and every non-replenishment line priced. Delete needs
     * permission code 02.003.014, and fill price follows the store config. The take-order button
     * is always shown, so each reload fully resets these four buttons.
     */
    fun updateButtonVisibility(billInfo4Print: PrintOrder) {
        val permissionManager = PermissionManager.getInstance()
        val checkoutVisibility =
            if (permissionManager.hasCode02003002() && isAllGoodsPriced(billInfo4Print)) View.VISIBLE else View.GONE
        val deleteVisibility = if (permissionManager.hasPermissionCode("02.003.014")) View.VISIBLE else View.GONE
        val fillPriceVisibility =
            if (SessionManager.getInstance().getConfig().isEnableFillPrice) View.VISIBLE else View.GONE
        binding.bottomButton.deleteLayout.visibility = deleteVisibility
        binding.bottomButton.tvObtain.visibility = View.VISIBLE
        binding.bottomButton.tvCashier.visibility = checkoutVisibility
        binding.bottomButton.tvMendPrice.visibility = fillPriceVisibility
    }

    /**
     * Returns early when the view is not loaded. The share button's visibility always follows the
     * config.
     */
    fun bindClickListeners() {
        if (!isLoaded()) return
        binding.let {
            it.commonDockHeader.ivClose.setOnClickListener { v -> onCloseClick(this, v) }
            it.bottomButton.tvObtain.setOnClickListener { v -> onTakeOrderClick(this, v) }
            it.bottomButton.tvCashier.setOnClickListener { v -> onCheckoutClick(this, v) }
            it.bottomButton.tvMendPrice.setOnClickListener { v -> onFillPriceClick(this, v) }
            it.bottomButton.deleteLayout.setOnClickListener { v -> onDeleteClick(this, v) }
            it.detailLayout.billSummaryDock.reprintButton.setOnClickListener { v -> onPrintClick(this, v) }

            val enableShareImageOrder = SessionManager.getInstance().getConfig().isEnableShareImageOrder
            it.commonDockHeader.btnWechatShare.visibility = if (enableShareImageOrder) View.VISIBLE else View.GONE
            // return@let leaves only this block, so when sharing is disabled the button stays
            // hidden with no listener, and the other listeners above are already set.
            if (!enableShareImageOrder) return@let
            it.commonDockHeader.btnWechatShare.setOnClickListener { v -> onShareImageClick(this, v) }
        }
    }

    /**
     * Null bills and empty goods lists count as unpriced. Replenishment lines are skipped, and any
     * other line with a unit price at or below zero fails. For example, prices 5, 3 and a
     * replenishment line at 0 give true, while 5 and a normal line at 0 give false.
     */
    fun isAllGoodsPriced(billInfo: PrintOrder?): Boolean {
        if (billInfo == null) return false
        if (billInfo.goodsList.isNullOrEmpty()) return false

        billInfo.goodsList?.forEach { goods ->
            // 补货不判断
            if (!goods.isReplenish && DecimalUtils2.isLessOrEqual(goods.unitPrice, BigDecimal.ZERO)) return false
        }
        return true
    }

    /**
     * Shows progress, then hands onPrintReady to postTask. onPrintReady prints the sale order and
     * dismisses the progress.
     */
    fun printWithCallback(itemPrint: SaleOrderItem?) {
        showProgress(true, "打印中...")
        postTask { onPrintReady(this, itemPrint) }
    }

    /**
     * A null itemPrint means no sale order is cached for this load. It is fetched, stored in
     * printCallback and then printed. Otherwise the cached one prints at once without a request.
     */
    fun fetchAndPrint(orderNo: String, itemPrint: SaleOrderItem?) {
        if (itemPrint == null) {
            // 加载售卖单信息小票
            showLoading()
            ServiceLocator.getDockService().printPosMemo(orderNo)
                .enqueue(object : BaseCallback<SaleOrderItem>(this@DockDetailFragment) {
                    override fun onResponseResult(call: CallHolder?, saleOrderItem: SaleOrderItem?) {
                        printCallback = saleOrderItem
                        // 加载小票信息
                        printWithCallback(printCallback)
                    }

                    // Error "7007" shows a dialog whose confirm posts a refresh with true; other
                    // codes fall back to the base handling.
                    override fun handException(errorCode: String?, msg: String?) {
                        dismissLoading()
                        if ("7007" == errorCode) {
                            showConfirmDialog(
                                false, "小秘提示", msg,
                                PrintErrorRefreshListener(this@DockDetailFragment))
                        } else {
                            super.handException(errorCode, msg)
                        }
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        } else {
            printWithCallback(itemPrint)
        }
    }

    /**
     * First rejects printers whose support checker lacks the dock order scene. Cloud printers then
     * run printByConfig on a worker thread, and laser desktop printers download a PDF for the
     * current paper size and print it. All other printers print the sale order locally through
     * fetchAndPrint.
     */
    fun printBill(billInfo4Print: PrintOrder) {
        if (!PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported("PRINT_SCENES_DOCK_ORDER")) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
        if (PrinterUtils.isCloudPrinterConnectType()) {
            showLoading()
            TaskExecutor.getInstance().execute { printBillAsync(this, billInfo4Print) }
            return
        }
        if (PrinterUtils.isLaserDesktopPrinterType()) {
            // A blank paper size label stops here, since the PDF request needs that label.
            if (PaperSizeLabels.paperSizeLabel.isBlank()) {
                showToast("暂不支持此尺寸")
                return
            }
            showLoading()
            ServiceLocator.memoApi().getMemoPdf(
                PaperSizeLabels.paperSizeLabel,
                billInfo4Print.orderNo!!
            ).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    dismissLoading()
                    showToast("获取打印数据失败")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    dismissLoading()
                    // A non-success status, an empty body and any exception while printing all end
                    // in the same failure toast. Loading is dismissed before each branch.
                    if (response.isSuccessful) {
                        try {
                            val data = response.body()
                            if (data != null) {
                                // The body's byte stream goes to ReceiptPrinter.printThirdDocument
                                // together with the host activity.
                                ReceiptPrinter.printThirdDocument(requireActivity(), data.byteStream())
                            } else {
                                showToast("获取打印数据失败")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showToast("获取打印数据失败")
                        }
                    } else {
                        showToast("获取打印数据失败")
                    }
                }
            })
            return
        }
        // Passes the cached printCallback, so only the first local print after each order load
        // fetches the sale order.
        // Later prints reuse it.
        fetchAndPrint(billInfo4Print.orderNo!!, printCallback)
    }

    /**
     * Chooses one of three cloud routes from the selected printer's type. With HZ printing on and
     * every dock memo type off, it refuses to print. Type 8 sends only the order number to the
     * server print endpoint. Type 7 sends the enabled types as 0/1 flags over the MQTT endpoint.
     * Any other type builds and sends one memo per enabled type in a fixed order, and stops at the
     * first failure.
     */
    @WorkerThread
    fun printByConfig(billInfo4Print: PrintOrder) {
        val enablePrintHZ: Boolean =
            SessionManager.getInstance().getConfig().isEnablePrintHZ
        val printDockerWithoutPrice =
            SessionManager.getInstance().getConfig().isEnablePrintDockerWithoutPrice
        val printDockerWithPrice =
            SessionManager.getInstance().getConfig().isEnablePrintDockerWithPrice
        val printDockerWithTotal =
            SessionManager.getInstance().getConfig().isEnablePrintDockerWithTotal
        val printDockerWithPriceAndTotal: Boolean =
            SessionManager.getInstance().getConfig().isEnablePrintDockerWithPriceAndTotal
        val printDockerWithDeliver: Boolean =
            SessionManager.getInstance().getConfig().isEnablePrintDockerWithDeliver
        if (enablePrintHZ &&
            !printDockerWithoutPrice &&
            !printDockerWithPrice &&
            !printDockerWithTotal &&
            !printDockerWithPriceAndTotal &&
            !printDockerWithDeliver
        ) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
        val info: DeviceInfo2? = CloudPrinterStore.selectedPrinter
        if (info == null) {
            showToast("请选中一台云打印机.")
            return
        }
        // Type 8 only needs the machine code and order number. An absent order number is sent as
        // an empty string.
        if (8 == info.type) {
            ServiceLocator.memoApi().printMemo(
                info.machineCode,
                billInfo4Print.orderNo ?: ""
            ).enqueue(PrintOrderCallback())
            return
        }
        if (CloudPrinterStore.selectedPrinter?.type == 7) {
            // Each memo type becomes 1 when enabled and 0 when not. For example, all five at 0 sum
            // to 0, so price-and-total is sent as 1 by default. With only the price type enabled,
            // price-and-total stays 0 and price is 1.
            val printDockerWithPriceAndTotal1 =
                if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithPriceAndTotal()) 1 else 0
            val printDockerWithPrice1 =
                if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithPrice()) 1 else 0
            val printDockerWithTotal1 =
                if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithTotal()) 1 else 0
            val printDockerWithoutPrice1 =
                if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithoutPrice()) 1 else 0
            val printDockerWithDeliver1 =
                if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithDeliver()) 1 else 0
            // 未开启任何码单打印类型时默认打印带价格和合计的码单
            val printPriceAndTotal = if (printDockerWithPriceAndTotal1 + printDockerWithPrice1 + printDockerWithTotal1 +
                printDockerWithoutPrice1 + printDockerWithDeliver1 == 0) 1 else printDockerWithPriceAndTotal1
            // The MQTT request is enqueued asynchronously and its result callback is empty. The
            // method returns at once after enqueueing.
            ServiceLocator.memoApi().printMemoViaMqtt(
                billInfo4Print.orderNo ?: "",
                CloudPrinterStore.selectedPrinter?.machineCode ?: "",
                printPriceAndTotal, printDockerWithPrice1, printDockerWithTotal1,
                printDockerWithoutPrice1, printDockerWithDeliver1, null
            ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(
                    call: CallHolder,
                    result: ComposeStabilityMarker
                ) {
                }
            })
            return
        }
        // sliperCount counts the memo types sent. When it ends at 0, one price-and-total memo is
        // printed by default, matching the MQTT route's default.
        var sliperCount = 0
        if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithoutPrice()) {
            // A failed type returns at once, so later types are not sent. The error toast comes
            // from printOneType.
            if (!printOneType(true, true, false, false, false, billInfo4Print, info)) return
            sliperCount++
        }
        if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithPrice()) {
            if (!printOneType(false, false, true, false, false, billInfo4Print, info)) return
            sliperCount++
        }
        if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithTotal()) {
            if (!printOneType(false, false, false, true, false, billInfo4Print, info)) return
            sliperCount++
        }
        if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithPriceAndTotal()) {
            if (!printOneType(false, false, false, false, true, billInfo4Print, info)) return
            sliperCount++
        }
        if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithDeliver()) {
            // 送货单分开打印
            ServiceLocator.deliveryApi().printDeliverDocker(
                billInfo4Print.orderNo ?: "",
                false,
                1,
                info.machineCode
            )
                .enqueue(DeliverPrintCallback())
            sliperCount++
        }
        if (sliperCount == 0) printOneType(
            false, false, false, false, true,
            billInfo4Print, info
        )
    }

    /**
     * Builds one cloud print request from the template version, the printer's machine code, the
     * order number as ticket id, one copy, and DockMemoBuilder parameters from the five flags in
     * order. Returns false after showing the error message and code when the send fails.
     */
    fun printOneType(printDockerWithoutPricePrice: Boolean,
                     printDockerWithoutPrice: Boolean,
                     printDockerWithPrice: Boolean,
                     printDockerWithTotal: Boolean,
                     printDockerWithPriceAndTotal: Boolean,
                     billInfo: PrintOrder,
                     selectedPrinter: DeviceInfo2): Boolean {
        val body = PrintRequestBody()
        body.tmpcode = DockMemoBuilder.getMemoTemplateVersion()
        body.printid = selectedPrinter.machineCode
        body.ticketid = billInfo.orderNo
        body.copies = 1
        body.paras = DockMemoBuilder.buildMemoFromOrder(
            printDockerWithoutPricePrice,
            printDockerWithoutPrice,
            printDockerWithPrice,
            printDockerWithTotal,
            printDockerWithPriceAndTotal, billInfo
        )

        // Blocking call, so this must run on the worker thread that printByConfig uses.
        val res = printOrderAsyncCloud(body)
        if (!res.isOK) {
            ToastUtil.showShort("""
    云打印机失败: ${res.msg}
    错误码：${res.errorCode}
    """.trimIndent())
            return false
        }
        return true
    }

    /**
     * Executes the call synchronously on the calling thread and maps every outcome to an
     * HttpResult. A successful response whose status is not "0000" gets code "500" and either
     * statusMsg or a default message. A non-success HTTP status or a general exception becomes a
     * data error, and a PrintException becomes a network error carrying its message.
     */
    @WorkerThread
    fun printOrderAsyncCloud(requestBody: CloudPrintRequestBody): HttpResult {
        return try {
            val call: Call<CloudPrintResult> = getNavigator().print(
                PrinterApi.getInstance().printReceipt(requestBody)
            )
            val response = call.execute()
            if (response.isSuccessful) {
                val res: CloudPrintResponse = PrinterApi.getInstance().parseResult(response.body())
                if ("0000" != res.status) {
                    res.code = "500"
                    res.msg = if (TextUtils.isEmpty(res.statusMsg)) "请求失败，请重试" else res.statusMsg
                }
                res
            } else {
                PrinterApi.getInstance().dataError("请求失败，请重试！")
            }
        } catch (e: PrintException) {
            PrinterApi.getInstance().networkError(e.message)
        } catch (e: Exception) {
            PrinterApi.getInstance().dataError("请求失败，请重试！")
        }
    }

    /**
     * The result is ignored; error and no-status handling come from BaseCallback.
     */
    class PrintOrderCallback : BaseCallback<ComposeStabilityMarker>() {
        override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker?) {
        }
    }

    /**
     * Used for the asynchronous delivery memo; success does nothing, and other cases use
     * BaseCallback's handling.
     */
    class DeliverPrintCallback : BaseCallback<ComposeStabilityMarker>() {
        override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker) {
        }
    }

    /**
     * Asks for confirmation in two steps. The first dialog confirms the deletion. If the order is
     * already in the cart, a second dialog warns that the cart's order will be cleared, and its
     * confirm deletes with withOperation true. Otherwise the order is deleted directly with false.
     */
    fun confirmDeleteOrder() {
        AnalyticsHelper.getInstance().trackEventWithAttributes(DockOperation.DOCK_DETAIL_DELETE)
        DialogUtils.showConfirmDialog(
            requireActivity(), "确定要删除码单吗?",
            "删除后将不可恢复", "取消", "确定删除", null,
            object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    val orderNo = printRequest.orderNo
                    if (OrderGoodsUtil.isOrderNoInCart(orderNo)) {
                        DialogUtils.showConfirmDialog(
                            requireActivity(),
                            "该码单已被取单，删除后购物车中码单会同步清空，确定要删除吗？",
                            "",
                            "取消", "确认", null,
                            DeleteOrderListener(this@DockDetailFragment, orderNo)
                        )
                        return
                    }
                    // withOperation false skips the cart bookkeeping in DeleteOrderCallback,
                    // because isOrderNoInCart has just reported the order absent from the cart.
                    deleteOrder(false, orderNo!!)
                }
            })
    }

    /**
     * The server returns the share image as a Base64 string, which is decoded into a bitmap and
     * shared through the share manager. When the buyer has a non-temporary name, that name is
     * copied as text before the image is shared.
     */
    fun shareOrderImage(orderNo: String, buyerName: String?) {
        showLoading()
        ServiceLocator.getDockService().getMemoShareImage(orderNo)
            .enqueue(object : BaseCallback<String>(true, this@DockDetailFragment) {
                override fun onResponseResult(call: CallHolder, result: String) {
                    if (!TextUtils.isEmpty(buyerName) && !OrderPrintUtils.isTemporaryCustomer(buyerName)) {
                        (BaseApplication.getInstance()
                            .managers[WxShareManager::class.java] as WxShareManager).copyText(
                                buyerName!!
                            )
                    }
                    // Base64Utils.decode produces the raw image bytes, and decodeByteArray reads
                    // them in full from offset 0.
                    val bytes = Base64Utils.decode(result)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    (BaseApplication.getInstance()
                        .managers[WxShareManager::class.java] as WxShareManager).shareImage(
                            bitmap!!
                        )
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Confirm handler for the cart warning dialog. It deletes with withOperation true so that the
     * local cart bookkeeping runs.
     */
    class DeleteOrderListener(private val fragment: DockDetailFragment,
                              val orderNo: String) : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            fragment.deleteOrder(true, orderNo)
        }
    }

    /**
     * Shows progress and sends the delete. DeleteOrderCallback receives the same flag and order
     * number and handles the result.
     */
    fun deleteOrder(withOperation: Boolean, orderNo: String) {
        showProgress(false, "加载中...")
        ServiceLocator.getDockService().deleteMemo(orderNo)
            .enqueue(DeleteOrderCallback(withOperation, orderNo, this))
    }

    /**
     * On error "7007" it shows a dialog, with a default message when none is given, whose confirm
     * posts a refresh with true. Other codes use the base handling.
     */
    class DeleteOrderCallback(private val withOperation: Boolean,
                              val orderNo: String,
                              private val fragment: DockDetailFragment
    ) : BaseCallback<ComposeStabilityMarker>() {
        override fun handException(errorCode: String, errorMsg: String?) {
            fragment.dismissLoading()
            if ("7007" == errorCode) {
                val msg = if (TextUtils.isEmpty(errorMsg)) "码单已被他人处理" else errorMsg!!
                fragment.showConfirmDialog(
                    false, "小秘提示",
                    msg, DeleteOrderRetryListener(fragment)
                )
            } else {
                super.handException(errorCode, errorMsg)
            }
        }

        override fun onResponseNoStatus() {
            fragment.dismissLoading()
        }

        /**
         * When the order was in the cart, marks the cart for reset and appends the order number to
         * the comma-separated list stored under LOCAL_SHOPPING_DELETE_ORDER_NO_ARRAY. It then
         * posts an event with the number. For example, stored "A1" and order "B2" save "A1,B2",
         * and a missing or empty value saves just "B2".
         */
        override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
            if (withOperation) { // 更新本地删除记录
                SessionManager.getInstance().shoppingCart.needResetShopping = true

                // 本地记录删除码单号
                val configService = PrinterFactory.createScannerDriver()
                val deleteOrderRecorder =
                    configService.loadConfig("LOCAL_SHOPPING_DELETE_ORDER_NO_ARRAY")
                val value = deleteOrderRecorder?.value
                val saved: String = if (TextUtils.isEmpty(value)) {
                    orderNo
                } else {
                    "$value,$orderNo"
                }
                val local = LocalConfig()
                local.key = "LOCAL_SHOPPING_DELETE_ORDER_NO_ARRAY"
                local.value = saved
                configService.saveConfig(local)
                EventBusHelper.getInstance().post(DockOrderDeletedEvent(orderNo))
            }
            // Posted with true whether or not the local bookkeeping ran.
            fragment.postRefresh(true)
        }
    }

    /**
     * Confirm handler for the "7007" dialog after a failed delete; it only posts a refresh with
     * true.
     */
    class DeleteOrderRetryListener(private val fragment: DockDetailFragment) :
        OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            fragment.postRefresh(true)
        }
    }

    /**
     * Confirm handler for the "7007" dialog from fetchOrder or fetchAndPrint; it posts a refresh
     * with true.
     */
    class PrintErrorRefreshListener(private val fragment: DockDetailFragment) :
        OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            fragment.postRefresh(true)
        }
    }

    /**
     * Confirm handler for the "7007" dialog from loadOrder or gotoCheckout; it posts a refresh
     * with true.
     */
    class DeleteOrderRefreshListener(private val fragment: DockDetailFragment) :
        OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            fragment.postRefresh(true)
        }
    }

    /**
     * Single signal to the host. True is posted only after a successful delete and from the three
     * error-dialog confirm handlers; every other path posts false.
     */
    fun postRefresh(changed: Boolean) {
        EventBusHelper.getInstance().post(ToggleValue(changed))
    }

    /**
     * 绑定开单数据
     */
    fun bindOrderDetail(billInfo: PrintOrder, list: List<String>?) {
        // Names that isTemporaryCustomer accepts are shown as the fixed temporary-customer label
        // instead of the stored name.
        val customerName = billInfo.customerName
        binding.detailLayout.billSummaryDock.customerNameText.text = if (OrderPrintUtils.isTemporaryCustomer(customerName)) {
            "临时客户"
        } else {
            customerName
        }

        // 开单信息
        if (TextUtils.isEmpty(billInfo.remark) && (list == null || list.isEmpty())) {
            ViewUtils.hide(binding.detailLayout.layoutRemark)
        } else {
            ViewUtils.show(binding.detailLayout.layoutRemark)
            if (!TextUtils.isEmpty(billInfo.remark)) {
                binding.detailLayout.tvRemark.text = billInfo.remark
                binding.detailLayout.tvRemark.visibility = View.VISIBLE
            } else {
                binding.detailLayout.tvRemark.visibility = View.GONE
            }
            if (list != null && !list.isEmpty()) {
                ViewUtils.show(binding.detailLayout.listFiles)
                val adapter = ImageUploadAdapter(false)
                adapter.setOnItemClickListener { clickedAdapter, view, position ->
                    onImageItemClick(this, list, clickedAdapter, view, position)
                }
                val params = ArrayList<UrlItem>()
                for (url in list) {
                    params.add(UrlItem(0, url))
                }
                adapter.setList(params)
                binding.detailLayout.listFiles.setHorizontalLinearLayoutManager()
                // A new adapter is built on every bind, but the spacing decoration is added only
                // once. The RecyclerView keeps its decorations across rebinds, so adding it each
                // time would stack the spacing.
                if (binding.detailLayout.listFiles.itemDecorationCount == 0)
                binding.detailLayout.listFiles.addItemDecoration(SimpleHorizontalDecoration(requireContext().resources.getDimension(
                    R.dimen.common_length_size_12).toInt()))
                binding.detailLayout.listFiles.adapter = adapter
            } else {
                ViewUtils.hide(binding.detailLayout.listFiles)
            }
        }
        // The delivery time is appended only when it is positive. For example, 0 leaves just the
        // creation time.
        val additionOpenOrderTime = if (billInfo.deliveryTime > 0L) "    送达:" +
                DateUtils.formatDateTime(billInfo.deliveryTime) else ""
        binding.detailLayout.billSummaryDock.createBillDateText.text = "开单:" + billInfo.createTime + additionOpenOrderTime

        /* 预订单相关信息 */
        ViewUtils.showAllIf(billInfo.orderType == "9", binding.detailLayout.billSummaryDock.preTimeText,
            binding.detailLayout.billSummaryDock.preUserText, binding.detailLayout.billSummaryDock.tagPrepare)
        // The reservation texts are filled for every order, but only order type "9" shows their
        // views.
        binding.detailLayout.billSummaryDock.preTimeText.text = "预订:" + DateUtils.formatDate(billInfo.reserverTime)
        binding.detailLayout.billSummaryDock.preUserText.text = "预订人:" +
                (billInfo.reserverPersonName ?: "") + " " +
                (billInfo.reserverPersonPhone ?: "")
        /* 码单号 */
        binding.detailLayout.billSummaryDock.billSnText.text = "码单号:" + OrderPrintUtils.formatTicketNumber(billInfo.memoNo)

        // Sets allGoodsPriced, which gotoCheckout reads later, along with the total, completion,
        // fee and pack views.
        bindTotalsAndTags(billInfo)
        // 加载码单流程信息
        try {
            // Web view setup errors are logged, so the product list below still binds.
            loadOrderTrace(billInfo)
        } catch (e: Exception) {
            LogUtil.e("DockDetail", "loadOrderTrace fail.", e)
        }
        // 加载码单数据
        if (!billInfo.goodsList.isNullOrEmpty()) {
            binding.detailLayout.productListDock.rootViewAlias.visibility = View.VISIBLE
            binding.detailLayout.productListDock.productListView.setGridLayoutManager(4)
            // The grid spacing decoration is added only on the first bind, for the same stacking
            // reason as the image list.
            if (binding.detailLayout.productListDock.productListView.itemDecorationCount == 0)
            binding.detailLayout.productListDock.productListView.addItemDecoration(
                GridSpaceItemDecoration(PrinterUtils.dp2px(requireContext(), 1.0f)).setEndFromSize(0))
            binding.detailLayout.productListDock.productListView.adapter = productAdapter

            productAdapter.setList(convertGoodsList(billInfo.goodsList ?: ArrayList(0)))

            // 滚动回顶部
            binding.scrollBillList.smoothScrollTo(0, 0)
        } else {
            binding.detailLayout.productListDock.rootViewAlias.visibility = View.GONE
        }
    }

    /**
     * The fee block is shown only when the fee feature is on and the fee is above zero. With the
     * feature off, only its visibility changes. With the feature on and no fee, its texts are also
     * cleared.
     */
    fun bindTotalsAndTags(billInfo: PrintOrder) {
        val root = binding.detailLayout.billAmountDock.root
        val enableChargeOrderFee = SessionManager.getInstance().isEnableChargeOrderFee
        ViewUtils.showIf(root, enableChargeOrderFee &&
                DecimalUtils2.isGreater(billInfo.orderAdditionalFee, BigDecimal.ZERO))
        allGoodsPriced = isAllGoodsPriced(billInfo)
        // The total line appears only when every non-replenishment line is priced. For example,
        // one unpriced line hides it.
        if (allGoodsPriced) {
            ViewUtils.show(binding.detailLayout.productListDock.productTotalPriceText)
            binding.detailLayout.productListDock.productTotalPriceText.text = InventoryTextUtils.buildPriceSpan(
                getHostContext(), "总计", billInfo.billAmount,
                R.color.gray_text_color_2, R.color.black_text_color_2,
                R.dimen.common_text_size_18, R.dimen.common_text_size_20
            )
        } else {
            ViewUtils.hide(binding.detailLayout.productListDock.productTotalPriceText)
        }
        if (billInfo.completeStatus) {
            ViewUtils.hide(binding.detailLayout.billSummaryDock.tagNoComplete)
        } else {
            ViewUtils.show(binding.detailLayout.billSummaryDock.tagNoComplete)
        }
        // Repeats the feature and fee test from the showIf above so that, in the shown case, the
        // title, remark, tag and subtotal are filled in.
        if (SessionManager.getInstance().isEnableChargeOrderFee) {
            if (DecimalUtils2.isGreater(billInfo.orderAdditionalFee, BigDecimal.ZERO)) {
                ViewUtils.show(binding.detailLayout.billAmountDock.root)
                binding.detailLayout.billAmountDock.additionalFeeTitleText.text = SessionManager.getInstance().additionalFeeTitle
                if (!TextUtils.isEmpty(billInfo.chargeOrderFeeRemark)) {
                    binding.detailLayout.billAmountDock.additionalFeeRemarkText.text = "备注：" + billInfo.chargeOrderFeeRemark
                }
                // The tag is shown when the fee is not marked as provided by the buyer.
                binding.detailLayout.billAmountDock.additionalFeeTagText.visibility = if (billInfo.provideByBuyer) View.GONE else View.VISIBLE
                binding.detailLayout.billAmountDock.additionalFeeText.text = InventoryTextUtils.buildPriceSpan(
                    context, "小计", DecimalUtils.nonNullDecimal(billInfo.orderAdditionalFee),
                    R.color.gray_text_color_1, R.color.black_text_color_2,
                    R.dimen.common_text_size_18, R.dimen.common_text_size_20
                )
            } else {
                ViewUtils.hide(binding.detailLayout.billAmountDock.root)
                binding.detailLayout.billAmountDock.additionalFeeTitleText.text = ""
                binding.detailLayout.billAmountDock.additionalFeeRemarkText.text = ""
                binding.detailLayout.billAmountDock.additionalFeeTagText.visibility = View.GONE
                binding.detailLayout.billAmountDock.additionalFeeText.text = ""
            }
        }
        if (billInfo.packStatus) {
            ViewUtils.show(binding.detailLayout.billSummaryDock.tagPack)
        } else {
            ViewUtils.hide(binding.detailLayout.billSummaryDock.tagPack)
        }
    }

    /**
     * Three guards run in order, and each stops with a tip. First, with dock orders on, the cart
     * cannot be edited and already holds orders. Second, with dock orders on, a single cart and no
     * orders, the cart's origin order is of a dock or pre-order kind. Third, the same buyer is
     * already in the cart.
     */
    fun checkCartBeforeLoad(dockOrder: OrderDetail) {
        // 判断购物车是否存在锁码单逻辑
        if (SessionManager.getInstance().getConfig().isEnableDockOrder() && !SessionManager.getInstance().getShoppingCart().shoppingCartEnableEdit()
            && SessionManager.getInstance().getShoppingCart().hasOrders()) {
            showTip("购物车内存在货品，请先处理完购物车内货品再操作！")
            return
        }

        // 判断码单是否在购物车内被锁定（正在编辑开单）
        if (SessionManager.getInstance().getConfig().isEnableDockOrder() &&
            !SessionManager.getInstance().getConfig().isEnableMultipleShoppingCart() && !SessionManager.getInstance().getShoppingCart().hasOrders()) {
            val isDockOrPreOrder: Boolean = OrderPrintUtils.isTargetPackKind(
                SessionManager.getInstance().getShoppingCart().getOriginOrder().getOrderType())
            if (isDockOrPreOrder) {
                showTip("请先处理正在修改中的码单")
                return
            }
        }

        // The same-buyer guard applies only when multiple carts are enabled or the current cart
        // has sale orders.
        if (OrderGoodsUtil.isCustomerInCart(dockOrder.getBuyerUid(), dockOrder.getBuyerName()) &&
            (SessionManager.getInstance().getConfig().isEnableMultipleShoppingCart()
                    || !SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty())
        ) {
            showTip("请先处理购物车内相同买家订单")
            return
        }

        // Progress is shown only after every guard passes, then loadOrder fetches and opens the
        // order.
        showProgress(false, "获取数据中...")
        val requestOrderNo = dockOrder.orderNo
        loadOrder(requestOrderNo)
    }

    /**
     * Builds a two-level route: the home main menu, then the chosen-goods sale page with action
     * "takeOrder" and the order as a serializable extra. RouterManager then switches to it.
     */
    fun openSaleWithOrder(dockOrder: PrintOrderInfo) {
        val node = BundleNode(MenuRouter.createMainMenuRouter("MENU_HOME"))
        val saleRouter = MenuRouter.createSaleGoodsRouter("SUB_PAGE_SALE_GOODS_CHOOSED")
        val bundle = Bundle()
        bundle.putString("action", "takeOrder")
        bundle.putSerializable("dockOrder", dockOrder)
        node.setNext(BundleNode(saleRouter, bundle))
        RouterManager.getInstance().switchMainMenu(node)
    }
}
