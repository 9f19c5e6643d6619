/*
 * Renders an order receipt onto a ReceiptPrinter with its goods table in one of two forms.
 * printGoodsImages draws each row as a bitmap from GoodsTxtRow, while printGoodsText sends
 * fixed-width table rows and wraps long names onto a second row. printReceipt prints the buyer,
 * remark and delivery date, then the table, chosen by printer connection and config, then totals,
 * cashier footer, QR code or advertisement, and cuts the paper. Both table writers build the same
 * five columns (name, count, weight, unit price, subtotal), the same ice and tare deduction text
 * and the same optional fee and summary rows, so a change to one usually needs the same change in
 * the other.
 */
package printing

import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import app.printer.ReceiptPrinter
import app.util2.DateUtils
import app.util2.StringUtils
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.printer.escpos.GoodsTxtRow
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import print.order.PrintOrder
import java.math.BigDecimal

object ReceiptRenderer {
    @JvmStatic
    fun printGoodsImages(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
        // The connection type is read once per call. It only adds a 60 ms pause after each goods
        // and deduction bitmap.
        val isBluetooth = SessionManager.getInstance().printConfig.printerConnectType == "PRINTER_CONNECT_TYPE_BT"
        val printer = receiptPrinter.printer
        val goodsLineList = printInfo.goodsList
        // A null or empty goods list prints nothing here, not even the header row or the closing
        // feed.
        if (goodsLineList != null && !goodsLineList.isEmpty()) {
            val layoutInflater = LayoutInflater.from(MyApplication.getInstance().getApplicationContext())
            val firstRowBitmap = GoodsTxtRow(true, layoutInflater, "品名", "件数", "重量", "单价", "小计").getBitmap()
            // Each bitmap is recycled right after it is printed and is not used again.
            printer.printBitmap(firstRowBitmap)
            if (!firstRowBitmap.isRecycled()) {
                firstRowBitmap.recycle()
            }
            // Numbering is 1-based and is prefixed to the name, so the third line prints as
            // "3.<name> " with a trailing space.
            var printGoodsIdx = 1
            val goodsLineIterator = goodsLineList.iterator()
            while (goodsLineIterator.hasNext()) {
                val productOrderLine = goodsLineIterator.next()
                val nameText = "${printGoodsIdx}." + productOrderLine.productName + " "
                val remarkText = if (TextUtils.isEmpty(productOrderLine.remark)) {
                    ""
                } else {
                    "备注：" + productOrderLine.remark
                }
                // A count that equals zero after rounding prints as "-" rather than 0.
                val countText = if (DecimalUtils.isEqualAfterRounding(productOrderLine.count, BigDecimal.ZERO)) {
                    "-"
                } else {
                    productOrderLine.count.toString()
                }
                // Weight prints only when it is above zero and the line allows weight printing;
                // otherwise the cell shows "-".
                val weightText = if (DecimalUtils.isGreater(productOrderLine.weight, BigDecimal.ZERO) && productOrderLine.enablePrintWeight()) {
                    productOrderLine.weight.toString()
                } else {
                    "-"
                }
                val unitPriceText = productOrderLine.unitPrice.toString()
                val subtotalText = productOrderLine.orderAmountWithEtcFee.toString()
                // Both deduction flags also require enablePrintWeight, so a line that hides its
                // weight never gets a deduction row.
                val hasIceDeduction = productOrderLine.enablePrintWeight() && DecimalUtils.isGreater(productOrderLine.iceWeight, BigDecimal.ZERO)
                val hasTareDeduction = productOrderLine.enablePrintWeight() && DecimalUtils.isGreater(productOrderLine.tareWeight, BigDecimal.ZERO)
                // When a deduction row follows, the remark is left off the goods row and passed to
                // the deduction row, so it prints once, under the weight breakdown.
                val goodsRowBitmap = if (hasIceDeduction || hasTareDeduction) {
                    GoodsTxtRow(false, layoutInflater, nameText, countText, weightText, unitPriceText, subtotalText).getBitmap()
                } else {
                    GoodsTxtRow(false, layoutInflater, nameText, countText, weightText, unitPriceText, subtotalText, remarkText).getBitmap()
                }
                printer.printBitmap(goodsRowBitmap)
                if (isBluetooth) {
                    SystemClock.sleep(60L)
                }
                if (!goodsRowBitmap.isRecycled()) {
                    goodsRowBitmap.recycle()
                }
                if (hasIceDeduction || hasTareDeduction) {
                    // Ice only with zero gross weight rebuilds the gross from net plus ice: weight
                    // 10 and ice 0.5 give "(10.5-0.5)". Ice only with a gross weight gives
                    // "(gross-ice)", tare only gives "(gross-tare)", and both give
                    // "(gross-tare-ice)".
                    val deductionText = if (hasIceDeduction && !hasTareDeduction) {
                        if (DecimalUtils.isEqualAfterRounding(productOrderLine.grossWeight, BigDecimal.ZERO)) {
                            "(" + BigDecimalUtils.add2(productOrderLine.weight, productOrderLine.iceWeight) + "-" + productOrderLine.iceWeight + ")"
                        } else {
                            "(" + productOrderLine.grossWeight + "-" + productOrderLine.iceWeight + ")"
                        }
                    } else if (!hasIceDeduction && hasTareDeduction) {
                        "(" + productOrderLine.grossWeight + "-" + productOrderLine.tareWeight + ")"
                    } else {
                        "(" + productOrderLine.grossWeight + "-" + productOrderLine.tareWeight + "-" + productOrderLine.iceWeight + ")"
                    }
                    // The breakdown sits in the weight column with empty name, count, price and
                    // subtotal cells.
                    val deductionRowBitmap = GoodsTxtRow(false, layoutInflater, "", "", deductionText, "", "", remarkText).getBitmap()
                    printer.printBitmap(deductionRowBitmap)
                    if (isBluetooth) {
                        SystemClock.sleep(60L)
                    }
                    if (!deductionRowBitmap.isRecycled()) {
                        deductionRowBitmap.recycle()
                    }
                }
                printGoodsIdx++
            }
            // The fee row needs order-fee charging enabled, a buyer-provided order and a fee above
            // zero. It carries the configured title and the fee in the subtotal column, with
            // dashes in the other columns.
            if (SessionManager.getInstance().isEnableChargeOrderFee && printInfo.provideByBuyer) {
                val orderAdditionalFee = printInfo.orderAdditionalFee
                if (DecimalUtils.isGreater(orderAdditionalFee, BigDecimal.ZERO)) {
                    val feeRowBitmap = GoodsTxtRow(false, layoutInflater, SessionManager.getInstance().getAdditionalFeeTitle(), "-", "-", "-", BigDecimalUtils.formatOrDash(orderAdditionalFee)).getBitmap()
                    printer.printBitmap(feeRowBitmap)
                    feeRowBitmap.recycle()
                }
            }
            // Summary count shows "-" unless it is above zero. Weight and amount go through
            // nonNullDecimal before toString.
            if (printInfo.isEnablePrintSumNumAndWeight) {
                val sumNumText = if (DecimalUtils.isGreater(printInfo.printSumSaleNum, BigDecimal.ZERO)) {
                    BigDecimalUtils.nonNullDecimal(printInfo.printSumSaleNum).toString()
                } else {
                    "-"
                }
                val sumWeightText = BigDecimalUtils.nonNullDecimal(printInfo.printSumSaleWeight).toString()
                val sumAmountText = BigDecimalUtils.nonNullDecimal(printInfo.excludeDkOrderFeeOriginOrderSaleAmount).toString()
                val summaryRowBitmap = GoodsTxtRow(false, layoutInflater, "合计", sumNumText, sumWeightText, "-", sumAmountText).getBitmap()
                printer.printBitmap(summaryRowBitmap)
                summaryRowBitmap.recycle()
            }
            // One feed separates the table from the rest of the receipt.
            printer.feedLines(1)
        }
    }

    @JvmStatic
    fun printGoodsText(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
        val printer = receiptPrinter.printer
        val goodsLineList = printInfo.goodsList
        if (goodsLineList != null && !goodsLineList.isEmpty()) {
            // Widths 16+8+8+6+10 give 48 characters per row. The alignment codes use 0 for the
            // first three columns and 2 for unit price and subtotal.
            val widthArray = intArrayOf(16, 8, 8, 6, 10)
            val alignArray = intArrayOf(0, 0, 0, 2, 2)
            printer.setBold(true)
            printer.setFontSize(3)
            val headerRow = "品名;件数;重量;单价;小计"
            // The header is split on ';' directly; its fixed text holds exactly five cells.
            printer.printTableRowNoLineFeed(headerRow.split(";").toTypedArray(), widthArray, alignArray)
            printer.feedLines(2)
            printer.setFontSize(3)
            var printGoodsIdx = 1
            val goodsLineIterator = goodsLineList.iterator()
            while (goodsLineIterator.hasNext()) {
                val productOrderLine = goodsLineIterator.next()
                val nameText = "${printGoodsIdx}." + productOrderLine.productName + " "
                // Two-digit indexes take one more character, so the name budget drops from 6 to 5
                // from item 10 on.
                val lineWidth = if (printGoodsIdx >= 10) {
                    5
                } else {
                    6
                }
                // Names longer than the first column continue on a second row
                val nameTooLong = productOrderLine.productName.length > lineWidth
                // Example: item 3 named "ABCDEFGH" (8 > 6) prints "3.ABCDEF " in the first row,
                // and "GH" goes to the second row through wrapLines at width 6.
                val name1Text = if (nameTooLong) {
                    "${printGoodsIdx}." + productOrderLine.productName.substring(0, lineWidth) + " "
                } else {
                    ""
                }
                val name2Text = StringUtils.wrapLines(if (nameTooLong) productOrderLine.productName.substring(lineWidth) else "", lineWidth)
                val countText = if (DecimalUtils.isEqualAfterRounding(productOrderLine.count, BigDecimal.ZERO)) {
                    "-"
                } else {
                    productOrderLine.count.toString()
                }
                val weightText = if (DecimalUtils.isGreater(productOrderLine.weight, BigDecimal.ZERO) && productOrderLine.enablePrintWeight()) {
                    productOrderLine.weight.toString()
                } else {
                    "-"
                }
                val unitPriceText = productOrderLine.unitPrice.toString()
                val subtotalText = productOrderLine.orderAmountWithEtcFee.toString()
                // These are the same deduction rules as in printGoodsImages: both flags require
                // enablePrintWeight and a weight above zero.
                val hasIceDeduction = productOrderLine.enablePrintWeight() && DecimalUtils.isGreater(productOrderLine.iceWeight, BigDecimal.ZERO)
                val hasTareDeduction = productOrderLine.enablePrintWeight() && DecimalUtils.isGreater(productOrderLine.tareWeight, BigDecimal.ZERO)
                // Every row is built as a ';'-joined string and split back into cells. Any ';'
                // beyond the expected cell count stays in the first cell, which holds the product
                // name or the fee title, and prints there as '；'.
                var rowText = nameText + ";" + countText + ";" + weightText + ";" + unitPriceText + ";" + subtotalText
                val secondRowText: String
                // The second row is chosen by case. With no deduction and a short name there is no
                // second row. A long name alone gives "rest;". A long name with a deduction gives
                // "rest;deduction". A deduction with a short name gives ";deduction", which leaves
                // the left half blank and puts the breakdown on the right.
                if (!hasIceDeduction && !hasTareDeduction) {
                    if (nameTooLong) {
                        // A long name replaces the full nameText with the truncated first part; a
                        // short name keeps nameText.
                        rowText = name1Text + ";" + countText + ";" + weightText + ";" + unitPriceText + ";" + subtotalText
                        secondRowText = name2Text + ";"
                    } else {
                        secondRowText = ""
                    }
                } else {
                    val deductionText = if (hasIceDeduction && !hasTareDeduction) {
                        if (DecimalUtils.isEqualAfterRounding(productOrderLine.grossWeight, BigDecimal.ZERO)) {
                            "(" + BigDecimalUtils.add2(productOrderLine.weight, productOrderLine.iceWeight) + "-" + productOrderLine.iceWeight + ")"
                        } else {
                            "(" + productOrderLine.grossWeight + "-" + productOrderLine.iceWeight + ")"
                        }
                    } else if (!hasIceDeduction && hasTareDeduction) {
                        "(" + productOrderLine.grossWeight + "-" + productOrderLine.tareWeight + ")"
                    } else {
                        "(" + productOrderLine.grossWeight + "-" + productOrderLine.tareWeight + "-" + productOrderLine.iceWeight + ")"
                    }
                    if (nameTooLong) {
                        rowText = name1Text + ";" + countText + ";" + weightText + ";" + unitPriceText + ";" + subtotalText
                        secondRowText = name2Text + ";" + deductionText
                    } else {
                        secondRowText = ";" + deductionText
                    }
                }
                // splitCells caps the row at five cells, so a ';' inside a product name cannot
                // push the count, weight and price into the wrong columns.
                printer.printTableRowNoLineFeed(splitCells(rowText, widthArray.size), widthArray, alignArray)
                // The second row uses two 24-character halves, still 48 in total. Either way each
                // goods row ends with two feeds before the next item.
                if (!TextUtils.isEmpty(secondRowText)) {
                    printer.feedLines(1)
                    val halfWidthArray = intArrayOf(24, 24)
                    val halfAlignArray = intArrayOf(0, 0)
                    printer.printTableRowNoLineFeed(splitCells(secondRowText, halfWidthArray.size), halfWidthArray, halfAlignArray)
                    printer.feedLines(2)
                } else {
                    printer.feedLines(2)
                }
                var remarkText = ""
                // The remark bypasses the table layout and is sent as raw text with two newlines
                // after the row it belongs to.
                if (!TextUtils.isEmpty(productOrderLine.remark)) {
                    remarkText = "备注：" + productOrderLine.remark
                }
                if (!TextUtils.isEmpty(remarkText)) {
                    receiptPrinter.sendText(remarkText + "\n\n")
                }
                printGoodsIdx++
            }
            if (SessionManager.getInstance().isEnableChargeOrderFee && printInfo.provideByBuyer) {
                val orderAdditionalFee = printInfo.orderAdditionalFee
                if (DecimalUtils.isGreater(orderAdditionalFee, BigDecimal.ZERO)) {
                    // The configured fee title may contain ';'; splitCells keeps any extra pieces
                    // in the first cell so the fee stays in the subtotal column.
                    val feeRow = SessionManager.getInstance().getAdditionalFeeTitle() + ";-;-;-;" + BigDecimalUtils.formatOrDash(orderAdditionalFee)
                    printer.printTableRowNoLineFeed(splitCells(feeRow, widthArray.size), widthArray, alignArray)
                    printer.feedLines(2)
                }
            }
            if (printInfo.isEnablePrintSumNumAndWeight) {
                val sumNumText = if (DecimalUtils.isGreater(printInfo.printSumSaleNum, BigDecimal.ZERO)) {
                    BigDecimalUtils.nonNullDecimal(printInfo.printSumSaleNum).toString()
                } else {
                    "-"
                }
                val sumWeightText = BigDecimalUtils.nonNullDecimal(printInfo.printSumSaleWeight).toString()
                val sumAmountText = BigDecimalUtils.nonNullDecimal(printInfo.excludeDkOrderFeeOriginOrderSaleAmount).toString()
                // The summary row uses its own widths, 16+8+12+2+10 (also 48), which widen the
                // weight column and shrink the price column that only shows "-".
                val summaryRow = "合计;" + sumNumText + ";" + sumWeightText + ";-;" + sumAmountText
                val summaryWidthArray = intArrayOf(16, 8, 12, 2, 10)
                val summaryAlignArray = intArrayOf(0, 0, 0, 2, 2)
                // A plain split is enough here: "合计", the decimal strings and "-" contain no ';',
                // so the row always yields five cells.
                printer.printTableRowNoLineFeed(summaryRow.split(";").toTypedArray(), summaryWidthArray, summaryAlignArray)
                printer.feedLines(2)
            }
            // This final feed only runs when the goods list has lines, as in printGoodsImages.
            printer.feedLines(1)
        }
    }

    @JvmStatic
    fun printReceipt(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
        val printer = receiptPrinter.printer
        printMarketTitle(receiptPrinter, printInfo)
        val rawCustomerName = printInfo.customerName
        // Customer names that OrderPrintUtils marks as temporary are replaced by a fixed guest
        // label.
        val customerName = if (OrderPrintUtils.isTemporaryCustomerName(rawCustomerName)) "贵宾客户" else rawCustomerName
        printer.feedLines(1)
        printer.setBold(true)
        printer.setFontSize(1)
        printer.setAlignment(0)
        printer.printText("买家:$customerName")
        val orderRemark = printInfo.remark
        // A null or blank order remark prints no remark line and no extra feed.
        if (orderRemark != null && !orderRemark.isBlank()) {
            printer.feedLines(1)
            printer.setBold(true)
            printer.setFontSize(1)
            printer.setAlignment(0)
            printer.printText("备注:" + printInfo.remark)
        }
        printer.feedLines(1)
        // The delivery date is printed only for a positive timestamp; zero or negative means none
        // is shown.
        if (printInfo.deliveryTime > 0) {
            val deliveryDate = DateUtils.formatDate(printInfo.deliveryTime)
            receiptPrinter.printer.printText("送达日期:" + deliveryDate + "\n")
        }
        val goodsLineList = printInfo.goodsList
        // This separator is printed only when there are goods; the one after the totals is always
        // printed.
        if (goodsLineList != null && !goodsLineList.isEmpty()) {
            receiptPrinter.printSeparatorLine()
        }
        // The table form is chosen the same way as in ReceiptJob.printSingleCopy.
        if (receiptPrinter.hasPrinterConnection() || SessionManager.getInstance().getConfig().enableImagePrint4SimpleTxt()) {
            printGoodsImages(receiptPrinter, printInfo)
        } else {
            printGoodsText(receiptPrinter, printInfo)
        }
        val goodsList = printInfo.goodsList
        // The order total at font size 2 appears only when the goods list has lines.
        if (goodsList != null && !goodsList.isEmpty()) {
            printer.setBold(true)
            printer.setFontSize(2)
            printer.setAlignment(0)
            printer.printText("本单合计:" + printInfo.billAmount)
            printer.feedLines(1)
        }
        receiptPrinter.printSeparatorLine()
        printer.setBold(false)
        printer.setFontSize(0)
        printer.setAlignment(0)
        printer.printText("收银时间:" + printInfo.billTime)
        printer.feedLines(1)
        printer.printText("收银员:" + printInfo.createName)
        printer.feedLines(1)
        // The address comes from the logged-in user's stall in the session.
        printer.printText("地址:" + SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().address)
        // Only buyer copies can get the basic-app QR code. A retained copy, including one labelled
        // retained-only, takes the printAdIfEnabled branch.
        if ("买家联" == printInfo.printCustomerType) {
            // The QR branch requires the order QR code to be off and the basic-app QR code to be
            // on. Inside it, the basic-app advertisement text prints even when the QR content is
            // null or blank.
            if (!SessionManager.getInstance().config.isEnableOrderQrcode && SessionManager.getInstance().config.isEnableQrcodeForBasicApp) {
                val qrcodeContent = SessionManager.getInstance().config.qrcodeForBasicApp
                if (qrcodeContent != null && !qrcodeContent.isBlank()) {
                    if (receiptPrinter.hasPrinterConnection()) {
                        // A printer connection gets two feeds before the QR code; other cases get
                        // one.
                        printer.feedLines(2)
                    } else {
                        printer.feedLines(1)
                    }
                    printer.setAlignment(1)
                    printer.printQrCode(1, qrcodeContent)
                }
                printer.setAlignment(1)
                printer.setBold(false)
                printer.setFontSize(0)
                printer.printText(SessionManager.getInstance().config.adContentForBasicApp + "\n")
            } else {
                printer.feedLines(1)
                receiptPrinter.printAdIfEnabled()
            }
        } else {
            printer.feedLines(1)
            receiptPrinter.printAdIfEnabled()
        }
        // Every receipt ends with two feeds and a paper cut, whichever footer branch ran.
        printer.feedLines(2)
        printer.cutPaper()
    }

    // Splits a ';'-joined row into count cells; any extra ';' is kept inside the first cell as a
    // full-width '；', because the text drivers join the cells with ';' and split them again.
    private fun splitCells(rowText: String, count: Int): Array<String> {
        val cells = rowText.split(";")
        // Example: with count 5, "A;B;1;2;3;4" splits into 6 pieces, so extra is 1. The first two
        // pieces join as "A；B", giving "A；B","1","2","3","4". A row with fewer pieces than count
        // is returned as it is, with fewer cells.
        val extra = cells.size - count
        if (extra <= 0) return cells.toTypedArray()
        return (listOf(cells.take(extra + 1).joinToString("；")) + cells.drop(extra + 1)).toTypedArray()
    }
}
