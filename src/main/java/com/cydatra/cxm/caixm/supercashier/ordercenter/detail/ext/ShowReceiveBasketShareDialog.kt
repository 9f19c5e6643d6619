/*
 * Shows a full-screen dialog for a received-basket receipt: it displays the basket total and
 * offers print, image-share and close actions. Printing first passes availability and
 * scene-support checks. It then runs inside postTask on one of three paths: cloud printing, a
 * laser desktop path that prints a downloaded PDF, or a built-in printer fed with assembled
 * receipt sections. Sharing fetches a Base64 image for the receipt's uuid, decodes it and hands it
 * to the WeChat share helper. Both the print and share clicks return early while isActive is true.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.detail.ext

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.WorkerThread
import app.api.ServiceLocator
import app.order2.RefundReceipt
import app.print3.PaperSizeLabels
import app.print3.ReceiptPrinter
import app.printer.receipt2.ReceiptBuilder
import app.printer.receipt2.ReceiptPrinter as ReceiptPrintHelper
import app.printer2.PrinterApi
import app.startup.WechatShareHelper as WxShareManager
import app.util2.Base64Utils
import app.util2.ToastUtil
import app.cashier.model.CloudPrintRequestBody
import app.cashier.model.CloudPrintResult
import app.cashier.model.PrintRequest
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.WindowBasketShareBinding
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import okhttp3.ResponseBody as e0_2
import pro.cn.com.common.log.LogUtil
import receipt.ReceiptBuilder3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.exception.PrintException

/**
 * Every action reads the single RefundReceipt passed in at construction, so one dialog instance
 * always prints or shares that same receipt.
 */
class ShowReceiveBasketShareDialog(
    private val result: RefundReceipt
) : FullDialogFragment<WindowBasketShareBinding>(false) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvOrderAmount.text = BigDecimalUtils.nonNullDecimal(result.totalBasketAmount).toString()

        binding.btnPrint.visibility = View.VISIBLE
        binding.btnPrint.setOnClickListener {
            checkAndPrint()
        }

        // Only the button's visibility depends on the config flag; the click listener below is
        // attached in both cases, but a GONE button cannot receive clicks.
        if (SessionManager.getInstance().config.isEnableShareImageOrder) {
            binding.btnWechatShare.visibility = View.VISIBLE
        } else {
            binding.btnWechatShare.visibility = View.GONE
        }
        binding.btnWechatShare.setOnClickListener {
            if (isActive) return@setOnClickListener
            // The share event report and the share itself start on the same click and are
            // independent: the report's response is ignored by CustomShareCallback, and shareOrder
            // runs whether or not the report succeeds.
            ServiceLocator.getEventService().reportShareEvent("CustomShare").enqueue(CustomShareCallback())
            shareOrder(result)
        }

        binding.layoutClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Checks run in a fixed order (isActive, printer availability, scene support for
     * PRINT_SCENES_RECEIVE_BASKETS), and only after all pass is work posted; an unsupported scene
     * shows a toast instead of printing.
     */
    private fun checkAndPrint() {
        if (isActive) return
        if (!PrintManager2.getInstance().isPrinterAvailable(true)) return
        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_RECEIVE_BASKETS")) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
        postTask {
            // Branch order matters: a cloud connect type is tested before the laser desktop type,
            // so it wins if both checks would be true, and anything else falls through to the
            // built-in printer.
            if (PrinterUtils.isCloudPrinterConnectType()) {
                printByCloud(result)
            } else if (PrinterUtils.isLaserDesktopPrinterType()) {
                printLaserDesktop(requireActivity(), result)
            } else {
                printBuiltIn(result)
            }
        }
    }

    /**
     * Receives the result of the share-event report and deliberately does nothing with it.
     */
    class CustomShareCallback : BaseCallback<ComposeStabilityMarker>() {
        override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
        }
    }

    /**
     * Needs a paper size label, since the PDF is requested for that label together with the
     * receipt uuid. On a response with a non-null body, its byte stream goes to
     * printFirstDocument. A null body is skipped without a message, and exceptions are only
     * printed. Both callbacks call dismissLoading.
     */
    fun printLaserDesktop(activity: Activity, printInfo: RefundReceipt) {
        if (TextUtils.isEmpty(PaperSizeLabels.paperSizeLabel)) {
            showToast("请设置打印机默认样式")
            return
        }
        val orderService = ServiceLocator.getOrderService()
        val call = orderService.getBasketPdf(printInfo.uuid, PaperSizeLabels.paperSizeLabel)
        call.enqueue(object : Callback<e0_2> {
            override fun onResponse(call: Call<e0_2>, response: Response<e0_2>) {
                dismissLoading()
                try {
                    val body = response.body()
                    if (body != null) {
                        ReceiptPrinter.printFirstDocument(activity, body.byteStream())
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onFailure(call: Call<e0_2>, t: Throwable) {
                dismissLoading()
            }
        })
    }

    /**
     * Blocks on execute(), hence the worker-thread requirement. A result counts as success only
     * when the HTTP call succeeds and the parsed status equals "0000". For example, HTTP 200 with
     * status "1002" and an empty statusMsg yields code "500" and the fallback message. A
     * PrintException becomes a network error carrying its message; any other exception becomes a
     * data error.
     */
    @WorkerThread
    fun sendCloudPrint(requestBody: CloudPrintRequestBody): HttpResult {
        var result: HttpResult
        try {
            val task = getNavigator().print(PrinterApi.getInstance().printReceipt(requestBody))
            val response: Response<CloudPrintResult> = task.execute()
            if (response.isSuccessful) {
                val printResult = PrinterApi.getInstance().parseResult(response.body())
                result = printResult
                if ("0000" != printResult.status) {
                    result.setCode("500")
                    result.setMsg(if (TextUtils.isEmpty(printResult.statusMsg)) "请求失败，请重试" else printResult.statusMsg)
                }
            } else {
                result = PrinterApi.getInstance().dataError("请求失败，请重试！")
            }
        } catch (exception: PrintException) {
            result = PrinterApi.getInstance().networkError(exception.message)
            LogUtil.e("ShowBasketSharePopupDialog", "cloudPrint fail.", exception)
        } catch (ex: Exception) {
            result = PrinterApi.getInstance().dataError("请求失败，请重试！")
            LogUtil.e("ShowBasketSharePopupDialog", "cloudPrint fail.", ex)
        }
        return result
    }

    /**
     * With no selected cloud printer, shows a toast and stops. Otherwise exactly one of three
     * branches runs, in order: the default type-8 check, a printer whose type is 7, then the
     * template request. The first two enqueue server calls and leave dismissLoading to their
     * callbacks.
     */
    @WorkerThread
    fun printByCloud(printInfo: RefundReceipt) {
        val printer: DeviceInfo2? = ReceiptTextUtils.selectedPrinter
        if (printer == null) {
            ToastUtil.showShort("请选中一台云打印机.")
            return
        }
        if (PrinterUtils.isDefaultCloudPrinterType8()) {
            showLoading()
            ServiceLocator.getOrderService().printBasket(printInfo.uuid, printer.machineCode)
                .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                    }
                })
            return
        }
        if (7 == printer.type) {
            // A non-positive configured count falls back to one copy, so 0 gives 1 and 3 gives 3.
            val printCount = SessionManager.getInstance().config.receiveBasketPrintCount.takeIf { it > 0 } ?: 1
            showLoading()
            ServiceLocator.getOrderService().printBasketViaMqtt(printInfo.uuid, printer.machineCode, printCount)
                .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                    }
                })
            return
        }
        // Template path: one copy, a ticket id built from a fixed prefix plus the employee id, and
        // parameters assembled from the receipt. sendCloudPrint returns synchronously, so the
        // failure toast and dismissLoading run after the request finishes, on success as well as
        // failure.
        showLoading()
        val requestBody = PrintRequest()
        requestBody.tmpcode = "BASKET_REPAY_V640"
        requestBody.printid = printer.machineCode
        requestBody.copies = 1
        requestBody.ticketid = "combineRefundBasket" + SessionManager.getInstance().userInfo.getEmpId()
        // 根据模板打印格式组建打印内容
        requestBody.paras = ReceiptBuilder3.buildReceipt(printInfo)
        val printResult = sendCloudPrint(requestBody)
        if (!printResult.isOK) {
            ToastUtil.showShort("云打印机失败: ${printResult.msg}\n错误码：${printResult.errorCode}")
        }
        dismissLoading()
    }

    @WorkerThread
    fun printBuiltIn(printInfo: RefundReceipt) {
        // Availability is checked again here because this method can be called directly, not only
        // through checkAndPrint.
        if (!PrintManager2.getInstance().isPrinterAvailable(true)) return
        // All four sections come from the same builder and the same receipt; only the prestore
        // section gets the copy title.
        val builder = ReceiptBuilder()
        val prestoreInfo = builder.buildPrestoreInfo(printInfo)
        val basketInfo = builder.buildBasketList(printInfo)
        val paymentInfo = builder.buildPrestoreReceipt(printInfo)
        val headerInfo = builder.buildPrestoreHeader(printInfo)
        prestoreInfo.copyTitle = "买家联"
        if (SessionManager.getInstance().config.isEnableAd) {
            // A non-empty adContentForBasicApp takes precedence over adContent; if the chosen
            // value is null, the header gets an empty string.
            val adContent = if (TextUtils.isEmpty(SessionManager.getInstance().config.adContentForBasicApp)) {
                SessionManager.getInstance().config.adContent
            } else {
                SessionManager.getInstance().config.adContentForBasicApp
            }
            headerInfo.adContent = adContent ?: ""
        }
        ReceiptPrintHelper.getInstance().printReceiptWithoutItems(prestoreInfo, basketInfo, paymentInfo, headerInfo)
    }

    fun shareOrder(printInfo: RefundReceipt) {
        showLoading()
        val name = printInfo.buyerName
        val uuid = printInfo.uuid
        ServiceLocator.getOrderService().getReceiveBasketShareImage(uuid)
            .enqueue(object : BaseCallback<String>(true, this@ShowReceiveBasketShareDialog) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder, result: String) {
                    // The buyer name is copied only when it is non-empty and not a
                    // temporary-customer name; the image is shared either way.
                    if (!TextUtils.isEmpty(name) && !OrderPrintUtils.isTemporaryCustomerName(name)) {
                        val shareManager = BaseApplication.getInstance().managers[WxShareManager::class.java] as WxShareManager
                        shareManager.copyText(name!!)
                    }
                    // The response string is Base64 image data; it is decoded to bytes, then to a
                    // bitmap, which is passed to shareImage.
                    val bytes = Base64Utils.decode(result)
                    val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val shareManager = BaseApplication.getInstance().managers[WxShareManager::class.java] as WxShareManager
                    shareManager.shareImage(image!!)
                }
            })
    }

    companion object
}
