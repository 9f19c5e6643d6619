/*
 * A full-screen dialog shows an order's amount and offers to print the receipt, share a memo image
 * or print a label for that order. Receipt and label printing both first check whether
 * PrintManager2.lastPrintInfo already caches this orderNo. If it does, the cached order is reused;
 * if not, printPosMemo fetches the order, which is saved as the last customer and as the new cache
 * before printing continues. Sharing fetches a Base64 image for the order and hands the decoded
 * bitmap to WechatShareHelper.
 */
package com.cydatra.cxm.caixm.supercashier.home.share

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.ServiceLocator
import app.cart.CustomerInfo
import app.cart.OrderCustomerItem
import app.cart.SimpleBasketItem
import app.print3.PaperSizeLabels
import app.startup.WechatShareHelper
import app.util2.Base64Utils
import app.util2.TaskExecutor
import app.util2.throttleClick
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.WindowMemoShareBinding
import com.cydatra.cxm.caixm.utils.LabelPrinterManager
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.util2.StringUtils
import com.cydatra.cxm.caixm.utils.postShopEvent
import print.DockPrintHelper

/**
 * orderNo keys every request and the cache comparison, amount is only displayed, and shareUrl is
 * the optional text copied before an image is shared.
 */
class ShowMemoSharePopupDialog(
    private val amount: String,
    private val orderNo: String,
    val shareUrl: String?
) : FullDialogFragment<WindowMemoShareBinding>(false) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRootClickDismiss()
        binding.tvOrderAmount.text = amount

        binding.btnPrint.setOnClickListener { checkAndPrint() }
        // The share and label buttons are shown or hidden once, when the view is created, from the
        // current config and printer state.
        binding.btnWechatShare.visibility =
            if (SessionManager.getInstance().config.isEnableShareImageOrder) View.VISIBLE else View.GONE
        binding.btnWechatShare.setOnClickListener { onImageShareClick(it) }
        binding.btnLabelPrint.visibility =
            if (LabelPrinterManager.getInstance().isPrinterEnabled) View.VISIBLE else View.GONE
        binding.btnLabelPrint.throttleClick {
            startDockPrint()
            val extraMap = mapOf("dockShare" to "")
            // The analytics event is posted as soon as the print task is queued, whether or not
            // the label printer turns out to be ready.
            postShopEvent(AnalyticsEvent("LABEL_PRINTER", extraMap))
        }

        binding.layoutClose.throttleClick {
            dismissAllowingStateLoss()
        }
        binding.layoutClose2.throttleClick {
            dismissAllowingStateLoss()
        }
        // 按钮数量不少于3个时改用 layoutClose2
        var buttonCount = 0
        // btnPrint's visibility is never set in this code, so it counts with its layout state;
        // e.g. print and label visible with share hidden gives 2, which keeps layoutClose.
        buttonCount += if (binding.btnPrint.visibility == View.VISIBLE) 1 else 0
        buttonCount += if (binding.btnWechatShare.visibility == View.VISIBLE) 1 else 0
        buttonCount += if (binding.btnLabelPrint.visibility == View.VISIBLE) 1 else 0
        if (buttonCount < 3) {
            binding.layoutClose2.visibility = View.GONE
            binding.layoutClose.visibility = View.VISIBLE
        } else {
            binding.layoutClose2.visibility = View.VISIBLE
            binding.layoutClose.visibility = View.GONE
        }
    }

    private fun checkAndPrint() {
        // Only the first matching branch runs, so the order matters: an active state or
        // unavailable printer ends silently here, and the cache check is reached only after the
        // printer, scene and laser paper-size checks pass.
        when {
            isActive() -> {
            }
            !PrintManager2.getInstance().isPrinterAvailable(true) -> {
            }
            !PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_CHECKOUT") -> showToast("此单据暂不支持打印，请联系客服人员")
            PrinterUtils.isLaserDesktopPrinterType() && TextUtils.isEmpty(PaperSizeLabels.paperSizeLabel) -> {
                showToast("暂不支持此尺寸")
            }
            PrintManager2.getInstance().lastPrintInfo != null
                    && PrintManager2.getInstance().lastPrintInfo.dockOrder != null
                    && orderNo == PrintManager2.getInstance().lastPrintInfo.dockOrder.orderNo -> {
                // A cache hit reprints without any network request.
                sendLastOrderBroadcast()
            }
            else -> {
                showLoading()
                // Type 1 makes the fetch end with the reprint broadcast instead of a label print.
                fetchDockOrderAndPrint(1)
            }
        }
    }

    private fun startDockPrint() {
        // printCurrentDock runs on TaskExecutor, so the readiness check and the cached-order print
        // happen off the calling thread.
        TaskExecutor.getInstance().execute(this::printCurrentDock)
    }

    private fun printCurrentDock() {
        // 标签打印机
        if (LabelPrinterManager.getInstance().isPrinterReady(true)) {
            // 判断上一个销售单是否是当前销售单
            if (PrintManager2.getInstance().lastPrintInfo != null
                && PrintManager2.getInstance().lastPrintInfo.dockOrder != null
                && orderNo == PrintManager2.getInstance().lastPrintInfo.dockOrder.orderNo
            ) {
                // 使用缓存信息
                printOrder(PrintManager2.getInstance().lastPrintInfo.dockOrder!!)
            } else {
                // 获取单据信息
                showLoading()
                // Type 2 makes the fetch end with a label print on a background task.
                fetchDockOrderAndPrint(2)
            }
        }
    }

    private fun onImageShareClick(view: View) {
        // The tracking call runs in the background, ignores its result and doesn't delay the
        // share.
        ServiceLocator.getReportApi().recordBuriedPoint("MemoImageShare").enqueue(object :
            BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
            }

        })
        shareMemoImage()
    }

    private fun shareMemoImage() {
        showLoading()
        ServiceLocator.getDockService().getMemoShareImage(orderNo).enqueue(object : BaseCallback<String>(true, this) {
            override fun onResponseResult(call: CallHolder, result: String) {
                // shareUrl is copied only when it is non-empty and isTemporaryCustomerName rejects
                // it; the image is shared either way.
                if (!TextUtils.isEmpty(shareUrl) && !StringUtils.isTemporaryCustomerName(shareUrl)) {
                    (BaseApplication.getInstance().managers[WechatShareHelper::class.java] as WechatShareHelper)
                        .copyText(shareUrl!!)
                }
                // The response body is a Base64 string whose decoded bytes are read as a Bitmap.
                val bytes = Base64Utils.decode(result)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                (BaseApplication.getInstance().managers[WechatShareHelper::class.java] as WechatShareHelper)
                    .shareImage(bitmap!!)
            }

            override fun onResponseNoStatus() {
                // Within this code, only this callback closes the loading indicator that
                // shareMemoImage opened.
                dismissLoading()
            }
        })
    }

    private fun sendLastOrderBroadcast() {
        // The broadcast is local to the app process, so only receivers registered with
        // LocalBroadcastManager for this exact action get it.
        LocalBroadcastManager.getInstance(MyApplication.getApplication()).sendBroadcast(
            Intent("com.cydatra.cxm.caixm.app.print.last.order")
        )
    }

    /**
     * Type 2 prints a label and any other value sends the reprint broadcast; both paths update the
     * cache first.
     */
    private fun fetchDockOrderAndPrint(type: Int) {
        ServiceLocator.getDockService().printPosMemo(orderNo).enqueue(object :
            BaseCallback<SimpleBasketItem>() {
            override fun onResponseResult(
                call: CallHolder,
                result: SimpleBasketItem
            ) {
                // A SimpleBasketItem is passed where an OrderCustomerItem is expected, so the
                // buyer fields come from the fetched order.
                saveLastCustomer(result)
                // 记录上一次打印信息
                setCurrentDockOrder(result)
                // The cache is set before the broadcast is sent, so lastPrintInfo already holds
                // this order when the broadcast goes out.
                if (2 == type) {
                    // 打印标签
                    TaskExecutor.getInstance().execute { printOrder(result) }
                } else {
                    // 通知打印最近单据
                    sendLastOrderBroadcast()
                }
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    /**
     * 保存上一个顾客信息
     */
    private fun saveLastCustomer(result: OrderCustomerItem) {
        // Only the buyer fields below are copied, and a new CustomerInfo is built for each fetch.
        val customerInfo = CustomerInfo()
        customerInfo.name = result.buyerName
        customerInfo.phone = result.buyerPhone
        customerInfo.personId = result.buyerUid
        customerInfo.creditAmount = result.creditAmount
        customerInfo.mainName = result.mainBuyerName
        SessionManager.getInstance().setLastCustomerWithAlias(customerInfo)
    }

    /**
     * 设置最近的打印信息
     */
    private fun setCurrentDockOrder(result: SimpleBasketItem) {
        // Replacing lastPrintInfo lets a later print of the same orderNo skip the fetch.
        val printInfo = DockPrintHelper(result)
        PrintManager2.getInstance().lastPrintInfo = printInfo
    }

    private fun printOrder(order: SimpleBasketItem) {
        val printer = LabelPrinterManager.getInstance().printer
        // The order becomes print data that is handed to the label printer through
        // setPrintCallback.
        val dockPrintInfo = DockPrintManager.buildOrderCenterPrintData(order)
        printer.setPrintCallback(dockPrintInfo)
    }
}
