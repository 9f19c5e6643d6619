/*
 * Hosts a web page in a full-screen dialog and bridges it to native code. setupWebView, run from
 * onViewCreated, builds an AndroidH5Handler over the web view and gives it a close/complete
 * listener and an action listener. It then registers the handler as a lifecycle observer and a
 * JavaScript interface, shows loading and loads url. Page messages reach the action listener and
 * are dispatched by action name. The callbacks and the delayed task check isLoaded() before
 * touching views, and keyboardHelper is created in setupWebView and released in onDismiss.
 */
package com.cydatra.cxm.caixm.base.view

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import callbacks.LifecycleCallback
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.databinding.UserSettingDialogBinding
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.H5ViewModel
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.ActionListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.CleanedText
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.PageCloseListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.RouterRefreshKeys
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.StatEvent
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.CrashLogger
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.ui.KeyboardVisibilityListener
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import app.util2.ViewUtils

class UserSettingDialog(private val url: String) : FullDialogFragment<UserSettingDialogBinding>() {

    lateinit var androidH5Handler: AndroidH5Handler
    /**
     * Created and registered in setupWebView and unregistered in onDismiss, both times with the
     * requireActivity() host.
     */
    lateinit var keyboardHelper: KeyboardVisibilityListener

    override fun shouldAdjustHeight(): Boolean {
        return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        keyboardHelper.removeListener(requireActivity())
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Taps outside the dialog do not dismiss it; the code here dismisses it from layoutClose
        // and from the page's onClose callback.
        dialog?.setCanceledOnTouchOutside(false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }
    
    private fun createActionListener():ActionListener{
        return object : ActionListener {
            override fun onAction(action: String, jsonObj: String) {
                // Every action is ignored unless isLoaded() is true, so no view, view model or
                // toast work runs otherwise.
                if (!isLoaded()) {
                    return
                }
                when (action) {
                    "showLoading" -> {
                        showLoading()
                    }
                    "hideLoading" -> {
                        dismissLoading()
                    }
                    "setRefreshKey" -> {
                        val cashierStatistics =
                            JsonUtil2.fromJson(jsonObj, RouterRefreshKeys::class.java)
                        // The view model is scoped to the activity, so historyStack and backLabel
                        // are shared with anything else reading that activity's H5ViewModel.
                        val model = ViewModelProvider(requireActivity())[H5ViewModel::class.java]
                        // routerKey is split on commas: "a,b" becomes ["a", "b"], and an empty
                        // routerKey gives a one-element list holding an empty string.
                        model.historyStack.value =
                            cashierStatistics.routerKey.split(",").toMutableList()
                        // TextUtils.isEmpty is true for null or empty text, so a missing
                        // refreshKey leaves the previous backLabel value in place.
                        if (!TextUtils.isEmpty(cashierStatistics.refreshKey)) {
                            model.backLabel.value = cashierStatistics.refreshKey
                        }
                    }
                    "logout" -> {
                        val cleanedText = JsonUtil2.fromJson(jsonObj, CleanedText::class.java)
                        // Loading is switched on only when clean is exactly "1"; any other value,
                        // null included, passes false.
                        setLoading("1" == cleanedText.clean)
                    }
                    
                    "umAnalyticOnEvent" -> {
                        // A failure in parsing or in tracking is logged under the "H5" tag, and
                        // the action ends with no further effect.
                        try {
                            val statEvent = JsonUtil2.fromJson(jsonObj, StatEvent::class.java)
                            AnalyticsHelper.getInstance()
                                .trackEventName(statEvent.eventName)
                        } catch (e: Exception) {
                            CrashLogger.getInstance().error("H5", "umAnalyticOnEvent error.", e)
                            return
                        }
                    }
                    
                    else -> {
                        // Any action name not handled above shows the same fixed toast.
                        showToast("请升级应用版本后再试")
                    }
                }
                
            }
            
        }
    }
    
    private fun setupWebView() {
        binding.webViewLayout.also {
            it.setBackgroundColor(Color.TRANSPARENT)
            it.background?.alpha = 0
            
            // The callbacks below are attached before the page loads, so events from the first
            // load reach them.
            androidH5Handler = AndroidH5Handler(this, mBaseDialogView, it)
            androidH5Handler?.let { h5 ->
                h5.mOnCloseListener = object : PageCloseListener {
                    override fun onClose() {
                        if (isLoaded()) {
                            h5.hideLoading()
                            dismissAllowingStateLoss()
                        }
                    }
                    
                    // Once the page reports completion the close button is hidden, so from then on
                    // the dialog is dismissed through the page's onClose path.
                    override fun onPageCompleted() {
                        if (isLoaded()) {
                            h5.hideLoading()
                            binding.layoutClose.visibility = View.GONE
                        }
                    }
                }
                h5.mActionListener = createActionListener()
                
                // As a lifecycle observer, the handler receives this dialog's lifecycle events.
                lifecycle.addObserver(h5)
                OrderPrintUtils.initWebView(it, false)
                // Page scripts reach the handler under the name "h5Handler"; it is added before
                // loadUrl so the interface is present when the page loads.
                it.addJavascriptInterface(h5, "h5Handler")
            }
            
            // Cleared by the hideLoading action or by the 10-second fallback below;
            // onPageCompleted and onClose call the handler's own hideLoading instead.
            showLoading()
            it.loadUrl(url)
            
        }
        
        binding.layoutClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        
        // Hide the loading indicator after 10 seconds at the latest
        TaskExecutor.getInstance().postDelayed({
            // The timer is not cancelled on dismiss, so this guard skips dismissLoading when the
            // dialog is no longer loaded after 10000 ms.
            if (!isLoaded()) {
                return@postDelayed
            }
            dismissLoading()
        }, 10000)
        
        keyboardHelper = KeyboardVisibilityListener()
        // The callback's onStart hides viewSpace and its onStop shows it again, each only while
        // the dialog is loaded.
        keyboardHelper.addListener(requireActivity(), object : LifecycleCallback {
            override fun onStart() {
                if (isLoaded()) {
                    ViewUtils.hide(binding.viewSpace)
                }
            }
            
            override fun onStop() {
                if (isLoaded()) {
                    ViewUtils.show(binding.viewSpace)
                }
            }
        })
        
    }
}
