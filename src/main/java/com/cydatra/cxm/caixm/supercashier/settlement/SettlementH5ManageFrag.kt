/*
 * Shows a settlement list web page in an X5WebView and answers the page's JavaScript calls with
 * native dialogs and network requests. initWebHandler, run from onViewCreated, registers an
 * AndroidH5Handler under the name "h5Handler" with the finance, action and URL-open listeners. It
 * then builds the list URL from the logged-in user's stall data, stores it in currentUrl and loads
 * it. Delete and remark flows parse JSON from the page, ask for confirmation or input, show
 * loading and enqueue a request. On success the callback reloads currentUrl, and on a no-status
 * response it dismisses the loading. Event-bus messages either reload the page or are forwarded to
 * it as a refresh.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import app.action.EventMessage
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.batch.BatchRemark
import app.callback2.ItemCallback
import kotlin.Pair as pairOf
import app.sale.model.AddBatchFinance
import app.sale.model.DeleteBatchAgent
import app.sale.model.DeleteBatchFinance
import app.sale.model.EditBatchFinance
import app.sale.model.ToastRequest
import app.util2.JsonUtil2
import web.WebListener
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.PageParams
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.LayoutH5ManageBinding
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.BatchFinanceJsBridge
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.UrlOpenListener
import com.cydatra.cxm.caixm.supercashier.settlement.batchsale.AddSettledFeeDialog
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.webview.view.X5WebView
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class SettlementH5ManageFrag : H5BaseFrag<LayoutH5ManageBinding>(), ItemCallback {

    /**
     * Assigned only in initWebHandler, so any use before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var androidH5Handler: AndroidH5Handler

    /**
     * Set once in initWebHandler and reused by reloadUrl and onResult, so later reloads keep the
     * same query values even if the session changes.
     */
    private var currentUrl: String? = null

    /**
     * Handles the remark update; the page is reloaded whatever the Boolean result is. Both
     * overrides bail out when isLoaded is false, so nothing touches the WebView once the fragment
     * no longer reports loaded.
     */
    internal class BatchRemarkCallback(private val frag: SettlementH5ManageFrag) : BaseCallback<Boolean>(false, frag) {
        override fun onResponseResult(call: CallHolder, result: Boolean) {
            if (!frag.isLoaded) {
                return
            }
            frag.reloadUrl()
        }

        override fun onResponseNoStatus() {
            if (!frag.isLoaded) {
                return
            }
            frag.dismissLoading()
        }
    }

    // 确认删除代付费用
    private class DeleteAgentPayClickListener(
            private val frag: SettlementH5ManageFrag,
            private val deleteBatchAgent: DeleteBatchAgent
    ) : OnSweetClickListener {
        /**
         * Runs when the confirm button is pressed; the dialog is not dismissed here, and the
         * loading shown stays until the page reload or onResponseNoStatus ends it.
         */
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            frag.showLoading()
            frag.userServiceOrNull.deleteAgentPay(deleteBatchAgent.feeId)
                .enqueue(DeleteAgentPayCallback(frag))
        }
    }

    /**
     * Unlike BatchRemarkCallback, this does not check isLoaded before reloading or dismissing.
     */
    private class DeleteAgentPayCallback(private val frag: SettlementH5ManageFrag) : BaseCallback<Boolean>(true, frag) {
        override fun onResponseResult(call: CallHolder, result: Boolean) {
            frag.showToast("费用已删除")
            frag.reloadUrl()
        }

        override fun onResponseNoStatus() {
            frag.dismissLoading()
        }
    }

    /**
     * The cancel button only closes the dialog; no request is sent.
     */
    private class DismissAgentPayListener : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            sweetAlertDialog.dismiss()
        }
    }

    // 确认删除批次费用
    private class DeleteBatchFinanceClickListener(
            private val frag: SettlementH5ManageFrag,
            private val deleteBatchFinance: DeleteBatchFinance
    ) : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            frag.showLoading()
            // Batch fees are deleted through ServiceLocator's service, while agent-pay fees go
            // through userServiceOrNull.
            ServiceLocator.getServiceL().deleteBatchFinance(deleteBatchFinance.feeId)
                .enqueue(DeleteBatchFinanceCallback(frag))
        }
    }

    private class DeleteBatchFinanceCallback(private val frag: SettlementH5ManageFrag) : BaseCallback<Boolean>(true, frag) {
        override fun onResponseResult(call: CallHolder, result: Boolean) {
            frag.showToast("费用已删除")
            frag.reloadUrl()
        }

        override fun onResponseNoStatus() {
            frag.dismissLoading()
        }
    }

    private class DismissBatchFinanceListener : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            sweetAlertDialog.dismiss()
        }
    }

    /**
     * Each bridge method receives a JSON string from the page and parses it with JsonUtil2 into
     * the matching model before acting.
     */
    private fun createFinanceListener(): BatchFinanceJsBridge {
        return object : BatchFinanceJsBridge {
            override fun showToast(toastRequestJson: String) {
                val toastRequest = JsonUtil2.fromJson(toastRequestJson, ToastRequest::class.java)
                this@SettlementH5ManageFrag.showToast(toastRequest.content)
            }

            override fun gotoGoodsSaleDetail(goodsId: Int) {
                this@SettlementH5ManageFrag.showToast("TODO")
            }

            override fun modifyRemark(batchId: String, remark: String) {
                editRemark(batchId, remark)
            }

            /**
             * AddSettledFeeDialog works in add mode here: the feeId is null and the batch, uuid
             * and supplier ids come from the page.
             */
            override fun addBatchFinance(addBatchFinanceJson: String) {
                val addBatchFinance = JsonUtil2.fromJson(addBatchFinanceJson, AddBatchFinance::class.java)
                val addSettledFeeDialog = AddSettledFeeDialog(
                        null,
                        addBatchFinance.batchId,
                        addBatchFinance.uuid,
                        addBatchFinance.supplierPersonId
                )

                addSettledFeeDialog.showInActivity(getHostActivity())
            }

            /**
             * In edit mode only the feeId is passed and the other three arguments are null, which
             * is the reverse of addBatchFinance.
             */
            override fun editBatchFinance(editBatchFinanceJson: String) {
                val editBatchFinance = JsonUtil2.fromJson(editBatchFinanceJson, EditBatchFinance::class.java)
                val addSettledFeeDialog = AddSettledFeeDialog(
                        editBatchFinance.feeId,
                        null,
                        null,
                        null
                )

                addSettledFeeDialog.showInActivity(getHostActivity())
            }

            override fun deleteBatchFinance(deleteBatchFinanceJson: String) {
                val deleteBatchFinance = JsonUtil2.fromJson(deleteBatchFinanceJson, DeleteBatchFinance::class.java)

                // The confirmation text is the content field sent by the page; the fee is deleted
                // only if the user confirms.
                showDialogWithButtons(
                        false,
                        "小秘提示",
                        deleteBatchFinance.content,
                        "确认",
                        "取消",
                        DeleteBatchFinanceClickListener(this@SettlementH5ManageFrag, deleteBatchFinance),
                        DismissBatchFinanceListener()
                )
            }

            override fun deleteAgentPay(deleteBatchAgentJson: String) {
                val deleteBatchAgent = JsonUtil2.fromJson(deleteBatchAgentJson, DeleteBatchAgent::class.java)

                showDialogWithButtons(
                        false,
                        "小秘提示",
                        deleteBatchAgent.content,
                        "确认",
                        "取消",
                        DeleteAgentPayClickListener(this@SettlementH5ManageFrag, deleteBatchAgent),
                        DismissAgentPayListener()
                )
            }
        }
    }

    /**
     * The handler is wired with all three listeners before it is exposed to JavaScript, so page
     * calls never reach a handler that has no listeners set. It is also added as a lifecycle
     * observer of the view, so it follows the view's lifecycle.
     */
    private fun initWebHandler() {
        androidH5Handler = AndroidH5Handler(this, getWebView2())
        androidH5Handler.financeEventListener = createFinanceListener()
        androidH5Handler.mActionListener = createJsBridge()
        androidH5Handler.mUrlOpenListener = object : UrlOpenListener {
            override fun openUrlLoad(url: String, title: String) {
                // The navigation is posted to the UI thread because WebView JavaScript-interface
                // calls do not arrive on the main thread.
                runOnUiThread {
                    navigateTo(
                            R.id.action_mainFragment_to_quickWebViewFragment,
                            bundleOf(pairOf("H5RequestEntity", H5RequestEntity(title, url)))
                    )
                }
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(androidH5Handler)

        OrderPrintUtils.initX5WebView(getWebView2())
        getWebView2().addJavascriptInterface(androidH5Handler, "h5Handler")

        // Every page load, including each reloadUrl, shows loading at start and dismisses it at
        // finish. This is what clears the loading shown by the delete and remark callbacks on
        // success.
        binding.webViewLayout.setWebListener(object : WebListener {
            override fun onPageFinished() {
                dismissLoading()
            }

            override fun onPageStarted() {
                showLoading()
            }
        })
        // Bound to viewLifecycleOwner, so the back handler is removed with the view; while it is
        // active, back presses go to onLeftActionClick instead of the default behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onLeftActionClick()
            }
        })
        // Stall values are converted to strings for the URL builder; personId is passed as it is.
        val saleType = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType.toString()
        val personId = SessionManager.getInstance().userInfo.loginUser.personId
        val businessHours = SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours.toString()
        val factType = SessionManager.getInstance().userInfo.loginUser.cxmStall.type.toString()
        currentUrl = SingletonHolder.getInstance().buildSettleListUrl(saleType, personId, businessHours, factType)
        getWebView2().loadUrl(currentUrl)
    }

    /**
     * Does nothing when no URL has been built yet.
     */
    private fun reloadUrl() {
        if (currentUrl != null) {
            getWebView2().loadUrl(currentUrl)
        }
    }


    override fun onInitData() {}


    /**
     * Params that carry a bundle are ignored; any other return to this page reloads the list.
     */
    override fun onResult(params: PageParams?) {
        if (params != null && params.getBundle() != null) {
            return
        }
        // 返回该页面 则直接加载url
        getWebView2().loadUrl(currentUrl)
    }

    /**
     * Asks the page to refresh on every resume, but only while isAllowedPath holds, passing
     * navigationAction along.
     */
    override fun onResume() {
        super.onResume()
        // 如果当前是当前fragment 则刷新
        if (isAllowedPath()) {
            callbackForH5("refresh", navigationAction)
        }
    }

    override fun getWebView2(): X5WebView {
        return binding.webViewLayout.webView
    }

    override fun createSubscribes(): MutableList<TargetHolder>? {
        // Keeps the parent's subscriptions and starts a new list when the parent returns null.
        val retValue = super.createSubscribes() ?: arrayListOf()
        retValue.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<EventMessage>(EventMessage::class.java) {
            override fun onEvent(eventMessage: EventMessage) {
                if (!isLoaded) return
                // "switch2Settlement" is posted by SettlementHomeFrag when this tab is shown
                // again, and it triggers a full reload. Every other message is passed to the page
                // as a refresh.
                if ("switch2Settlement" == eventMessage.getMessage()) {
                    //刷新
                    reloadUrl()
                } else {
                    callbackForH5("refresh", eventMessage.getMessage())
                }
            }
        }))

        return retValue
    }

    /**
     * Rejects a batchId that is empty or not all digits, for example "" or "12a", with a toast
     * asking the user to refresh. A value such as "123" continues. The title reads as add when the
     * current remark is empty and as modify otherwise.
     */
    fun editRemark(batchId: String, remark: String) {
        if (TextUtils.isEmpty(batchId) || !TextUtils.isDigitsOnly(batchId)) {
            showToast("请刷新页面重试")
            return
        }
        val title = if (TextUtils.isEmpty(remark)) "添加备注" else "修改备注"

        showCustomDialog(4, 100, title, remark, "请输入备注内容"
        ) { input ->
            var newRemark = input
            //点击确定
            if ("请输入备注内容" == newRemark) {
                newRemark = ""
            }
            showLoading()
            // The checked batchId is converted with DecimalUtils.toLong before it is sent with the
            // new remark.
            cashDrawerServiceOrNull.updateBatchInfo(BatchRemark(DecimalUtils.toLong(batchId), newRemark))
                .enqueue(BatchRemarkCallback(this))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated so the binding and viewLifecycleOwner are ready for
        // initWebHandler.
        initWebHandler()
    }
}
