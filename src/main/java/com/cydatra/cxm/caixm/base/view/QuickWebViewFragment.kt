/*
 * Hosts a web page inside an X5 web view and bridges calls from the page to native dialogs,
 * navigation and network requests. onInitData reads a serialized H5RequestEntity from the
 * arguments, and onViewCreated then builds an AndroidH5Handler, attaches its listeners, exposes it
 * to the page's scripts and loads the entry URL. Remark and fee requests report back through
 * callbacks that reload the page or hide the loading indicator. A delayed message 99 hides the
 * loading indicator if the page never reports that it finished loading. Back presses go to the
 * page's script first, and the fragment leaves only when the page does not claim the press.
 */
package com.cydatra.cxm.caixm.base.view

import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.api.ServiceLocator
import app.batch.BatchRemark
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.SessionManager
import app.startup.WechatShareHelper as WxShareManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.QuickWebViewFragmentLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.H5ViewModel
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.BatchFinanceJsBridge
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.OrderDetailListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.PageBackListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.SupplierListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.UrlOpenListener
import com.cydatra.cxm.caixm.supercashier.settlement.AddSupplierDialog
import com.cydatra.cxm.caixm.supercashier.settlement.H5BaseFrag
import com.cydatra.cxm.caixm.supercashier.settlement.batchsale.AddSettledFeeDialog
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.webview.view.X5WebView
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import app.util2.navigateSafely
import app.action.EventMessage
import app.action.NoneState
import app.action.TargetHolder
import app.action.TypedHolder
import app.codec.JsonSerializer
import print.order.PrintRequest
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.navigation.FragmentNoReuse
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import app.sale.model.AddBatchFinance
import app.sale.model.DeleteBatchAgent
import app.sale.model.DeleteBatchFinance
import app.sale.model.EditBatchFinance
import app.sale.model.ToastRequest
import web.WebListener

@FragmentNoReuse
class QuickWebViewFragment : H5BaseFrag<QuickWebViewFragmentLayoutBinding>() {

    /**
     * 在进入页面时，是否加载成功了。
     */
    private var pageLoaded = false

    /**
     * Stays null until onInitData finds arguments; getEntryUrl and the title check both allow for
     * null.
     */
    private var requestEntity: H5RequestEntity? = null
    /**
     * Assigned only in setupH5Handler, which runs only when the fragment is loaded and has
     * arguments; reading it before then throws.
     */
    private lateinit var androidH5Handler: AndroidH5Handler

    override fun getWebView2(): X5WebView {
        return binding.webViewLayout.webView
    }

    /**
     * Example: a null entity, a null url or an empty url all give "about:blank".
     */
    private fun getEntryUrl(): String {
        return requestEntity?.url?.takeIf { it.isNotEmpty() } ?: "about:blank"
    }

    /**
     * The listeners are attached before the interface is exposed and the URL is loaded, so a
     * script call made during page load already finds them.
     */
    private fun setupH5Handler() {
        val x5WebView = getWebView2()
        androidH5Handler = AndroidH5Handler(this, mBaseDialogView, x5WebView)
        androidH5Handler.apply {
            onSupplierManage = object : SupplierListener {
                override fun onAddSupplier(saleType: String) {
                    val addSupplier = AddSupplierDialog.Builder()
                    val stallConfig = StallConfig

                    // Under the three-or-five flag the page's saleType string is parsed and used;
                    // flag one forces 1, two-or-four forces 2; with no flag set the builder keeps
                    // its own default.
                    if (stallConfig.isSaleTypeThreeOrFiveFlag()) {
                        addSupplier.setSaleType(DecimalUtils.toInt(saleType))
                    } else if (stallConfig.isSaleTypeOneFlag()) {
                        addSupplier.setSaleType(1)
                    } else if (stallConfig.isSaleTypeTwoOrFourFlag()) {
                        addSupplier.setSaleType(2)
                    }

                    // Switching the sale type in the dialog is allowed only under the
                    // three-or-five flag, the same case that trusts the page's value.
                    addSupplier
                            .setEnableSwitchSaleType(stallConfig.isSaleTypeThreeOrFiveFlag())
                            .build()
                            .showInActivity(getHostActivity())
                }

                // The share target is path and url joined directly with no separator, so the page
                // must supply any separator; the cast fails if no manager is registered under that
                // key.
                override fun onShareSupplier(path: String, url: String, title: String) {
                    (BaseApplication.getInstance().managers[WxShareManager::class.java] as WxShareManager).let {
                        it.shareSupplierMiniProgram(path + url, title, null)
                    }
                }
            }

            mUrlOpenListener = object : UrlOpenListener {
                override fun openUrlLoad(url: String, title: String) {
                    // State is reset before the navigation is posted, because script interface
                    // calls may arrive off the main thread.
                    resetState()

                    runOnUiThread {
                        openH5Page(title, url)
                    }
                }

                private fun openH5Page(title: String, url: String) {
                    // Opens another instance of this fragment with a new entity under the same
                    // argument key that onInitData reads.
                    navigateTo(R.id.action_quickWeb_to_quickWeb, bundleOf("H5RequestEntity" to H5RequestEntity(title, url)))
                }
            }

            onBackListener = object : PageBackListener {
                override fun onPageBack(backLabel: String?) {
                    // The label is written to the activity-scoped view model only when new
                    // settlement is off; a null label is stored as an empty string.
                    if (!SessionManager.getInstance().config.isEnableNewSettlement) {
                        val svm = ViewModelProvider(requireActivity()).get(H5ViewModel::class.java)
                        svm.backLabel.value = backLabel ?: ""
                    }

                    backWithRefresh()
                }
            }
            mActionListener = createJsBridge()
            onOrderDetailPageListener = this@QuickWebViewFragment.createOrderDetailListener()
            financeEventListener = this@QuickWebViewFragment.createFinanceEventListener()
        }

        // Binding the handler to the view lifecycle keeps it from outliving the web view it wraps.
        viewLifecycleOwner.lifecycle.addObserver(androidH5Handler)


        val url = getEntryUrl()
        // Long-click handling is switched on only when the entry URL contains the configured
        // long-click page URL, compared without regard to case.
        OrderPrintUtils.initX5WebViewWithLongClick(getWebView2(), url.contains(SingletonHolder.getInstance().getLongClickPageUrl(), true))
        // Page scripts reach every listener attached above through the global name "h5Handler".
        getWebView2().addJavascriptInterface(androidH5Handler, "h5Handler")

        binding.webViewLayout.setWebListener(object : WebListener{
            override fun onPageStarted() {
                showLoading()
                // 发送超时未加载停止loading消息
                handler.sendEmptyMessageDelayed(99, 20L * 1000L)
            }

            override fun onPageFinished() {
                // 标记页面已加载完成
                this@QuickWebViewFragment.pageLoaded = true
                // Cancels the pending timeout so the 20-second message cannot hide a later loading
                // indicator.
                handler.removeMessages(99)
                dismissLoading()
            }

        })

        // A missing or empty title leaves the action bar's default text in place.
        if (requestEntity?.title?.isNotEmpty() == true) {
            binding.layoutActionBar.getmLeftAction().setSingleTitleText(requestEntity?.title)
        }

        // Registered with viewLifecycleOwner so that the callback is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 购物车处于退货或重开状态时发送事件，否则按返回处理
                if (SessionManager.getInstance().shoppingCart.isOrderRefunding || SessionManager.getInstance().shoppingCart.isOrderReopening) {
                    EventBusHelper.getInstance().post(NoneState())
                } else {
                    onLeftActionClick()
                }
            }
        })

        // The path is recorded before loading, so it is saved even if the load fails.
        recordUrl(url)

        getWebView2().loadUrl(url)
    }

    private fun reloadWebView() {
        getWebView2().reload()
    }

    /**
     * The page's onBackPressedCallback decides first; a result of true, bare or JSON-quoted as
     * "\"true\"", means the page handled the press; null, empty or any other value leaves the page
     * with a refresh.
     */
    override fun onLeftActionClick() {
        evaluateCallback("onBackPressedCallback", "") {
            val realResult = it ?: ""
            if (!"true".equals(realResult) && "\"true\"" != realResult) {
                backWithRefresh()
            }
        }
    }

    override fun onInitData() {
        // The cast to a non-null type throws if the arguments exist but hold no entry under this
        // key.
        arguments?.let { requestEntity = it.getSerializable("H5RequestEntity") as H5RequestEntity }
    }

    override fun createSubscribes(): MutableList<TargetHolder> {
        val holders = super.createSubscribes() ?: mutableListOf()

        // Any EventMessage reloads the page, but only while the fragment is still loaded.
        holders.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<EventMessage>(EventMessage::class.java) {
            override fun onEvent(event: EventMessage) {
                if (!isLoaded()) return

                reloadWebView()
            }
        }))

        return holders
    }

    override fun handleMessage(msg: Message): Boolean {
        // Only message 99 that arrives before onPageFinished is handled here; every message is
        // still passed to the superclass.
        if (99 == msg.what && !pageLoaded) {
            // 等待20秒页面仍未加载完，关闭loading
            if (isLoaded()) {
                dismissLoading()
            }
        }
        return super.handleMessage(msg)
    }

    /**
     * On success the remark is saved and the page reloads to show it, which starts the loading
     * indicator again; the Boolean result itself is not checked.
     */
    class ModifyRemarkCallback(private val fragment: QuickWebViewFragment) : BaseCallback<Boolean>(false, fragment) {
        override fun onResponseResult(call: CallHolder?, result: Boolean) {
            if (!fragment.isLoaded()) return
            fragment.reloadWebView()
        }

        override fun onResponseNoStatus() {
            if (!fragment.isLoaded()) return
            fragment.dismissLoading()
        }
    }

    /**
     * 显示备注的dialog
     *
     * @param batchId 批次id
     * @param remark  当前备注
     */
    fun showRemarkDialog(batchId: String, remark: String) {
        // The id is later converted with DecimalUtils.toLong, so only a non-empty string of digits
        // passes; "12a" or "" shows the refresh toast instead.
        if (TextUtils.isEmpty(batchId) || !TextUtils.isDigitsOnly(batchId)) {
            showToast("请刷新页面重试")
            return
        }
        // An empty current remark means adding, otherwise modifying.
        val title = if (TextUtils.isEmpty(remark)) "添加备注" else "修改备注"
        showCustomDialog(4, 100, title, remark, "请输入备注内容") { inputRemark ->
            val safeRemark = if ("请输入备注内容" == inputRemark) "" else inputRemark

            showLoading()
            // The loading indicator stays up until ModifyRemarkCallback either reloads the page or
            // dismisses the indicator.
            cashDrawerServiceOrNull.updateBatchInfo(BatchRemark(DecimalUtils.toLong(batchId), safeRemark)).enqueue(ModifyRemarkCallback(this@QuickWebViewFragment))
        }
    }

    /**
     * Runs when the confirm button of the delete-fee dialog is pressed, sends the delete request,
     * then shows a toast and reloads the page.
     */
    private class DeleteBatchFinanceClickListener(
            private val fragment: QuickWebViewFragment,
            private val batchFinance: DeleteBatchFinance,
            private val listener: BatchFinanceJsBridge
    )  : OnSweetClickListener {
        protected class DeleteBatchFinanceCallback(private val fragment: QuickWebViewFragment, private val listener: BatchFinanceJsBridge) : BaseCallback<Boolean>(true, fragment) {
            override fun onResponseResult(call: CallHolder, result: Boolean?) {
                // The toast goes through the bridge's showToast, which shows the raw text whenever
                // parsing it as a ToastRequest throws.
                listener.showToast("费用已删除")
                fragment.reloadWebView()
            }

            override fun onResponseNoStatus() {
                fragment.dismissLoading()
            }
        }

        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            fragment.showLoading()
            // Fee deletion uses the ServiceLocator service, while agent-pay deletion below uses
            // the fragment's userServiceOrNull.
            ServiceLocator.getServiceL().deleteBatchFinance(batchFinance.feeId).enqueue(DeleteBatchFinanceCallback(fragment, listener))
        }
    }

    /**
     * The cancel button only closes the dialog and sends no request.
     */
    private class CancelBatchFinanceClickListener : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            sweetAlertDialog.dismiss()
        }
    }

    /**
     * Same confirm flow as fee deletion, but for agent payments.
     */
    private class DeleteAgentPayClickListener(private val fragment: QuickWebViewFragment, private val batchAgent: DeleteBatchAgent, private val listener: BatchFinanceJsBridge) : OnSweetClickListener {
        protected class DeleteAgentPayCallback(private val fragment: QuickWebViewFragment, private val listener: BatchFinanceJsBridge) : BaseCallback<Boolean>(true, fragment) {
            override fun onResponseResult(call: CallHolder, result: Boolean?) {
                listener.showToast("费用已删除")
                fragment.reloadWebView()
            }

            override fun onResponseNoStatus() {
                fragment.dismissLoading()
            }
        }

        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            fragment.showLoading()
            fragment.userServiceOrNull.deleteAgentPay(batchAgent.feeId).enqueue(DeleteAgentPayCallback(fragment, listener))
        }
    }

    private class CancelAgentPayClickListener : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            sweetAlertDialog.dismiss()
        }
    }

    /**
     * Each bridge method takes a JSON string from the page and decodes it with JsonUtil2 into the
     * matching model before acting.
     */
    fun createFinanceEventListener(): BatchFinanceJsBridge? {
        return object : BatchFinanceJsBridge {
            override fun addBatchFinance(addBatchFinanceJson: String) {
                val addBatchFinance = JsonUtil2.fromJson(addBatchFinanceJson, AddBatchFinance::class.java)
                // Adding passes the batch, uuid and supplier person with no fee id, while editing
                // below passes only the fee id.
                val dialog = AddSettledFeeDialog(null, addBatchFinance.batchId, addBatchFinance.uuid, addBatchFinance.supplierPersonId)

                dialog.showInActivity(getHostActivity())
            }

            override fun editBatchFinance(editBatchFinanceJson: String) {
                val editBatchFinance = JsonUtil2.fromJson(editBatchFinanceJson, EditBatchFinance::class.java)
                val dialog = AddSettledFeeDialog(editBatchFinance.feeId, null, null, null)

                dialog.showInActivity(getHostActivity())
            }

            override fun deleteBatchFinance(deleteBatchFinanceJson: String) {
                val batchInfo = JsonUtil2.fromJson(deleteBatchFinanceJson, DeleteBatchFinance::class.java)
                // The page supplies the confirmation text; the dialog is shown with false as its
                // first argument.
                showDialogWithButtons(false, "小秘提示", batchInfo.content, "确认", "取消", DeleteBatchFinanceClickListener(this@QuickWebViewFragment, batchInfo, this), CancelBatchFinanceClickListener())
            }
            /**
             * Left empty, so this call from the page has no effect.
             */
            override fun gotoGoodsSaleDetail(wareHouseId: Int) {
            }

            override fun modifyRemark(batchId: String, remark: String) {
                showRemarkDialog(batchId, remark)
            }

            override fun showToast(toastRequestJson: String) {
                try {
                    val request = JsonUtil2.fromJson(toastRequestJson, ToastRequest::class.java)
                    // Example: '{"content":"..."}' shows only the content, while plain text that
                    // fails to parse is shown as given.
                    mBaseDialogView.showToast(request.content)
                } catch (e: Exception) {
                    mBaseDialogView.showToast(toastRequestJson)
                }
            }

            override fun deleteAgentPay(deleteBatchAgentJson: String) {
                val batchAgent = JsonUtil2.fromJson(deleteBatchAgentJson, DeleteBatchAgent::class.java)
                showDialogWithButtons(false, "小秘提示", batchAgent.content, "确认", "取消", DeleteAgentPayClickListener(this@QuickWebViewFragment, batchAgent, this), CancelAgentPayClickListener())
            }
        }
    }

    fun createOrderDetailListener(): OrderDetailListener? {
        return object : OrderDetailListener {
            /**
             * Returns false only when the entry URL is not the settled-batch page; when the
             * fragment is no longer loaded it returns true without opening anything.
             */
            override fun openOrderDetailPage(orderNo: String): Boolean {
                if (!isLoaded()) return true

                if (!getEntryUrl().contains(SingletonHolder.getInstance().getSettledBatchPageUrl(), true)) return false

                val billPrint = PrintRequest()
                billPrint.orderNo = orderNo

                // The navigation is posted to the main thread, and hideBottom=1 hides the detail
                // page's bottom action bar.
                TaskExecutor.getInstance().runOnMainThread {
                    requireActivity().let {
                        val bundle = bundleOf("printRequest" to billPrint)
                        bundle.putString("urlParam", "hideBottom=1") // 隐藏底部操作栏
                        Navigation.findNavController(it, R.id.main_container_layout).navigateSafely(R.id.action_global_orderDetailDialog, bundle)
                    }
                }
                return true
            }
        }
    }

    override fun onDestroyView() {
        // 移除定时任务任务
        handler.removeMessages(99)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The cached settlement list is pushed to the page before the refresh callback is sent.
        sendSettlementList()

        // The page is told to refresh on a permitted path, or on every resume when new settlement
        // is off.
        if (isAllowedPath() || !SessionManager.getInstance().config.isEnableNewSettlement) {
            callbackForH5("refresh", navigationAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment with no arguments never sets up the handler and never loads a page.
        if (!isLoaded()) return

        arguments?.let {
            setupH5Handler()
        }
    }

    /**
     * Acts only when the entry URL contains the settlement page URL; a missing cache or an empty
     * list sends nothing.
     */
    fun sendSettlementList() {
        if (getEntryUrl().contains(SingletonHolder.getInstance().getSettlementPageUrl(), true)) {
            (EventBusHelper.getInstance().getCache("EVENT_SETTLEMENT_LIST") as List<*>?)?.let {
                if (it.isEmpty()) return

                // The list is turned into JSON and escaped so it can be passed to the page
                // callback as a string.
                callbackForH5("onSettlementSettingCompleted", JsonSerializer.escape(JsonUtil2.toJson(it)))
            }
        }
    }

    fun recordUrl(url: String) {
        try {
            // Only the URL path is stored, without the query; any exception is logged and ignored.
            SessionManager.getInstance().setLastH5PageKey(Uri.parse(url).path)
        } catch (e: Exception) {
            LogUtil.d(TAG, "recordUrl error.", e)
        }
    }

    companion object {
        private const val TAG = "H5"
    }
}
