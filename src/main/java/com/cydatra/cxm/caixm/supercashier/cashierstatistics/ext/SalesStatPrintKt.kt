/*
 * Prints the no-duty sales statistics screen, either as a summary or as per-item sale details,
 * chosen from a two-entry popup anchored to a TextView. Both print paths check in the same order:
 * printer enabled, scene supported for a category page (pageType 2) or a batch page (any other
 * value), printer ready, and something selected. Then they show loading and build a SelectionState
 * from pageType and selectedId. A default cloud printer gets a server print request keyed by the
 * cloud topic. Other printers fetch the data and print it on an executor, then dismiss loading on
 * the UI thread.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext

import android.os.Bundle
import android.print.PrintAttributes
import android.widget.TextView

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentSalesStatisticsProductList4nodutyBinding
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SalesStatisticsProductListFragment4NoDuty
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.setWhiteUpDownArrow

import app.api.ServiceLocator
import app.print2.PrintSheet
import app.print2.SaleStatList4NoDuty
import app.report.SelectionState
import app.util2.DialogUtils
import app.util2.TaskExecutor
import app.util2.ToastUtil

import java.util.ArrayList

import kotlin.math.roundToInt

/**
 * 去打印明细
 */
private fun getPrintDetailsReq(duty: SalesStatisticsProductListFragment4NoDuty): SelectionState {

    // On a batch page (pageType 1) the selected id becomes batchId. Otherwise it becomes
    // categoryId unless it is -1, in which case categoryId is left as SelectionState starts it.
    // Example: pageType 2 with selectedId 7 gives categoryId 7, while selectedId -1 sets no
    // category.
    val req = SelectionState()
    if (duty.pageType == 1) {// 按批次统计
        req.batchId = duty.selectedId.toLong()
    } else {              // 按分类统计
        if (-1 != duty.selectedId) {
            req.categoryId = duty.selectedId.toLong()
        }
    }
    return req
}

private fun getPrintReqParam(duty: SalesStatisticsProductListFragment4NoDuty): SelectionState {
    // Same mapping as getPrintDetailsReq, used for the summary print. The print functions here
    // reject a batch page whose selectedId is -1 before calling it, so batchId is not set to -1
    // through them.
    val req = SelectionState()
    if (duty.pageType == 1) { // 批次统计打印
        req.batchId = duty.selectedId.toLong()
    } else {// 分类
        if (-1 != duty.selectedId) {
            req.categoryId = duty.selectedId.toLong()
        }
    }
    return req
}


/**
 * 非值班销售统计打印销售统计
 */
fun SalesStatisticsProductListFragment4NoDuty.printProductSaleStat4NoDuty() {
    val duty=this
    // 是否连接打印机
    if (!PrinterUtils.isPrintEnabled()) {
        duty.showToast("未连接到小票打印机")
        return
    }
    // 检查打印机是否支持该功能
    if (2 == duty.pageType) {// 按分类统计
        // The scene key depends on the page type: 2 checks the by-category key and any other value
        // checks the by-batch key. An unsupported scene stops with a toast before any request is
        // sent.
        if (PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported(
                "PRINT_SCENES_SALE_STAT_BY_CATEGORY"
            ).not()
        ) {
            duty.showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
    } else {//按批次打印
        if (PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported(
                "PRINT_SCENES_SALE_STAT_BY_BATCH"
            ).not()
        ) {
            duty.showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
    }

    // Readiness is checked only after the scene check, and a false result ends the call without a
    // toast from this function.
    if (!PrintManager2.getInstance().checkPrinterReady()) {
        return
    }
    //检查是否当前可打印
    if (2 == duty.pageType) {// 按分类统计
        // 当前无分类
        val text = duty.binding.tvName.text
        // A category page counts as printable by the visible name in tvName, not by selectedId, so
        // a blank name blocks printing even when an id is selected.
        if (text.isNullOrBlank()) {
            ToastUtil.showShort("当前无分类可打印")
            return
        }
    } else {// 按批次统计
        if (duty.selectedId == -1) {
            ToastUtil.showShort("当前无批次可打印")
            return
        }
    }
    // The loading shown here is dismissed in onResponseNoStatus of whichever callback runs below.
    duty.showLoading()
    val printReqParam = getPrintReqParam(duty)
    // 云打印机
    if (PrinterUtils.isDefaultCloudPrinterType7()) {
        // 发送打印请求
        val service = ServiceLocator.getServiceV()
        // The cloud topic is sent as the machine code. Printing is requested from the server, so
        // onResponseResult has nothing to do.
        val machineCode = PrinterUtils.getCloudTopic()
        service.printTodaySaleProduct(
            machineCode, printReqParam.batchId,
            printReqParam.categoryId
        ).enqueue(object : BaseCallback<ComposeStabilityMarker>(
            false,
            duty
        ) {
            override fun onResponseNoStatus() {
                duty.dismissLoading()
            }

            override fun onResponseResult(
                call: CallHolder?,
                result: ComposeStabilityMarker?
            ) {
            }
        })
    } else {// 本地或网络打印机则直接打印
        // Non-cloud printers need the statistics on the device, so they are fetched with the same
        // batch and category filter and then handed to printResponse.
        duty.getDataServiceOrNull().listDutyDailyProducts(
            printReqParam.batchId,
            printReqParam.categoryId
        ).enqueue(object : BaseCallback<SaleStatList4NoDuty>(false, duty) {
            override fun onResponseNoStatus() {
                duty.dismissLoading()
            }

            override fun onResponseResult(
                call: CallHolder?,
                result: SaleStatList4NoDuty
            ) {
                printResponse(duty, result)
            }
        })
    }
}

private fun printResponse(
    duty: SalesStatisticsProductListFragment4NoDuty,
    result: SaleStatList4NoDuty
) {
    // An empty product list ends here: pageType 1 and pageType 2 each get their own toast, and any
    // other page type returns silently.
    if (result.productList.isEmpty()) {
        when (duty.pageType) {
            1 -> {
                ToastUtil.showShort("当前无批次可打印")
                return
            }
            2 -> {
                ToastUtil.showShort("当前无货品可打印")
                return
            }
        }
        return
    }

    // The heading shown in tvName is copied into the result so the printed sheet carries it, as
    // the category name on category pages and as supplier info on batch pages.
    if (2 == duty.pageType) {//按分类统计
        result.localCategoryName =
            duty.binding.tvName.text.toString()
    } else {// 按批次统计
        result.supplierInfo =
            duty.binding.tvName.text.toString()
    }

    duty.showLoading()
    // Printing runs off the main thread. Loading is dismissed back on the UI thread once
    // printSaleStatistics4NoDuty returns.
    TaskExecutor.getExecutor().execute {
        PrintManager2.getInstance().getPrinter().printSaleStatistics4NoDuty(
            duty.pageType, result
        )
        duty.runOnUiThread {
            duty.dismissLoading()
        }
    }
}

/**
 * 打印销售明细
 */
private fun printSaleDetails(duty: SalesStatisticsProductListFragment4NoDuty) {
    // 是否连接打印机
    if (!PrinterUtils.isPrintEnabled()) {
        // Uses the same check order as printProductSaleStat4NoDuty but with the sale-details scene
        // keys. For non-cloud printers it fetches a PrintSheet instead.
        duty.showToast("未连接到小票打印机")
        return
    }
    // 检查打印机是否支持该功能
    if (2 == duty.pageType) {// 按分类统计
        if (PrintManager2.getInstance().getPrinter()
                .getSupportChecker().isSupported(
                    "PRINT_SCENES_SALE_DETAILS_STAT_BY_CATEGORY"
                ).not()
        ) {
            duty.showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
    } else {//按批次打印
        if (PrintManager2.getInstance().getPrinter()
                .getSupportChecker().isSupported(
                    "PRINT_SCENES_SALE_DETAILS_STAT_BY_BATCH"
                ).not()
        ) {
            duty.showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
    }

    if (!PrintManager2.getInstance().checkPrinterReady()) {
        return
    }
    //检查是否当前可打印
    if (2 == duty.pageType) {// 按分类统计
        // 当前无分类
        val text = duty.binding.tvName.text
        if (text.isNullOrBlank()) {
            ToastUtil.showShort("当前无分类可打印")
            return
        }
    } else {// 按批次统计
        if (duty.selectedId == -1) {
            ToastUtil.showShort("当前无批次可打印")
            return
        }
    }
    duty.showLoading()
    val printDetailsReq = getPrintDetailsReq(duty)
    // 云打印机
    if (PrinterUtils.isDefaultCloudPrinterType7()) {
        // 发送打印请求
        val service = ServiceLocator.getServiceV()
        val machineCode = PrinterUtils.getCloudTopic()
        // Detail printing on a cloud printer uses the MQTT endpoint with the same machine code and
        // filter, and nothing is done with the result.
        service.printSaleItemViaMqtt(
            machineCode, printDetailsReq.batchId,
            printDetailsReq.categoryId
        ).enqueue(object : BaseCallback<ComposeStabilityMarker>(
            true,
            duty
        ) {
            override fun onResponseNoStatus() {
                duty.dismissLoading()
            }

            override fun onResponseResult(
                call: CallHolder?,
                result: ComposeStabilityMarker?
            ) {
            }
        })
    } else {// 本地或网络打印机则直接打印
        ServiceLocator.getServiceV().listDailySaleItems(
            printDetailsReq.batchId,
            printDetailsReq.categoryId
        ).enqueue(object : BaseCallback<PrintSheet>(true, duty) {
            override fun onResponseNoStatus() {
                duty.dismissLoading()
            }

            override fun onResponseResult(
                call: CallHolder?,
                result: PrintSheet
            ) {
                // A totalSize of 201 opens a confirmation dialog whose confirm button prints
                // through SaleDetailsConfirmListener and whose cancel button has no listener. A
                // totalSize of 200 prints straight away.
                if (result.totalSize > 200) {
                    DialogUtils.showConfirmDialog(
                        duty.activity,
                        "小秘提醒",
                        "您打印销售明细单内容过多，打印出来会很长，确认继续打印吗", "取消",
                        "确认", null, SaleDetailsConfirmListener(duty, result)
                    )
                } else {
                    printSaleDetailsResponse(duty, result)
                }
            }
        })
    }
}


internal fun printSaleDetailsResponse(
    duty: SalesStatisticsProductListFragment4NoDuty,
    result: PrintSheet
) {
    // A null product list and an empty one are both treated as nothing to print.
    if (result.productList.isNullOrEmpty()) {
        ToastUtil.showShort("当前无货品可打印")
        return
    }
    // Laser desktop printers do not print the fetched sheet. They open an A4 print screen with an
    // H5 page built from pageType and the same batch and category filter, so here the fetched
    // result only serves the emptiness check above.
    if (PrinterUtils.isLaserDesktopPrinterType()) {
        val bundle = Bundle()
        val printDetailsReq = getPrintDetailsReq(duty)
        val entity = H5RequestEntity(
            "销售明细打印",
            SingletonHolder.getInstance().buildPrintSaleDetailUrl(
                duty.pageType,
                printDetailsReq.batchId,
                printDetailsReq.categoryId
            )
        )
        // The entity and an A4-only paper size list go under the keys H5RequestEntity and
        // supportPrintSize for the destination screen.
        bundle.putSerializable("H5RequestEntity", entity)
        val supportSize = ArrayList<PrintAttributes.MediaSize>()
        supportSize.add(PrintAttributes.MediaSize.ISO_A4)
        bundle.putSerializable("supportPrintSize", supportSize)
        duty.navigateTo(
            R.id.action_mainFragment_to_a4PrintSettlementFragment,
            bundle
        )

    } else {
        duty.showLoading()
        // Other printers print the sheet on the executor, and loading is dismissed on the UI
        // thread only after printSaleDetailSheet returns.
        TaskExecutor.getExecutor().execute {
            PrintManager2.getInstance()
                .getPrinter().printSaleDetailSheet(
                    duty.pageType, result
                )
            duty.runOnUiThread { duty.dismissLoading() }
        }
    }
}


fun SalesStatisticsProductListFragment4NoDuty.showPrintSaleStatWindow4NoDuty(
    anchor: TextView
) {
    val duty=this
    // The dimension is rounded to whole pixels and negated, which moves the end-aligned popup left
    // by that amount.
    var offX =
        duty.resources.getDimension(R.dimen.common_length_size_5).roundToInt() * -1
    // The arrow points up while the popup is open and is reset by the dismiss callback below.
    anchor.setWhiteUpDownArrow(true)
    val res = listOf("打印销售统计", "打印销售明细")
    duty.showAlignEndPopup(
        0, offX, anchor, res,
        { _, _, position, _ ->
            when (position) {
                // Positions follow the order of res: 0 prints the summary and 1 prints the sale
                // details, while any other position does nothing.
                0 -> {
                    duty.printProductSaleStat4NoDuty()
                }
                1 -> {
                    // 打印销售明细
                    printSaleDetails(duty)
                }

            }
        },
        {
            anchor.setWhiteUpDownArrow(false)
        })
}
