/*
 * Shows the page at url in a full-screen dialog's X5WebView and connects page script to native
 * code through an AndroidH5Handler exposed as "h5Handler". The handler's callbacks close the
 * dialog, hide the close layout once the page completes, or open the order detail dialog for an
 * order number. A loading indicator is shown before loading starts and dismissed after a 10-second
 * fallback.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.cash

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.util2.TaskExecutor
import app.util2.navigateSafely
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.databinding.DialogCashDetailLayoutBinding
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.OrderDetailListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.PageCloseListener
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.webview.view.X5WebView
import print.order.PrintRequest

class TotalCashDetailDialog(val url: String) :
    FullDialogFragment<DialogCashDetailLayoutBinding>() {

    /**
     * Assigned only in setupWebView, so reading it before onViewCreated throws.
     */
    lateinit var androidH5Handler: AndroidH5Handler
    private fun setupWebView() {
        val webView: X5WebView = binding.webViewLayout.getWebView()
        androidH5Handler = AndroidH5Handler(
            this, mBaseDialogView, webView
        )
        androidH5Handler.mOnCloseListener = object : PageCloseListener {
            override fun onClose() {
                // Callbacks return early unless isLoaded() is true, so late page calls leave the
                // dialog alone.
                if (!isLoaded()) {
                    return
                }
                androidH5Handler.hideLoading()
                // 关闭当前弹窗
                dismissAllowingStateLoss()
            }

            override fun onPageCompleted() {
                if (!isLoaded()) {
                    return
                }
                // 当前页面加载完成，隐藏关闭按钮
                androidH5Handler.hideLoading()
                binding.layoutClose.visibility = View.GONE
            }

        }
        // 设置订单详情页面监听
        androidH5Handler.onOrderDetailPageListener = object : OrderDetailListener {
            override fun openOrderDetailPage(orderNo: String): Boolean {
                // 打开订单详情页面
                if (!isLoaded()) {
                    // Reports the request as handled even when it is ignored.
                    return true
                }
                val printRequest = PrintRequest().apply {
                    this.orderNo = orderNo
                }
                // Navigation is posted to the main thread because the page calls this method
                // through the script bridge.
                TaskExecutor.getInstance().runOnMainThread {
                    Navigation.findNavController(
                            requireActivity(),
                            R.id.main_container_layout
                        ).navigateSafely(R.id.action_global_orderDetailDialog,
                        bundleOf("printRequest" to printRequest).apply {
                            // The detail dialog receives this query string alongside the
                            // PrintRequest.
                            putString("urlParam", "hideBottom=1")
                        }
                    )
                }
                return true
            }

        }
        // Lets the handler follow this dialog's lifecycle.
        lifecycle.addObserver(androidH5Handler)
        OrderPrintUtils.initX5WebView(webView)
        // Page script reaches the handler under this name.
        webView.addJavascriptInterface(androidH5Handler, "h5Handler")
        showLoading()
        webView.loadUrl(url)
        binding.layoutClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Tapping anywhere on the root view also closes the dialog.
        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 10 秒后若仍在加载则隐藏加载框
        TaskExecutor.getInstance().postDelayed({
            if (!isLoaded()) {
                return@postDelayed
            }
            dismissLoading()
        }, 10000)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs binding, which is available once the view exists.
        setupWebView()
    }

}
