/*
 * Prints one complete order receipt: the header sections, the goods table as one built image, the
 * basket details, the bottom block, the order header, the stall details and an optional advert,
 * then flushes the printer. The goods table is made in three passes over one form per goods line:
 * all forms are laid out, then drawn to bitmaps, and the bitmaps go to buildBitmap as a list.
 * printOrderReceipt calls printReceiptHeaderSections, which calls printTicketNumbers and
 * printCreditBalance in a fixed order. printHeader builds one text block and hands it to the
 * printer in a single call. Session configuration decides which optional lines appear.
 */
package printing

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import app.util2.DateUtils
import app.util2.StringUtils
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable
import com.cydatra.cxm.caixm.supercashier.bean.printer.escpos.ReceiptBottomPrinter
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.DockPrintManager
import print.order.PrintSource
import print.order.OrderFormFactory
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

object OrderReceiptPrinter {
    @JvmStatic
    fun printOrderReceipt(receiptPrinter: app.printer.ReceiptPrinter, printInfo: print.order.PrintOrder) {
        // Either exit leaves the printer untouched: handleEmptyGoods can end the job itself, and a
        // null or empty goods list stops before any section is printed.
        if (receiptPrinter.handleEmptyGoods(printInfo)) return
        if (printInfo.goodsList.isNullOrEmpty()) return

        val formList = ArrayList<IDrawnEnable>()
        val bitmapList = ArrayList<Bitmap>()
        val goodsList = printInfo.goodsList

        printReceiptHeaderSections(receiptPrinter, printInfo)
        // Each goods index gets its own vertical table form, and every form is laid out before any
        // is drawn.
        for (index in goodsList.indices) {
            val e = OrderFormFactory.createVerticalTableOrder4goods(printInfo, index)
            formList.add(e)
        }
        for (form in formList) {
            form.layout()
        }
        for (form in formList) {
            val itemBitmap = form.draw()
            bitmapList.add(itemBitmap)
        }

        // All row bitmaps go to buildBitmap as one list together with the fixed arguments 576 and
        // null, and the result is printed aligned to START with offset 0.
        receiptPrinter.printImage(
            receiptPrinter.buildBitmap(
                576,
                null,
                bitmapList
            ), com.printer.sdk.PrinterConfig.Align.START, 0
        )
        // The row bitmaps are recycled only after printImage has taken the built bitmap, and each
        // form is released after its bitmap.
        for (bitmap in bitmapList) {
            bitmap.recycle()
        }
        for (form in formList) {
            form.release()
        }
        /* 买家联和留存联打印提货单  */if (("买家联" == printInfo.printCustomerType ||
                    "留存联" == printInfo.printCustomerType ||
                    "只打印留存联" == printInfo.printCustomerType) && SessionManager.getInstance()
                .getConfig().isEnableBasket && printInfo.basketOriginRecordList != null && !printInfo.basketOriginRecordList
                .isEmpty()
        ) {
            // Runs only for the buyer, retained and retained-only copy types, when basket support
            // is enabled and the basket record list is non-null and non-empty, and it is followed
            // by one blank line.
            printBasketDetails(receiptPrinter, printInfo.basketOriginRecordList)
            receiptPrinter.feedOneLine()
        }

        // 小票底部打印
        val builder = ReceiptBottomPrinter(
            LayoutInflater.from(
                MyApplication.Companion.getApplication().applicationContext
            ), printInfo
        )
        // printBottom can be null, and then the bottom block is skipped without error.
        val resultBitmap = builder.printBottom
        if (resultBitmap != null) {
            receiptPrinter.printBitmap(resultBitmap, false)
        }

        // In this flow the cashier, time and address block comes after the bottom bitmap and
        // before the stall details.
        printHeader(receiptPrinter, printInfo)

        // trimIndent drops the blank first and last lines of each raw string, so each block adds a
        // newline and then its text, giving "\n证照号码:<id>\n<tip>".
        var tempText = ""
        tempText += """
        
        证照号码:${SessionManager.getInstance().userInfo.loginUser.cxmStall.idNumber}
        """.trimIndent()
        tempText += """
        
        ${SessionManager.getInstance().config.stallInfoTipForNewPrint}
        """.trimIndent()
        // 商户信息
        receiptPrinter.printer.hasPermission(tempText)

        receiptPrinter.feedOneLine()

        // When adverts are enabled, isConnected(1) is called first and the ad content is then sent
        // with a leading newline, in the same way as the stall text.
        if (SessionManager.getInstance().config.isEnableAd) {
            receiptPrinter.printer.isConnected(1)
            receiptPrinter.printer.hasPermission("""
                
                ${SessionManager.getInstance().config.adContent}
                """.trimIndent())
        }
        receiptPrinter.feedOneLine()

        // A single flush at the end sends everything queued by the steps above.
        receiptPrinter.flushPrinter()
    }


    /****************
     * 信誉余额信息打印
     */
    @JvmStatic
    fun printCreditBalance(receiptPrinter: app.printer.ReceiptPrinter, printInfo: print.order.PrintOrder): Boolean {
        // 默认客户不打印信誉余额
        if (OrderPrintUtils.isTemporaryCustomerName(printInfo.customerName)) return false
        // A credit total that rounds to zero counts as no debt, so nothing prints and the method
        // returns false.
        if (DecimalUtils.isEqualAfterRounding(printInfo.buyerCreditTotal, BigDecimal.ZERO)) return false
        receiptPrinter.alignLeftReset(true)
        // setStateFlag(2, true) comes before the total line and setStateFlag(0, true) before the
        // cut-off line.
        receiptPrinter.printer.setStateFlag(2, true)
        receiptPrinter.printer.hasPermission("总下欠:" + printInfo.buyerCreditTotal)
        receiptPrinter.printer.setStateFlag(0, true)
        // The cut-off time is the moment of printing, not the order's bill time.
        receiptPrinter.printer.hasPermission("截止:" + DateUtils.formatDateTime(Date()))
        receiptPrinter.feedOneLine()
        receiptPrinter.feedOneLine()
        // The true result means the block was printed. printReceiptHeaderSections ignores it.
        return true
    }

    /****************
     * 票号打印说明打印
     */
    @JvmStatic
    fun printTicketNumbers(receiptPrinter: app.printer.ReceiptPrinter, printInfo: print.order.PrintOrder): Boolean {
        // Counts the parts that print, namely the ticket instruction and the ticket number block,
        // and drives the Boolean result.
        var count = 0
        receiptPrinter.printer.clearView()

        receiptPrinter.alignLeft()
        receiptPrinter.printer.setStateFlag(1, true)
        val ticketInstructionUrl: String = OrderPrintUtils.getTicketInstruction(printInfo)
        if (!TextUtils.isEmpty(ticketInstructionUrl)) {
            // For finance prints the instruction string is handed to printImageFile, and for any
            // other source it prints as text.
            if (PrintSource.FROM_FINANCE == printInfo.printFrom) {
                receiptPrinter.printImageFile(ticketInstructionUrl)
            } else {
                // 票号打印说明
                receiptPrinter.printTextAlignReset(ticketInstructionUrl, false)
            }
            count++
        }

        // 打印票号
        if (!TextUtils.isEmpty(printInfo.todayNo)) {
            // The ticket number goes through padToFourDigits before printing, and a blank line
            // follows it.
            receiptPrinter.printTextWithAlignWrap(
                "票号：" + OrderPrintUtils.padToFourDigits(printInfo.todayNo),
                false
            )
            receiptPrinter.feedOneLine()

            // 打印码单号(留存联或只打印留存联的时候)、挂单或者不存在时（memoNo为0），不展示码单号
            if (("只打印留存联" == printInfo.printCustomerType ||
                        "留存联" == printInfo.printCustomerType) &&
                !SessionManager.getInstance().getConfig().isEnableHangOrder && printInfo.memoNo > 0
            ) {
                // The memo number prints only on retained or retained-only copies, only when hang
                // orders are disabled, and only when memoNo is above zero. It is nested inside the
                // ticket-number check, so it never prints without a ticket number.
                receiptPrinter.printTextWithAlignWrap(
                    "码单号：" + OrderPrintUtils.formatTicketNumber(printInfo.memoNo),
                    false
                )
                receiptPrinter.feedOneLine()
            }

            count++
        }
        // With an instruction and a ticket number the count is 2 and the result is true. With
        // neither, only the clear and alignment calls happen and the result is false.
        return count > 0
    }

    /**
     * 订单基础信息打印
     */
    @JvmStatic
    fun printHeader(receiptPrinter: app.printer.ReceiptPrinter, printInfo: print.order.PrintOrder) {
        val cashierName = printInfo.createName
        val salerName = printInfo.createOrderName

        // A printSN of 0 is shown as the first print, so the line reads "第1次打印".
        val printTimes = if (printInfo.printSN == 0) 1 else printInfo.printSN
        // 当前配置项是否允许打印开单员
        val isPrintNameAndPhone =
            SessionManager.getInstance().getConfig().isEnableShowCreateOrderNamePhone

        // 处理开单员和收银员
        var cashAdmin = ""
        // The order-taker line needs a retained copy, the name-and-phone option enabled and a dock
        // or pre-order type. In every other case cashAdmin starts empty.
        if (("留存联" == printInfo.printCustomerType) && isPrintNameAndPhone) {
            if (OrderPrintUtils.isDockOrPreOrder(printInfo.orderType)) {
                cashAdmin = "开 单 员:$salerName\n"
            }
        }
        // When print-count display is on, the count shares the cashier's line after a run of
        // spaces. When it is off, the line ends with a space and a newline.
        cashAdmin = if (SessionManager.getInstance().getConfig().isEnablePrintSN) {
            cashAdmin + "收 银 员:" + cashierName + "                  第" + printTimes + "次打印\n"
        } else {
            "$cashAdmin收 银 员:$cashierName \n"
        }

        // 处理收银时间
        var cashTimeTitle = OrderPrintUtils.getBillTimeTitle(printInfo.printType)
        // Only the two "today" payment statuses replace the title chosen by printType with
        // "收银时间:". A blank status keeps the printType title.
        if (!StringUtils.isBlankText(printInfo.customizeStatus)) {
            if (printInfo.customizeStatus == "部分付款(今日)" ||
                printInfo.customizeStatus == "付款(今日)"
            ) {
                cashTimeTitle = "收银时间:"
            }
        }
        val cashTimeOrigin = cashTimeTitle + printInfo.billTime
        // trimIndent reduces this raw string to the time text followed by a single newline.
        cashAdmin += """
         $cashTimeOrigin
         
         """.trimIndent()
        // 销售经理打印
        if (printInfo.salerItemPrint != null && !printInfo.salerItemPrint.isEmpty()) {
            // The sales-manager line appears only when salerItemPrint is non-null and non-empty.
            cashAdmin += "销售经理:" + DockPrintManager.joinSalerNames(printInfo.salerItemPrint) + "\n"
        }
        // The address is the last line and has no trailing newline.
        cashAdmin += "地    址:" + SessionManager.getInstance().userInfo.loginUser
            .cxmStall.address
        // isFlagSet(0) is called just before the whole block is handed over in one hasPermission
        // call.
        receiptPrinter.printer.isFlagSet(0)
        receiptPrinter.printer.hasPermission(cashAdmin)
    }

    /**
     * 小票头部信息打印：票号、订单头部、个人信息、信誉余额
     *
     * @param receiptPrinter ReceiptPrinter
     * @param printInfo      PrintOrder
     */
    @JvmStatic
    fun printReceiptHeaderSections(receiptPrinter: app.printer.ReceiptPrinter, printInfo: print.order.PrintOrder) {
        // The ticket numbers come first, then one blank line, the order header, customer info and
        // credit balance. The Boolean results of printTicketNumbers and printCreditBalance are
        // discarded.
        printTicketNumbers(receiptPrinter, printInfo)
        receiptPrinter.feedOneLine()

        // 订单头部打印
        printOrderHeader(receiptPrinter, printInfo)

        // 个人信息打印
        printCustomerInfo(receiptPrinter, printInfo)

        // 信誉余额信息打印
        printCreditBalance(receiptPrinter, printInfo)
    }
}
