/*
 * Top-level functions that drive settlement printing and sharing for OldCashierSettlementFrag,
 * starting from two popup menus: showPrintSaleMenu for sale statistics or sale details, and
 * showPrintShareMenu for sharing, detail printing or settlement printing of a settled batch. Sale
 * details take the path fetchBatchCount, then handleDetailCount, which either opens a QR share
 * dialog (whose listener can still print through printSaleDetailsChecked) or calls
 * printBatchSaleDetails. Most print paths branch on the printer type: a cloud printer
 * (isDefaultCloudPrinterType7) has the server print to PrinterUtils.getCloudTopic(), while other
 * printers fetch the data and print locally through PrintManager2. Print scenes are gated by
 * printSwitch.isSceneEnabled keys, and the loading indicator shown before a request is dismissed
 * from the callback's onResponseNoStatus.
 */
package cashier.settlement

import android.os.Bundle
import android.print.PrintAttributes
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.action.BatchPrintType
import app.api.ServiceLocator
import app.cashier.api.BatchSettlementApi
import app.collection.CollectionUtils
import app.dimen.px2dp
import app.sale.model.BatchSummary
import app.sale.model.PrintReceipt
import app.sale.model.SettleRecord
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragOldCashierSettlementBinding
import com.cydatra.cxm.caixm.supercashier.settlement.OldCashierSettlementFrag
import com.cydatra.cxm.caixm.supercashier.settlement.batchsale.ShowQRCodeDialog
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.TextArrowUtils

/**
 * Settlement printing and sharing helpers for OldCashierSettlementFrag.
 */

/**
 * Prints detailed batch sale receipts.
 */
fun printBatchSaleDetails(frag: OldCashierSettlementFrag) {
    // Cloud branch: the server renders and sends the print job, so the response body is ignored
    // and the callback only clears the loading indicator.
    if (PrinterUtils.isDefaultCloudPrinterType7()) {
        // Only this branch checks the scene here; the local branch relies on callers such as
        // handleDetailCount and printSaleDetailsChecked, which check the same scene key first.
        if (!PrintManager2.getInstance().printer.printSwitch
                .isSceneEnabled("PRINT_SCENES_BATCH_SALE_DETAILS")) {
            frag.showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
        frag.showLoading()
        // Requires a selected batch; the !! on getSelectedBatch() throws NullPointerException if
        // none is selected.
        ServiceLocator.getPrintService()
            .printBatchProductSaleItems(
                frag.getSelectedBatch()!!.batchId,
                PrinterUtils.getCloudTopic()
            )
            .enqueue(
                object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {}
                    override fun onResponseNoStatus() {
                        frag.dismissLoading()
                    }
                }
            )
    } else {
        // Local branch shows no loading itself; it relies on the loading already shown by
        // fetchBatchCount or printSaleDetailsChecked.
        val service: BatchSettlementApi = frag.cashDrawerServiceOrNull
        service.getBatchProductSaleForPrint(frag.getSelectedBatch()!!.batchId)
            .enqueue(
                object : BaseCallback<BatchSummary>() {
                    private fun printSummary(result: BatchSummary) {
                        PrintManager2.getInstance().printer.printBatchSummary(result)
                    }

                    override fun onResponseResult(call: CallHolder, result: BatchSummary) {
                        // Printing is queued through frag.postTask rather than run directly inside
                        // the network callback.
                        frag.postTask { printSummary(result) }
                    }

                    override fun onResponseNoStatus() {
                        frag.dismissLoading()
                    }
                }
            )
    }
}

/**
 * Fetches detail count for this batch and decides print or share.
 */
fun fetchBatchCount(frag: OldCashierSettlementFrag, batchInfo: SettleRecord) {
    // This loading indicator stays up through handleDetailCount and, on the direct print path,
    // until the print request's callback dismisses it.
    frag.showLoading()
    frag.cashDrawerServiceOrNull.countBatchProductSale(batchInfo.batchId)
        .enqueue(object : BaseCallback<Int>(true, frag) {
            override fun onResponseResult(call: CallHolder, result: Int) {
                handleDetailCount(frag, result)
            }

            override fun onResponseNoStatus() {
                frag.dismissLoading()
            }
        })
}

/**
 * Prints the summary list for the batch product statistics.
 */
fun printBatchProducts(frag: OldCashierSettlementFrag, batchInfo: SettleRecord) {
    // Unlike printBatchSaleDetails, the scene check here guards both the cloud and the local
    // branch.
    if (!PrintManager2.getInstance().printer.printSwitch
            .isSceneEnabled("PRINT_SCENES_BATCH_SALE_STAT")) {
        ToastUtil.showShort("此单据暂不支持打印，请联系客服人员")
        return
    }
    if (PrinterUtils.isDefaultCloudPrinterType7()) {
        frag.showLoading()
        ServiceLocator.getPrintService()
            .printBatchProductSaleSum(
                batchInfo.batchId,
                PrinterUtils.getCloudTopic()
            )
            .enqueue(
                object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {}
                    override fun onResponseNoStatus() {
                        frag.dismissLoading()
                    }
                }
            )
    } else {
        frag.showLoading()
        frag.cashDrawerServiceOrNull.getBatchSaleForPrint(batchInfo.batchId)
            .enqueue(
                object : BaseCallback<PrintReceipt>(true, frag) {
                    private fun printReceipt(result: PrintReceipt) {
                        PrintManager2.getInstance().printer.printReceipt(result)
                    }

                    override fun onResponseResult(call: CallHolder, result: PrintReceipt) {
                        // Local printing runs only when the receipt has a non-null, non-empty
                        // product list; otherwise a toast is shown and nothing is printed.
                        if (result.getProductList() != null && !result.getProductList().isEmpty()) {
                            frag.postTask { printReceipt(result) }
                        } else {
                            frag.showToast("无货品数据")
                        }
                    }

                    override fun onResponseNoStatus() {
                        frag.dismissLoading()
                    }
                }
            )
    }
}

/**
 * Shows the sale list QR code dialog, offering to print the details instead.
 */
fun shareRecommendedSaleList(frag: OldCashierSettlementFrag) {
    // The batch may be null; showSaleQRCodeDialog handles that with a toast instead of opening the
    // dialog.
    showSaleQRCodeDialog(
        frag,
        2,
        frag.getSelectedBatch(),
        object : ShowQRCodeDialog.ShareListener {
            override fun printSaleDetailsAction() {
                printSaleDetailsChecked(frag)
            }
        }
    )
}

/**
 * Prints the sale detail report if a printer is available.
 */
fun printSaleDetailsChecked(frag: OldCashierSettlementFrag) {
    // Same printer and scene checks as handleDetailCount but without the count limit, so the QR
    // dialog's print action can still print batches with more than 200 details.
    if (!PrinterUtils.isPrintEnabled()) {
        frag.showToast("未连接到小票打印机")
        return
    }
    if (!PrintManager2.getInstance().printer.printSwitch
            .isSceneEnabled("PRINT_SCENES_BATCH_SALE_DETAILS")) {
        frag.showToast("此单据暂不支持打印，请联系客服人员")
        return
    }
    frag.showLoading()
    printBatchSaleDetails(frag)
}

/**
 * Decides between share-by-QR and direct print based on detail count.
 */
fun handleDetailCount(frag: OldCashierSettlementFrag, count: Int) {
    // Zero or negative counts stop with a toast.
    if (count <= 0) {
        frag.showToast("暂无明细数据")
        return
    }
    // Above 200 details the user is steered to QR sharing, e.g. 250 opens the QR dialog while
    // exactly 200 continues to the printer checks.
    if (count > 200) {
        shareRecommendedSaleList(frag)
        return
    }
    if (!PrinterUtils.isPrintEnabled()) {
        frag.showToast("未连接到小票打印机")
        return
    }
    if (!PrintManager2.getInstance().printer.printSwitch
            .isSceneEnabled("PRINT_SCENES_BATCH_SALE_DETAILS")) {
        frag.showToast("此单据暂不支持打印，请联系客服人员")
        return
    }
    printBatchSaleDetails(frag)
}

/**
 * Shows a popup menu with printing and sharing choices for the selected settled batch.
 */
fun showPrintShareMenu(frag: OldCashierSettlementFrag) {
    // The arrow on the anchor text points up while the popup is open; the dismiss lambda below
    // turns it back down.
    val printShareTv: AppCompatTextView =
        (frag.binding as FragOldCashierSettlementBinding).settleBatchDetail.printShareLayout.printShareTv
    TextArrowUtils.setWhiteUpDownArrow(printShareTv, true)
    // The vertical offset is the dimension converted to dp and negated, so the popup is pulled up
    // toward the anchor.
    frag.showAlignEndPopup(
        0,
        px2dp(frag.resources.getDimension(R.dimen.common_length_size_5)) * -1,
        (frag.binding as FragOldCashierSettlementBinding).settleBatchDetail.printShareLayout.printShareTv,
        CollectionUtils.toList("分享结算单", "打印结算单明细", "打印结算单"),
        AdapterView.OnItemClickListener { parent, view, position, id ->
            if (frag.getSettleResult() == null) {
                frag.showToast("请重新选择已结算批次")
                return@OnItemClickListener
            }
            when (position) {
                0 -> {
                    AnalyticsHelper.getInstance().trackEvent(
                        BatchPrintType.BATCH_SETTLED_SHARE
                    )
                    val shareService = ServiceLocator.getShareService()
                    // The share response is ignored, and showCoupon(1, null) runs right away
                    // without waiting for the request.
                    shareService.shareSettlement("SettlementShare")
                        .enqueue(ShareSettlementCallback())
                    frag.showCoupon(1, null)
                }
                1 -> {
                    AnalyticsHelper.getInstance().trackEvent(
                        BatchPrintType.BATCH_SETTLED_DETAILS_PRINT
                    )
                    // Option 1 (detail print) checks the printer connection but, unlike option 2,
                    // no print scene.
                    if (!PrinterUtils.isPrintEnabled()) {
                        frag.showToast("未连接到小票打印机")
                        return@OnItemClickListener
                    }
                    // Laser desktop printers navigate to the A4 print screen with an H5 entity
                    // (title plus detail URL built from batchId) and a size list holding only ISO
                    // A4.
                    if (PrinterUtils.isLaserDesktopPrinterType()) {
                        val data = Bundle()
                        data.putSerializable(
                            "H5RequestEntity",
                            H5RequestEntity(
                                "结算单明细打印",
                                SingletonHolder.getInstance()
                                    .buildPrintDetailUrl(frag.getSettleResult()!!.batchId)
                            )
                        )
                        val supportPrintSize: ArrayList<PrintAttributes.MediaSize> =
                            ArrayList()
                        supportPrintSize.add(PrintAttributes.MediaSize.ISO_A4)
                        data.putSerializable("supportPrintSize", supportPrintSize)
                        frag.navigateTo(
                            R.id.action_mainFragment_to_a4PrintSettlementFragment,
                            data
                        )
                    } else {
                        // Other printer types print the details through the fragment's presenter.
                        frag.orderPresenter.printDetail(frag.getSettleResult()!!.batchId)
                    }
                }
                2 -> {
                    AnalyticsHelper.getInstance().trackEvent(
                        BatchPrintType.BATCH_SETTLED_ORDER_PRINT
                    )
                    if (!PrinterUtils.isPrintEnabled()) {
                        frag.showToast("未连接到小票打印机")
                        return@OnItemClickListener
                    }
                    if (!PrintManager2.getInstance().printer.printSwitch
                            .isSceneEnabled("PRINT_SCENES_BATCH_SETTLE_ORDER")) {
                        frag.showToast("此单据暂不支持打印，请联系客服人员")
                        return@OnItemClickListener
                    }
                    // Option 2 has three branches in order: laser desktop goes to the A4 screen
                    // with the summary URL, cloud printers print over MQTT, and the rest use the
                    // presenter.
                    if (PrinterUtils.isLaserDesktopPrinterType()) {
                        val data = Bundle()
                        data.putSerializable(
                            "H5RequestEntity",
                            H5RequestEntity(
                                "结算单打印",
                                SingletonHolder.getInstance()
                                    .buildPrintSumUrl(frag.getSettleResult()!!.batchId)
                            )
                        )
                        val supportPrintSize: ArrayList<PrintAttributes.MediaSize> =
                            ArrayList()
                        supportPrintSize.add(PrintAttributes.MediaSize.ISO_A4)
                        data.putSerializable("supportPrintSize", supportPrintSize)
                        frag.navigateTo(
                            R.id.action_mainFragment_to_a4PrintSettlementFragment,
                            data
                        )
                    } else if (PrinterUtils.isDefaultCloudPrinterType7()) {
                        frag.showLoading()
                        // This call takes the cloud topic first and the batchId second;
                        // PrintDetailCallback only dismisses the loading indicator.
                        ServiceLocator.getPrintService()
                            .printSettlementViaMqtt(
                                PrinterUtils.getCloudTopic(),
                                frag.getSettleResult()!!.batchId
                            )
                            .enqueue(PrintDetailCallback(frag))
                    } else {
                        frag.orderPresenter.printSettleOrder(frag.getSettleResult()!!.batchId)
                    }
                }
                else -> {}
            }
        },
        {
            TextArrowUtils.setWhiteUpDownArrow(
                (frag.binding as FragOldCashierSettlementBinding)
                    .settleBatchDetail.printShareLayout.printShareTv,
                false
            )
        }
    )
}

/**
 * Displays a print shortcuts dropdown anchored to the given view.
 */
fun showPrintSaleMenu(
    frag: OldCashierSettlementFrag,
    batch: SettleRecord?,
    anchor: TextView
) {
    // Same negative dp offset as showPrintShareMenu.
    val yOffset =
        px2dp(frag.resources.getDimension(R.dimen.common_length_size_5)) * -1
    TextArrowUtils.setWhiteUpDownArrow(anchor, true)
    frag.showAlignEndPopup(
        0,
        yOffset,
        anchor,
        CollectionUtils.toList(
            "打印销售统计",
            "打印销售明细"
        ),
        AdapterView.OnItemClickListener { _, _, position, _ ->
            if (batch == null) {
                frag.showToast("请重新选中批次再试")
                return@OnItemClickListener
            }
            when (position) {
                // Position 0 prints sale statistics directly; position 1 first fetches the detail
                // count to choose between printing and sharing.
                0 -> printBatchProducts(frag, batch)
                1 -> fetchBatchCount(frag, batch)
            }
        },
        {
            TextArrowUtils.setWhiteUpDownArrow(anchor, false)
        }
    )
}

/**
 * Displays a QR code dialog for printing or sharing sale details.
 */
fun showSaleQRCodeDialog(
    frag: OldCashierSettlementFrag,
    qrType: Int,
    batch: SettleRecord?,
    shareAction: ShowQRCodeDialog.ShareListener
) {
    // A null batch stops with a toast and no dialog.
    if (batch == null) {
        frag.showToast("请重新选择批次")
        return
    }
    // The QR URL is built from batch.sn, not batchId.
    ShowQRCodeDialog(
        qrType,
        SingletonHolder.getInstance().buildBatchSaleDetailUrl(batch.sn),
        "您打印销售明细单内容过多，打印出来会很长，\n建议您微信分享销售明细单",
        "打开微信“扫一扫”，即可分享销售明细",
        shareAction
    ).showInActivity(frag.activity)
}
