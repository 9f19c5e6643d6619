/*
 * Shows a titled web page in a full-screen dialog, with optional confirm and cancel buttons. When
 * a listener is given, the bottom action bar appears, and its buttons report onConfirm or onCancel
 * before dismissing. Without a listener, only the close button and back arrow work. The
 * WebViewClient keeps links whose URL contains "agreement" inside the WebView and hands every
 * other link to an external app. The back arrow appears only after navigation leaves contentUrl.
 */
package com.cydatra.cxm.caixm.activity.privacy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cydatra.cxm.caixm.base.BaseMarker
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.databinding.DialogPrivacyContentBinding
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import privacy.PrivacyCallback

class PrivacyContentDialog(private val title: String, private val contentUrl: String, private val mContext: Context, private val listener: PrivacyCallback?) : FullDialogFragment<DialogPrivacyContentBinding>(), BaseMarker {

    /**
     * Steps back through the WebView's own history. The arrow that calls this is hidden while the
     * start page is loading.
     */
    private fun onBackClick(view: View) {
        binding.webView.goBack()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both hiding this bar and wiring its buttons below depend on listener being non-null, so
        // the two stay consistent.
        binding.layoutBottomAction.visibility = if (listener == null) View.GONE else View.VISIBLE
        binding.tvTitle.text = title
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (isLoaded())
                    // The arrow hides only when the loading URL equals contentUrl exactly. A
                    // redirect or an added query string counts as a different page and shows it.
                    binding.ivBack.visibility = if (contentUrl == url) View.GONE else View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // Agreement pages stay inside the dialog; everything else opens externally
                request.url?.toString()?.takeIf {
                    // The match ignores case, so a URL containing "Agreement" also stays in the
                    // dialog.
                    it.contains("agreement", true)
                }?.let {
                    binding.webView.loadUrl(it)
                    // After loading the URL itself, the client returns true so the WebView does
                    // not also load the same request.
                    return true
                }

                Intent(Intent.ACTION_VIEW).apply {
                    data = request.url
                }.let { intent ->
                    try {
                        mContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link; stay on the current page.
                    }
                }
                // True is returned even when no app can open the link. The WebView therefore never
                // navigates to a non-agreement URL on its own.
                return true
            }
        }
        OrderPrintUtils.loadWebUrl(binding.webView, contentUrl)
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.imgCancel.setOnClickListener {
            onCloseClick(it)
        }
        if (listener != null) {
            binding.tvCancel.setOnClickListener {
                onCancelClick(it)
            }
            binding.tvOk.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }
}
