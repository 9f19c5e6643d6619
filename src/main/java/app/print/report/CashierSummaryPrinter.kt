/*
 * Prints a cashier hand-over slip, for the current shift or a past one, from a CashierSummary.
 * Blocks go out in a fixed order: optional market header, title, dates and cashier, the amount
 * collected with its per-payment-method breakdown, account details, credit, repayment and spending
 * lines, document counts, remark, advert and a version footer. Almost every amount or count line
 * prints only when its value is non-zero (after rounding for amounts). Each divider prints only
 * when at least one of the fields it checks is non-zero. printCount goes up only for some lines,
 * and only when their print call returns true. The result is true when at least one counted line
 * printed, and the printer is flushed before returning.
 */
@file:JvmName("CashierSummaryPrinter")

package app.print.report

import android.text.TextUtils
import app.printer.ReceiptPrinter
import app.util2.DateUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.DockPrintManager
import pro.cn.com.common.util.CommonApplication
import java.math.BigDecimal
import java.util.Date

/**
 * 交账单 / 历史交账打印
 */
fun ReceiptPrinter.printSummary(history: Boolean, printInfo: CashierSummary): Boolean {
    // Legacy printers get font size 0 and others get 1 in every setFontStyle call below. The true/false
    // second argument is switched around some lines.
    val isPrintHandTime = isLegacyPrinter()
    val user = SessionManager.getInstance().userInfo.loginUser
    var printCount = 0
    // The market name plus tip is printed only when enabled in config. The blank line after it is
    // fed only when that print succeeded.
    if (SessionManager.getInstance().config.isEnablePrintMarket) {
        if (printTextNormal(
                SessionManager.getInstance().userInfo.loginUser.cxmStall.getPrintMarketName()
                    + SessionManager.getInstance().config.getMarketTip()
            )
        ) {
            ++printCount
            feedOneLine()
        }
    }

    // The history flag only changes the title text here. Further down it picks which "last
    // hand-over" timestamp is shown.
    if (history) {
        if (printTextLine(user.cxmStall.getNickname() + "历史收银交账单")) {
            ++printCount
        }
    } else {
        if (printTextLine(user.cxmStall.getNickname() + "收银交账单")) {
            ++printCount
        }
    }

    feedOneLine()
    // setAlignment is called with 1 right before each divider and with 0 right after. setFontStyle
    // is then set again for the lines that follow.
    printer.setAlignment(0)
    printer.setFontStyle(if (isPrintHandTime) 0 else 1, true)

    // A positive handTime prints the hand-over date. Otherwise the current time is printed.
    // printTime is captured once from the current clock and used again in the footer, so even a
    // history slip shows the time it was printed.
    val handTime = printInfo.handTime
    val printTime = DateUtils.formatDateTime(Date())
    if (handTime > 0L) {
        if (printRawText("交账日期： " + DateUtils.formatDate(printInfo.handTime))) {
            ++printCount
        }
    } else {
        if (printRawText("打印时间： $printTime")) {
            ++printCount
        }
    }

    // History slips use startTime and current slips use lastHandTime. Either line prints only when
    // its value is positive and is never counted.
    if (history) {
        if (printInfo.startTime > 0L) {
            printRawText("上次交账： " + DateUtils.formatDate(printInfo.startTime))
        }
    } else {
        if (printInfo.lastHandTime > 0L) {
            printRawText("上次交账： " + DateUtils.formatDate(printInfo.lastHandTime))
        }
    }

    if (printRawText("收银人员： " + user.name + "  " + user.phone)) {
        ++printCount
    }

    feedOneLine()
    printer.setAlignment(1)
    // The dividers in this function are not counted in printCount.
    printRawText("-----------缴款金额-------------\n")
    printer.setAlignment(0)
    printer.setFontStyle(if (isPrintHandTime) 0 else 1, true)
    // This line prints even when the amount is zero. It adds the raw value followed by "元" instead
    // of going through formatYuan.
    if (printRawText("当班实收： " + printInfo.realityCashierAmount + "元")) {
        ++printCount
    }
    printer.setFontStyle(if (isPrintHandTime) 0 else 1, false)
    val payMethodAmountList = printInfo.getPayMethodAmountList()
    // Maps each payMethod to its amount. A null list gives an empty map, and if a payMethod
    // appears twice, associate keeps the later entry.
    val payAmountMap = (payMethodAmountList?.asIterable())?.associate { it.payMethod to it.amount } ?: mapOf()
    // Lines follow the order returned by queryPayMethods. Methods missing from the map count as
    // zero and are skipped, and amounts whose method is not in that query are never printed.
    val payOptions = OrderPrintBuilder.queryPayMethods(false, null)
    for (option in payOptions) {
        val amount = payAmountMap[option.payMethod] ?: BigDecimal.ZERO
        if (!DecimalUtils.isEqualAfterRounding(amount, BigDecimal.ZERO)) {
            var desc = option.description
            // Pads short labels so they line up. A two-character label gets four spaces between
            // its characters, a three-character label gets single spaces, and any other length
            // prints as is. These payment lines are not counted.
            desc = when (desc.length) {
                2 -> desc[0].toString() + "    " + desc[1]
                3 -> desc[0].toString() + " " + desc[1] + " " + desc[2]
                else -> desc
            }
            printRawText("$desc： " + formatYuan(amount))
        }
    }

    // The account-detail divider prints when any of these nine fields is non-zero after rounding.
    if (!DecimalUtils.isEqualAfterRounding(printInfo.workSaleAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.workGoodsAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.workGoodsExtraAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.workTradeAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.workBillAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.workPackAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.chargeOrderFree, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.workDiscountAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.workOverchargeAmount, BigDecimal.ZERO)
    ) {
        printer.setAlignment(1)
        printRawText("\n-----------账目明细-------------\n")
    }

    printer.setAlignment(0)
    printer.setFontStyle(if (isPrintHandTime) 0 else 1, true)
    // The && short-circuits, so printRawText runs only for non-zero values, and printCount goes up
    // only when that print returns true. Every conditional line below follows this pattern.
    if (!DecimalUtils.isEqualAfterRounding(printInfo.workSaleAmount, BigDecimal.ZERO)
        && printRawText("票面总额： " + formatYuan(printInfo.workSaleAmount))
    ) {
        ++printCount
    }
    printer.setFontStyle(if (isPrintHandTime) 0 else 1, false)
    if (!DecimalUtils.isEqualAfterRounding(printInfo.workGoodsAmount, BigDecimal.ZERO)
        && printRawText("销售货款： " + formatYuan(printInfo.workGoodsAmount))
    ) {
        ++printCount
    }
    if (!DecimalUtils.isEqualAfterRounding(printInfo.workGoodsExtraAmount, BigDecimal.ZERO)
        && printRawText("货款零差： " + formatYuan(printInfo.workGoodsExtraAmount))
    ) {
        ++printCount
    }
    // Uses isGreater instead of the rounding check, so only a positive historical credit amount
    // prints and a negative one is skipped.
    if (DecimalUtils.isGreater(printInfo.noteAmount, BigDecimal.ZERO)
        && printRawText("历史赊欠： " + formatYuan(printInfo.noteAmount))
    ) {
        ++printCount
    }
    // Each custom fee needs both its config switch and a non-zero amount. Its label is the
    // configured showName passed through spaceChars.
    if (SessionManager.getInstance().customTradeFee.isEnable
        && !DecimalUtils.isEqualAfterRounding(printInfo.workTradeAmount, BigDecimal.ZERO)
        && printRawText(DockPrintManager.spaceChars(SessionManager.getInstance().customTradeFee.showName) + "： " + formatYuan(printInfo.workTradeAmount))
    ) {
        ++printCount
    }
    if (SessionManager.getInstance().customBillFee.isEnable
        && !DecimalUtils.isEqualAfterRounding(printInfo.workBillAmount, BigDecimal.ZERO)
        && printRawText(DockPrintManager.spaceChars(SessionManager.getInstance().customBillFee.showName) + "： " + formatYuan(printInfo.workBillAmount))
    ) {
        ++printCount
    }
    if (SessionManager.getInstance().customPackFee.isEnable
        && !DecimalUtils.isEqualAfterRounding(printInfo.workPackAmount, BigDecimal.ZERO)
        && printRawText(DockPrintManager.spaceChars(SessionManager.getInstance().customPackFee.showName) + "： " + formatYuan(printInfo.workPackAmount))
    ) {
        ++printCount
    }
    // Titles shorter than four characters are passed through spaceChars. Longer ones are used as
    // they are.
    var additionalFeeTitle = SessionManager.getInstance().additionalFeeTitle
    if (additionalFeeTitle.length < 4) {
        additionalFeeTitle = DockPrintManager.spaceChars(additionalFeeTitle)
    }
    if (SessionManager.getInstance().isEnableChargeOrderFee
        && !DecimalUtils.isEqualAfterRounding(printInfo.chargeOrderFree, BigDecimal.ZERO)
        && printRawText("$additionalFeeTitle： " + formatYuan(printInfo.chargeOrderFree))
    ) {
        ++printCount
    }
    if (!DecimalUtils.isEqualAfterRounding(printInfo.basketAmount, BigDecimal.ZERO)
        && printRawText("押筐收入： " + formatYuan(printInfo.basketAmount))
    ) {
        ++printCount
    }
    if (!DecimalUtils.isEqualAfterRounding(printInfo.workDiscountAmount, BigDecimal.ZERO)
        && printRawText("当班优惠： " + formatYuan(printInfo.workDiscountAmount))
    ) {
        ++printCount
    }
    if (!DecimalUtils.isEqualAfterRounding(printInfo.workOverchargeAmount, BigDecimal.ZERO)
        && printRawText("当班多收： " + formatYuan(printInfo.workOverchargeAmount))
    ) {
        ++printCount
    }

    // An unlabelled divider comes before the credit and repayment block when any of these eight
    // fields is non-zero.
    if (!DecimalUtils.isEqualAfterRounding(printInfo.workCreditAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.historyRepayAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.historyDiscountAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.historyOverchargeAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.todayRepayAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.todayRepayDiscountAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.todayRepayOverchargeAmount, BigDecimal.ZERO)
        || !DecimalUtils.isEqualAfterRounding(printInfo.agentAmount, BigDecimal.ZERO)
    ) {
        printer.setAlignment(1)
        printRawText("\n--------------------------------\n")
    }

    printer.setAlignment(0)
    printer.setFontStyle(if (isPrintHandTime) 0 else 1, true)
    if (!DecimalUtils.isEqualAfterRounding(printInfo.workCreditAmount, BigDecimal.ZERO)
        && printRawText("当班赊账： " + formatYuan(printInfo.workCreditAmount))
    ) {
        ++printCount
    }
    if (!DecimalUtils.isEqualAfterRounding(printInfo.historyRepayAmount, BigDecimal.ZERO)
        && printRawText("历史还款： " + formatYuan(printInfo.historyRepayAmount))
    ) {
        ++printCount
    }
    printer.setFontStyle(if (isPrintHandTime) 0 else 1, false)
    if (!DecimalUtils.isEqualAfterRounding(printInfo.historyDiscountAmount, BigDecimal.ZERO)
        && printRawText("还款优惠： " + formatYuan(printInfo.historyDiscountAmount))
    ) {
        ++printCount
    }
    if (!DecimalUtils.isEqualAfterRounding(printInfo.historyOverchargeAmount, BigDecimal.ZERO)
        && printRawText("还款多收： " + formatYuan(printInfo.historyOverchargeAmount))
    ) {
        ++printCount
    }
    printer.setFontStyle(if (isPrintHandTime) 0 else 1, true)
    if (!DecimalUtils.isEqualAfterRounding(printInfo.todayRepayAmount, BigDecimal.ZERO)
        && printRawText("赊账代收： " + formatYuan(printInfo.todayRepayAmount))
    ) {
        ++printCount
    }
    printer.setFontStyle(if (isPrintHandTime) 0 else 1, false)
    if (!DecimalUtils.isEqualAfterRounding(printInfo.todayRepayDiscountAmount, BigDecimal.ZERO)
        && printRawText("代收优惠： " + formatYuan(printInfo.todayRepayDiscountAmount))
    ) {
        ++printCount
    }
    if (!DecimalUtils.isEqualAfterRounding(printInfo.todayRepayOverchargeAmount, BigDecimal.ZERO)
        && printRawText("代收多收： " + formatYuan(printInfo.todayRepayOverchargeAmount))
    ) {
        ++printCount
    }
    // The expend amount is checked for null before it is compared or formatted. otherIncomeAmount
    // gets the same null check below.
    if (printInfo.getExpendAmount() != null) {
        if (!DecimalUtils.isEqualAfterRounding(printInfo.getExpendAmount(), BigDecimal.ZERO)
            && printRawText("当班支出： " + formatYuan(printInfo.getExpendAmount()))
        ) {
            ++printCount
        }
    }
    if (!DecimalUtils.isEqualAfterRounding(printInfo.agentAmount, BigDecimal.ZERO)
        && printRawText("代支代付： " + formatYuan(printInfo.agentAmount))
    ) {
        ++printCount
    }
    if (!DecimalUtils.isEqualAfterRounding(printInfo.basketPayAmount, BigDecimal.ZERO)
        && printRawText("收筐支出： " + formatYuan(printInfo.basketPayAmount))
    ) {
        ++printCount
    }
    // Only the comparison goes through nonNullDecimal. formatYuan gets the field itself.
    if (!DecimalUtils.isEqualAfterRounding(
            BigDecimalUtils.nonNullDecimal(printInfo.supplierPayAmount),
            BigDecimal.ZERO
        )
    ) {
        if (printRawText("支付货款： " + formatYuan(printInfo.supplierPayAmount))) {
            ++printCount
        }
    }
    if (!DecimalUtils.isEqualAfterRounding(printInfo.refundPrestoreAmount, BigDecimal.ZERO)
        && printRawText("退 预 存： " + formatYuan(printInfo.refundPrestoreAmount))
    ) {
        ++printCount
    }
    if (printInfo.otherIncomeAmount != null) {
        if (!DecimalUtils.isEqualAfterRounding(printInfo.otherIncomeAmount, BigDecimal.ZERO)
            && printRawText("其他收入： " + formatYuan(printInfo.otherIncomeAmount))
        ) {
            ++printCount
        }
    }

    // The document-statistics divider depends on the work, item, cancel and change counts only.
    if (printInfo.workCount > 0 || printInfo.workOrderItemCount > 0 || printInfo.cancelOrderCount > 0 || printInfo.changeOrderCount > 0) {
        printer.setAlignment(1)
        printRawText("\n-----------单据统计-------------\n")
    }

    printer.setAlignment(0)
    printer.setFontStyle(if (isPrintHandTime) 0 else 1, true)
    // Supplier mode needs both the config flag and DockPrintManager's check. It shows the order
    // count with the supplier count in brackets; 12 orders and 8 suppliers print "12单(8单)".
    if (SessionManager.getInstance().config.isEnablePrintBySupplier
        && DockPrintManager.isSupplierPrintEnabled()
    ) {
        if (printInfo.workCount > 0
            && printRawText(
                "单据数(按货主统计)：" + printInfo.workCount + "单(" + printInfo.getWorkSupplierCount() + "单)"
            )
        ) {
            ++printCount
        }
    } else if (printInfo.workCount > 0 && printRawText("单 据 数： " + printInfo.workCount + "单")) {
        ++printCount
    }
    if (printInfo.workOrderItemCount > 0
        && printRawText("开 票 数： " + printInfo.workOrderItemCount + "张")
    ) {
        ++printCount
    }
    if (printInfo.cancelOrderCount > 0
        && printRawText("作废订单： " + printInfo.cancelOrderCount + "单")
    ) {
        ++printCount
    }
    if (printInfo.changeOrderCount > 0
        && printRawText("修改订单： " + printInfo.changeOrderCount + "单")
    ) {
        ++printCount
    }
    if (printInfo.returnOrderCount > 0
        && printRawText("退货单数： " + printInfo.returnOrderCount + "单")
    ) {
        ++printCount
    }

    // The remark goes through printHeaderLine and only when it is non-empty. TextUtils.isEmpty
    // also treats null as empty.
    if (!TextUtils.isEmpty(printInfo.remark)
        && printHeaderLine("备注信息： " + printInfo.remark)
    ) {
        printCount++
    }

    // 最后打印广告语
    feedOneLine()
    // The advert is printed after a blank line, and it is counted when printAd returns true.
    if (printAd()) {
        printCount++
    }

    // 记录程序信息(包括官方版本号和渠道号)
    val chanelId = CommonApplication.getInstance().channel
    val versionWithChannel = "${CommonApplication.getInstance().versionName}($chanelId)"
    // Reuses printTime, which was formatted at the start of this function, instead of taking the
    // hand-over time.
    val curPrintTime = "$versionWithChannel  $printTime"
    if (printHeaderLine(curPrintTime)) {
        printCount++
    }
    feedOneLine()
    flushPrinter()
    feedOneLine()
    // True when at least one counted line reported success. Uncounted lines such as dividers,
    // payment methods and previous hand-over dates do not affect it.
    return printCount > 0
}
