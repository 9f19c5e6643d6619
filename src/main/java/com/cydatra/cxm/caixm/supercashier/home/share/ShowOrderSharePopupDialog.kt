/*
 * A full-screen result dialog, filled from its constructor values, that offers two actions backed
 * by the server. Printing runs a chain of checks and ends with a local broadcast asking for the
 * last-order print. Before that broadcast it makes sure PrintManager2's lastPrintInfo holds this
 * order, fetching the order's print data when it does not. Sharing copies a real buyer's name,
 * then fetches the order image as Base64 text, decodes it to a bitmap and hands it to the
 * WechatShareHelper manager. Both requests show a loading indicator, and onResponseNoStatus is
 * where this dialog dismisses it.
 */
package com.cydatra.cxm.caixm.supercashier.home.share

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.ServiceLocator
import app.cart.OrderPrintInfo
import app.print3.PaperSizeLabels
import app.startup.WechatShareHelper
import app.util2.Base64Utils
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.WindowOrderShareBinding
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import print.DockPrintHelper

/**
 * Shown after a checkout with the order's amount: 打印 prints the order as the last receipt is printed, 微信分享
 * shares the image the server draws of the order (the buyer's name copied first, as the order detail's share does).
 */
open class ShowOrderSharePopupDialog(
    private val amount: String,
    private val orderNo: String,
    private val orderStatus: Int,
    private val showPrint: Boolean,
    private val buyerName: String?
) : FullDialogFragment<WindowOrderShareBinding>(false) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRootClickDismiss()
        binding.tvOrderAmount.text = amount
        // Status 5 gets the credit-sale title and 25, the value the refund subclass passes, gets
        // the refund title. Every other status gets the payment title.
        binding.tvPayTitle.text = when (orderStatus) {
            5 -> "赊账成功"
            25 -> "退款成功"
            else -> "收款成功"
        }
        binding.btnPrint.visibility = if (showPrint) View.VISIBLE else View.GONE
        binding.btnPrint.setOnClickListener { checkAndPrint() }
        // Follows the session's share flag, read once when the view is created.
        binding.btnWechatShare.visibility =
            if (SessionManager.getInstance().config.isEnableShareImageOrder) View.VISIBLE else View.GONE
        binding.btnWechatShare.setOnClickListener { shareOrderImage() }
        // The label print button has no handler and is hidden. layoutClose2 gets a dismiss handler
        // but is hidden as well.
        binding.btnLabelPrint.visibility = View.GONE
        binding.layoutClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.layoutClose2.setOnClickListener { dismissAllowingStateLoss() }
        binding.layoutClose2.visibility = View.GONE
    }

    private fun checkAndPrint() {
        // As the memo popup: the first failing check acts; the order is printed as the last receipt (MainFragment's
        // printLastOrder), fetched first unless it is the one printed last.
        when {
            // The branches are tried in order and only the first true one runs. The two empty
            // branches end the attempt with no message from this dialog.
            isActive() -> {
            }
            !PrintManager2.getInstance().isPrinterAvailable(true) -> {
            }
            !PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_CHECKOUT") -> showToast("此单据暂不支持打印，请联系客服人员")
            // On a laser desktop printer a paper size label must be set; when it is empty,
            // printing stops here with a toast.
            PrinterUtils.isLaserDesktopPrinterType() && TextUtils.isEmpty(PaperSizeLabels.paperSizeLabel) -> {
                showToast("暂不支持此尺寸")
            }
            // With no last print info the chain gives null, which never equals orderNo, so the
            // order is fetched.
            orderNo == PrintManager2.getInstance().lastPrintInfo?.billInfo4Print?.orderNo -> sendLastOrderBroadcast()
            else -> {
                showLoading()
                ServiceLocator.getOrderService().getOrderPayPrint(orderNo).enqueue(object : BaseCallback<OrderPrintInfo>(true, this) {
                    override fun onResponseResult(call: CallHolder, result: OrderPrintInfo) {
                        // Stored as the last print before broadcasting, which is the same state
                        // the branch above compares against.
                        PrintManager2.getInstance().lastPrintInfo = DockPrintHelper(result)
                        sendLastOrderBroadcast()
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
            }
        }
    }

    private fun sendLastOrderBroadcast() {
        // The broadcast is local to this app. The dialog neither waits for the print nor learns
        // its outcome.
        LocalBroadcastManager.getInstance(MyApplication.getApplication()).sendBroadcast(
            Intent("com.cydatra.cxm.caixm.app.print.last.order")
        )
    }

    private fun shareOrderImage() {
        val share = BaseApplication.getInstance().managers[WechatShareHelper::class.java] as WechatShareHelper
        // Empty names and temporary customer names are not copied. The copy happens before the
        // request, so it stays even if the request fails.
        if (!TextUtils.isEmpty(buyerName) && !OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            share.copyText(buyerName!!)
        }
        showLoading()
        ServiceLocator.getOrderService().getOrderShareImage(orderNo, true).enqueue(object : BaseCallback<String>(true, this) {
            override fun onResponseResult(call: CallHolder, result: String) {
                // The answer is the image as Base64.
                val bytes = Base64Utils.decode(result)
                // Decoded at full size. The !! throws if the bytes do not decode to an image.
                share.shareImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }
}
