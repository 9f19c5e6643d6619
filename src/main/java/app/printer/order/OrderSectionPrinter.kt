/*
 * Prints a sectioned pre-settlement receipt: header, goods with optional basket sub-rows, received
 * baskets, discount and total, footer, then a paper cut. Style is printer state: each setFontSize,
 * setBold or setAlignment call holds until the next one. A section therefore inherits whatever the
 * previous one left; for example, the basket heading prints with the alignment 0 set at the end of
 * the goods section. Many lines are skipped when their source text is empty. Title rows switch
 * between font size 32 and 1 depending on hasPrinterConnection().
 */
@file:JvmName("OrderSectionPrinter")

package app.printer.order

import android.text.TextUtils
import app.printer.ReceiptPrinter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BuyerInfoHelper
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.DockPrintManager
import print.BasketItem2
import print.OrderGoods
import print.OrderReceipt

/**
 * Two-cell title rows use weights 67 and 33, which sum to 100; the aligns pair with them cell by
 * cell.
 */
private val itemStyles = intArrayOf(67, 33)
private val itemAligns = intArrayOf(0, 2)
/**
 * Three-cell detail rows give every cell the same value.
 */
private var detailStyles = intArrayOf(1, 1, 1)
private var detailAligns = intArrayOf(0, 0, 0)

/**
 * Unlike printOrder, no lines are fed after the cut here.
 */
fun ReceiptPrinter.printOrderSections(printInfo: OrderReceipt) {
    printOrderHeader(printInfo)
    printGoodsSection(printInfo)
    printSectionReceiveBasket(printInfo)
    printDiscountAndTotal(printInfo)
    printOrderFooter(printInfo)
    printer.cutPaper()
}

private fun ReceiptPrinter.printSectionReceiveBasket(printInfo: OrderReceipt) {
    // Returns with nothing printed when there is no basket data or its list is empty.
    if (printInfo.receiveBasket == null || printInfo.receiveBasket!!.basketList.isEmpty()) return
    printer.setBold(false)
    printer.setFontSize(indent())
    val basketList: List<BasketItem2> = printInfo.receiveBasket!!.basketList
    printer.printNewLine()
    printer.setFontSize(indent())
    printer.printText("-----------------收筐信息----------------")
    printer.printNewLine()
    var i = 0
    val size = basketList.size
    while (i < size) {
        val basketItem: BasketItem2 = basketList[i]
        val infos = arrayOfNulls<String>(4)
        // Each basket becomes four cells: the 1-based number with the name, the count with 个, the
        // unit price with 元/个, and the total with 元.
        infos[0] = (i + 1).toString() + "." + basketItem.basketName
        infos[1] = basketItem.basketCount + "个"
        infos[2] = basketItem.basketUnitPrice + "元/个"
        infos[3] = basketItem.totalAmount + "元"
        printer.setFontSize(indent())
        printer.printTableRow(infos, intArrayOf(1, 1, 1, 1), intArrayOf(0, 0, 0, 0))
        i++
    }

    printer.setBold(true)
    printer.setFontSize(1)
    // Alignment is left at 2 when this returns, and bold is turned back off.
    printer.setAlignment(2)
    printer.printText("合计:" + printInfo.receiveBasket!!.totalAmount)
    printer.printNewLine()
    printer.setBold(false)
}

private fun ReceiptPrinter.printGoodsSection(printInfo: OrderReceipt) {
    val list: List<OrderGoods> = printInfo.orderItemList
    // With no goods, the whole section is skipped, including the fee and total lines.
    if (list.isEmpty()) return

    printer.setFontSize(indent())
    printer.setBold(false)
    feedLines(1)
    printer.setFontSize(indent())
    printer.printText("-----------------")
    printer.setFontSize(indent())
    printer.printText("货品信息")
    printer.setFontSize(indent())
    printer.printText("----------------")
    printer.feedLines(1)

    var index = 0
    val size = list.size
    while (index < size) {
        val order: OrderGoods = list[index]
        // includeFlag is appended directly to the subtotal cell, so a null flag adds nothing.
        val curSubjoin: String? = order.includeFlag ?: ""              // 商品附加数据

        val title = arrayOfNulls<String>(2)
        title[0] = (index + 1).toString() + "." + order.productName
        title[1] = "小计:" + order.totalAmount + curSubjoin

        printer.setBold(true)
        // Title rows pass 32 to setFontSize when hasPrinterConnection() is true, and 1 otherwise.
        if (hasPrinterConnection()) {
            printer.setFontSize(32)
        } else {
            printer.setFontSize(1)
        }

        printer.printTableRow(title, itemStyles, itemAligns)
        printer.setBold(false)

        if (!TextUtils.isEmpty(order.growingRegion)) {
            printer.setFontSize(indent())
            printer.printText("产地:" + order.growingRegion)
            printer.printNewLine()
        }

        // The !! means a null map from buildPrintFieldMap throws. The item remark is printed only
        // when the map has entries.
        val valueMap: MutableMap<String?, String> = DockPrintManager.buildPrintFieldMap(order)!!
        if (!valueMap.isEmpty()) {
            val items: MutableList<Array<String>> = DockPrintManager.toThreeColumnRows(valueMap)
            for (x in items) {
                printer.setFontSize(indent())
                printer.printTableRow(x, detailStyles, detailAligns)
            }

            if (!TextUtils.isEmpty(order.remark)) {
                printer.setFontSize(indent())
                printer.printText("备注：" + order.remark)
                printer.feedLines(1)
            }
        }

        // Goods without a basket name, without a basket count, or with a count not above zero skip
        // the basket sub-rows. index is advanced before continue because nothing else advances it
        // in this while loop.
        if (TextUtils.isEmpty(order.basketName) ||
            TextUtils.isEmpty(order.basketCount) ||
            !DecimalUtils.isStrGreater(order.basketCount, "0")
        ) {
            index++
            if (hasPrinterConnection()) {
                printer.printNewLine()
            }
            continue
        }

        // The basket subtitle reuses the title row widths: the basket name goes in the left cell
        // and the basket total in the right.
        val subTitle = arrayOf<String?>(order.basketName, "小计:" + order.basketTotalAmount)

        printer.setBold(true)
        if (hasPrinterConnection()) {
            printer.setFontSize(32)
        } else {
            printer.setFontSize(1)
        }

        printer.printTableRow(subTitle, itemStyles, itemAligns)
        printer.setBold(false)

        val fields = arrayOf(
            "数量:" + order.basketCount,
            "单价:" + order.basketUnitPrice,
            "筐金额:" + order.basketTotalAmount
        )

        printer.setFontSize(indent())
        printer.printTableRow(fields, detailStyles, detailAligns)

        if (hasPrinterConnection()) {
            printer.printNewLine()
        }

        index++
    }

    if (SessionManager.getInstance().isEnableChargeOrderFee) {
        if (printInfo.chargeOrderFeeType == 0) {
            // The fee line prints only when fee charging is on, the fee type is 0, and the fee
            // string is non-empty and above zero.
            if (!TextUtils.isEmpty(printInfo.chargeOrderFree) && DecimalUtils.isStrGreater(printInfo.chargeOrderFree, "0")) {
                printer.setFontSize(1)
                printer.setAlignment(2)

                val content: String? = SessionManager.getInstance().additionalFeeTitle + ":" + printInfo.chargeOrderFree
                printer.printText(content)

                printer.feedLines(2)
            }
        }
    }

    printer.setBold(true)
    if (hasPrinterConnection()) {
        printer.setFontSize(32)
    } else {
        printer.setFontSize(1)
    }

    printer.setAlignment(2)
    // With both totals empty, only the amount prints; otherwise a missing total shows as "0". For
    // example, totalNumber "3" with an empty totalWeight gives "总数:3 总重:0 合计:" followed by the
    // amount.
    if (TextUtils.isEmpty(printInfo.totalNumber) && TextUtils.isEmpty(printInfo.totalWeight)) {
        val sumTotal: String? = "合计:" + printInfo.summaryAmountWithoutDiscount
        printer.printText(sumTotal)
    } else {
        val totalNumStr = if (TextUtils.isEmpty(printInfo.totalNumber)) "0" else printInfo.totalNumber
        val totalWeightStr = if (TextUtils.isEmpty(printInfo.totalWeight)) "0"
        else printInfo.totalWeight

        val sumTotal = "总数:" + totalNumStr +
                " 总重:" + totalWeightStr + " 合计:" + printInfo.summaryAmountWithoutDiscount

        printer.printText(sumTotal)
    }

    printer.printNewLine()
    // Alignment returns to 0 before the next section.
    printer.setAlignment(0)
}

private fun ReceiptPrinter.printOrderHeader(printInfo: OrderReceipt) {
    // 页头
    printer.setBold(true)
    printer.setFontSize(2)
    printer.setAlignment(0)
    printer.printText("预结单")
    printer.feedLines(1)

    // 打印市场名
    printer.setFontSize(indent())
    printer.setBold(false)
    printer.setAlignment(1)

    // With the market title enabled, the title prints bold, at size 4 when highlighting is on and
    // size 1 otherwise. The market name follows in parentheses on the next line, but only when
    // market printing is on. Without the title, only the market name prints, and only when market
    // printing is on.
    if (SessionManager.getInstance().config.isEnablePrintMarketTitle) {
        printer.setBold(true)
        if (SessionManager.getInstance().config.enableMarketHighlight()) {
            printer.setFontSize(4)
        } else {
            printer.setFontSize(1)
        }
        printer.printText(printInfo.marketTitle)
        printer.feedLines(1)
        if (SessionManager.getInstance().config.isEnablePrintMarket) {
            printer.printText("(" + printInfo.marketName + ")")
        }
    } else {
        // 市场名称
        if (SessionManager.getInstance().config.enableMarketHighlight()) {
            printer.setBold(true)
            printer.setFontSize(4)
        } else {
            printer.setBold(false)
            printer.setFontSize(indent())
        }
        if (SessionManager.getInstance().config.isEnablePrintMarket) {
            printer.printText(printInfo.marketName)
        }
    }

    feedLines(2)

    if (!TextUtils.isEmpty(printInfo.stallName)) {
        printer.setAlignment(1)
        // Highlighting inverts the stall style: with a highlighted market the stall name prints
        // plain at size 1; otherwise it prints bold at size 2.
        if (SessionManager.getInstance().config.enableMarketHighlight()) {
            printer.setBold(false)
            printer.setFontSize(1)
        } else {
            printer.setBold(true)
            printer.setFontSize(2)
        }
        printer.printText(printInfo.stallName)
        printer.feedLines(2)
    }

    printer.setBold(true)
    printer.setFontSize(fontScale())
    printer.setAlignment(0)
    // When a master name is present, it follows the buyer name in parentheses.
    if (TextUtils.isEmpty(printInfo.masterName)) {
        printer.printText("买家:" + printInfo.buyerName)
    } else {
        printer.printText(
            "买家:" + printInfo.buyerName + "(" + printInfo.masterName + ")"
        )
    }

    val printAbleNum: String? = BuyerInfoHelper.getPrintableBuyerPhone(printInfo.buyerPhone)
    if (!TextUtils.isEmpty(printAbleNum)) {
        printer.setFontSize(fontScale())
        printer.setAlignment(0)
        // No newline call sits between the buyer line and the phone; the feedLines(1) below ends
        // both.
        printer.printText(printAbleNum)
    }
    printer.feedLines(1)

    printer.setBold(false)
    if (!TextUtils.isEmpty(printInfo.buyerCarNo)) {
        printer.setFontSize(fontScale())
        printer.setAlignment(0)
        printer.printText("车牌:" + printInfo.buyerCarNo)
        printer.feedLines(1)
    }
    if (!TextUtils.isEmpty(printInfo.remark)) {
        printer.setBold(true)
        printer.setFontSize(fontScale())

        printer.setAlignment(0)
        printer.printText("备注:" + printInfo.remark)
        printer.printNewLine()
    }
    // 内容时间
    if (!TextUtils.isEmpty(printInfo.deliveryTime)) {
        // Delivery time takes precedence over creation time, so at most one of the two dates
        // prints.
        printer.setFontSize(indent())
        printer.setBold(false)
        printer.printText("送达日期:" + printInfo.deliveryTime)
        printer.printNewLine()
    } else if (!TextUtils.isEmpty(printInfo.createTime)) {
        printer.setFontSize(indent())
        printer.setBold(false)
        printer.printText("开单时间:" + printInfo.createTime)
        printer.printNewLine()
    }
}

private fun ReceiptPrinter.printOrderFooter(printInfo: OrderReceipt) {

    // 业务员
    printer.setFontSize(indent())
    printer.setBold(false)
    printer.setAlignment(0)

    // Each footer line prints only when its value is non-empty, left-aligned at the indent size
    // set above.
    if (!TextUtils.isEmpty(printInfo.cashierName)) {
        printer.setFontSize(indent())
        printer.printText("收 银 员:" + printInfo.cashierName)
        printer.printNewLine()
    }

    if (!printInfo.salerList.isNullOrEmpty()) {
        printer.setFontSize(indent())
        val names: String? = DockPrintManager.joinSalerNames(printInfo.salerList)
        printer.printText("销售经理:" + names)
        printer.printNewLine()
    }

    if (!TextUtils.isEmpty(printInfo.address)) {
        printer.setFontSize(indent())
        printer.printText("商行地址:" + printInfo.address)
        printer.printNewLine()
    }
    if (!TextUtils.isEmpty(printInfo.stallTelePhone)) {
        printer.setFontSize(indent())
        printer.printText("联系方式:" + printInfo.stallTelePhone)
        printer.printNewLine()
    }
    if (!TextUtils.isEmpty(printInfo.printTime)) {
        printer.setFontSize(indent())
        printer.printText("打印时间:" + printInfo.printTime)
        printer.printNewLine()
    }

    // The QR code goes through printQrCode(1, qrCode). printNewLine is called whether or not
    // a QR code exists.
    if (!TextUtils.isEmpty(printInfo.qrCode)) {
        // The extra newline before the QR code is added only when hasPrinterConnection() is true.
        if (hasPrinterConnection()) {
            printer.printNewLine()
        }
        printer.printQrCode(1, printInfo.qrCode)

        printer.printNewLine()
    }

    if (TextUtils.isEmpty(printInfo.qrCode)) printer.printNewLine()

    if (!TextUtils.isEmpty(printInfo.advertisingString)) {
        printer.setFontSize(indent())
        // The advertising text is centered, and that alignment stays at 1 through the final feed.
        printer.setAlignment(1)
        printer.printText(printInfo.advertisingString)
    }

    printer.feedLines(2)
}
