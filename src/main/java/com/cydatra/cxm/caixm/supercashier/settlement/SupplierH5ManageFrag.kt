/*
 * Hosts a web page of suppliers and links its JavaScript calls to native dialogs, sharing and
 * navigation. When the view is created, setupWebView builds a SupplierH5Handler and attaches
 * listeners for adding and sharing suppliers, opening URLs and adding, editing or deleting fees.
 * It registers that handler with the view lifecycle and as the JavaScript interface, then loads a
 * URL built from the logged-in user's stall. Fee actions record a reason in refreshReason, which
 * later EventMessage events pass back to the page. RefreshEvent4 events, onResult and onResume
 * either reload pageUrl or ask the page to refresh itself.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import app.api.ServiceLocator
import app.callback2.ItemCallback
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.PageParams
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.LayoutH5ManageBinding
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SupplierH5Handler
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.SupplierListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.UrlOpenListener
import com.cydatra.cxm.caixm.supercashier.settlement.batchsale.AddSettledFeeDialog
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.webview.view.X5WebView
import app.event.RefreshEvent4
import app.action.EventMessage
import app.action.TargetHolder
import app.action.TypedHolder
import app.sale.model.AddBatchFinance
import app.sale.model.DeleteBatchFinance
import app.sale.model.EditBatchFinance
import callback.ResultListener
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import app.startup.WechatShareHelper
import web.WebListener

/**
 * 供应商结算
 */
class SupplierH5ManageFrag : H5BaseFrag<LayoutH5ManageBinding>(), ItemCallback {

    /**
     * Set at the end of setupWebView and reused by every reload below, so it stays null until
     * onViewCreated has run.
     */
    private var pageUrl : String? = null

    /**
     * 传递刷新标记
     */
    private var refreshReason: String = ""

    /**
     * Assigned in setupWebView. It is the same object that observes the view lifecycle and is
     * exposed to JavaScript.
     */
    private lateinit var androidH5Handler: AndroidH5Handler

    private fun setupWebView(){
        val supplierH5Handler = SupplierH5Handler(this, mBaseDialogView, getWebView2())
        supplierH5Handler.onSupplierManage = object : SupplierListener {
            override fun onAddSupplier(saleType: String) {
                val builder = AddSupplierDialog.Builder()
                // The sale type follows the stall flags: three/five stalls convert the page's
                // string with DecimalUtils.toInt, one stalls get 1 and two/four stalls get 2. If
                // no flag matches, the builder keeps its own default.
                when {
                    StallConfig.isSaleTypeThreeOrFiveFlag() -> {
                        builder.setSaleType(DecimalUtils.toInt(saleType))
                    }
                    StallConfig.isSaleTypeOneFlag() -> {
                        builder.setSaleType(1)
                    }
                    StallConfig.isSaleTypeTwoOrFourFlag() -> {
                        builder.setSaleType(2)
                    }
                }
                // Only stalls with the three-or-five flag may switch the sale type inside the
                // dialog.
                builder.setEnableSwitchSaleType(StallConfig.isSaleTypeThreeOrFiveFlag())
                    .build().showInActivity(hostActivity)
            }

            override fun onShareSupplier(path: String, url: String, title: String) {
                val wxShareHelper =
                    MyApplication.instance.managers.get(WechatShareHelper::class.java) as WechatShareHelper
                // Path and url are joined with no separator, so the page has to supply any slash
                // itself.
                wxShareHelper.shareSupplierMiniProgram("$path$url", title, null)
            }
        }
        supplierH5Handler.mUrlOpenListener = object : UrlOpenListener {
            override fun openUrlLoad(url: String, title: String) {
                // State is reset first, and the navigation is posted to the UI thread because
                // bridge callbacks may arrive off the main thread.
                resetState()
                runOnUiThread {
                    navigateTo(
                        R.id.action_mainFragment_to_quickWebViewFragment,
                        bundleOf(
                            "H5RequestEntity" to H5RequestEntity(
                                title,
                                url
                            )
                        )
                    )
                }
            }
        }


        supplierH5Handler.financeListener = object : ResultListener {
            override fun onPrintEvent(message: DeleteBatchFinance) {
                //确认删除费用
                refreshReason = "deleteBatchFinance"
                // refreshReason is set before this dialog appears, whichever button is then
                // chosen. The delete request is sent only from the confirm button, and cancel just
                // dismisses the dialog.
                showDialogWithButtons(
                    false,
                    "小秘提示",
                    message.content, "确认", "取消",
                    OnSweetClickListener { _ ->

                        ServiceLocator.getServiceL().deleteBatchFinance(message.feeId).enqueue(object :
                            BaseCallback<Boolean>() {
                            override fun onResponseResult(
                                callHolder: CallHolder?,
                                data: Boolean?
                            ) {
                                // On success the page is told directly to refresh with the reason
                                // deleteBatchFinance.
                                supplierH5Handler.showToast("费用已删除")
                                callbackForH5("refresh", "deleteBatchFinance")
                            }

                            // When the response carries no status, the only action is hiding the
                            // loading indicator.
                            override fun onResponseNoStatus() {
                                supplierH5Handler.hideLoading()
                            }
                        })
                    },
                    OnSweetClickListener { sweetAlertDialog -> sweetAlertDialog.dismiss() })

            }

            override fun onBatchEvent(message: AddBatchFinance) {
                //添加费用
                refreshReason = "addBatchFinance"
                // A new fee has no fee id, and its batch, uuid and supplier person come from the
                // page message. EventMessage events later pass the refreshReason set above to the
                // page.
                AddSettledFeeDialog(null, message.batchId, message.uuid, message.supplierPersonId)
                    .showInActivity(hostActivity)

            }

            override fun onGroupEvent(message: EditBatchFinance) {
                //编辑费用
                refreshReason = "editBatchFinance"
                // Editing passes only the fee id and leaves the batch fields null.
                AddSettledFeeDialog(message.feeId, null, null, null)
                    .showInActivity(hostActivity)
            }
        }
        supplierH5Handler.mActionListener = createJsBridge()

        // Keeping this one instance lets it both observe the lifecycle and serve JavaScript calls.
        androidH5Handler = supplierH5Handler
        viewLifecycleOwner.lifecycle.addObserver(androidH5Handler)
        OrderPrintUtils.initX5WebView(getWebView2())
        // The page reaches this bridge as window.h5Handler.
        getWebView2().addJavascriptInterface(androidH5Handler, "h5Handler")
        binding.webViewLayout.setWebListener(object : WebListener {
            // Loading is shown when each page load starts and dismissed when it finishes.
            override fun onPageFinished() {
                dismissLoading()
            }

            override fun onPageStarted() {
                showLoading()
            }

        })


        //Activity的OnBackPressedDispatcher负责调度
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher

        // Bound to viewLifecycleOwner, so the callback is removed with the view. It is enabled
        // from the start and sends every back press to onLeftActionClick.
        onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onLeftActionClick()
                }
            })

        // The URL is built from the stall's sale type, the person id, the business hours and the
        // stall type, each turned into a string.
        pageUrl = SingletonHolder.getInstance().buildSupplierListUrl(
            SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType.toString(),
            SessionManager.getInstance().userInfo.loginUser.personId,
            SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours
                .toString(),
            SessionManager.getInstance().userInfo.loginUser.cxmStall.type
                .toString()
        )
        getWebView2().loadUrl(pageUrl)
    }
    override fun getWebView2(): X5WebView = binding.webViewLayout.webView

    override fun onInitData() {
    }

    override fun createSubscribes(): MutableList<TargetHolder> {
        // If the parent returns null, a fresh list is used instead.
        val messages = super.createSubscribes() ?: arrayListOf()
        messages.add(EventBusHelper.getInstance()
            .subscribe(object : TypedHolder<RefreshEvent4>(RefreshEvent4::class.java) {
                override fun onEvent(message: RefreshEvent4) {
                    // switch2Supplier always reloads the page. Any other key asks the page to
                    // refresh when the event is forced or new settlement is on, and reloads the
                    // page otherwise. For example, key null, isForce false and new settlement on
                    // give callbackForH5("refresh", "true").
                    if (message.key == "switch2Supplier") {
                        getWebView2().loadUrl(pageUrl)
                    } else {
                        if (message.isForce || SessionManager.getInstance().config.isEnableNewSettlement) {
                            callbackForH5("refresh", message.key ?: "true")
                        } else {
                            getWebView2().loadUrl(pageUrl)
                        }
                    }
                }
            }))
        messages.add(EventBusHelper.getInstance()
            .subscribe(object : TypedHolder<EventMessage>(EventMessage::class.java) {
                override fun onEvent(message: EventMessage) {
                    // Every EventMessage sends the last fee action reason, which keeps its initial
                    // value if no fee action has run yet.
                    callbackForH5("refresh", refreshReason)
                }
            }))
        return messages
    }


    override fun onResult(params: PageParams?) {
        // Results that carry a bundle are ignored. A null params or a result without a bundle
        // reloads the page.
        if (params != null && params.bundle != null) {
            return
        }
        getWebView2().loadUrl(pageUrl)
    }

    override fun onResume() {
        super.onResume()
        // The page refreshes on resume when isAllowedPath holds or new settlement is off, with
        // navigationAction as the reason.
        if(isAllowedPath() || !SessionManager.getInstance().config.isEnableNewSettlement){
            callbackForH5("refresh", navigationAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so the binding and viewLifecycleOwner are available.
        setupWebView()
    }
}
