/*
 * Shows the statement page in a web view bridged to AndroidH5Handler; when the page asks to open a
 * URL, the app navigates to a separate web view screen with that title and URL. An ad banner is
 * set up only if the user has not closed it on the current day. Banner items come from the
 * AdManager cache when it has any, otherwise from a network fetch that also refills that cache.
 * Clicking an ad logs an event and opens AdDialog with a URL built from the ad's pageUrl; closing
 * the banner hides it and stores today's date.
 */
package com.cydatra.cxm.caixm.supercashier.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.api.ServiceLocator
import app.util2.DateUtils
import com.youth.banner.listener.OnBannerListener
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.SingletonHolder as BaseConfig
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import app.startup.ItemListInitializer as AdManager
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.FragmentStatementCenterLayoutBinding
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.UrlOpenListener
import com.cydatra.cxm.caixm.supercashier.report.adapter.ImageNetAdapter
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.SharedPrefsUtil
import app.ad.model.AdItem
import java.util.Date

class StatementCenterFragment: BaseFrag<FragmentStatementCenterLayoutBinding>() {


    private lateinit var androidH5Handler: AndroidH5Handler
    /**
     * This list backs the banner adapter. refreshBanner must run after each change so the banner
     * and its close group follow the contents.
     */
    val adList: MutableList<AdItem> = mutableListOf()

    override fun onInitData() {
    }

    /**
     * shouldShowAd compares the stored date on the next initWebView, so the banner stays hidden
     * until the formatted date changes.
     */
    private fun hideAdBanner() {
        binding.closeAdGroup.visibility = View.GONE
        SharedPrefsUtil.put(context, "adCloseDate", DateUtils.formatDate(Date()))
    }

    private fun openAdDialog(ad: AdItem) {
        // buildAdUrl turns the ad's pageUrl into the address the dialog loads.
        val url = BaseConfig.getInstance().buildAdUrl(ad.pageUrl)
        AdDialog(url).showInActivity(hostActivity)
    }

    private fun setupBanner() {
        val adapter = ImageNetAdapter(adList)
        adapter.setOnBannerListener(OnBannerListener<AdItem> { data, position ->
            AnalyticsHelper.getInstance().trackEventName("Click-AD-${data.pageUrl}")
            openAdDialog(data)
        })
        binding.banner.setAdapter(adapter) //设置适配器
        // The cached items are copied into adList element by element, so a later clear of adList
        // does not empty the cache.
        val adItems = (BaseApplication.getInstance().managers[AdManager::class.java] as AdManager).items
        if (adItems.isNotEmpty()) {
            adList.clear()
            adList.addAll(adItems)
            refreshBanner()
        } else {
            // The list is fetched only when the cache is empty. The result replaces both adList
            // and the cached items, so later calls to setupBanner read the cache.
            ServiceLocator.getServiceT().fetchAds().enqueue(object : ListCallback<AdItem>(this) {
                override fun onListResult(call: CallHolder, result: List<AdItem>) {
                    adList.clear()
                    adList.addAll(result)
                    (BaseApplication.getInstance().managers[AdManager::class.java] as AdManager).items.clear()
                    (BaseApplication.getInstance().managers[AdManager::class.java] as AdManager).items.addAll(result)
                    refreshBanner()
                }
            })
        }
        binding.layoutCloseAd.setOnClickListener {
            AnalyticsHelper.getInstance().trackEventName("AD-close-banner")
            hideAdBanner()
        }
    }

    /**
     * Returns false only when the stored "adCloseDate" equals today's date formatted the same way
     * by DateUtils.formatDate. For example, a banner closed earlier today stays hidden, while one
     * closed yesterday shows again.
     */
    private fun shouldShowAd(): Boolean {
        // 获取当前时间
        val date = Date()
        val currentDate: String = DateUtils.formatDate(date)
        val adCloseDate = SharedPrefsUtil.getValue("adCloseDate", "")
        return currentDate != adCloseDate
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshBanner() {
        // The whole data set is refreshed, and the close group is visible only when there is at
        // least one ad.
        binding.banner.adapter.notifyDataSetChanged()
        if (adList.isNotEmpty()) {
            binding.closeAdGroup.visibility = View.VISIBLE
        } else {
            binding.closeAdGroup.visibility = View.GONE
        }
    }

    private fun initWebView() {
        val webView = binding.webViewLayout.webView
        androidH5Handler =
            AndroidH5Handler(this, mBaseDialogView, webView, object : UrlOpenListener {
                override fun openUrlLoad(url: String, title: String) {
                    // Navigation is posted to the UI thread because the listener is called from
                    // the page bridge, which may call in on another thread.
                    runOnUiThread {
                        val bundle = bundleOf("H5RequestEntity" to H5RequestEntity(title, url))
                        navigateTo(R.id.action_mainFragment_to_quickWebViewFragment, bundle)
                    }
                }
            })
        // Observing the view lifecycle rather than the fragment's own ties the handler to the web
        // view it was built with.
        viewLifecycleOwner.lifecycle.addObserver(androidH5Handler)
        OrderPrintUtils.initX5WebView(webView)
        webView.addJavascriptInterface(androidH5Handler, "h5Handler")
        webView.loadUrl(BaseConfig.getInstance().statementUrl)
        // When the ad was closed today, setupBanner is skipped, so no adapter or close listener is
        // set and closeAdGroup keeps the visibility given in the layout.
        if (shouldShowAd()) {
            setupBanner()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

}
