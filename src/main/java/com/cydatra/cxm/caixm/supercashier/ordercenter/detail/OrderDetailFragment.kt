/*
 * Hosts an order's detail page in an embedded web view and carries out the actions that page asks
 * for. The page's bridge object delivers an action name and value to handleH5Action, which
 * dispatches to handlers for loading, paying, changing, voiding, printing, refunding and sharing
 * the order. The order parsed from the page is held in `order`; each handler reads it and refuses
 * to act while it is null. Other steps call back end services and then either navigate into the
 * cashier flow or open a dialog.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.detail

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.AppEventViewModels
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.OrderLiveDataEvent
import com.cydatra.cxm.caixm.base.bean.SessionManager
import app.startup.WechatShareHelper as WxShareManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentOrderDetailLayoutBinding
import com.cydatra.cxm.caixm.databinding.LayoutSingleOrderShareBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetail
import print.order.PrintOrder
import print.order.PrintRequest
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.ActionListener
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BitmapUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.LabelPrinterManager
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.TtsPlayer
import app.action.TargetHolder
import app.action.TextHolder
import app.action.ToggleValue
import app.action.TypedHolder
import app.api.ServiceLocator
import app.order3.OrderInfo
import app.order3.SaleGoodsItem
import app.order3.SettlementOrder
import app.print3.PaperSizeLabels
import app.repay.print.applyOrderPrintType
import app.repay.print.confirmVoidOrder
import app.repay.print.fetchPrintInfo
import app.repay.print.printBillIfConfigured
import app.repay.print.printOrderInBackground
import app.util2.Base64Utils
import app.util2.DateUtils
import app.util2.DialogUtils
import app.util2.ImageIoUtil
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import analytics.CustomAnalyticsEvent
import web.WebListener
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * The page URL is built from the order number in `printRequest` plus an optional `urlParam`, both
 * read from the arguments in onViewCreated.
 */
class OrderDetailFragment : BaseFrag<FragmentOrderDetailLayoutBinding>() {
    /**
     * Extra query text from the `urlParam` argument; when it is empty the page URL is the order
     * URL alone.
     */
    private var urlParam: String? = null

    /**
     * Set only by onOrderDataFromH5, so it stays null until the page has sent order data or when
     * that data fails to parse.
     */
    var order: OrderInfo? = null
        private set
    private var h5Handler: AndroidH5Handler? = null
    /**
     * Assigned in onViewCreated only when arguments exist; reading it before that throws because
     * the property is lateinit.
     */
    lateinit var printRequest: PrintRequest
    /**
     * Its signImage bitmap is recycled in onPrintFinished once a print attempt ends.
     */
    var signData: PrintOrder? = null
    /**
     * When true, printOrder does not show its refusal toasts, and onPrintFinished posts
     * ToggleValue(true).
     */
    var pendingRefresh: Boolean = false

    /**
     * Resets loadingFlags to a single true entry before the background print of the given order
     * number starts.
     */
    fun sendPrintJob(orderNo: String) {
        loadingFlags.clear()
        loadingFlags.add(true)
        printOrderInBackground(orderNo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is not loaded, no listeners are attached and no page is loaded.
        if (!isLoaded()) {
            return
        }
        binding.btnWechatShare.setOnClickListener { shareOrder(order) }
        binding.ivClose.setOnClickListener { postLoadingState() }
        // The "print_request" argument must hold a PrintRequest; the cast throws if it holds
        // another type.
        arguments?.let {
            printRequest = it.getSerializable("print_request") as PrintRequest
            urlParam = it.getString("urlParam")
            initWebAndLoad(printRequest.orderNo)
        }
    }

    /**
     * Posts ToggleValue(false) on the event bus; the close button and showRepayDialog both use it.
     */
    private fun postLoadingState() {
        EventBusHelper.getInstance().post(ToggleValue(false))
    }

    /**
     * Keeps the base class subscriptions and adds one for TextHolder events, whose text is taken
     * as an order number to load.
     */
    override fun createSubscribes(): MutableList<TargetHolder>? {
        val targetHolders = super.createSubscribes() ?: mutableListOf<TargetHolder>()
        targetHolders.add(EventBusHelper.getInstance()
            .subscribe(object : TypedHolder<TextHolder>(TextHolder::class.java) {
                override fun onEvent(event: TextHolder) {
                    if (!isLoaded()) {
                        return
                    }
                    // An empty or null text is ignored, so only a real order number triggers a
                    // reload.
                    if (!TextUtils.isEmpty(event.text)) {
                        initWebAndLoad(event.text!!)
                    }

                }
            }))

        return targetHolders
    }

    /**
     * Creates the bridge handler once and reuses it on later calls until resetAndLoadOrder clears
     * it. Every call shows the loading indicator and reloads the page on the UI thread.
     */
    fun initWebAndLoad(orderNo: String) {

        // The listener drops actions that arrive after the view is gone, and forwards the rest to
        // handleH5Action.
        if (h5Handler == null) {
            h5Handler =
                AndroidH5Handler(this)
            h5Handler?.mX5WebView = binding.wvWebview.getWebView()
            h5Handler?.mActionListener = object : ActionListener {
                override fun onAction(action: String, value: String) {
                    if (!isLoaded()) {
                        return
                    }

                    handleH5Action(action, value)
                }

            }
            // Registered as a lifecycle observer; resetAndLoadOrder removes it before it replaces
            // the handler.
            lifecycle.addObserver(h5Handler!!)
        }
        showLoading()
        runOnUiThread {
            val x5WebView = binding.wvWebview.getWebView()
            OrderPrintUtils.initX5WebView(x5WebView)
            // Only a finished page hides the loading indicator; onPageError does nothing, so after
            // a failed load it stays shown.
            binding.wvWebview.setWebListener(object : WebListener {
                override fun onPageFinished() {
                    dismissLoading()
                }

                override fun onPageError() {

                }

            })
            // The page reaches the bridge through the JavaScript name "h5Handler".
            x5WebView.addJavascriptInterface(h5Handler, "h5Handler")
            if (TextUtils.isEmpty(urlParam)) {
                x5WebView.loadUrl(
                    SingletonHolder.getInstance().getOrderPageUrl(orderNo)
                )
            } else {
                // Extra url parameters are appended with a leading "&"
                val urlSuffix = if (urlParam!!.contains("&")) {
                    urlParam!!
                } else {
                    "&${urlParam}"
                }
                // Example: urlParam "a=1" gives the order URL + "&a=1", while "a=1&b=2" already
                // contains "&" and is appended exactly as it is.
                x5WebView.loadUrl(SingletonHolder.getInstance().getOrderPageUrl(orderNo) + urlSuffix)

            }
        }

    }

    /**
     * Written only by sendPrintJob.
     */
    val loadingFlags: MutableList<Boolean> = mutableListOf()

    /**
     * Shares a single order to WeChat as a mini-program card that links to the buyer's bill page,
     * with a rendered image as its thumbnail.
     */
    fun shareToBuyer(ord: OrderInfo) {
        // Orders with status 25 are refused with a toast before anything is built.
        if (25 == ord.orderStatus) {
            showToast("退货订单不支持分享到买家通")
            return
        }
        var buyerUid = ord.buyerUid
        val buyerName = ord.buyerName ?: ""
        val orderNo = ord.orderNo
        val title = buyerName + "的账单" + "-" + SessionManager.getInstance()
            .userInfo.loginUser.cxmStall.nickname
        // The path carries the buyer uid, the logged-in stall id and this one order number, and
        // sets single=1.
        val path =
            "/pages/bill/credit?buyerUid=" + buyerUid + "&stallId=" + SessionManager.getInstance()
                .userInfo.stallsId + "&orderNoList=" + orderNo + "&single=1"

        // Watermark status 3 shares the credit amount, otherwise the amount still to pay
        val shareAmount = (if (3 == ord.statusWatermark) {
            ord.creditAmount
        } else {
            ord.needPaymentAmount
        })

        // The creation time is formatted from epoch millis, and the !! below requires formatDate
        // to return a value.
        val createTime = DateUtils.formatDate( Date(ord.orderCreateTime))
        val wechatShareHelper =
            BaseApplication.getInstance().managers[WxShareManager::class.java] as WxShareManager
        // A null share amount is passed through DecimalUtils.nonNullDecimal before it is turned
        // into text for the image.
        val shareImage = renderShareImage(
            buyerName,
            DecimalUtils.nonNullDecimal(shareAmount).toString(),
            createTime!!
        )

        wechatShareHelper.shareMiniProgram(
            title, "轻松对账，清晰无纠纷", path, shareImage
        )
    }
    /**
     * Speaks the text only when the TTS order-operation setting is on.
     */
    fun speakOperation(text: String) {
        if (SessionManager.getInstance().config.isEnableTTSOrderOperate) {
            TtsPlayer.getInstance().speak(text)
        }
    }

    /**
     * Reports a share event first and only then checks for a null order, so the report is sent
     * even when the share is refused.
     */
    fun shareOrder(ord: OrderInfo?) {
        AnalyticsHelper.getInstance().trackCustomEvent(CustomAnalyticsEvent.SINGLE_ORDER_SHARE)
        ServiceLocator.getShareService().reportShareEvent("CustomShare")
            .enqueue(object : BaseCallback<ComposeStabilityMarker?>() {
                override fun onResponseResult(
                    call: CallHolder?,
                    result: ComposeStabilityMarker?
                ) {
                }
            })
        if (ord == null) {
            showToast("请刷新页面再试")
            return
        }
        val fragment = this

        // Marks the order as shared on the server. Failures are swallowed, and success updates
        // both the button and the app-wide message event.
        ServiceLocator.getOrderService()
            .shareOrder(
                ord.orderNo
            )
            .enqueue(object :
                BaseCallback<ComposeStabilityMarker?>(true, fragment) {
                override fun onResponseResult(
                    call: CallHolder?,
                    result: ComposeStabilityMarker?
                ) {
                    // Uses the field `order` rather than `ord`, so the shared flag lands on
                    // whichever order is loaded when the response comes back.
                    order?.sharedFlag = true
                    binding.btnWechatShare.text = "已分享"
                    AppEventViewModels.getAppEventViewModel().getMessageEvent().value =
                        OrderLiveDataEvent(order?.orderNo)
                }

                override fun handException(code: String?, message: String?) {
                }

            })



        val buyerName = ord.buyerName ?: ""
        // A buyer name is copied to the clipboard helper unless it is empty or OrderPrintUtils
        // treats it as a temporary customer name.
        if (!TextUtils.isEmpty(buyerName) && !OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            val wechatShareHelper =
                BaseApplication.getInstance().managers[WxShareManager::class.java] as WxShareManager
            wechatShareHelper.copyText(buyerName)
        }

        // The image branch and the mini-program branch never both run: the `return` inside the
        // inline `run` exits shareOrder itself, so shareToBuyer is reached only when image sharing
        // is off.
        if (SessionManager.getInstance().config.isEnableShareImageOrder)
            run {
                fragment.showLoading()
                ServiceLocator.getOrderService()
                    .getOrderShareImage(ord.orderNo, true)
                    .enqueue(object : BaseCallback<String>(
                        true, fragment
                    ) {
                        override fun onResponseResult(
                            call: CallHolder,
                            result: String
                        ) {
                            // The server returns the image as Base64; it is decoded into bytes and
                            // then into a Bitmap, and the !! throws if that decode gives null.
                            val imageData = Base64Utils.decode(result)
                            val printBitmap = BitmapFactory.decodeByteArray(
                                imageData, 0, imageData.size
                            )
                            val wechatShareHelper =
                                BaseApplication.getInstance().managers[
                                    WxShareManager::class.java
                                ] as WxShareManager
                            wechatShareHelper.shareImage(printBitmap!!)
                        }

                        override fun onResponseNoStatus() {
                            fragment.dismissLoading()
                        }
                    })
                return
            }
        shareToBuyer(ord)
    }

    /**
     * Fills the share layout offscreen, captures it as a bitmap and compresses it, passing 1024 *
     * 100 = 102400 as the size argument. The !! requires the compression to return bytes.
     */
    fun renderShareImage(
        buyerName: String,
        shareAmount: String,
        createTime: String
    ): ByteArray {
        val layoutSingleOrderShareBinding =
            LayoutSingleOrderShareBinding.inflate(LayoutInflater.from(requireContext()))
        layoutSingleOrderShareBinding.buyerName.text = buyerName
        layoutSingleOrderShareBinding.amountText.text = shareAmount
        layoutSingleOrderShareBinding.dateText.text = createTime
        val result = ImageIoUtil.compressBitmapToBytes(
            BitmapUtils.captureView(
                layoutSingleOrderShareBinding.root
            ), 1024 * 100
        )
        return result!!
    }

    /**
     * Runs at the end of every path through printOrder, whether it prints or refuses. The
     * `isRecycled` check keeps a repeated call from recycling the same bitmap twice.
     */
    fun onPrintFinished() {
        signData?.signImage?.run {
            if (!this.isRecycled) {
                this.recycle()
            }
        }
        // ToggleValue(true) goes out only in pendingRefresh mode, the same mode in which
        // printOrder hides its toasts.
        if (pendingRefresh) {
            EventBusHelper.getInstance().post(ToggleValue(true))
        }
    }

    fun saveSignature(signOrder: PrintOrder?) {
        printBillIfConfigured(signOrder)
    }

    /**
     * Sets the title and the share button from the order, and returns at once when the view is not
     * loaded.
     */
    fun updateActionButtons(orderInfo: OrderInfo) {
        if (!isLoaded()) {
            return
        }
        binding.tvTitle.text =
            if (orderInfo.orderStatus == 25) {
                "退货详情"
            } else {
                "订单详情"
            }
        // Base rule: the button shows only for enabled orders whose status is neither 25 nor 20
        // and whose orderType is not "5". orderType is compared as text, so it may be a number or
        // a string.
        var shareButtonVisibility = if (orderInfo.enable && orderInfo.orderStatus != 25 && orderInfo.orderStatus != 20
            && "${orderInfo.orderType}" != "5"
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // With image sharing on, status 25 turns the button back on even if the order is disabled.
        if (SessionManager.getInstance().config.isEnableShareImageOrder) {
            if (25==orderInfo.orderStatus){
                shareButtonVisibility= View.VISIBLE
            }
        }
        // With image sharing off, orderType "5" turns it back on. Example: enable=true, status 10,
        // type 5 is GONE after the base rule and VISIBLE after this block.
        if (!SessionManager.getInstance().config.isEnableShareImageOrder) {
            if ("${orderInfo.orderType}" == "5") {
                shareButtonVisibility = View.VISIBLE
            }
        }
        binding.btnWechatShare.visibility = shareButtonVisibility
        if (orderInfo.sharedFlag) {
            binding.btnWechatShare.text = "已分享"
        } else {
            binding.btnWechatShare.text = "分享"
        }
    }

    /**
     * Starts an order change with orderChangeType 2 before navigating to the cashier home with the
     * "refundProduct" action. reopenOrder uses 1 for the same field.
     */
    fun navigateToRefund(refundOrderDetail: SettlementOrder) {
        SessionManager.getInstance().beginOrderChange()
        SessionManager.getInstance().shoppingCart.originOrder.orderChangeType = 2
        navigateTo(
            R.id.action_orderDetailDialog_to_mainCashierHomeContainerFrag,
            bundleOf(
                "action" to "refundProduct",
                "refundOrderDetail" to refundOrderDetail
            )
        )
    }

    /**
     * Releases the shared printer only when the configured printer is Bluetooth.
     */
    fun releaseResources() {
        if (PrinterUtils.isBluetoothPrinterConfigured()) PrintManager2.getInstance().getPrinter().release()
    }

    /**
     * A Bluetooth receipt printer is released before the base onDetach runs (a LAN one stays connected).
     */
    override fun onDetach() {
        releaseResources()
        super.onDetach()
    }

    override fun onInitData() {

    }

    /**
     * Turns a reopen detail into a new cashier order: orderChangeType is set to 1 and the cashier
     * home opens with the "reopenOrder" action.
     */
    fun reopenOrder(detail: OrderDetail) {
        var isFromPack=OrderPrintUtils.isDockOrPreOrder(detail.orderType)
        // Dock or pre-orders are converted in place: the type becomes "1", the order number is
        // cleared and every line item's type becomes "1".
        if (isFromPack){
            detail.orderType="1"
            detail.orderNo=""
            detail.dkSaleOrderDetailVoLst?.run {
                if (this.isNotEmpty()){
                    this.forEach {
                        it.orderType="1"
                    }
                }
            }
        }
        // The conversion above changes `detail` itself, so the deep copy carries it. The discount
        // reset below touches only the copy.
        val orderCopy = GsonUtils.deepCopy(detail)
        // Local reopen details start with zero discount and zero overcharge.
        if(orderCopy.isLocalDetail4Reopen){
            orderCopy.orderDiscountAmount=BigDecimal.ZERO
            orderCopy.orderOverchargeAmount=BigDecimal.ZERO
        }
        SessionManager.getInstance().beginOrderChange()
        SessionManager.getInstance().shoppingCart.originOrder.orderChangeType = 1
        navigateTo(
            R.id.action_orderDetailDialog_to_mainCashierHomeContainerFrag,
            bundleOf("orderInfo" to orderCopy, "action" to "reopenOrder")
        )
    }

    /**
     * Shows the loading indicator and fetches the reopen detail. The response feeds reopenOrder,
     * and onResponseNoStatus hides the indicator.
     */
    fun fetchOrderForReopen(detail: OrderInfo) {
        showLoading()
        // A positive handId selects the hand-order reopen endpoint; zero or negative selects the
        // normal one.
        if (detail.handId>0){
            ServiceLocator.getOrderDetailService().getHandOrderReopenInfo(detail.orderNo)
                .enqueue(object : BaseCallback<OrderDetail>(true, this@OrderDetailFragment) {
                    override fun onResponseResult(call: CallHolder?, result: OrderDetail) {
                        reopenOrder(result)
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        }else{
            ServiceLocator.getOrderDetailService().getOrderReopenInfo(detail.orderNo)
                .enqueue(object : BaseCallback<OrderDetail>(true, this@OrderDetailFragment) {
                    override fun onResponseResult(call: CallHolder?, result: OrderDetail) {
                        reopenOrder(result)
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        }

    }

    /**
     * Opens the return-cost dialog with the order number and the cost list as JSON. A missing
     * order or an empty list gives a toast instead.
     */
    fun showReturnCostDialog() {
        if (order==null){
            showToast("请刷新页面重试")
            return
        }
        if(order!!.returnCostList.isNullOrEmpty()){
            showToast("无退货成本信息")
            return
        }
        ModifyRefundCostDialog().apply {
            arguments= bundleOf("orderNo" to order!!.orderNo, "returnCostListStr" to JsonUtil2.toJson(order!!.returnCostList))
        }.showWithView(binding.root, requireActivity())
    }

    /**
     * Refuses with a toast when there is no order, when the status is 10, or when a return order
     * number is already linked.
     */
    fun returnGoods() {
        val ord = order
        if (ord == null) {
            showToast("未加载订单数据,请重试!")
            return
        }

        if (ord.orderStatus == 10) {
            showToast("已结清订单无法退货")
            return
        }
        if (!TextUtils.isEmpty(
                ord.returnOrderNo
            )
        ) {
            showToast("有关联的退货订单，无法操作")
            return
        }

        if (ord != null) {
            showLoading()

            // Fetches the return relation as a SettlementOrder and hands it to navigateToRefund.
            // This callback is built without the fragment, unlike the other requests here.
            ServiceLocator.getOrderService()
                .getReturnOrderRelation(ord.orderNo)
                .enqueue(object : BaseCallback<SettlementOrder>() {
                    override fun onResponseResult(call: CallHolder, result: SettlementOrder) {
                        navigateToRefund(result)
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                })
        }
    }

    /**
     * Needs a loaded order. The readiness check and fetchPrintInfo(2, …) run on the task executor,
     * off the UI thread.
     */
    fun printOrderLabel(){
        if (order==null){
            showToast("请刷新页面重试")
            return
        }
        TaskExecutor.getExecutor().execute {
            if(LabelPrinterManager.getInstance().isPrinterReady(true)){
                // order!! is read on the worker thread, so the order must still be set when the
                // task runs.
                fetchPrintInfo(2, order!!.orderNo)
            }
        }

    }

    /**
     * Parses one sale item from the page's JSON. An item with no product name is refused with a
     * toast.
     */
    fun printSingleGoodsLabel(data: String?) {
        val detail = JsonUtil2.fromJson(data, SaleGoodsItem::class.java)
        if (TextUtils.isEmpty(detail.productName)) {
            showToast("请刷新页面重试")
            return
        }
        // When the label printer is ready, the item gets the current order's buyer name, which may
        // be null, and is handed to the printer's setListener.
        TaskExecutor.getExecutor().execute {
            if(LabelPrinterManager.getInstance().isPrinterReady(true)){
                detail.buyerName=order?.buyerName
                val printer=LabelPrinterManager.getInstance().getPrinter()
                printer.setListener(detail)
            }
        }

    }

    /**
     * Hides the loading state, then opens the repay checkout with this order's buyer uid and names
     * (null names become empty strings) and a list holding this order's number.
     */
    fun showRepayDialog(orderInfo: OrderInfo) {
        EventBusHelper.getInstance().post(ToggleValue(false))
        RepayCheckoutDialog().also {
            it.setArguments(
                bundleOf(
                    "BUNDLE_BUYER_UID" to orderInfo.buyerUid,
                    "buyer_name" to (orderInfo.buyerName ?: ""),
                    "main_name" to (orderInfo.mainBuyerName ?: ""),
                    "order_list" to ArrayList<String>().apply {
                        add(
                            orderInfo.orderNo
                        )
                    }
                )
            )
        }.showInActivity(requireActivity())
    }

    /**
     * Expects JSON with an "orderNo" key. A null map throws on !!, and a missing key becomes the
     * text "null", which is not empty and so is still loaded.
     */
    fun onOrderNoReceived(data: String?) {
        val map = JsonUtil2.fromJson(
            data,
            HashMap::class.java
        )
        resetAndLoadOrder(map!!["orderNo"].toString())
    }

    /**
     * Loads another order. The old handler is dropped so that initWebAndLoad builds and registers
     * a fresh one.
     */
    fun resetAndLoadOrder(data: String?) {
        if (TextUtils.isEmpty(data)) {
            showToast("请刷新页面重试")
            return
        }

        // A new order is loaded with a fresh H5 handler
        if (h5Handler != null) {
            lifecycle.removeObserver(h5Handler!!)
            h5Handler = null
        }
        initWebAndLoad(data!!)
    }

    /**
     * Replaces `order` with the parsed page data. Empty input leaves the current order unchanged.
     */
    fun onOrderDataFromH5(data: String?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        try {
            order = JsonUtil2.fromJson(
                data,
                OrderInfo::class.java
            )
        } catch (exception: Exception) {
            // A parse failure clears the order, so the later handlers refuse to act until valid
            // data arrives.
            order = null
            LogUtil.d("Detail", "onDetailLoadFromH5 error.", exception)
        }
        // Print type and buttons are refreshed only when the parsed order has a non-empty order
        // number.
        order?.run {
            if (!TextUtils.isEmpty(orderNo)) {
                applyOrderPrintType(this)
                updateActionButtons(this)
            }

        }

    }

    /**
     * Runs a chain of checks. Each failed check shows a message unless pendingRefresh is set,
     * calls onPrintFinished and returns. Only an order that passes every check reaches
     * sendPrintJob.
     */
    fun printOrder() {
        if (!PrinterUtils.isPrintEnabled()) {
            if (!pendingRefresh) {
                showToast("未连接到小票打印机")
            }
            onPrintFinished()
            return
        }

        if (order == null) {
            if (!pendingRefresh) {
                showMessage("请刷新页面重试")
            }
            onPrintFinished()
            return
        }
        // The readiness check runs only for non-Bluetooth printers; with a Bluetooth printer it is
        // skipped.
        if (!PrinterUtils.isBluetoothPrinterConfigured() && !checkPrinterReady()) {
            onPrintFinished()
            return
        }
        // The current printer must support the "PRINT_SCENES_ORDER_DETAIL" scene.
        val canPrint =
            PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported(
                "PRINT_SCENES_ORDER_DETAIL")
        if (!canPrint) {
            if (!pendingRefresh) {
                showToast("此单据暂不支持打印，请联系客服人员")
            }
            onPrintFinished()
            return
        }
        // A laser desktop printer needs a default paper size label, and it refuses disabled orders
        // and statuses 25 and 20.
        if (PrinterUtils.isLaserDesktopPrinterType()) {
            if (TextUtils.isEmpty(PaperSizeLabels.paperSizeLabel)) {
                if (!pendingRefresh) {
                    showToast("请设置打印机默认样式")
                }
                onPrintFinished()
                return
            }
            if (!order!!.enable || 25 == order!!.orderStatus || 20 == order!!.orderStatus) {
                if (!pendingRefresh) {
                    showToast("此单据暂不支持打印，请联系客服人员")
                }
                onPrintFinished()
                return
            }
        }
        // Cloud printer type 8 refuses the same orders: disabled ones and statuses 25 and 20.
        if (PrinterUtils.isDefaultCloudPrinterType8()
            && (!order!!.enable
                    || 25 == order!!.orderStatus
                    || 20 == order!!.orderStatus)
        ) {
            if (!pendingRefresh) {
                showToast("此单据暂不支持打印，请联系客服人员")
            }
            onPrintFinished()
            return
        }
        // On Bluetooth or USB with either listed matrix print type, disabled orders and status 20
        // are refused, while status 25 passes.
        if (PrinterUtils.isBluetoothOrUsbSubType()){
            val dorvinixPrintType=SessionManager.getInstance().config.dorvinixPrintType
            if (("enable_print_matrix_120_1" == dorvinixPrintType || "enable_print_matrix_241_2" == dorvinixPrintType)&&(!order!!.enable
                        || 20 == order!!.orderStatus)){
                if (!pendingRefresh) {
                    showToast("此单据暂不支持打印，请联系客服人员")
                }
                onPrintFinished()
                return
            }
        }

        sendPrintJob(order!!.orderNo)
    }

    /**
     * Speaks the creator's name when someone other than the logged-in user created the order and
     * TTS for order operations is on. It returns true only if it spoke.
     */
    fun announceCreator(orderInfo: OrderInfo?): Boolean {
        var spoken = false
        orderInfo?.let {
            val loginUser = SessionManager.getInstance().userInfo.loginUser
            // createUid is compared as text with personId. Example: personId "12" and createUid 12
            // give "12" == "12", so the user is the creator and nothing is spoken.
            val isNotCreator = !(loginUser.personId == "${it.createUid}")
            val creatorName = if (isNotCreator) it.createName else ""
            if (isNotCreator && SessionManager.getInstance().config.isEnableTTSOrderOperate) {
                if (creatorName.isNotEmpty()) {
                    TtsPlayer.getInstance().speak("开单员$creatorName")
                    spoken = true
                }
            }
        }
        return spoken
    }

    /**
     * Needs permission 02004007 and a loaded order. It may announce the creator, then opens the
     * repay dialog.
     */
    fun onPayment() {
        if (!PermissionManager.getInstance().hasCode02004007()) {
            showToast("无权限操作")
            return
        }
        if (order == null) {
            showMessage("请刷新页面再试")
            return
        }

        announceCreator(order)
        showRepayDialog(order!!)
    }

    /**
     * Refuses when there is no order or when a return order number is linked.
     */
    fun onChangeOrder() {
        if (order == null) {
            showToast("请重现打开页面再试!")
            return
        }
        if (order!!.returnOrderNo.isNotEmpty()) {
            showToast("有关联的退货订单，无法操作")
            return
        }
        // Orders with a positive handId also need the modify-order setting and permission
        // 02003012; other orders need permission 02003030.
        if (order!!.handId>0){//已交帐订单
            if (!SessionManager.getInstance().config.isEnableModifyOrder) {
                showMessage("已交帐订单不可改单")
                return
            }
            if (!PermissionManager.getInstance().hasCode02003012()) {
                showMessage("无权限操作")
                return
            }
        }else{
            if (!PermissionManager.getInstance().hasCode02003030()) {
                showMessage("无权限操作")
                return
            }
        }


        // The operation itself is spoken only when no creator announcement was made, so at most
        // one phrase is queued.
        if (!announceCreator(order)) {
            speakOperation("改单")
        }

        // Without a signature image the reopen fetch starts at once; with one, the user must first
        // confirm, because the change invalidates the signature.
        if (TextUtils.isEmpty(order!!.signPicUrl)) {
            fetchOrderForReopen(order!!)
        } else {
            DialogUtils.showConfirmDialog(
                requireActivity(),
                "",
                "改单后将导致客户签字失效，是否继续？",
                "取消",
                "继续",
                null,
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        fetchOrderForReopen(order!!)
                    }
                })
        }
    }

    /**
     * Each known action is handled and then returns. Any unknown action falls through to a toast
     * telling the user to upgrade the app.
     */
    fun handleH5Action(action: String, value: String) {
        when (action) {
            "sendOrderNo" -> {
                onOrderNoReceived(value)
                return
            }

            "sendOrderDetailData" -> {
                onOrderDataFromH5(value)
                return
            }

            "payment" -> {
                onPayment()
                return
            }

            "changeOrder" -> {
                onChangeOrder()
                return
            }

            "cancelOrder" -> {
                confirmVoidOrder()
                return
            }

            "printOrder" -> {
                printOrder()
                return
            }
            "returnGood" -> {
                returnGoods()
                return
            }
            "returnCostPrice" -> {
                showReturnCostDialog()
                return
            }
            "printOrderLabel" -> {
                printOrderLabel()
                return
            }

            "printSingleGoodsLabel" -> {
                printSingleGoodsLabel(value)
                return
            }
        }
        // Reached only when the action name matched none of the branches.
        showToast("请升级应用版本后再试")

    }


}
