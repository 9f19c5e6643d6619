/*
 * Turns a cashier shift summary into a ShiftReportData of ready-to-print strings for a shift
 * handover slip, current or historical. The single builder method reads amounts and counts from
 * the CashierSummary and reads switches, names and fee labels from SessionManager's config and
 * login user. Each amount becomes a value with a unit suffix, or an empty string when it rounds to
 * zero, and separator headers appear only when some line in their section has a value. Payment
 * lines follow the pay-method order returned by OrderPrintBuilder, and every string is copied onto
 * the result in one block at the end.
 */
package receipt

import android.text.TextUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.DockPrintManager
import app.util2.StringUtils
import app.cashier.model.PaymentLine
import app.cashier.model.ShiftReportData
import app.util2.DateUtils
import java.math.BigDecimal
import java.text.MessageFormat

/**
 * Stateless builder: each call reads the current session settings afresh, so the output reflects
 * the config at the moment of printing.
 */
object CashierPrintBuilder {
    /**
     * isHistory picks the slip title and which summary timestamp fills the start time; everything
     * else comes from printInfo and the session.
     */
    fun buildPrintData(isHistory: Boolean, printInfo: CashierSummary): ShiftReportData {
        val result = ShiftReportData()
        var marketInfo = ""
        // The market line is the print market name joined to the configured tip, and it stays
        // empty when market printing is switched off.
        if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
            marketInfo = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall()
                    .getPrintMarketName() + SessionManager.getInstance().getConfig().getMarketTip()
        }
        var stallName = ""
        // The stall name prefers the nickname and falls back to the plain name; a null anywhere in
        // the chain, or any exception thrown here, leaves it as an empty string instead of
        // stopping the build.
        try {
            val loginUser = SessionManager.getInstance().getUserInfo()?.getLoginUser()
            stallName = loginUser?.getCxmStall()?.getNickname() ?: ""
            if (TextUtils.isEmpty(stallName)) {
                stallName = loginUser?.getCxmStall()?.getName() ?: ""
            }
        } catch (ignored: Exception) {
        }
        // Timestamps of zero or below count as unset and print as empty text, not as a formatted
        // epoch date.
        val openTime =
                if (printInfo.handTime > 0) DateUtils.formatDateTime(printInfo.handTime) else ""
        val handName: String
        val startTime: String
        // A historical slip starts at the summary's startTime, while a current handover starts at
        // lastHandTime, the previous handover, so one builder serves both kinds of slip.
        if (isHistory) {
            handName = "历史收银交账单"
            startTime =
                    if (printInfo.startTime > 0) DateUtils.formatDateTime(printInfo.startTime) else ""
        } else {
            handName = "交账单"
            startTime =
                    if (printInfo.lastHandTime > 0) DateUtils.formatDateTime(printInfo.lastHandTime) else ""
        }
        val cashier = SessionManager.getInstance().getUserInfo().getLoginUser().getName()
        // The collected cash amount is printed even when it is zero, unlike the detail amounts
        // below, which drop out when they round to zero.
        val workPriceAmount: String = printInfo.realityCashierAmount.toString() + "元"
        // A refund prints only when it is present and strictly greater than zero; a null, zero or
        // negative value gives an empty string.
        val refundPriceAmount: String =
                if (printInfo.refundPrestoreAmount != null && DecimalUtils.isGreater(
                                printInfo.refundPrestoreAmount, BigDecimal.ZERO
                        )
                ) BigDecimalUtils.nonNullDecimal(printInfo.refundPrestoreAmount)
                        .toString() + "元" else ""
        // The detail header appears when any of these ten amounts is nonzero after rounding. Keep
        // this list in step with the detail lines built below, or the header and its lines will
        // disagree.
        val workArithmetic: String =
                if (DecimalUtils.isEqualAfterRounding(
                                printInfo.workSaleAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.workGoodsAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.workGoodsExtraAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.workTradeAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.workBillAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.workPackAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.chargeOrderFree,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.workDiscountAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.workOverchargeAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.noteAmount,
                                BigDecimal.ZERO
                        )
                ) "" else "-----------账目明细-------------"
        // Every detail value follows one pattern: the BigDecimal's own toString plus the unit
        // suffix, or an empty string when it rounds to zero. For example, 12.50 prints as "12.50元"
        // with its scale kept.
        val workSaleAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.workSaleAmount,
                                BigDecimal.ZERO
                        )
                ) printInfo.workSaleAmount.toString() + "元" else ""
        val workGoodsAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.workGoodsAmount,
                                BigDecimal.ZERO
                        )
                ) printInfo.workGoodsAmount.toString() + "元" else ""
        // historyCredit is filled from noteAmount, which is one of the ten amounts in the header
        // test above.
        val historyCredit: String =
                if (!DecimalUtils.isEqualAfterRounding(printInfo.noteAmount, BigDecimal.ZERO)) printInfo.noteAmount.toString() + "元" else ""
        val workGoodsExtraAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.workGoodsExtraAmount,
                                BigDecimal.ZERO
                        )
                ) printInfo.workGoodsExtraAmount.toString() + "元" else ""
        // The trade, bill and pack fee lines need both the fee switch and a nonzero amount, and
        // unlike the other values they carry their own label: the configured show name spaced out
        // by StringUtils, a full-width colon, then the amount. The header test above reads only
        // the amounts, not these switches.
        val workTradeFee: String =
                if (SessionManager.getInstance().getCustomTradeFee().isEnable && !DecimalUtils.isEqualAfterRounding(
                                printInfo.workTradeAmount,
                                BigDecimal.ZERO
                        )
                ) StringUtils.spaceOutName(SessionManager.getInstance().getCustomTradeFee().showName) + "：" + printInfo.workTradeAmount + "元" else ""
        val workBillFee: String =
                if (SessionManager.getInstance().getCustomBillFee().isEnable && !DecimalUtils.isEqualAfterRounding(
                                printInfo.workBillAmount,
                                BigDecimal.ZERO
                        )
                ) StringUtils.spaceOutName(SessionManager.getInstance().getCustomBillFee().showName) + "：" + printInfo.workBillAmount + "元" else ""
        val workPackFee: String =
                if (SessionManager.getInstance().getCustomPackFee().isEnable && !DecimalUtils.isEqualAfterRounding(
                                printInfo.workPackAmount,
                                BigDecimal.ZERO
                        )
                ) StringUtils.spaceOutName(SessionManager.getInstance().getCustomPackFee().showName) + "：" + printInfo.workPackAmount + "元" else ""
        // Always computed, but copied onto the result only when the session enables the
        // charge-order fee.
        val chargeOrderFee: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.chargeOrderFree,
                                BigDecimal.ZERO
                        )
                ) printInfo.chargeOrderFree.toString() + "元" else ""
        val workDiscountAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.workDiscountAmount,
                                BigDecimal.ZERO
                        )
                ) printInfo.workDiscountAmount.toString() + "元" else ""
        val workOverchargeAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.workOverchargeAmount,
                                BigDecimal.ZERO
                        )
                ) printInfo.workOverchargeAmount.toString() + "元" else ""
        // This separator appears when any of these eight repayment and credit amounts is nonzero.
        // The basket, supplier-pay, expense and other-income amounts are not part of this test.
        val showWorkAmountSplit: String =
                if (DecimalUtils.isEqualAfterRounding(
                                printInfo.workCreditAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.historyRepayAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.historyDiscountAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.historyOverchargeAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.todayRepayAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.todayRepayDiscountAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.todayRepayOverchargeAmount,
                                BigDecimal.ZERO
                        ) && DecimalUtils.isEqualAfterRounding(
                                printInfo.agentAmount,
                                BigDecimal.ZERO
                        )
                ) "" else "--------------------------------"
        // The credit, repayment and agent values below feed the section that the separator above
        // introduces; keep both lists in step.
        val workCreditAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(printInfo.workCreditAmount, BigDecimal.ZERO)) printInfo.workCreditAmount.toString() + "元" else ""
        val historyRepayAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.historyRepayAmount,
                                BigDecimal.ZERO
                        )
                ) printInfo.historyRepayAmount.toString() + "元" else ""
        val historyDiscountAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.historyDiscountAmount,
                                BigDecimal.ZERO
                        )
                ) printInfo.historyDiscountAmount.toString() + "元" else ""
        val historyOverchargeAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.historyOverchargeAmount,
                                BigDecimal.ZERO
                        )
                ) printInfo.historyOverchargeAmount.toString() + "元" else ""
        val basketAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(printInfo.basketAmount, BigDecimal.ZERO)) printInfo.basketAmount.toString() + "元" else ""
        val basketPayAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(printInfo.basketPayAmount, BigDecimal.ZERO)) printInfo.basketPayAmount.toString() + "元" else ""
        val supplierPayAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.supplierPayAmount,
                                BigDecimal.ZERO
                        )
                ) printInfo.supplierPayAmount.toString() + "元" else ""
        val expendAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(printInfo.expendAmount, BigDecimal.ZERO)) printInfo.expendAmount.toString() + "元" else ""
        val todayRepayAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(printInfo.todayRepayAmount, BigDecimal.ZERO)) printInfo.todayRepayAmount.toString() + "元" else ""
        val todayRepayDiscountAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.todayRepayDiscountAmount,
                                BigDecimal.ZERO
                        )
                ) printInfo.todayRepayDiscountAmount.toString() + "元" else ""
        val todayRepayOverchargeAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(
                                printInfo.todayRepayOverchargeAmount,
                                BigDecimal.ZERO
                        )
                ) printInfo.todayRepayOverchargeAmount.toString() + "元" else ""
        val agentAmount: String =
                if (!DecimalUtils.isEqualAfterRounding(printInfo.agentAmount, BigDecimal.ZERO)) printInfo.agentAmount.toString() + "元" else ""
        // The counts header shows when any of these four counts is positive; the return count does
        // not affect it.
        val showCountLine: String =
                if (printInfo.workCount <= 0 && printInfo.workOrderItemCount <= 0 && printInfo.cancelOrderCount <= 0 && printInfo.changeOrderCount <= 0) "" else "-----------单据统计-------------"
        var orderCount = ""
        var billCount = ""
        var cancelCount = ""
        var orderSplitBySupplierCount = ""
        var orderSplitBySupplier = ""
        var modifyCount = ""
        // Supplier splitting needs both the config flag and DockPrintManager to agree. The order
        // count is set the same way in either branch, so only the two supplier fields depend on
        // this switch.
        val enableSupplier = SessionManager.getInstance().getConfig()
                .isEnablePrintBySupplier && DockPrintManager.isSupplierPrintEnabled()
        if (enableSupplier) {
            orderCount = "${printInfo.workCount}" + "单"
            if (printInfo.workSupplierCount > 0) {
                // The count is passed to MessageFormat as a string so it is not formatted as a
                // number with locale grouping: 1234 gives "(1234单)", not "(1,234单)". The supplier
                // label and count are filled only when the supplier count is positive.
                orderSplitBySupplierCount = MessageFormat.format(
                        "({0}单)", printInfo.workSupplierCount
                        .toString()
                )
                orderSplitBySupplier = "(按货主统计)"
            }
        } else {
            orderCount = "${printInfo.workCount}" + "单"
        }
        // Bill, cancel and modify counts print only when positive, whereas the order count above
        // prints even at zero.
        if (printInfo.workOrderItemCount > 0) {
            billCount = printInfo.workOrderItemCount.toString() + "张"
        }
        if (printInfo.cancelOrderCount > 0) {
            cancelCount = printInfo.cancelOrderCount.toString() + "单"
        }
        if (printInfo.changeOrderCount > 0) {
            modifyCount = printInfo.changeOrderCount.toString() + "单"
        }

        // The advertising text is empty unless ads are enabled; it is later stored in the result's
        // key field.
        val adTip: String =
                if (SessionManager.getInstance().getConfig().isEnableAd()) SessionManager.getInstance()
                        .getConfig().getAdContent() else ""
        // A null or empty remark becomes an empty string, so the result never gets a null remark
        // from here.
        val remark =
                if (!TextUtils.isEmpty(printInfo.getRemark())) printInfo.getRemark() else ""
        val returnCount =
                if (printInfo.returnOrderCount > 0) printInfo.returnOrderCount.toString() + "单" else ""

        /*
         * 收款金额
         */
        val paymentAmountList: MutableList<PaymentLine> = ArrayList()
        // Builds a lookup from pay method to amount. If the list names a method twice, associate
        // keeps the later entry, and a null list gives an empty map.
        val payAmountMaps = printInfo.payMethodAmountList?.associate { it.payMethod to it.amount }
                ?: LinkedHashMap()
        // Output order and membership come from the configured pay methods, not from printInfo. A
        // method with an amount that is missing from this list is never printed, and a listed
        // method with no amount counts as zero and is skipped.
        val employPayTypes = OrderPrintBuilder.queryPayMethods(false, null)
        for (payType in employPayTypes) {
            var amount = payAmountMaps[payType.payMethod]
            if (amount == null) amount = BigDecimal.ZERO
            if (!DecimalUtils.isEqualAfterRounding(amount, BigDecimal.ZERO)) {
                // 为了统一打印样式,描述长度为2的则用4个空格作为全角空格进行隔开,描述长度为3则用空格隔开
                val description = payType.description
                var leftPart = description
                val charArray = description.toCharArray()
                // The switch counts UTF-16 chars, so a two-character name such as "AB" becomes "A
                // B", a three-character one becomes "A B C", and any other length is left as is.
                // The colon is added after this step in every case.
                when (charArray.size) {
                    2 -> {
                        leftPart = "${charArray[0]}    ${charArray[1]}"
                    }

                    3 -> {
                        leftPart = "${charArray[0]} ${charArray[1]} ${charArray[2]}"
                    }
                }
                // Each PaymentLine gets the amount with its unit first, an empty middle argument,
                // and the spaced label ending in a full-width colon last.
                paymentAmountList.add(
                        PaymentLine(
                                "${BigDecimalUtils.nonNullDecimal(amount)}元",
                                "",
                                "${leftPart}："
                        )
                )
            }
        }

        // All computed strings are copied onto the result here. Fields whose value is an empty
        // string are still assigned, so a reused template sees blanks rather than stale text.
        result.paymentAmountList = paymentAmountList
        result.marketName = marketInfo
        result.stallName = stallName
        result.handName = handName
        result.cashier = cashier
        result.handTime = openTime
        result.startTime = startTime
        // The amount header is a fixed separator set on every slip, because the collected cash
        // line below it is always printed.
        result.showAmountLine = "-----------缴款金额-------------"
        result.realityCashierAmount = workPriceAmount
        result.refundPrestoreAmount = refundPriceAmount
        result.showDetailLine = workArithmetic
        result.workSaleAmount = workSaleAmount
        result.workGoodsAmount = workGoodsAmount
        result.historyCredit = historyCredit
        result.workGoodsExtraAmount = workGoodsExtraAmount
        result.workTradeFee = workTradeFee
        result.workBillFee = workBillFee
        result.workPackFee = workPackFee
        // When the charge-order fee is disabled, its name and value are not assigned and keep
        // whatever defaults ShiftReportData has, even if an amount exists.
        if (SessionManager.getInstance().isEnableChargeOrderFee) {
            result.chargeOrderFeeName = SessionManager.getInstance().additionalFeeTitle
            result.chargeOrderFee = chargeOrderFee
        }
        result.workDiscountAmount = workDiscountAmount
        result.workOverchargeAmount = workOverchargeAmount
        result.workCreditAmount = workCreditAmount
        result.historyRepayAmount = historyRepayAmount
        result.historyDiscountAmount = historyDiscountAmount
        result.historyOverchargeAmount = historyOverchargeAmount
        result.todayRepayAmount = todayRepayAmount
        result.todayRepayDiscountAmount = todayRepayDiscountAmount
        result.todayRepayOverchargeAmount = todayRepayOverchargeAmount
        result.agentAmount = agentAmount
        result.basketAmount = basketAmount
        result.basketPayAmount = basketPayAmount
        result.supplierPayAmount = supplierPayAmount
        result.expendAmount = expendAmount
        result.showCountLine = showCountLine
        result.orderCount = orderCount
        result.billCount = billCount
        result.cancelCount = cancelCount
        result.modifyCount = modifyCount
        // The advertising text goes into the key field of the result.
        result.key = adTip
        result.remark = remark
        result.showWorkAmountSplit = showWorkAmountSplit
        // The basket tip is always cleared; the basket amounts themselves are set above.
        result.basketTip = ""
        result.orderSplitBySupplier = orderSplitBySupplier
        result.orderSplitBySupplierCount = orderSplitBySupplierCount
        result.returnCount = returnCount

        // 其他收入金额统计
        if (!DecimalUtils.isEqualAfterRounding(
                        printInfo.otherIncomeAmount,
                        BigDecimal.ZERO
                )
        ) {
            result.otherIncomeAmount = BigDecimalUtils.nonNullDecimal(
                    printInfo.otherIncomeAmount
            ).toString() + "元"
        }

        // The returned object is a fresh instance per call, so callers may change it without
        // affecting later slips.
        return result
    }
}
