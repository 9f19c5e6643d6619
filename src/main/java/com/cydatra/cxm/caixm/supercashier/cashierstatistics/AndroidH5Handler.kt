/*
 * Serves as the JavaScript bridge for a web page: each @JavascriptInterface method takes a call
 * from page script, checks its string or JSON arguments, and either returns a value at once (debug
 * flag, channel, token, market type, config JSON) or hands UI work to TaskExecutor.post for
 * dialogs, navigation, printing and toasts. Replies to the page go through evaluateJavascript,
 * which targets the X5WebView when set and otherwise the plain WebView. Many calls are forwarded
 * to listener fields that the host assigns after construction; when a listener is null the call
 * does nothing. As a lifecycle observer, onDestroy drops the fragment and web view references, so
 * checks on those fields stop later calls from reaching the page.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import app.action.PairFlags
import app.action.TextHolder
import app.codec.JsonSerializer
import app.sale.model.ToastRequest
import app.startup.WechatCustomerService
import app.ui.CheckableView
import app.ui.MainView
import app.util2.DialogUtils
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import app.util2.ToastUtil
import app.util2.navigateSafely
import com.blankj.utilcode.util.ActivityUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.FeeConfig
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.ActionListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.BatchFinanceJsBridge
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.OrderDetailListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.PageBackListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.PageCloseListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.SupplierListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.UrlOpenListener
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.webview.view.X5WebView
import org.json.JSONObject
import print.order.PrintRequest
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.util.CommonApplication
import pro.cn.com.common.util.KeepClass
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import java.text.MessageFormat

/**
 * Open so that a subclass can override the open bridge methods, such as the batch finance calls,
 * getPOSConfig, getStallConfig, showToast and isWxInstall.
 */
open class AndroidH5Handler : KeepClass, DefaultLifecycleObserver {

    /**
     * Only the fragment constructors set this. openWebViewPage returns early while it is null, and
     * openOrderDetailPage skips navigation when it or its activity is null. onDestroy clears it.
     */
    private var mFragment: Fragment? = null

    /**
     * Receives the batch finance calls (add, edit, delete, remark, goods sale detail); while it is
     * null those calls are dropped without notice.
     */
    var financeEventListener: BatchFinanceJsBridge? = null

    /**
     * Each constructor sets at most one of the two web view fields. evaluateJavascript checks this
     * one first, and isWebViewNull is true only when both are null.
     */
    var mX5WebView: X5WebView? = null

    var mWebView: WebView? = null

    /**
     * Target of action(); anything it throws is caught there and turned into a log entry plus a
     * toast.
     */
    var mActionListener: ActionListener? = null

    /**
     * Shared by onPageCompleted and closePage, which call it only when it is non-null.
     */
    var mOnCloseListener: PageCloseListener? = null

    var onBackListener: PageBackListener? = null

    var onSupplierManage: SupplierListener? = null

    /**
     * Set only by the four-argument constructor or by direct assignment; openUrl4Finance and
     * openUrl4Embed do nothing without it.
     */
    var mUrlOpenListener: UrlOpenListener? = null

    /**
     * Gets the first chance at openOrderDetailPage; returning true stops the default navigation to
     * the order detail dialog.
     */
    var onOrderDetailPageListener: OrderDetailListener? = null

    /**
     * Required by every constructor; supplies the activity for dialogs and navigation, and the
     * toast and loading indicator.
     */
    private val mBaseDialogView: MainView

    /**
     * No web view is set here, so isWebViewNull stays true. The dialog methods and
     * openOrderDetailPage then return at once, and evaluateJavascript does nothing until a web
     * view field is assigned.
     */
    constructor(mBaseDialogView: MainView) {
        this.mBaseDialogView = mBaseDialogView
    }

    constructor(
        baseDialogView: MainView, webView: X5WebView
    ) {
        mBaseDialogView = baseDialogView
        mX5WebView = webView
    }

    constructor(
        fragment: Fragment,
        baseDialogView: MainView,
        webView: X5WebView
    ) {
        mBaseDialogView = baseDialogView
        mFragment = fragment
        mX5WebView = webView
    }

    constructor(
        fragment: Fragment,
        baseDialogView: MainView,
        webView: X5WebView,
        onUrlOpenListener: UrlOpenListener
    ) {
        mBaseDialogView = baseDialogView
        mFragment = fragment
        mX5WebView = webView
        mUrlOpenListener = onUrlOpenListener
    }

    /**
     * Variant for a plain android.webkit.WebView instead of an X5WebView.
     */
    constructor(
        fragment: Fragment,
        baseDialogView: MainView,
        webView: WebView
    ) {
        mBaseDialogView = baseDialogView
        mFragment = fragment
        mWebView = webView
    }

    /**
     *
     * @param eventKey 事件的key
     */
    @JavascriptInterface
    fun recordEvent(eventKey: String) {
        // The event is tracked through TaskExecutor.execute rather than post, so it does not wait
        // on the UI work queued by the other bridge methods.
        TaskExecutor.getInstance().execute { AnalyticsHelper.getInstance().trackEventName(eventKey) }
    }

    @JavascriptInterface
    fun printDailyStatement(content: String?) {
        // Null or blank content is ignored without a toast.
        if (content == null || content.isBlank()) {
            return
        }
        if (!PrintManager2.getInstance().printer.supportChecker
                .isSupported("PRINT_SCENES_DAILY_STATEMENT")
        ) {
            mBaseDialogView.showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
        // Only the laser desktop printer type leads anywhere: it opens the A4 settlement print
        // screen with the content wrapped in an H5RequestEntity and A4 as the only paper size. For
        // any other printer type, a supported scene still produces nothing.
        if (PrinterUtils.isLaserDesktopPrinterType()) {
            TaskExecutor.getInstance().post {
                val activity = mBaseDialogView.activity
                val navController = Navigation.findNavController(
                    activity, R.id.main_container_layout
                )
                navController.navigateSafely(R.id.action_mainFragment_to_a4PrintSettlementFragment,
                    bundleOf(
                        "H5RequestEntity" to H5RequestEntity("日报表打印", content),
                        "supportPrintSize" to listOf(PrintAttributes.MediaSize.ISO_A4)
                    ))
            }
        }
    }

    /**
     * 展示确认取消弹框
     */
    @JavascriptInterface
    fun showWarnDialog(json: String?) {
        // Nothing is shown when the JSON is empty or there is no web view, because the buttons can
        // only call back into the page.
        if (json == null || json.length == 0 || isWebViewNull) {
            return
        }
        var title: String
        var message: String
        var leftText: String
        var rightText: String
        var leftClick: String
        var rightClick: String
        try {
            val jsonObject = JSONObject(json)
            val leftClickSb = StringBuilder()
            val rightClickSb = StringBuilder()
            // Each missing key gives an empty string, so a partial JSON still produces a dialog.
            title = if (jsonObject.has("title")) jsonObject.optString("title")
            else ""
            message = if (jsonObject.has("message")) jsonObject.optString("message")
            else ""
            leftText = if (jsonObject.has("leftText")) jsonObject.optString("leftText")
            else ""
            rightText = if (jsonObject.has("rightText")) jsonObject.optString("rightText")
            else ""
            // The page passes a function name that becomes a script URL; for example, "onCancel"
            // becomes "javascript:onCancel()". If the key is absent, the callback stays an empty
            // string, and evaluateJavascript still receives it when the button is tapped.
            if (jsonObject.has("leftClick")) {
                leftClickSb.append("javascript:")
                leftClickSb.append(jsonObject.optString("leftClick"))
                leftClickSb.append("()")
            }
            leftClick = leftClickSb.toString()
            if (jsonObject.has("rightClick")) {
                rightClickSb.append("javascript:")
                rightClickSb.append(jsonObject.optString("rightClick"))
                rightClickSb.append("()")
            }
            rightClick = rightClickSb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The values are parsed on the calling bridge thread, and only the dialog display is
        // queued through TaskExecutor.post.
        TaskExecutor.getInstance().post {
            DialogUtils.showWarnDialog(mBaseDialogView.activity, title, message, leftText,
                rightText,
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        evaluateJavascript(leftClick)
                    }
                }, object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        evaluateJavascript(rightClick)
                    }
                })
        }
    }

    @JavascriptInterface
    fun isDebug(): Boolean {
        return CommonApplication.getInstance().isDebug()
    }

    @JavascriptInterface
    fun getChannel(): String {
        return CommonApplication.getInstance().channel
    }

    @JavascriptInterface
    fun getToken(): String {
        // Goes straight through the session's user info to the login user's access token, with no
        // null handling along the chain.
        return SessionManager.getInstance().userInfo.loginUser.accessToken
    }

    @JavascriptInterface
    fun onPageCompleted() {
        // Listener calls are queued through post instead of running on the thread that delivered
        // the bridge call.
        TaskExecutor.getInstance().post {
            if (mOnCloseListener != null) {
                mOnCloseListener!!.onPageCompleted()
            }
        }
    }

    @JavascriptInterface
    fun closePage() {
        TaskExecutor.getInstance().post {
            if (mOnCloseListener != null) {
                mOnCloseListener!!.onClose()
            }
        }
    }

    @JavascriptInterface
    fun back2Previous(params: String?) {
        TaskExecutor.getInstance().post {
            if (onBackListener != null) {
                onBackListener!!.onPageBack(params)
            }
        }
    }

    @JavascriptInterface
    open fun addBatchFinance(addBatchFinanceJson: String) {
        // The JSON string is passed along unparsed; the listener decides its meaning.
        TaskExecutor.getInstance().post {
            if (financeEventListener != null) {
                financeEventListener!!.addBatchFinance(addBatchFinanceJson)
            }
        }
    }

    @JavascriptInterface
    open fun editBatchFinance(
        editBatchFinanceJson: String
    ) {
        TaskExecutor.getInstance().post {
            if (financeEventListener != null) {
                financeEventListener!!.editBatchFinance(editBatchFinanceJson)
            }
        }
    }

    @JavascriptInterface
    open fun deleteAgentPay(deleteBatchAgentJson: String) {
        TaskExecutor.getInstance().post {
            if (financeEventListener != null) {
                financeEventListener!!.deleteAgentPay(deleteBatchAgentJson)
            }
        }
    }

    @JavascriptInterface
    open fun deleteBatchFinance(deleteBatchFinanceJson: String) {
        TaskExecutor.getInstance().post {
            if (financeEventListener != null) {
                financeEventListener!!.deleteBatchFinance(deleteBatchFinanceJson)
            }
        }
    }

    @JavascriptInterface
    open fun modifyRemark(batchId: String, remark: String) {
        TaskExecutor.getInstance().post {
            if (financeEventListener != null) {
                financeEventListener!!.modifyRemark(batchId, remark)
            }
        }
    }

    @JavascriptInterface
    fun shareSupplierAccount(path: String, url: String, title: String) {
        TaskExecutor.getInstance().post {
            if (onSupplierManage != null) {
                onSupplierManage!!.onShareSupplier(path, url, title)
            }
        }
    }

    @JavascriptInterface
    open fun gotoGoodsSaleDetail(batchFinancialType: Int) {
        TaskExecutor.getInstance().post {
            if (financeEventListener != null) {
                financeEventListener!!.gotoGoodsSaleDetail(batchFinancialType)
            }
        }
    }

    /**
     * Returns nothing to the caller. Instead it turns the stall config map into JSON, escapes it
     * with JsonSerializer.escape, and calls the page function getPOSConfig with that text as a
     * double-quoted string argument, giving javascript:getPOSConfig("<escaped json>");.
     */
    @JavascriptInterface
    open fun getPOSConfig() {
        TaskExecutor.getInstance().post {
            val config = MessageFormat
                .format(
                    "javascript:{0}" + "(\"{1}\");", "getPOSConfig", JsonSerializer.escape(
                        JsonUtil2.toJson(
                            SessionManager.getInstance().getSessionManage(
                                StallConfigManager::class.java
                            ).getConfigMap()
                        )
                    )
                )
            evaluateJavascript(config)
        }
    }

    @JavascriptInterface
    fun action(action: String, jsonObj: String) {
        TaskExecutor.getInstance().post {
            try {
                if (mActionListener != null) {
                    mActionListener!!.onAction(action, jsonObj)
                }
            } catch (e: Exception) {
                LogUtil.e("H5", "action fail.", e)
                ToastUtil.showShort("请检查应用版本")
            }
        }
    }

    /**
     * Answers synchronously: the session's custom bill, trade and pack fees plus the without-goods
     * settlement flag are copied into a FeeConfig and returned as JSON.
     */
    @JavascriptInterface
    open fun getStallConfig(): String {
        val feeConfig = FeeConfig()
        feeConfig.setBillFee(SessionManager.getInstance().customBillFee)
        feeConfig.setTradeFee(SessionManager.getInstance().customTradeFee)
        feeConfig.setPackFee(SessionManager.getInstance().customPackFee)
        feeConfig.setEnableSettlementWithoutGoodsExtraAmount(
            SessionManager.getInstance().getConfig().isEnableSettlementWithoutGoodsExtraAmount)
        return JsonUtil2.toJson(feeConfig)
    }

    /**
     * @param pageTitle 标题
     * @param url  地址
     */
    @JavascriptInterface
    fun openWebViewPage(pageTitle: String?, url: String?) {
        // Calls are ignored while a CheckableView host reports that it is not loaded yet.
        if (mBaseDialogView is CheckableView && !mBaseDialogView.isLoaded) {
            return
        }
        if (url == null || url.length == 0
            || pageTitle == null || pageTitle.length == 0
            || mFragment == null
        ) {
            return
        }
        // The page URL is reduced to an embed path and put after the embed base URL; the result is
        // passed with the title to the quick web view screen.
        val router = SingletonHolder.getInstance().getEmbedPath(url)
        val h5RequestEntity = H5RequestEntity(
            pageTitle, SingletonHolder.getInstance().getEmbedBaseUrl() + router
        )

        val bundle = Bundle()
        bundle.putSerializable("H5RequestEntity", h5RequestEntity)
        // The bundle is built on the bridge thread; only the navigation-controller lookup and
        // navigation are queued.
        TaskExecutor.getInstance().post {
            val navController = Navigation.findNavController(
                mFragment!!.requireActivity(), R.id.main_container_layout
            )
            navController.navigateSafely(R.id.action_mainFragment_to_quickWebViewFragment, bundle
            )
        }
    }

    /**
     * 查看原网页
     */
    @JavascriptInterface
    fun downloadFromNativeBrowser(url: String?) {
        // Opens the URL in an external app through ACTION_VIEW; if starting the activity throws, a
        // toast asks the user to install a browser.
        if (url == null || url.isBlank()) {
            return
        }
        try {
            ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            mBaseDialogView.showToast("请安装浏览器后重试")
        }
    }

    @JavascriptInterface
    fun openUrl4Finance(url: String, title: String) {
        // Same scheme as openUrl4Embed but with the finance path and base URL; the arguments are
        // not checked for empty values.
        val router = SingletonHolder.getInstance().getFinancePath(url)
        if (mUrlOpenListener != null) {
            mUrlOpenListener!!.openUrlLoad(
                SingletonHolder.getInstance().getFinanceBaseUrl() + router, title
            )
        }
    }

     @JavascriptInterface
     fun openUrl4Embed(url: String, title: String) {
        val router = SingletonHolder.getInstance().getEmbedPath(url)
        if (mUrlOpenListener != null) {
            mUrlOpenListener!!.openUrlLoad(
                SingletonHolder.getInstance().getEmbedBaseUrl() + router, title
            )
        }
    }

    /**
     * 展示对话框，只有一个 一个按钮
     */
    @JavascriptInterface
    fun showOkDialog(json: String?)
    {
        if (json == null || json.length == 0 || isWebViewNull) {
            return
        }
        var title: String
        var message: String
        // btnText and code start as empty strings, so keys that are absent leave those defaults.
        var btnText = ""
        var btnClick: String
        var code = ""
        try {
            val jsonObject = JSONObject(json)
            val btnClickSb = StringBuilder()
            if (jsonObject.has("code")) {
                code = jsonObject.optString("code")
            }
            title = if (jsonObject.has("title")) jsonObject.optString("title")
            else ""
            message = if (jsonObject.has("message")) jsonObject.optString("message")
            else ""
            if (jsonObject.has("btnText")) {
                btnText = jsonObject.optString("btnText")
            }
            if (jsonObject.has("btnClick")) {
                btnClickSb.append("javascript:")
                btnClickSb.append(jsonObject.optString("btnClick"))
                btnClickSb.append("()")
            }
            btnClick = btnClickSb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The parsed code is captured before posting so the click handler below can compare
        // against it.
        val finalCode: String? = code
        TaskExecutor.getInstance().post {
            // The posted task returns without a dialog if the host has no activity by the time it
            // runs.
            if (mBaseDialogView.activity == null) {
                return@post
            }
            DialogUtils.showOkDialog(
                mBaseDialogView.activity, title, message, btnText,
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        // code 为 401 时发送事件，不执行页面回调
                        if ("401" == finalCode) {
                            EventBusHelper.getInstance().post(
                                PairFlags(true, false)
                            )
                        } else {
                            evaluateJavascript(btnClick)
                        }
                    }
                })
        }
    }

    /**
     * Parses the same keys as showWarnDialog but shows the dialog through
     * DialogUtils.showConfirmDialog.
     */
    @JavascriptInterface
    fun showConfirmDialog(json: String?)
    {
        if (json == null || json.length == 0 || isWebViewNull) {
            return
        }
        var title: String
        var message: String
        var leftText: String
        var rightText: String
        var leftClick: String
        var rightClick: String
        try {
            val jsonObject = JSONObject(json)
            val leftClickSb = StringBuilder()
            val rightClickSb = StringBuilder()
            title = if (jsonObject.has("title")) jsonObject.optString("title")
            else ""
            message = if (jsonObject.has("message")) jsonObject.optString("message")
            else ""
            leftText = if (jsonObject.has("leftText")) jsonObject.optString("leftText")
            else ""
            rightText = if (jsonObject.has("rightText")) jsonObject.optString("rightText")
            else ""
            if (jsonObject.has("leftClick")) {
                leftClickSb.append("javascript:")
                leftClickSb.append(jsonObject.optString("leftClick"))
                leftClickSb.append("()")
            }
            leftClick = leftClickSb.toString()
            if (jsonObject.has("rightClick")) {
                rightClickSb.append("javascript:")
                rightClickSb.append(jsonObject.optString("rightClick"))
                rightClickSb.append("()")
            }
            rightClick = rightClickSb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        TaskExecutor.getInstance().post {
            DialogUtils.showConfirmDialog(mBaseDialogView.activity, title, message, leftText,
                rightText,
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        evaluateJavascript(leftClick)
                    }
                }, object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        evaluateJavascript(rightClick)
                    }
                })
        }
    }

    @JavascriptInterface
    fun loadOrderDetailByOrderNo(orderNo: String?)
    {
        // Unlike the dialog methods, this does not need a web view; an empty or null order number
        // is all that is rejected.
        if (orderNo == null || orderNo.length == 0) {
            return
        }
        // The order number is broadcast as a TextHolder event for whichever subscriber loads the
        // details.
        EventBusHelper.getInstance().post(TextHolder(orderNo))
    }

    @JavascriptInterface
    open fun showToast(toastRequestJson: String) {
        // Expects JSON with a content field; if parsing throws, the raw string is shown instead.
        // For example, plain text such as "saved" is not JSON, so the toast reads "saved".
        try {
            val text = JsonUtil2.fromJson(toastRequestJson, ToastRequest::class.java).content
            mBaseDialogView.showToast(text)
        } catch (e: Exception) {
            mBaseDialogView.showToast(toastRequestJson)
        }
    }

    /**
     * 打开订单详情页面
     */
    @JavascriptInterface
    fun openOrderDetailPage(orderNo: String?)
    {
        // Ignored while a CheckableView host is not loaded, or when there is no order number or no
        // web view.
        if (mBaseDialogView is CheckableView && !mBaseDialogView.isLoaded) {
            return
        }
        if (orderNo == null || orderNo.length == 0 || isWebViewNull) {
            return
        }
        if (onOrderDetailPageListener != null) {
            val handleOpen = onOrderDetailPageListener!!.openOrderDetailPage(orderNo)
            if (handleOpen) {
                return
            }
        }
        // Default path: the order number goes into a PrintRequest, which is the argument of the
        // global order detail dialog.
        val printRequest = PrintRequest()
        printRequest.orderNo = orderNo
        TaskExecutor.getInstance().post {
            // The fragment is read again when the task runs, because onDestroy may have cleared it
            // since the call arrived.
            val activity: Activity = mFragment?.activity ?: return@post
            val navController = Navigation.findNavController(activity, R.id.main_container_layout)
            navController.navigateSafely(R.id.action_global_orderDetailDialog, bundleOf(
                    "printRequest" to printRequest
                ))
        }
    }

    @JavascriptInterface
    fun getMarketType(): String {
        return MyApplication.application.marketType
    }

    @JavascriptInterface
    fun hideLoading() {
        // Called directly on the bridge thread, unlike most methods here, which queue UI work
        // through post.
        mBaseDialogView.dismissLoading()
    }

    @JavascriptInterface
    fun showLoading() {
        mBaseDialogView.showLoading()
    }

    @JavascriptInterface
    open fun isWxInstall(): Boolean {
        // Looks up the registered WechatCustomerService in the application's manager map by class
        // and reports whether WeChat is installed.
        return (BaseApplication.getInstance2().managers[WechatCustomerService::class.java] as WechatCustomerService).isWeChatInstalled
    }

    /**
     * True only when neither web view is set; this is the gate in showWarnDialog, showOkDialog,
     * showConfirmDialog and openOrderDetailPage.
     */
    private val isWebViewNull: Boolean
        get() = mX5WebView == null && mWebView == null

    /**
     * Called from posted tasks and dialog clicks to run script in the page. The X5WebView wins
     * when both are set, the script result is ignored, and with no web view the call is a no-op.
     */
    fun evaluateJavascript(data: String) {
        if (mX5WebView != null) {
            mX5WebView!!.evaluateJavascript(data) { }
        } else if (mWebView != null) {
            mWebView!!.evaluateJavascript(data) { }
        }
    }

    /**
     * The lifecycle callbacks before onDestroy only call the default implementation.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing these references after destroy makes isWebViewNull true and the fragment checks
        // fail, so later bridge calls and queued tasks stop reaching the page and navigation.
        mFragment = null
        mX5WebView = null
        mWebView = null
    }
}
