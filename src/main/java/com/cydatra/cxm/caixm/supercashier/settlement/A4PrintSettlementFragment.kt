/*
 * Shows an H5 page, whose URL and title come from the fragment arguments, in a WebView and prints
 * it through the Android PrintManager. onViewCreated reads the request entity and an optional list
 * of supported paper sizes, then setupWebView wires the print button and the loading indicator and
 * loads the URL. Pressing print builds color print attributes with the paper size chosen by
 * resolvePrintSize. It then prints whatever the WebView currently holds through its document
 * adapter.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.content.Context
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import app.util2.throttleClick
import collection.CollectionUtils
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.FragmentA4SettlementLayoutBinding
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import pro.cn.com.common.log.LogUtil

class A4PrintSettlementFragment : BaseFrag<FragmentA4SettlementLayoutBinding>() {

    var requestEntity: H5RequestEntity? = null
    var supportedPrintSizes: List<PrintAttributes.MediaSize>? = null

    override fun onLeftActionClick() {
        findNavController().navigateUp()
    }

    private fun setupWebView() {
        // The loading indicator is hidden only when the chrome client reports progress of 100.
        showLoading()
        binding.tvPrint.throttleClick {
            // Print errors are logged instead of propagating. This includes a missing request
            // entity or a missing default paper size, which the !! in doPrint and resolvePrintSize
            // would throw on.
            try {
                doPrint()
            } catch (e: Exception) {
                LogUtil.e("A4Print", "A4 print error.", e)
            }
        }
        OrderPrintUtils.initWebView(binding.webView, true)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    dismissLoading()
                }
            }
        }
        // The action bar title is replaced only when the entity has a non-empty title.
        if (requestEntity?.title.isNullOrEmpty().not()) {
            binding.layoutActionBar.getmLeftAction().setSingleTitleText(requestEntity?.title)
        }
        // A null entity or URL loads a blank page instead of failing.
        binding.webView.loadUrl(requestEntity?.url ?: "about:blank")
    }

    override fun onInitData() {

    }

    /**
     * 返回对应的打印尺寸，确保在可支持的范围内，如果打印尺寸不在可支持的范围内，则返回可支持的范围内的第一个尺寸
     */
    fun resolvePrintSize(): PrintAttributes.MediaSize {
        // Three cases apply. A null or empty list uses the configured default size. A list that
        // contains the default (by equals) also uses the default. Any other list uses its first
        // entry, so with a default of ISO_A4 and a supported list of [ISO_A5, ISO_B5], the result
        // is ISO_A5.
        return when {
            supportedPrintSizes == null || supportedPrintSizes?.isEmpty() == true -> {
                SessionManager.getInstance().printConfig.a4DefaultPrintSize!!
            }
            supportedPrintSizes?.contains(SessionManager.getInstance().printConfig.a4DefaultPrintSize) == true -> {
                SessionManager.getInstance().printConfig.a4DefaultPrintSize!!
            }
            else -> {
                // The list is non-empty here, because the first branch already covered null and
                // empty.
                requireNotNull(supportedPrintSizes)[0]
            }
        }
    }

    fun doPrint() {
        val sys = requireActivity().getSystemService(Context.PRINT_SERVICE) as PrintManager
        val attributes =
            PrintAttributes.Builder().setMediaSize(resolvePrintSize())
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .build()
        // The title serves as both the print job name and the document name passed to the WebView
        // adapter.
        sys.print(requestEntity!!.title, binding.webView.createPrintDocumentAdapter(requestEntity!!.title), attributes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // The entity argument is required: the non-null cast throws if it is missing or of
            // another type.
            requestEntity = getSerializable("H5RequestEntity") as H5RequestEntity
            // 机构可支持的纸张尺寸可能为空
            getSerializable("supportPrintSize")?.let {
                // A value that is not a list, or an empty list, leaves supportedPrintSizes null,
                // so resolvePrintSize falls back to the default size.
                if (it is List<*> && it.isEmpty().not()) {
                    val sizeList = mutableListOf<PrintAttributes.MediaSize>()
                    for (data in it) {
                        if (data is PrintAttributes.MediaSize) {
                            sizeList.add(data)
                        }
                    }
                    // For example, a list of three with one non-size entry yields two sizes: the
                    // mismatch is reported and the two valid sizes are still kept. If no entry is
                    // a MediaSize, the list is empty and the default size is used.
                    if (sizeList.size != it.size) {
                        // 有元素不能被转成PrintAttributes.MediaSize
                        CollectionUtils.reportInvalidItems()
                    }
                    supportedPrintSizes = sizeList
                }
            }
            // This sits inside arguments?.run, so without arguments the WebView is never set up
            // and the page is never loaded.
            setupWebView()
        }
    }


}
