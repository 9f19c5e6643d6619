/*
 * Shows a product sales statistics report in an embedded web view and keeps the page URL in step
 * with what the user has picked. Event-bus subscriptions receive batch or category picks, hand
 * changes and refresh flags. They update statisticalMode, batchId and handId, then reload the page
 * through getReportUrl. The radio group switches between the all-batch and on-duty views. The
 * print button either opens a print-choice window or prints directly, using the same test that
 * decides whether its down arrow is drawn.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.databinding.FragmentSalesStatisticsProductListBinding
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.printProductSaleStat
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.showPrintSaleStatWindow
import com.cydatra.cxm.caixm.supercashier.settlement.H5BaseFrag
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.webview.view.X5WebView

import app.action.BatchSelectEvent
import app.action.CashierStatisticsPermission
import app.action.FlagEvent
import app.action.ModeChangeEvent
import app.action.TargetHolder
import app.action.TypedHolder

import java.util.ArrayList

import web.WebListener

import app.util2.hide
import app.util2.setVisible

class ProductSaleStatFragment : H5BaseFrag<FragmentSalesStatisticsProductListBinding>() {

    override fun getWebView2(): X5WebView = binding.webViewLayout.webView

    @JvmField
    var webHandler: AndroidH5Handler? = null
    /**
     * A value of 1 selects the batch or duty pages in getReportUrl; any other value selects the
     * category page.
     */
    var statisticalMode = if (StallConfig.isSaleTypeTwo()) 2 else 1

    init {
        StallConfig.isSaleTypeTwo()
    }

    /**
     * -1 means nothing is selected. In mode 1 it yields an empty page parameter. In mode 2 it is
     * sent as categoryId and left out when it is -1.
     */
    var batchId = -1
    /**
     * "0" is the only hand value that can show the radio group, allow the all-batch page, and open
     * the print-choice window.
     */
    var handId = "0"
    override fun createSubscribes(): MutableList<TargetHolder> {
        val subscribes = super.createSubscribes()
        val list = subscribes ?: ArrayList()
        // Reloads the report with the current mode, batch and hand unchanged.
        list.add(  EventBusHelper.getInstance().subscribe(object : TypedHolder<FlagEvent>(FlagEvent::class.java) {
            override fun onEvent(messageEvent: FlagEvent) {
                getWebView2().loadUrl(getReportUrl())
            }
        }))
        list.add( EventBusHelper.getInstance().subscribe(object : TypedHolder<BatchSelectEvent>(BatchSelectEvent::class.java) {
            override fun onEvent(messageEvent: BatchSelectEvent) {
               // Mode and batchId are stored before applyStatResult because getReportUrl reads
               // both fields when it reloads.
               statisticalMode = messageEvent.mode;
                batchId=messageEvent.batchId
                applyStatResult(messageEvent)
                updateArrowDrawable()
            }
        }))
        list.add(EventBusHelper.getInstance().subscribe( object : TypedHolder<ModeChangeEvent>(ModeChangeEvent::class.java) {
            override fun onEvent(messageEvent: ModeChangeEvent) {
                handId = messageEvent.handId
                // In mode 1 only the radio group's visibility changes and no reload happens here;
                // in mode 2 the page reloads with the new handId.
                if (statisticalMode==1){
                    binding.switchStatisticalModelsRadioGroup.setVisible(handId == "0")
                }else{
                    getWebView2().loadUrl(getReportUrl())
                }
                updateArrowDrawable()
            }
        }))
        return list
    }

    override fun onInitData() {

    }

    fun initH5Bridge() {
        // The handler is exposed to page scripts as "h5Handler" and observes the view lifecycle,
        // so it follows the view rather than the fragment.
        webHandler = AndroidH5Handler(this, mBaseDialogView, getWebView2()).apply {
            mActionListener = createJsBridge()
        }
        getWebView2().addJavascriptInterface(webHandler, "h5Handler")
        viewLifecycleOwner.lifecycle.addObserver(webHandler!!)
        OrderPrintUtils.initX5WebView(getWebView2())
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
        initH5Bridge()
        binding.tvSetting.setOnClickListener {
            // The dialog is built with the mode in force at the moment of the click.
            BatchSettingConfigDialog.Builder().setSaleType(statisticalMode).build().showWithView(binding.root, this.requireActivity())

        }
        
       // Initial visibility depends only on sale type; later events override it from handId and
       // mode.
       val isVisible =StallConfig.isSaleTypeOneFourOrFive() || StallConfig.isSaleTypeThree()
        binding.switchStatisticalModelsRadioGroup.setVisible(isVisible)
        binding.switchStatisticalModelsRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            updateArrowDrawable()
            if (checkedId == R.id.button_all){
                AnalyticsHelper.getInstance().trackEventWithValue(CashierStatisticsPermission.BATCH_STATISTICS_ALL_CAR)

            }else{
                AnalyticsHelper.getInstance().trackEventWithValue(CashierStatisticsPermission.BATCH_STATISTICS_ON_WORK)
            }
            getWebView2().loadUrl(getReportUrl())
        }
        binding.tvPrint.setOnClickListener {
            // The print-choice window opens only when the view is not all-car and handId is "0";
            // every other case prints at once.
            if (!isAllCarMode()&&"0"==handId){
                showPrintSaleStatWindow(it as TextView)
            }else{
                printProductSaleStat()
            }
        }


    }

    // Builds the report page URL from the current mode, batch or category and hand
    private fun getReportUrl(): String {
        val builder = StringBuilder()
        builder.append(SingletonHolder.getInstance().buildSaleStatisticUrl())
        if (statisticalMode==1) {
            if (batchId == -1) {
                // Clearing the label also matters in mode 2, where a blank label produces an empty
                // page parameter.
                binding.tvName.text = ""
                builder.append("&page=")
            } else {
                // Example: batchId 5, button_all checked, handId "0" gives
                // "&page=batch&batchId=5". With handId "3" it gives
                // "&page=duty&batchId=5&handId=3".
                if (binding.switchStatisticalModelsRadioGroup.checkedRadioButtonId == R.id.button_all && handId == "0") {
                    builder.append("&page=batch")
                    builder.append("&batchId=${batchId}")
                } else {
                    builder.append("&page=duty")
                    builder.append("&batchId=${batchId}")
                    builder.append("&handId=${handId}")
                }
            }

        }else{
            // Mode 2 keys off the label text, which applyStatResult sets before calling this.
            if (binding.tvName.text.isNullOrBlank()) {
                builder.append("&page=")
            } else {
                builder.append("&page=category")
                // Example: batchId 7 and handId "0" give "&page=category&categoryId=7&handId=0".
                if (batchId!=-1){
                    builder.append("&categoryId=${batchId}")
                }
                builder.append("&handId=${handId}")
            }
        }

        return builder.toString()

    }

    fun  isAllCarMode(): Boolean {
        // A hidden radio group never counts as all-car mode, even when button_all is still
        // checked.
        return 1==statisticalMode && binding.switchStatisticalModelsRadioGroup.isVisible && binding.switchStatisticalModelsRadioGroup.checkedRadioButtonId == R.id.button_all
    }
    private fun applyStatResult(event: BatchSelectEvent) {
        if (event.mode == 1) {
            binding.switchStatisticalModelsRadioGroup.setVisible(handId == "0")
            // The mode 1 label appends the padded car number to the batch name.
            binding.tvName.text = "${event.name} ${PrintOrderUtils.padCarNo(false,event.carNumber.toString())}"
        } else {
            binding.switchStatisticalModelsRadioGroup.hide()
            binding.tvName.text = event.name
        }
        getWebView2().loadUrl(getReportUrl())
    }
    fun updateArrowDrawable() {
        // This is the same condition as the print click: the arrow appears only when a click would
        // open the choice window.
        if (isAllCarMode()||"0"!=handId){
            binding.tvPrint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }else{
            binding.tvPrint.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(
                    requireContext(), R.drawable.icon_white_down_arrow_vector
                ), null
            )
        }
    }
}
