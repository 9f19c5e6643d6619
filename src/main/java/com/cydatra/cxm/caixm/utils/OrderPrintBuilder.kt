/*
 * Builds PrintOrder objects from an OrderPrintInfo, sends them to the configured printers, and
 * looks up and caches pay-method options from the stall configuration. printCheckoutOrder is the
 * entry point. It checks that printing is enabled and the printer is ready, picks a PrintType from
 * the order status, builds a normal copy and possibly a dock copy with buildPrintOrder, and passes
 * both to handleOrderPrint. handleOrderPrint prints the dock copy, then either fetches
 * needle-printer pages through sendDorvinixPrint or prints copies locally, and reports a
 * successful local print to the server. Settings are read from SessionManager at call time; only
 * the default pay method is cached.
 */
package com.cydatra.cxm.caixm.utils

import android.content.Intent
import android.text.TextUtils
import app.api.ServiceLocator
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.supercashier.bean.printer.PrintTaskDB
import com.cydatra.cxm.caixm.supercashier.printer.PrintPoolService
import app.cart.OrderPrintInfo
import app.checkout.model.PayMethodOption
import app.printer2.DorvinixPrintTask
import print.order.PrintOrder
import print.order.PrintRequest
import print.order.PrintType
import pro.cn.com.common.log.LogUtil
import app.goods.model.OrderStatusInfo
import app.goods.model.PrintOrderInfo
import app.util2.JsonUtil2
import app.util2.ToastUtil
import java.math.BigDecimal

object OrderPrintBuilder {

    private val TAG = OrderPrintBuilder::class.java.simpleName

    /**
     * Result of getDefaultPayMethod2, shared by every caller of this object; it is null until
     * first computed and again after clearCachedPayMethod.
     */
    private var cachedPayMethod: Int? = null

    val instance: OrderPrintBuilder get() = this

    /**
     *  构建打印数据
     */
    @JvmStatic
    fun buildPrintOrder(
        isPartPay: Boolean,
        isNeedSum: Boolean,
        printType: PrintType,
        result: OrderPrintInfo,
        isDockOrder: Boolean
    ): PrintOrder {
        // The request carries only the print type and order number into buildPrintDataFromRecord;
        // the fields set below then override or add to the built order.
        val printRequest = PrintRequest().apply {
            this.printType = printType
            orderNo = result.orderNo
        }

        return PrintOrderUtils.buildPrintDataFromRecord(result, printRequest, isDockOrder).apply {
            // isPartPay is the credit flag from the caller. A positive payAmount labels the bill
            // as partly paid today, while zero or less labels it as credit (赊欠).
            if (isPartPay) {
                if (DecimalUtils.isGreater(result.payAmount, BigDecimal.ZERO)) {
                    customizeStatus = "部分付款(今日)"
                } else {
                    customizeStatus = "赊欠"
                }
            }

            isEnablePrintSumNumAndWeight = SessionManager.getInstance().config.isEnablePrintSumNumAndWeight

            basketVO = result.basketVO
            totalAmount = result.totalAmount
            // payableAmount is copied only when prestoreAmount is not positive, so a prestored
            // order keeps the value buildPrintDataFromRecord gave it.
            if (!DecimalUtils.isGreater(result.prestoreAmount, BigDecimal.ZERO)) {
                payableAmount = result.payableAmount
            }
            actualPaymentAmount = result.actualPaymentAmount
            actualRefundAmount = result.actualRefundAmount
            // Only a positive refundPayMethod replaces the value already on the built order.
            if (result.refundPayMethod > 0) {
                refundPayMethod = result.refundPayMethod
            }
            refundableAmount = result.refundableAmount
            this.isPartPay = isPartPay
            memoNo = result.memoNo
            orderType = result.orderType
            buyerCarNo = result.buyerCarNo
            printSN = result.printSN
            personName = result.createName
            excludeDkOrderFeeOriginOrderSaleAmount = result.excludeDkOrderFeeOriginOrderSaleAmount

            // Without isNeedSum the sum fields keep whatever buildPrintDataFromRecord set.
            if (isNeedSum) {
                printSumSaleNum = result.orderSaleNumber
                printSumSaleWeight = result.orderSaleWeight
            }
        }
    }

    /**
     * Performs the same lookup as lookupPayMethodName.
     */
    @JvmStatic
    fun getPayMethodName(payMethod: Int) =
        SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).getPayMethodById(payMethod)

    @JvmStatic
    fun formatPayMethodSuffix(payMethod: Int): String {
        val text = getPayMethodName(payMethod)
        // Example: a name X gives "(X)". A null or empty name gives "", so callers can append the
        // result without checking.
        return if (!TextUtils.isEmpty(text)) "($text)" else ""
    }

    @JvmStatic
    fun lookupPayMethodName(payMethod: Int) =
        SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).getPayMethodById(payMethod)

    @JvmStatic
    fun printCheckoutOrder(
        isNeedDockPrint: Boolean,
        isNeedSum: Boolean,
        isNeedPrint: Boolean,
        result: OrderPrintInfo
    ) {
        // Both guards return silently, so nothing is printed, not even the dock copy, when
        // printing is off or the printer is not ready.
        if (!PrinterUtils.isPrintEnabled()) {
            return
        }

        if (!isPrinterReady()) {
            return
        }

        var needDockPrint = isNeedDockPrint
        // 没有开启挂台打印或订单状态为 25 时，不需要挂台打印
        if (!SessionManager.getInstance().config.isEnableDockOrder || 25 == result.orderStatus) {
            needDockPrint = false
        }
        val printType: PrintType
        val isCredit: Boolean
        // 结算
        if (10 == result.orderStatus) {
            printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID
            isCredit = false
        } else { // 赊欠
            if (result.buyerUid > 0) {
                printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER
            } else {
                printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER
            }
            isCredit = true
        }

        val printOrder = buildPrintOrder(
            isCredit, isNeedSum, printType, result, false
        )

        // The dock copy is built with isDockOrder true only when dock printing is still wanted and
        // the printer supports the checkout-dock scene. Otherwise it stays null and
        // handleOrderPrint skips it.
        var dockPrintOrder: PrintOrder? = null
        if (needDockPrint && PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported(
                "PRINT_SCENES_CHECKOUT_PRINT_DOCK"
            )) {
            dockPrintOrder = buildPrintOrder(
                isCredit, isNeedSum, printType, result, true
            )
        }

        // The first argument derives the credit flag again from the status, so it matches isCredit
        // above.
        handleOrderPrint(
            10 != result.orderStatus,
            needDockPrint,
            isNeedPrint,
            printOrder,
            dockPrintOrder
        )
    }

    fun isPrinterReady() = PrintManager2.getInstance().getPrinter().isReady

    fun clearCachedPayMethod() {
        cachedPayMethod = null
    }

    /**
     * Returns the configured default if it is among the enabled options. Otherwise it returns the
     * first enabled option in sort order, or 0 if there are none. Example: default 3 with enabled
     * options sorted [1, 2] gives 1. The value is cached, so later config changes are not seen
     * until clearCachedPayMethod runs.
     */
    fun getDefaultPayMethod2(): Int {
        if (cachedPayMethod != null) return cachedPayMethod!!

        val defaultPayMethod = SessionManager.getInstance().config.defaultPayMethod
        val payMethodList = getPayMethodList(null)
        // A config value of 0 skips the default search and takes the first option directly.
        cachedPayMethod = if (defaultPayMethod != 0) {
            val defaultOption = payMethodList.firstOrNull { it.payMethod == defaultPayMethod }
            defaultOption?.payMethod
                ?: payMethodList.firstOrNull()?.payMethod
                ?: 0
        } else {
            payMethodList.firstOrNull()?.payMethod
                ?: 0
        }
        return cachedPayMethod!!
    }

    /**
     * Returns enabled methods, plus disabled methods whose ids appear in payMethodRange.
     */
    fun getPayMethodList(payMethodRange: List<Int>?) = queryPayMethods(true, payMethodRange)

    /**
     * 获取可用的支付方式列表
     * @param onlyCash 为 true 时同时包含支付方式 6（即使未启用）
     * @return 支付方式列表
     */
    fun getFilteredPayMethodList(onlyCash: Boolean) =
        if (onlyCash) getPayMethodList(ArrayList<Int>().apply {
            // With onlyCash true, method 6 is included even when it is disabled. With false, only
            // enabled methods are returned.
            add(6)
        }) else {
            getPayMethodList(null)
        }

    /**
     * 查询支付方式
     * @param enableOnly true: 只查询可用的支付方式; false: 查询所有支付方式
     * @param payMethodRange 额外包含此范围内未启用的支付方式
     */
    fun queryPayMethods(enableOnly: Boolean, payMethodRange: List<Int>?): List<PayMethodOption> {
        val allPayMethods = SessionManager.getInstance().getSessionManage(
            StallConfigManager::class.java
        ).getPayMethodListConfig()

        // 返回深度克隆的副本
        val resultList = allPayMethods.mapNotNull {
            // Returning null drops disabled methods from mapNotNull when enableOnly is true.
            if (!enableOnly) return@mapNotNull GsonUtils.deepCopy(it)
            if (it.enable) return@mapNotNull GsonUtils.deepCopy(it)
            return@mapNotNull null
        }.toMutableList()

        // 处理 payMethodRange
        if (!payMethodRange.isNullOrEmpty()) {
            // Only disabled methods in the range are added, so an enabled method in the range is
            // not added twice when enableOnly is true.
            val rangePayMethods = allPayMethods.filter {
                !it.enable && payMethodRange.contains(it.payMethod)
            }
            if (rangePayMethods.isNotEmpty()) {
                resultList.addAll(GsonUtils.copyList(rangePayMethods))
            }
        }

        // Sorting places the range additions by their sort value instead of leaving them at the
        // end. Lists of zero or one item skip it.
        if (resultList.size > 1) {
            // 排序
            resultList.sortWith(compareBy { it.sort })
        }

        return resultList
    }

    /**
     *   Dorvinix 针式打印机
     */
    fun printNeedlePrinter(printOrder: PrintOrder) {
        // Needle printing runs only when it is enabled and the count is positive. The count sets
        // how many times the fetched pages are repeated.
        val dorvinixPrintNum = SessionManager.getInstance().config.stylusPrintCount
        val isEnableDorvinix = SessionManager.getInstance().config.isEnableNeedlePrinter
        if (!isEnableDorvinix || dorvinixPrintNum <= 0) {
            return
        }

        val isOk = PrintManager2.getInstance().getPrinter().isReady
        LogUtil.d(TAG, "Dorvinix isOK: $isOk")
        if (!isOk) {
            return
        }

        sendDorvinixPrint(printOrder.orderNo!!, dorvinixPrintNum)
    }

    /**
     * Requests the order's page data asynchronously. The callback repeats the pages, stores them
     * as a task record and starts PrintPoolService, so nothing is printed before this method
     * returns.
     */
    fun sendDorvinixPrint(orderNo: String, printCount: Int) {
        val model = SessionManager.getInstance().config.dorvinixPrintType
        val isSerial = SessionManager.getInstance().config.dorvinixSerialPrint
        val service = ServiceLocator.getPrintService()
        val callback = object : ListCallback<String>(false, null) {
            override fun onListResult(call: CallHolder, result: List<String>) {
                // An empty page list shows a toast and prints nothing.
                if (result.isEmpty()) {
                    ToastUtil.getInstance().updateToast("未获取打印数据，请重试")
                    return
                }

                ToastUtil.getInstance().updateToast("即将开始打印，请稍后")

                val printList = ArrayList<String>()
                // Pages are repeated in whole sets. Example: 3 pages with printCount 2 give 6
                // entries in the order 1,2,3,1,2,3.
                for (i in 0 until printCount) {
                    printList.addAll(result)
                }

                val printTask = DorvinixPrintTask()
                val application = MyApplication.getApplication()
                val intent = Intent(application, PrintPoolService::class.java).apply {
                    // The page list is saved as a PrintTaskDB record; the intent carries only the
                    // serialized DorvinixPrintTask.
                    LitePalManager.instance
                        .saveRecord(PrintTaskDB("dorvinix", JsonUtil2.toJson(printList), System.currentTimeMillis()))
                    putExtra("BUNDLE_PRINT_TASK", JsonUtil2.toJson(printTask))
                }

                MyApplication.getApplication().startService(intent)
            }
        }

        // model and isSerial are asserted non-null, so a missing config value throws before any
        // request is sent.
        service.getDorvinixPrintData(orderNo, model!!, "create_order", isSerial!!).enqueue(callback)
    }

    /**
     * 根据打印数量进行打印
     */
    fun printOrderCopies(isCredit: Boolean, printOrder: PrintOrder): Boolean {
        // Returns true if any copy went to a printer call. It returns false when the configured
        // count is zero or less, because the loop then never runs.
        var isPrinted = false
        val smPrintCount: Int = if (isCredit) SessionManager.getInstance().printConfig.doCreditPrintCount else SessionManager.getInstance().printConfig.doCheckoutPrintCount
        LogUtil.d(TAG, "goto print, orderNo: ${printOrder.orderNo}, isCredit: $isCredit, printCount: $smPrintCount")

        //是否单品打印
        var isSingleGoods = SessionManager.getInstance().config.isEnablePrintTableSingleGoods
        //是否自提单第一张单品打印
        val ispick = SessionManager.getInstance().config.isEnablePrintPickUpGoods
        // Single-goods printing stays on only when pick-up printing is also on and the order has
        // exactly one goods line. goodsList is asserted non-null here.
        if (isSingleGoods) {
            if (ispick) {
                isSingleGoods = 1 == printOrder.goodsList!!.size
            } else {
                isSingleGoods = false
            }
        }
        //是否是货商切割的打印
        val isSupplierPrint: Boolean =
            SessionManager.getInstance().config.isEnablePrintBySupplier && DockPrintManager.isSupplierPrintEnabled()
        var
                isIgnoredSupplierPrint = false
        var todayNo =
            0

        // Each copy resets waterType and stamps printNum from 1 to the count, with maxPrintNum set
        // to the count.
        for (i in 0 until smPrintCount) {
            printOrder.waterType = 0
            printOrder.printNum = i + 1
            printOrder.maxPrintNum = smPrintCount

            var isCurrentSupplierPrint = isSupplierPrint
            // With pick-up printing and more than one copy, the first copy is never split by
            // supplier, so it falls through to the whole-bill branch.
            if (ispick && smPrintCount > 1) {
                if (i == 0)
                    isCurrentSupplierPrint = false
            }

            if (isSingleGoods) {
                isPrinted=true
                val splitByGoods = PrintOrderUtils.splitByGoods(printOrder)
                for (order in splitByGoods) {
                    // On the first of several pick-up copies, each per-item bill is marked with
                    // waterType 1, and the mark is reset after it prints.
                    if (ispick && smPrintCount > 1 && i == 0) {
                        order.waterType = 1
                    }
                    PrintManager2.getInstance().getPrinter().printBillTable(order)
                    order.waterType = 0
                }
            } else if (isCurrentSupplierPrint && !isIgnoredSupplierPrint) {
                isPrinted=true
                val splitBySupplier = PrintOrderUtils.splitBySupplier(printOrder)
                val todayNoStr = OrderPrintUtils.padToFourDigits(printOrder.todayNo)
                for (order in splitBySupplier) {
                    val supplierName =
                        if (order.goodsList != null && !order.goodsList!!.isEmpty()) {
                            order.goodsList!![0].supplierName
                        } else {
                            ""
                        }

                    // Only the first supplier-split copy, where the local counter is still 0,
                    // appends a dash and the supplier name. Later copies show only the padded
                    // number.
                    order.todayNo =
                        if (todayNo == 0 && !TextUtils.isEmpty(supplierName)) "$todayNoStr-$supplierName" else todayNoStr

                    if (SessionManager.getInstance().config.isEnablePrintVerticalByTable) {
                        PrintManager2.getInstance().getPrinter().printVerticalTableBill(order)
                    } else {
                        PrintManager2.getInstance().getPrinter().printOrderBill(order)
                    }
                }
                // At index count-2 the flag is set, so the last copy prints as a whole bill.
                // Example: with 3 copies, indexes 0 and 1 are split and index 2 is whole. With 1
                // copy, count-2 is -1, so that copy is split.
                if (i == (smPrintCount - 2)) {
                    isIgnoredSupplierPrint = true
                }
                // Counts supplier-split copies, not the order's todayNo.
                todayNo++
            } else {
                isPrinted=true
                // The first of several whole-bill copies is marked with waterType 1.
                if (smPrintCount > 1 && i == 0) {
                    printOrder.waterType = 1
                }
                // A failed print clears the copy numbering, and the loop still goes on to the next
                // copy.
                if (!PrintManager2.getInstance().getPrinter().printOrderBill(printOrder)) {
                    printOrder.cleanPrintNum()
                }
            }
        }
        // The copy numbering is cleared so later uses of printOrder do not carry it.
        printOrder.cleanPrintNum()
        return isPrinted
    }


    /**
     * Always returns true. The dock copy prints whenever its three conditions hold, regardless of
     * isNeedPrint.
     */
    fun handleOrderPrint(
        isCredit: Boolean,
        needDockPrint: Boolean,
        isNeedPrint: Boolean,
        printOrder: PrintOrder,
        dockPrintOrder: PrintOrder?
    ): Boolean {
        if (needDockPrint && dockPrintOrder != null && PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported(
                "PRINT_SCENES_CHECKOUT_PRINT_DOCK"
            )) {
            DockPrintManager.printPostOrders(dockPrintOrder)
        }

        if (isNeedPrint) {
            // Bluetooth or USB subtypes use the needle-printer path, which prints asynchronously
            // and never reaches the status report below.
            if (PrinterUtils.isBluetoothOrUsbSubType()) {
                printNeedlePrinter(printOrder)
            } else {
                val isThreePrint = SessionManager.getInstance().config.isThreePrintSetting
                // The vertical-table or three-print setting prints per copy here. Otherwise the
                // printer's own printOrderBillCopies decides whether anything printed.
                val isPrinted = if (SessionManager.getInstance().config.isEnablePrintVerticalByTable){
                    printOrderCopies(isCredit, printOrder)
                }else if (!isThreePrint) {
                    PrintManager2.getInstance().getPrinter().printOrderBillCopies(printOrder)
                } else{
                    printOrderCopies(isCredit, printOrder)
                }
                if (isPrinted) {
                    // orderNo is asserted non-null, and the report is sent only after a print
                    // succeeded.
                    reportPrintStatus(printOrder.orderNo!!, SessionManager.getInstance().userInfo.currentRole, printOrder.payStatus)
                }
            }
        }
        return true
    }

    fun reportPrintStatus(orderNo: String, currentRole: String, payStatus: Int) {
        val statusInfo = OrderStatusInfo(orderNo, currentRole, payStatus)
        // The report is sent without waiting, and its response is ignored.
        ServiceLocator.getPrintRecordApi().requestSaleBillPrintCount(statusInfo).enqueue(object : BaseCallback<PrintOrderInfo>(null) {
            override fun onResponseResult(call: CallHolder, result: PrintOrderInfo) {
                // 上报结果无需处理
            }
        })
    }
}
