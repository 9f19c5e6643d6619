/*
 * Shows sales statistics in a web view and reloads the page each time a BatchSelectEvent arrives.
 * The event handler stores pageType and selectedId, sets the header text and rebuilds the URL.
 * buildUrl appends page parameters to the base address taken from SingletonHolder. In category
 * mode, buildUrl uses the header text to tell an empty selection apart from a real one.
 * setupWebView exposes a JavaScript bridge and page-load callbacks once the view exists.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.action.BatchSelectEvent
import app.action.TargetHolder
import app.action.TypedHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.databinding.FragmentSalesStatisticsProductList4nodutyBinding
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.showPrintSaleStatWindow4NoDuty
import com.cydatra.cxm.caixm.supercashier.settlement.H5BaseFrag
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.webview.view.X5WebView
import web.WebListener

class SalesStatisticsProductListFragment4NoDuty : H5BaseFrag<FragmentSalesStatisticsProductList4nodutyBinding>() {

    // 1: by batch, 2: by category
    var pageType = if (StallConfig.isSaleTypeTwo()) 2 else 1
    /**
     * A value of -1 means no item is selected. In batch mode, buildUrl then sends an empty page
     * parameter.
     */
    var selectedId = if (StallConfig.isSaleTypeTwo()) {
        -1
    } else -1
    /**
     * Assigned in setupWebView and registered as a view-lifecycle observer.
     */
    private lateinit var h5Handler: AndroidH5Handler

    override fun onInitData() {
    }

    override fun getWebView2(): X5WebView {
        return binding.webViewLayout.getWebView()
    }

    override fun createSubscribes(): MutableList<TargetHolder>? {
        // Keeps the parent class's subscriptions and adds the selection listener.
        val targetHolders = super.createSubscribes() ?: arrayListOf()
        targetHolders.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<BatchSelectEvent>(BatchSelectEvent::class.java) {
            override fun onEvent(event: BatchSelectEvent) {
                pageType = event.type
                selectedId = event.id
                if (pageType == 1) {
                    // In batch mode, the header joins the supplier name with the car number
                    // formatted by PrintOrderUtils.
                    binding.tvName.text = "${event.name} ${PrintOrderUtils.padCarNo(false, event.carNo.toString())}"
                } else {
                    binding.tvName.text = event.name
                }
                // The URL is built from the fields stored just above. buildUrl may clear the
                // header again when the batch id is -1.
                getWebView2().loadUrl(buildUrl())
                updateDropdownIcon()
            }
        }))
        return targetHolders
    }

    /**
     * Examples: type 1 with id 42 appends "&page=batch&batchId=42"; type 2 with header "Fruit" and
     * id 7 appends "&page=category&categoryId=7"; the "all goods" row (id -1) appends only
     * "&page=category".
     */
    private fun buildUrl(): String {
        return StringBuilder().apply {
            append(SingletonHolder.getInstance().buildSaleStatisticUrl())
            if (pageType == 1) {
                if (selectedId == -1) {
                    binding.tvName.text = ""
                    append("&page=")
                } else {
                    append("&page=batch")
                    append("&batchId=$selectedId")
                }
            } else {
                // Category mode decides from the header text rather than the id, so a blank name
                // yields an empty page parameter.
                if (binding.tvName.getText().isNullOrBlank()) {
                    append("&page=")
                } else {
                    append("&page=category")
                    if (selectedId != -1) {
                        append("&categoryId=$selectedId")
                    }
                }
            }
        }.toString()
    }

    private fun setupWebView() {
        // The bridge listener is set before the handler is exposed to page scripts under the name
        // "h5Handler".
        h5Handler = AndroidH5Handler(this, mBaseDialogView, getWebView2()).apply {
            this.mActionListener = createJsBridge()
        }
        getWebView2().addJavascriptInterface(h5Handler, "h5Handler")
        viewLifecycleOwner.lifecycle.addObserver(h5Handler)
        OrderPrintUtils.initX5WebView(getWebView2())
        // The loading indicator covers the time from page start to page finish.
        binding.webViewLayout.setWebListener(object : WebListener {
            override fun onPageStarted() {
                showLoading()
            }

            override fun onPageFinished() {
                dismissLoading()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        // The print popup is anchored to the tapped label.
        binding.tvPrint.setOnClickListener {
            showPrintSaleStatWindow4NoDuty(it as TextView)
        }
    }

    /**
     * Sets only the end drawable to a down arrow and clears the other three. It runs after every
     * selection event.
     */
    private fun updateDropdownIcon() {
        binding.tvPrint.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, // start
            null,                     // top
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.icon_white_down_arrow_vector
            ), // end
            null                      // bottom
        )
    }
}
