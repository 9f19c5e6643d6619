/*
 * Starts the print actions on a buyer's detail screen: a bill QR code, credit details, a credit
 * order list and a credit summary. The entry points check some of these conditions, in varying
 * order: the buyer name is loaded, the current printer supports the scene, the printer is ready,
 * and orders are selected. They stop with a tip or toast at the first failed check. After that,
 * the printer type decides the route: a server call for cloud printers, navigation to a page-size
 * print screen for laser desktop printers, or a task posted through the fragment that prints
 * locally and then dismisses the loading state.
 */
package app.zaltaza

import android.print.PrintAttributes
import androidx.core.os.bundleOf
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.PrintConstants
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.PrintableOrderBill
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerDetailFragment
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.action.BuyerPermission
import app.api.ServiceLocator
import app.buyer.TopicOrderNoList
import app.buyer.TopicOrderNos
import app.renew.model.MiniProgramParams
import app.util2.Base64Utils
import app.util2.ImageIoUtil
import app.util2.StringUtils
import okhttp3.ResponseBody
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.MessageFormat

fun printBillQRCode(fragment: BuyerDetailFragment) {
    // A blank buyer name means the detail data has not loaded, so the user is asked to refresh
    // instead of printing an unnamed statement.
    if (fragment.buyerName.isBlank()) {
        fragment.showTip("请刷新重试")
        return
    }
    if (!PrintManager2.getInstance().checkPrinterReady()) {
        return
    }
    if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_BILL_QR_CODE_BUYER_DETAILS")) {
        fragment.showToast("此单据暂不支持打印，请联系客服人员")
        return
    }
    fragment.showLoading()
    // The QR code points to a bill page that is keyed by the current stall id and this buyer's
    // uid, joined as a query string.
    val params = MiniProgramParams()
    params.wxAppType = 1
    params.pageUrl = "pages/bill/index"
    params.paramValue = "stallId=${SessionManager.getInstance().userInfo.stallsId}&buyerUid=${fragment.buyerUid}"
    // The server returns the QR image itself, which is read fully from the body stream and
    // Base64-encoded before it goes to the printer.
    ServiceLocator.serviceJ.addScanParam(params).enqueue(object : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // The callback can arrive after the screen is gone, so UI calls are skipped unless the
            // fragment is still loaded. A failure only clears the loading state and shows no
            // message.
            if (!fragment.isLoaded()) {
                return
            }
            fragment.dismissLoading()
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (!fragment.isLoaded()) {
                return
            }
            fragment.dismissLoading()
            try {
                // A null body prints nothing and shows no message, because loading was already
                // dismissed above.
                response.body()?.let { body ->
                    val qrCode = Base64Utils.encode(ImageIoUtil.readStreamBytes(body.byteStream()))
                    // Printing runs in a task posted through the fragment rather than inline in
                    // the network callback.
                    fragment.postTask {
                        PrintManager2.getInstance().printer.printElectronicStatement(
                            fragment.buyerName,
                            qrCode
                        )
                    }
                }
            } catch (e: Exception) {
                // This catches failures while reading or encoding the image.
                fragment.showToast("获取二维码失败, 请重试")
            }
        }
    })
}

fun printCreditDetails(fragment: BuyerDetailFragment) {
    // The analytics event is recorded before any check, so it counts attempts even when printing
    // is then refused.
    AnalyticsHelper.instance.trackEventWithLabel(BuyerPermission.BUYER_DETAIL_PRINT_CREDIT_DETAILS)
    if (fragment.buyerName.isBlank()) {
        fragment.showTip("请刷新重试")
        return
    }
    if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_BUYER_DETAILS")) {
        fragment.showToast("此单据暂不支持打印，请联系客服人员")
        return
    }
    if (!PrintManager2.getInstance().checkPrinterReady()) {
        return
    }
    val selectedList = fragment.selectedOrderNos
    if (selectedList.isEmpty()) {
        fragment.showTip("请至少选中一条单据")
        return
    }

    // Laser desktop printers print through a page screen. Its URL carries the buyer uid and the
    // selected order numbers joined by commas (for example ["A1","B2"] becomes "A1,B2"), and the
    // allowed paper sizes are A5, A6 and 4x6.
    if (PrinterUtils.isLaserDesktopPrinterType()) {
        fragment.navigateTo(
            R.id.action_mainFragment_to_a4PrintSettlementFragment,
            bundleOf(
                "H5RequestEntity" to H5RequestEntity(
                    "赊欠明细打印",
                    SingletonHolder.getInstance().buildPrintCreditUrl(
                        fragment.buyerUid,
                        StringUtils.join(selectedList, ',')
                    )
                ),
                "supportPrintSize" to java.util.ArrayList(
                    arrayOf(
                        PrintAttributes.MediaSize.ISO_A5,
                        PrintAttributes.MediaSize.ISO_A6,
                        PrintConstants.SIZE_4X6
                    ).toMutableList()
                )
            )
        )
    } else {
        // Receipt-style printers ask for confirmation above 15 orders: 16 selected orders show the
        // warning, while 15 print directly. The cancel button has no listener.
        if (selectedList.size > 15) {
            fragment.showDialogWithButtons(
                false,
                "小秘提示",
                MessageFormat.format("打印超过{0}个订单，单据可能过长", 15.toString()),
                "仍要打印",
                "取消",
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        printOrders(fragment, selectedList)
                    }
                },
                null
            )
        } else {
            printOrders(fragment, selectedList)
        }
    }
}

/**
 * Prints a fetched credit bill. A null or empty order list shows a tip and prints nothing.
 */
fun printCreditOrderList(fragment: BuyerDetailFragment, result: PrintableOrderBill) {
    val orderList = result.getOrderList()
    if (!(orderList.isNullOrEmpty())) {
        fragment.showProgress(true, "打印中...")
        // The printing itself runs later through the fragment's posted task, after the progress
        // indicator is shown.
        fragment.postTask {
            printCreditOrderContent(fragment, result)
        }
    } else {
        fragment.showTip("未找到赊欠订单列表")
    }
}

fun printCreditOrderContent(fragment: BuyerDetailFragment, result: PrintableOrderBill) {
    // The printer is checked again because the task runs later. Every early exit dismisses loading
    // so the progress indicator does not stay up.
    if (!PrintManager2.getInstance().checkPrinterReady()) {
        fragment.dismissLoading()
        return
    }
    if (fragment.selectedOrders.isEmpty()) {
        fragment.dismissLoading()
        return
    }
    val customerName = result.getCustomerName()
    // A missing or empty customer name on the bill is filled in with the screen's buyer name,
    // which changes the result object before it is printed.
    if (customerName == null || customerName.isEmpty()) {
        result.setCustomerName(fragment.buyerName)
    }
    PrintManager2.getInstance().printer.printBuyerCreditBill(result)
    fragment.dismissLoading()
}

fun printCreditSummary(fragment: BuyerDetailFragment) {
    AnalyticsHelper.instance.trackEventWithLabel(BuyerPermission.BUYER_DETAIL_PRINT_CREDIT_SUMMARY)
    if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_BUYER_CREDIT_SUMMARY")) {
        fragment.showToast("此单据暂不支持打印，请联系客服人员")
        return
    }
    // For cloud printer type 7, the cloud topic and the selected order numbers go to the server.
    // The success callback does nothing, and the function returns without the local readiness
    // check.
    if (PrinterUtils.isDefaultCloudPrinterType7()) {
        fragment.showLoading()
        ServiceLocator.serviceC.getBuyerCreditOrderSumList(TopicOrderNoList(PrinterUtils.getCloudTopic(), fragment.selectedOrderNos)).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            public override fun onResponseNoStatus() {
                fragment.dismissLoading()
            }

            public override fun onResponseResult(callHolder: CallHolder?, result: ComposeStabilityMarker) {
            }
        })
        return
    }
    if (!PrintManager2.getInstance().checkPrinterReady()) {
        return
    }
    fragment.showProgress(true, "打印中...")
    // Local printing runs through a posted task that prints the summary and then dismisses
    // loading.
    fragment.postTask {
        printCreditSummaryContent(fragment)
    }
}

fun printCreditSummaryContent(fragment: BuyerDetailFragment) {
    val printer = PrintManager2.getInstance().printer
    // A null phone is printed as an empty string. The buyer data comes from the fragment's current
    // buyer result.
    printer.printBuyerCreditSummary(
        fragment.currentBuyerResult.mergerBuyer,
        fragment.buyerName,
        fragment.currentBuyerResult.phone ?: "",
        fragment.selectedOrders
    )
    fragment.dismissLoading()
}

/**
 * Type 8 is tested before type 7, so a printer that matches both goes the type 8 route. Both cloud
 * routes only send the order numbers and dismiss loading on the no-status callback.
 */
fun printOrders(fragment: BuyerDetailFragment, orderNoList: List<String>) {
    if (PrinterUtils.isDefaultCloudPrinterType8()) {
        fragment.showLoading()
        // The type 8 call identifies the printer by the machine code in the default printer
        // setting and sends the buyer uid with the comma-joined order numbers.
        ServiceLocator.serviceR.printCreditOrder(
            SessionManager.getInstance().printConfig.defaultPrinterSetting.cloudPrinter.machineCode,
            fragment.buyerUid,
            StringUtils.join(orderNoList, ',')
        ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            public override fun onResponseNoStatus() {
                fragment.dismissLoading()
            }

            public override fun onResponseResult(callHolder: CallHolder?, data: ComposeStabilityMarker?) {
            }
        })
    } else if (PrinterUtils.isDefaultCloudPrinterType7()) {
        fragment.showLoading()
        ServiceLocator.serviceC.addBuyerCreditOrder(TopicOrderNos(PrinterUtils.getCloudTopic(), orderNoList)).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            public override fun onResponseNoStatus() {
                fragment.dismissLoading()
            }

            public override fun onResponseResult(callHolder: CallHolder?, data: ComposeStabilityMarker?) {
            }
        })
    } else {
        // Other printers only request the order details through model2, so no printing is started
        // here.
        fragment.showProgress(false, "加载中...")
        fragment.model2.requestCreditOrderDetails(orderNoList)
    }
}
