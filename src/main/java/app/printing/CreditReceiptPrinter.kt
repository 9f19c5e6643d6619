/*
 * Prints buyer credit statements on a ReceiptPrinter, using extension functions that read printer
 * config and login details from the SessionManager singleton. printCreditSummary adds up credit
 * and repayment over a buyer's orders, then prints one compact block per order, the totals and the
 * ad text. printCreditReceipt prints a detailed statement for each order: a header from
 * printOrderHeader or a credit-slip banner, an item table, a fee line, amount lines and a remark,
 * then overall totals, the operator, the print time and printQrcodeAd. Each step sets alignment
 * and font on the shared printer before printing, and both statement functions end with
 * flushPrinter.
 */
@file:JvmName("CreditReceiptPrinter")

package app.printing

import android.graphics.Bitmap
import android.text.TextUtils
import app.format.CodeBuilder
import app.printer.ReceiptPrinter
import app.util2.DateUtils
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerDetailCreditBean
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.PrintableOrderBill
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.QrCodeUtil
import java.math.BigDecimal
import java.text.MessageFormat
import java.util.Date

/**
 * 打印二维码广告
 */
fun ReceiptPrinter.printQrcodeAd() {
    // The plain ad branch runs when the order QR code is enabled or the basic-app QR code is
    // disabled; only when the first is off and the second is on does the else branch print the
    // basic-app QR code and its own ad text.
    if (SessionManager.getInstance().config.isEnableOrderQrcode || !SessionManager.getInstance().config.isEnableQrcodeForBasicApp) {
        //打印广告内容
        if (SessionManager.getInstance().config.isEnableAd) {
            if (!TextUtils.isEmpty(SessionManager.getInstance().config.adContent)) {
                feedOneLine()
                printer.setAlignment(1)
                printer.setFontStyle(0, false)
                printer.printText(SessionManager.getInstance().config.adContent + "\n")
            }
        }
    } else {
        //打印free-basic二维码和广告信息
        val qrcodeForBasicApp = SessionManager.getInstance().config.qrcodeForBasicApp
        if (!TextUtils.isEmpty(qrcodeForBasicApp)) {
            // The QR code is rendered as a 200 by 200 bitmap from the configured string and
            // printed with alignment 1, with no line fed before it.
            val qrBitmap: Bitmap = QrCodeUtil.createQrCode(qrcodeForBasicApp, 200, 200)
            printer.setAlignment(1)
            printer.printBitmap(qrBitmap)
        }
        if (!TextUtils.isEmpty(SessionManager.getInstance().config.adContentForBasicApp)) {
            printer.setAlignment(1)
            printer.setFontStyle(0, false)
            printer.printText(SessionManager.getInstance().config.adContentForBasicApp + "\n")
        }
    }
}

/**
 * 打印赊欠对账单汇总
 */
fun ReceiptPrinter.printCreditSummary(
    isSummary: Boolean,
    mainBuyerName: String,
    phone: String,
    orders: List<BuyerDetailCreditBean>?
) {
    // Copied into a var because the phone number may be appended to it later.
    var buyerName = mainBuyerName
    // With a null or empty list, nothing is printed at all, not even the stall name or the title.
    if (orders.isNullOrEmpty()) return

    val size: Int = orders.size
    var repayAmount: BigDecimal = BigDecimal.ZERO
    var creditAmount: BigDecimal = BigDecimal.ZERO
    // Running totals for the footer. For example, two orders with credit 30.50 and 20 and
    // repayments 0 and 5 give a total credit of 50.50 and a total repaid of 5.
    for (item in orders) {
        creditAmount = creditAmount.add(item.creditAmountDecimal)
        repayAmount = repayAmount.add(item.repayAmountDecimal)
    }
    printTextLine(SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname)
    printBoldCenterLine("赊欠对账单汇总")
    feedOneLine()
    val formattedPhone = formatBuyerPhone(phone)
    alignLeft()
    printer.setBold(true)
    printer.setFontSize(0) // 不反色
    // The phone is appended after one space only when formatBuyerPhone returned a non-empty
    // string; otherwise only the name is printed.
    buyerName = if (!TextUtils.isEmpty(formattedPhone)) buyerName + " " + formattedPhone else buyerName

    printer.printText(
        "买    家: ${buyerName}\n"
    )
    // 按创建时间升序排列
    val createTimeList = orders.map { it.createTime }.sortedBy { it }

    val timeRange: StringBuilder = StringBuilder()
    // There is one time per order, and the list was checked as non-empty, so both ends of the
    // range are printed here.
    if (createTimeList.isNotEmpty()) {
        //获取最早创建时间
        timeRange.append(DateUtils.formatMinute(createTimeList.first().toLong()))
        timeRange.append('至')
        //获取最晚创建时间
        timeRange.append(DateUtils.formatMinute(createTimeList.last().toLong()))
    }
    printer.setBold(false)
    printer.setFontSize(0) // 不反色
    printTextAlignReset("起止时间: $timeRange\n", true)

    flushBuffer()

    // Three columns that add up to 51 characters; each label and its value share one column, split
    // by the ';' separator.
    val width = intArrayOf(18, 17, 16) //18+17+16=51个字符
    val id = "票号："
    val lableTotalAmount = "总金额："
    val lablePaid = "已还："
    val lableCredit = "赊欠："
    val lableRemark = "备注："
    // Reassigned for each order inside the loop; declared outside only so the loop can reuse them.
    var isAddCredit = false
    var isEraseCredit = false
    var creditStr = ""
    alignLeft()
    for (item in orders) {
        val createDate = DateUtils.formatDate(Date(item.createTime)) //创建时间
        val name =
            if (isSummary) {
                if (!TextUtils.isEmpty(item.buyerName)) "        ${item.buyerName}" else ""
            } else ""
        printer.setBold(true)
        printer.setFontSize(0) // 不反色
        printer.printText("$createDate$name\n")
        val lineFormatter = LineFormatter("", ";", width)
        // A positive credit amount puts "赊欠" and the credit in the third column; otherwise that
        // column shows "已还" and the repaid amount. For example, credit 0 and repayment 15 print
        // "已还：15".
        isAddCredit = DecimalUtils.isGreater(item.creditAmount, BigDecimal.ZERO)
        isEraseCredit = DecimalUtils.isGreater(item.repayAmountDecimal, BigDecimal.ZERO)
        creditStr =
            if (isAddCredit) BigDecimalUtils.nonNullDecimal(item.creditAmount)
                .toString() else BigDecimalUtils.nonNullDecimal(item.repayAmountDecimal)
                .toString()
        // MessageFormat fills {0} to {2} with the ticket number, the order amount and the chosen
        // amount; the ';' characters then split the result into the three columns.
        lineFormatter.addLine(
            MessageFormat.format(
                "$id{0};$lableTotalAmount{1};${if (isAddCredit) lableCredit else lablePaid}{2}",
                OrderPrintUtils.formatTicketNumber(item.todayNo),
                item.orderAmountDecimal.toString(),
                creditStr
            )
        )
        printer.setBold(false)
        printer.setFontSize(0) // 不反色
        printer.printText(lineFormatter.format())

        //赊欠并且之前还过钱
        if (isAddCredit && isEraseCredit) {
            printer.printText("$lablePaid${BigDecimalUtils.nonNullDecimal(item.repayAmountDecimal)}\n")
        }

        //备注不为空
        if (!TextUtils.isEmpty(item.remark)) printRawText("${lableRemark}${item.remark}")
    }
    flushBuffer()

    feedOneLine()
    alignLeft()
    // The order count and both totals are printed in font style 1 with bold on.
    printer.setFontStyle(1, true)
    printRawText("订单数： $size")
    printRawText("赊欠总计： ${BigDecimalUtils.nonNullDecimal(creditAmount)}")
    printRawText("已还金额： ${BigDecimalUtils.nonNullDecimal(repayAmount)}")

    feedOneLine()

    // 打印广告内容
    if (SessionManager.getInstance().config.isEnableAd) {
        printer.setFontStyle(0, false)
        printer.setAlignment(1)
        printer.printText(SessionManager.getInstance().config.adContent)
    }

    feedOneLine()
    flushPrinter()
}


/**
 * Returns true whenever it reaches the end; the function has no other return.
 */
fun ReceiptPrinter.printCreditReceipt(result: PrintableOrderBill): Boolean {
    val printUserInfo = SessionManager.getInstance().userInfo
    val loginUser = printUserInfo.loginUser
    printTextLine(SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname) //店铺名
    alignLeftReset(true)
    feedOneLine()
    printTextLine("赊欠对账单") // 订单类型

    alignLeftReset(true)
    feedOneLine()
    // When there is no phone number, getCustomerName() must not be null, or the !! throws before
    // anything else is printed for the buyer.
    val name = if (TextUtils.isEmpty(result.buyerPhone)) result.getCustomerName()!! else result.getCustomerName() + "    " + formatBuyerPhone(result.buyerPhone)

    printHeaderLine("买家： $name") //买家
    printer.setFontStyle(0, true)
    printRawText(
        MessageFormat.format(
            "起止时间：{0} 至 {1}",
            DateUtils.formatDate(Date(result.getStartTime())),
            DateUtils.formatDate(Date(result.getEndTime()))
        )
    ) // 区间：开始时间-结束时间

    feedOneLine()
    alignLeft()

    // One scan over every item of every order decides the table layout for the whole statement, so
    // all item tables line up. The break leaves only the inner loop; once set, the flag stays
    // true.
    var isHaveOther = false
    for (order in result.getOrderList()) {
        for (item in order.orderItemPrintList) {
            val otherAmount = item.otherAmount
            if (DecimalUtils.isGreater(otherAmount, BigDecimal.ZERO)) {
                isHaveOther = true
                break
            }
        }
    }
    printer.setFontStyle(0, false)
    val width: IntArray?
    val columnNames: String
    // Both layouts add up to 51 characters: 13+11+7+7+13 with the "其他" column, and 13+11+11+16
    // without it.
    if (isHaveOther) {
        width = intArrayOf(13, 11, 7, 7, 13)
        columnNames = "品名;采购量;单价;其他;小计"
    } else {
        width = intArrayOf(13, 11, 11, 16)
        columnNames = "品名;采购量;单价;小计"
    }
    for (order in result.getOrderList()) {
        // Orders of type "5" get a dated credit-slip banner instead of a ticket header, and later
        // skip the item table too.
        if ("5" == order.getOrderType()) {
            val formatOrderBone = MessageFormat.format(
                "========={0} 赊欠白条==========",
                DateUtils.formatMinuteFromDate(Date(order.getLongCashTime()))
            )
            printer.setFontStyle(0, true)
            printRawText(formatOrderBone)
        } else {
            val orderNo = OrderPrintUtils.formatTicketNumber(order.todayNo)
            printOrderHeader(orderNo, order.getLongCashTime())
        }
        //是否合并单据
        if (result.isMergerBuyer() && !TextUtils.isEmpty(order.getBuyerName())) {
            printer.setFontStyle(0, true)
            printRawText(order.getBuyerName())
        }
        //打印赊欠账信息
        alignLeftReset(true)
        if ("5" != order.getOrderType()) {
            val orderItemList = order.getOrderItemPrintList()
            if (!orderItemList.isEmpty()) {
                // The column names are the first line of the table, so each table reprints its own
                // heading.
                val code = CodeBuilder(columnNames, ";", width)
                // Item numbers start at 1 and appear as a "1." prefix on the name; basket lines do
                // not take a number.
                var itemNo = 1
                for (i in order.orderItemPrintList.indices) {
                    val orderItemBean = order.orderItemPrintList[i]
                    val first: String?
                    if (isHaveOther) {
                        val goodsAttrName = orderItemBean.goodsAttrName
                        val saleNumDesc = orderItemBean.saleNumDesc
                        val unitPriceStr = BigDecimalUtils.nonNullDecimal(orderItemBean.unitPrice)
                        // When the item's other amount is not positive, "--" fills its column so
                        // the row keeps all five fields.
                        val otherAmountStr = if (DecimalUtils.isGreater(
                                orderItemBean.otherAmount,
                                BigDecimal.ZERO
                            )
                        ) BigDecimalUtils.nonNullDecimal(
                            orderItemBean.otherAmount
                        ).toString() else "--"
                        val originOrderSaleAmount =
                            BigDecimalUtils.nonNullDecimal(orderItemBean.originOrderSaleAmount)
                        first =
                            "$itemNo.$goodsAttrName;$saleNumDesc;$unitPriceStr;$otherAmountStr;$originOrderSaleAmount"
                    } else {
                        val goodsAttrName = orderItemBean.goodsAttrName
                        val saleNumDesc = orderItemBean.saleNumDesc
                        val unitPriceStr = BigDecimalUtils.nonNullDecimal(orderItemBean.unitPrice)
                        val originOrderSaleAmount =
                            BigDecimalUtils.nonNullDecimal(orderItemBean.originOrderSaleAmount)
                        first =
                            "$itemNo.$goodsAttrName;$saleNumDesc;$unitPriceStr;$originOrderSaleAmount"
                    }
                    code.addLine(first)

                    //打印篮筐信息
                    if (DecimalUtils.isGreater(orderItemBean.basketCount, BigDecimal.ZERO)) {
                        val orderLine: String?
                        if (isHaveOther) {
                            val basketName = orderItemBean.basketName
                            val basketCount =
                                BigDecimalUtils.nonNullDecimal(orderItemBean.basketCount)
                            val basketUnitPrice =
                                BigDecimalUtils.nonNullDecimal(orderItemBean.basketUnitPrice)
                            val subTotalDeposit =
                                BigDecimalUtils.nonNullDecimal(orderItemBean.subTotalDepositAmount)
                            orderLine =
                                "  $basketName;${basketCount}个;$basketUnitPrice;--;$subTotalDeposit"
                        } else {
                            val basketName = orderItemBean.basketName
                            val basketCount =
                                BigDecimalUtils.nonNullDecimal(orderItemBean.basketCount)
                            val basketUnitPrice =
                                BigDecimalUtils.nonNullDecimal(orderItemBean.basketUnitPrice)
                            val subTotalDeposit =
                                BigDecimalUtils.nonNullDecimal(orderItemBean.subTotalDepositAmount)
                            orderLine =
                                "  $basketName;${basketCount}个;$basketUnitPrice;$subTotalDeposit"
                        }
                        code.addLine(orderLine)
                    }
                    itemNo++
                }
                printer.printText(code.format())
            }
        }

        // 开启加收费用、加费类型为0且加费大于0时打印加收费用
        if (SessionManager.getInstance().isEnableChargeOrderFee && order.getChargeOrderFeeType() == 0) {
            if (DecimalUtils.isGreater(order.getChargeOrderFree(), BigDecimal.ZERO)) {
                val width_fee: IntArray?
                val chargeOrderFreeLine: String?
                if (isHaveOther) {
                    width_fee = intArrayOf(13, 11, 7, 7, 13)
                    chargeOrderFreeLine = SessionManager.getInstance().additionalFeeTitle + ";;;;" + BigDecimalUtils.nonNullDecimal(order.getChargeOrderFree())
                } else {
                    width_fee = intArrayOf(13, 11, 11, 16)
                    chargeOrderFreeLine = SessionManager.getInstance().additionalFeeTitle + ";;;" + BigDecimalUtils.nonNullDecimal(order.getChargeOrderFree())
                }
                printHeaderLine(CodeBuilder(chargeOrderFreeLine, ";", width_fee).format())
            }
        }
        val haveRemark = !TextUtils.isEmpty(order.remark)
        alignLeftReset(false)
        printer.setFontStyle(0, true)
        val columnNames_total = intArrayOf(16, 16, 16)

        // 优惠or多收的金额
        val totalAmount: String?
        val discountAfterPrice = DecimalUtils.isGreater(order.getOrderDiscountAmount(), BigDecimal.ZERO)
        val discount = if (discountAfterPrice) order.getOrderDiscountAmount() else order.getOrderOverchargeAmount()
        totalAmount = if (DecimalUtils.isGreater(discount, BigDecimal.ZERO)) {
            MessageFormat.format(
                "合计: {0}元;{1}: {2}元;;",
                BigDecimalUtils.nonNullDecimal(order.getOriginOrderSaleAmount()).toString(),
                if (discountAfterPrice) "优惠" else "多收",
                discount
            )
        } else {
            MessageFormat.format(
                "合计: {0}元;;;",
                BigDecimalUtils.nonNullDecimal(order.getOriginOrderSaleAmount()).toString()
            )
        }
        // Two lines in three 16-character columns: the total and discount or overcharge line
        // first, then the amount-due line added below.
        val code_bottom = CodeBuilder(totalAmount, ";", columnNames_total)
        val realAmount: String =
            if (DecimalUtils.isGreater(discount, BigDecimal.ZERO)) {
                if (DecimalUtils.isGreater(order.getPaymentAmount(), BigDecimal.ZERO)) MessageFormat.format(
                    "应付: {0}元;已付: {1}元;赊欠: {2}元;",
                    BigDecimalUtils.nonNullDecimal(order.getOrderSaleAmount()).toString(),
                    BigDecimalUtils.nonNullDecimal(order.getPaymentAmount()).toString(),
                    BigDecimalUtils.nonNullDecimal(order.creditAmount).toString()
                ) else MessageFormat.format(
                    "应付: {0}元;赊欠: {1}元;;",
                    BigDecimalUtils.nonNullDecimal(order.getOrderSaleAmount()).toString(),
                    BigDecimalUtils.nonNullDecimal(order.creditAmount).toString()
                )
            } else {
                // Without a discount or overcharge, the patterns use only indexes {1} and {2}, so
                // the sale amount passed as {0} is not printed; in the unpaid form, {1} is the
                // credit amount.
                if (DecimalUtils.isGreater(order.getPaymentAmount(), BigDecimal.ZERO)) MessageFormat.format(
                    "已付: {1}元;赊欠: {2}元;;",
                    BigDecimalUtils.nonNullDecimal(order.getOrderSaleAmount()).toString(),
                    BigDecimalUtils.nonNullDecimal(order.getPaymentAmount()).toString(),
                    BigDecimalUtils.nonNullDecimal(order.creditAmount).toString()
                ) else MessageFormat.format(
                    "赊欠: {1}元;;;",
                    BigDecimalUtils.nonNullDecimal(order.getOrderSaleAmount()).toString(),
                    BigDecimalUtils.nonNullDecimal(order.creditAmount).toString()
                )
            }
        code_bottom.addLine(realAmount)
        // Orders with a remark send the amount block with sendText and then print the remark and a
        // blank line; others use printRawText.
        if (haveRemark) {
            sendText(code_bottom.format())
        } else {
            printRawText(code_bottom.format())
        }

        if (haveRemark) {
            printHeaderLine("备注：" + order.remark)
            feedOneLine()
        }
    }
    printHeaderLine("================== 总计 ==================\n")
    alignLeft()
    printer.setFontStyle(1, true)
    // The basket portion is shown in parentheses only when the statement's total basket amount is
    // positive.
    if (DecimalUtils.isGreater(result.getTotalBasketAmount(), BigDecimal.ZERO)) {//含篮筐费
        printRawText(
            MessageFormat.format(
                "采购金额: {0}元(含筐{1}元)",
                BigDecimalUtils.nonNullDecimal(result.getTotalSaleAmount()).toString(),
                BigDecimalUtils.nonNullDecimal(result.getTotalBasketAmount()).toString()
            )
        )
    } else {
        printRawText(
            MessageFormat.format(
                "采购金额: {0}元",
                BigDecimalUtils.nonNullDecimal(result.getTotalSaleAmount()).toString()
            )
        )
    }
    printRawText(
        MessageFormat.format(
            "已    付: {0}元",
            BigDecimalUtils.nonNullDecimal(result.getTotalPaymentAmount()).toString()
        )
    )

    printRawText(
        MessageFormat.format(
            "赊    欠: {0}元",
            BigDecimalUtils.nonNullDecimal(result.getTotalCreditAmount()).toString()
        )
    )
    feedLines(1)

    alignLeftReset(true)
    printHeaderLine("操作人员：${loginUser.name}")
    printHeaderLine("打印时间：" + DateUtils.formatDateTime(Date(result.getPrintTime())))
    // 打印广告信息
    printQrcodeAd()
    feedLines(2)
    flushPrinter()
    return true
}

/**
 * Prints a bold order header with the date and time and the ticket number, padding the '=' line by
 * the length of the ticket number. For example, "1234" gives nine '=', the time, " 票号:1234" and
 * nine more '='; five characters add a space and seven '='; six or more add seven '='.
 */
fun ReceiptPrinter.printOrderHeader(todayNo: String, time: Long) {
    val sb = StringBuilder("=========")
    sb.append("{0} ")
    // 按票号长度补齐分隔线
    if (todayNo.length >= 6) {
        sb.append("票号:{1}")
        sb.append("=======")
    } else if (todayNo.length == 5) {
        sb.append("票号:{1} ")
        sb.append("=======")
    } else {
        sb.append("票号:{1}")
        sb.append("=========")
    }
    // The time fills {0} and the ticket number fills {1} in the pattern built above.
    val message =
        MessageFormat.format(sb.toString(), DateUtils.formatMinuteFromDate(Date(time)), todayNo)
    printer.setFontStyle(0, true)
    printRawText(message)
}
