/*
 * Prints sale statistics and sale detail sheets for ProductSaleStatFragment.
 * showPrintSaleStatWindow offers both in a popup, and each path runs guards in a fixed order:
 * printer enabled, print scene supported, printer ready, then data present. It then either asks
 * the server to print through the cloud topic (cloud printer type 7), fetches the data and prints
 * it locally on a TaskExecutor thread, or, for detail sheets on laser desktop printers, opens an
 * A4 web print screen. statisticalMode 2 selects the category scenes, and in that mode
 * fragment.batchId is sent as the category id; any other mode uses the batch scenes. Loading is
 * shown before each request and dismissed in onResponseNoStatus or after printing.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext

import android.os.Bundle
import android.print.PrintAttributes
import android.widget.TextView
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ProductSaleStatFragment
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.setWhiteUpDownArrow
import app.api.ServiceLocator
import app.print2.PrintSheet
import app.print2.SaleStatPrintList
import app.report.SelectionState
import app.util2.DialogUtils
import app.util2.TaskExecutor
import app.util2.ToastUtil
import kotlin.math.roundToInt

/**
 * Prints a fetched statistics list locally. A null or empty goodsList shows a toast only for mode
 * 1 or 2 and returns without printing. Otherwise the background print passes the negation of
 * isAllCart as the first flag, then the main thread dismisses loading.
 */
private fun printResponse(fragment: ProductSaleStatFragment, response: SaleStatPrintList) {
    val goodsList = response.goodsList
    if (goodsList == null || goodsList.isEmpty()) {
        when (fragment.statisticalMode) {
            1 -> ToastUtil.showShort("当前无批次可打印")
            2 -> ToastUtil.showShort("当前无货品可打印")
        }
        return
    }

    // Copies the displayed name into the response so the printout carries the label the user sees.
    response.localCategoryName = fragment.binding.tvName.text.toString()
    val cartPrint = fragment.isAllCart()

    fragment.showLoading()
    TaskExecutor.getInstance().execute {
        PrintManager2.getInstance().printer.printSaleStatistics(
            !cartPrint,
            false,
            fragment.statisticalMode,
            response
        )

        // A second, supplier print with flags true, true happens only in mode 1, when the config
        // allows it and supplierGoodsList has entries.
        if (SessionManager.getInstance().config.isEnableBatchStatPrint4Supplier &&
            fragment.statisticalMode == 1
        ) {
            val supplierGoodsList = response.supplierGoodsList
            if (supplierGoodsList != null && supplierGoodsList.isNotEmpty()) {
                PrintManager2.getInstance().printer.printSaleStatistics(true, true, 1, response)
            }
        }

        // dismissLoading touches the UI, so it is posted back from the worker thread.
        fragment.runOnUiThread { fragment.dismissLoading() }
    }
}

// #########################################################
// 以下是 打印销售明细单
// #########################################################
private fun getPrintDetailsReq(fragment: ProductSaleStatFragment): SelectionState {
    // Mode 1 sends fragment.batchId as batchId. Other modes send it as categoryId, or set neither
    // when it is -1. For example, mode 2 with batchId 15 gives categoryId 15.
    val result = SelectionState()
    when (fragment.statisticalMode) {
        1 -> result.batchId = fragment.batchId.toLong()
        else -> if (-1 != fragment.batchId) {
            result.categoryId = fragment.batchId.toLong()
        }
    }
    return result
}

/**
 * Detail-sheet entry point from popup item 1. Each failed guard returns before showLoading, so no
 * loading is left showing on those paths.
 */
private fun printSaleDetails(fragment: ProductSaleStatFragment) {
    if (!PrinterUtils.isPrintEnabled()) {
        fragment.showToast("未连接到小票打印机")
        return
    }

    if (2 == fragment.statisticalMode) {
        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_SALE_DETAILS_STAT_BY_CATEGORY")) {
            fragment.showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
    } else {
        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_SALE_DETAILS_STAT_BY_BATCH")) {
            fragment.showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
    }

    // Returns with no toast of its own here when the printer is not ready.
    if (!PrintManager2.getInstance().checkPrinterReady()) {
        return
    }

    if (2 == fragment.statisticalMode) {
        val categoryName = fragment.binding.tvName.text
        if (categoryName == null || categoryName.isBlank()) {
            ToastUtil.showShort("当前无分类可打印")
            return
        }
    } else {
        // -1 marks that no batch is selected.
        if (fragment.batchId == -1) {
            ToastUtil.showShort("当前无批次可打印")
            return
        }

        val binding = fragment.binding
        // In batch mode the "all" radio button blocks detail printing and asks the user to
        // refresh.
        if (binding.switchStatisticalModelsRadioGroup.checkedRadioButtonId == R.id.button_all) {
            fragment.showToast("请刷新页面重试")
            return
        }
    }

    fragment.showLoading()
    val req = getPrintDetailsReq(fragment)
    // For cloud type 7 the server prints through the topic. The response body is ignored, and only
    // the loading state is cleared.
    if (PrinterUtils.isDefaultCloudPrinterType7()) {
        val service = ServiceLocator.getServiceV()
        service.printSaleItemWorkViaMqtt(
            PrinterUtils.getCloudTopic(),
            req.batchId,
            req.categoryId
        ).enqueue(object :
            BaseCallback<ComposeStabilityMarker>(true, fragment) {
            override fun onResponseNoStatus() {
                fragment.dismissLoading()
            }

            override fun onResponseResult(holder: CallHolder?, response: ComposeStabilityMarker?) {}
        })
    } else {
        val service = ServiceLocator.getServiceV()
        service.listCashierSaleItems(req.batchId, req.categoryId)
            .enqueue(object :
                BaseCallback<PrintSheet>(true, fragment) {
                override fun onResponseNoStatus() {
                    fragment.dismissLoading()
                }

                public override fun onResponseResult(
                    holder: CallHolder?,
                    response: PrintSheet
                ) {
                    // Very long detail sheets need confirmation before printing
                    if (response.totalSize > 200) {
                        // A totalSize of exactly 200 prints directly, while 201 asks first. The
                        // confirm listener then prints the same sheet.
                        DialogUtils.showConfirmDialog(fragment.hostActivity(), "小秘提醒", "您打印销售明细单内容过多，打印出来会很长，确认继续打印吗",
                            "取消", "确认", null, PrintDetailsConfirmListener(fragment, response)
                        )
                    } else {
                        printSaleDetailsResponse(fragment, response)
                    }
                }
            })
    }
}

/**
 * Kept internal so PrintDetailsConfirmListener can reach it. A null or empty productList stops
 * with a toast. Laser desktop printers do not get the fetched sheet. Instead, a URL rebuilt from
 * the mode and request ids is opened on the A4 print screen, and other printers print the sheet on
 * a worker thread.
 */
internal fun printSaleDetailsResponse(fragment: ProductSaleStatFragment, response: PrintSheet) {
    val productList = response.productList
    if (productList == null || productList.isEmpty()) {
        ToastUtil.showShort("当前无货品可打印")
        return
    }

    if (PrinterUtils.isLaserDesktopPrinterType()) {
        val bundle = Bundle()
        val req = getPrintDetailsReq(fragment)
        val entity = H5RequestEntity(
            "销售明细打印",
            SingletonHolder.getInstance()
                .buildPrintSaleDetailUrl(fragment.statisticalMode, req.batchId, req.categoryId)
        )
        bundle.putSerializable("H5RequestEntity", entity)
        // The ArrayList is Serializable, so the cast holds. Its single entry restricts the print
        // screen to ISO A4.
        val types: MutableList<PrintAttributes.MediaSize> = ArrayList()
        types.add(PrintAttributes.MediaSize.ISO_A4)
        bundle.putSerializable("supportPrintSize", types as java.io.Serializable)
        fragment.navigateTo(R.id.action_mainFragment_to_a4PrintSettlementFragment, bundle)
    } else {
        fragment.showLoading()
        TaskExecutor.getInstance().execute {
            PrintManager2.getInstance().printer.printSaleDetailSheet(fragment.statisticalMode, response)
            fragment.runOnUiThread { fragment.dismissLoading() }
        }
    }
}

// #########################################################
// 以下是 打印销售统计单
// #########################################################
fun ProductSaleStatFragment.isAllCart(): Boolean {
    // True only when handId is "0" and the "all" radio button is checked. It picks the batch-wide
    // endpoints in printSaleStat4Agent and the first print flag in printResponse.
    return handId == "0" &&
            binding.switchStatisticalModelsRadioGroup.checkedRadioButtonId == R.id.button_all
}

/**
 * Batch-mode statistics. All-cart uses batch-wide endpoints, and otherwise the duty endpoints with
 * handId are used. Cloud printers print on the server, and the others fetch the stats and go
 * through printResponse.
 */
fun ProductSaleStatFragment.printSaleStat4Agent() {
    if (batchId == -1) {
        ToastUtil.showShort("当前无批次可打印")
        return
    }

    showLoading()
    if (isAllCart()) {
        if (PrinterUtils.isDefaultCloudPrinterType7()) {
            val param = getPrintReqParam(this)
            ServiceLocator.getServiceV().printBatchSaleProduct(
                param.batchId!!,
                PrinterUtils.getCloudTopic()
            ).enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(holder: CallHolder?, response: ComposeStabilityMarker?) {}
            })
        } else {
            ServiceLocator.getServiceV().getCashierBatchStat(getPrintReqParam(this).batchId).enqueue(object : BaseCallback<SaleStatPrintList>(true, this) {
                override fun onResponseNoStatus() {
                    this@printSaleStat4Agent.dismissLoading()
                }

                public override fun onResponseResult(holder: CallHolder?, response: SaleStatPrintList) {
                    printResponse(this@printSaleStat4Agent, response)
                }
            })
        }
    } else {
        // handId comes from getPrintReqParam, which, when the fragment's handId is "0", sets it
        // only if the on-duty button is checked.
        if (PrinterUtils.isDefaultCloudPrinterType7()) {
            val param = getPrintReqParam(this)
            ServiceLocator.getServiceV().printDutySaleBatchProduct(
                param.handId!!,
                param.batchId!!,
                PrinterUtils.getCloudTopic()
            ).enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(holder: CallHolder?, response: ComposeStabilityMarker?) {}
            })
        } else {
            val param = getPrintReqParam(this)
            ServiceLocator.getServiceV().getCashierDutyStat(param.batchId, param.handId).enqueue(object :
                BaseCallback<SaleStatPrintList>(true, this) {
                override fun onResponseNoStatus() {
                    this@printSaleStat4Agent.dismissLoading()
                }

                public override fun onResponseResult(holder: CallHolder?, response: SaleStatPrintList) {
                    printResponse(this@printSaleStat4Agent, response)
                }
            })
        }
    }
}

/**
 * Builds stat request ids. In mode 1, batchId always comes from the fragment, and handId is
 * converted by DecimalUtils.toLong unless handId is "0" with the on-duty button unchecked. So "0"
 * with on-duty checked gives 0, and "12" gives 12 either way. Other modes map batchId to
 * categoryId, skipping -1, and always convert handId.
 */
private fun getPrintReqParam(fragment: ProductSaleStatFragment): SelectionState {
    val result = SelectionState()
    when (fragment.statisticalMode) {
        1 -> {
            result.batchId = fragment.batchId.toLong()
            when (fragment.handId) {
                "0" -> if (fragment.binding.switchStatisticalModelsRadioGroup.checkedRadioButtonId == R.id.button_on_duty) {
                    result.handId = DecimalUtils.toLong(fragment.handId)
                }

                else -> result.handId = DecimalUtils.toLong(fragment.handId)
            }
        }

        else -> {
            if (-1 != fragment.batchId) {
                result.categoryId = fragment.batchId.toLong()
            }
            result.handId = DecimalUtils.toLong(fragment.handId)
        }
    }
    return result
}

/**
 * Category-mode statistics, guarded by a non-blank category label. With a cloud printer,
 * duty-enabled configs print by handId and category, and others print today's sales. Without one,
 * the category stats are fetched for categoryId and handId and printed locally.
 */
fun ProductSaleStatFragment.printSaleStat4Retail() {
    val categoryName = binding.tvName.text
    if (categoryName == null || categoryName.isBlank()) {
        ToastUtil.showShort("当前无分类可打印")
        return
    }

    showLoading()
    if (PrinterUtils.isDefaultCloudPrinterType7()) {
        val param = getPrintReqParam(this)
        if (SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getServiceV().printDutySaleCategoryProduct(
                param.handId!!,
                PrinterUtils.getCloudTopic(),
                param.categoryId
            ).enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(holder: CallHolder?, response: ComposeStabilityMarker?) {}
            })
        } else {
            // When reached from printProductSaleStat in mode 2, getPrintReqParam leaves batchId
            // unassigned, so categoryId is the id it fills.
            ServiceLocator.getServiceV().printTodaySaleProduct(
                PrinterUtils.getCloudTopic(),
                param.batchId,
                param.categoryId
            ).enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(holder: CallHolder?, response: ComposeStabilityMarker?) {}
            })
        }
    } else {
        val param = getPrintReqParam(this)
        ServiceLocator.getServiceV().getCashierCategoryStat(param.categoryId, param.handId).enqueue(object :
            BaseCallback<SaleStatPrintList>(true, this) {
            override fun onResponseNoStatus() {
                this@printSaleStat4Retail.dismissLoading()
            }

            public override fun onResponseResult(holder: CallHolder?, response: SaleStatPrintList) {
                printResponse(this@printSaleStat4Retail, response)
            }
        })
    }
}

/**
 * Statistics entry point from popup item 0. The guards match printSaleDetails but check the
 * statistics scenes. Mode 2 then goes to printSaleStat4Retail, and every other mode goes to
 * printSaleStat4Agent.
 */
fun ProductSaleStatFragment.printProductSaleStat() {
    if (!PrinterUtils.isPrintEnabled()) {
        showToast("未连接到小票打印机")
        return
    }

    if (2 == statisticalMode) {
        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_SALE_STAT_BY_CATEGORY")) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
    } else {
        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_SALE_STAT_BY_BATCH")) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
    }

    if (!PrintManager2.getInstance().checkPrinterReady()) {
        return
    }

    when (statisticalMode) {
        2 -> printSaleStat4Retail()
        else -> printSaleStat4Agent()
    }
}

fun ProductSaleStatFragment.showPrintSaleStatWindow(anchor: TextView) {
    // Rounds the dimension and negates it to lift the popup, so 5.4 px becomes -5.
    val verticalOffset = resources.getDimension(R.dimen.common_length_size_5).roundToInt() * -1

    // The arrow flips while the popup is open, and the dismiss callback below restores it.
    anchor.setWhiteUpDownArrow(true)
    showAlignEndPopup(
        0, verticalOffset, anchor, listOf("打印销售统计", "打印销售明细"),
        { _, _, index, _ ->
            when (index) {
                0 -> printProductSaleStat()
                1 -> printSaleDetails(this)
            }
        },
        { anchor.setWhiteUpDownArrow(false) }
    )
}
