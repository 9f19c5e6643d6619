/*
 * Builds and prints the daily sales report receipt. printProductSales and printSumSales turn one
 * SaleStatItem into a list of titled fields, and the fee rows appear only when the matching
 * SessionManager setting is enabled. The fields are then packed into pairs of lines in a
 * LineFormatter: a title line and a value line, with fields joined by ';', paddingLeftEms fields
 * per row. printDailyReport prints the header, the numbered product blocks, the totals block and
 * an optional ad. It returns true early when there are no products.
 */
@file:JvmName("SalesReportPrinter")

package app.printer.receipt

import android.text.TextUtils
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.WeightUnitUtils as UnitUtils
import app.util2.DateUtils
import app.printer.ReceiptPrinter
import app.print2.PrintField
import app.print2.SaleStatItem
import app.print2.SaleStatList4NoDuty
import java.util.Date

// 销售统计
fun printProductSales(paddingLeftEms: Int, headFormatter: LineFormatter, item: SaleStatItem) {
    // header gathers the field titles of the current row, and body gathers the matching
    // value-plus-unit texts.
    val header = StringBuilder()
    val body = StringBuilder()

    val list = mutableListOf<PrintField>()

    //销量:销售货款:均价:货款:多收
    // 销售数量
    val salesNumberAmount = PriceTextFormatter.formatAmountPair(
        item.packKind,
        item.saleDesc,
        item.saleNumber,
        item.numberUnit,
        item.saleWeight,
        UnitUtils.getWeightUnit(),
        "--"
    )
    // The !! throws NullPointerException if formatAmountPair returns null.
    list.add(PrintField("销量", salesNumberAmount!!, ""))

    // 销售货款
    val saleGoodsAmount = BigDecimalUtils.nonNullDecimal(item.saleGoodsAmount).toString()
    list.add(PrintField("销售货款", saleGoodsAmount, "元"))

    // 均价
    val saleAvgAmount = BigDecimalUtils.nonNullDecimal(item.saleAvgAmount).toString()
    // The unit label is built from the item's pack kind, its number unit and the current weight
    // unit, so the price is shown per that unit.
    val saleAvgUnit = DockPrintManager.buildPriceUnitLabel(
        item.packKind,
        item.numberUnit,
        UnitUtils.getWeightUnit()
    )
    list.add(PrintField("均价", saleAvgAmount, saleAvgUnit))

    // This row exists only when the setting is on, and it shifts every later field one column to
    // the right.
    if (SessionManager.getInstance().config.isEnableSettlementWithoutGoodsExtraAmount) {
        val goodsExtraAmount = BigDecimalUtils.nonNullDecimal(item.goodsExtraAmount).toString()
        list.add(PrintField("货款零差", goodsExtraAmount, "元"))
    }

    val discountAmount = BigDecimalUtils.nonNullDecimal(item.discountAmount).toString()
    list.add(PrintField("优惠", discountAmount, "元"))

    // 货款
    val goodsAmount = BigDecimalUtils.nonNullDecimal(item.goodsAmount).toString()
    list.add(PrintField("货款", goodsAmount, "元"))

    // 多收金额
    val overchargeAmount = BigDecimalUtils.nonNullDecimal(item.overchargeAmount).toString()
    list.add(PrintField("多收", overchargeAmount, "元"))

    // 交易费
    if (SessionManager.getInstance().customTradeFee.isEnable) {
        // The row title comes from the configurable showName, not from a fixed label.
        val amountShowName = SessionManager.getInstance().customTradeFee.showName
        val tradeFee = BigDecimalUtils.nonNullDecimal(item.tradeFee).toString()
        list.add(PrintField(amountShowName, tradeFee, "元"))
    }

    // 票据费
    if (SessionManager.getInstance().customBillFee.isEnable) {
        val amountShowName = SessionManager.getInstance().customBillFee.showName
        val billFee = BigDecimalUtils.nonNullDecimal(item.billFee).toString()
        list.add(PrintField(amountShowName, billFee, "元"))
    }

    // 包装费
    if (SessionManager.getInstance().customPackFee.isEnable) {
        val amountShowName = SessionManager.getInstance().customPackFee.showName
        val billFee = BigDecimalUtils.nonNullDecimal(item.packFee).toString()
        list.add(PrintField(amountShowName, billFee, "元"))
    }

    //库存:
    val stockNumberAmount = PriceTextFormatter.formatAmountPair(
        item.packKind,
        item.stockDesc,
        item.stockNumber,
        item.numberUnit,
        item.stockWeight,
        UnitUtils.getWeightUnit(),
        ""
    )
    // The stock row is left out when its text is null or empty. printSumSales, by contrast, always
    // adds its stock row.
    if (!TextUtils.isEmpty(stockNumberAmount)) {
        list.add(PrintField("库存", stockNumberAmount!!, ""))
    }

    // index counts the fields in the current row. When it reaches paddingLeftEms, the row is
    // flushed as two lines. For example, with paddingLeftEms 3 and 8 fields, rows hold 3, 3 and
    // then 2 fields. Any value of 1 or less puts each field on its own row.
    var index = 0
    for (i in list) {
        index++
        if (index >= paddingLeftEms) {
            header.append(i.fieldTitle).append(';')
            body.append(i.value + i.unit).append(';')
            // Deleting the last character drops the trailing ';', so a row reads "销量;销售货款;均价" with
            // no empty fourth column.
            headFormatter.addLine(header.delete(header.length - 1, header.length).toString())
            headFormatter.addLine(body.delete(body.length - 1, body.length).toString())
            // The builders are cleared so the next row starts empty.
            header.delete(0, header.length)
            body.delete(0, body.length)
            index = 0
        } else {
            header.append(i.fieldTitle).append(';')
            body.append(i.value + i.unit).append(';')
        }
    }
    // Flushes the partial last row. In the 8-field example, the final 2 fields are written here.
    if (index > 0) {
        headFormatter.addLine(header.delete(header.length - 1, header.length).toString())
        headFormatter.addLine(body.delete(body.length - 1, body.length).toString())
        header.delete(0, header.length)
        body.delete(0, body.length)
    }
}

/**
 * Same row layout as printProductSales, but for the totals line. Pack kind -1 and empty unit
 * strings are passed to formatAmountPair, the average price is fixed at "--", and the stock row is
 * always present, using "--" as its fallback.
 */
fun printSumSales(paddingLeftEms: Int, headFormatter: LineFormatter, item: SaleStatItem) {
    val header = StringBuilder()
    val body = StringBuilder()

    val list = mutableListOf<PrintField>()

    //销量:销售货款:均价:货款:多收
    // 销售数量
    val salesNumberAmount = PriceTextFormatter.formatAmountPair(
        -1,
        "",
        item.saleNumber,
        "",
        item.saleWeight,
        "",
        "--"
    )
    list.add(PrintField("销量", salesNumberAmount!!, ""))

    // 销售货款
    val saleGoodsAmount = BigDecimalUtils.nonNullDecimal(item.saleGoodsAmount).toString()
    list.add(PrintField("销售货款", saleGoodsAmount, "元"))

    // 均价
    val saleAvgAmount = "--"
    val saleAvgUnit = ""
    list.add(PrintField("均价", saleAvgAmount, saleAvgUnit))

    if (SessionManager.getInstance().config.isEnableSettlementWithoutGoodsExtraAmount) {
        val goodsExtraAmount = BigDecimalUtils.nonNullDecimal(item.goodsExtraAmount).toString()
        list.add(PrintField("货款零差", goodsExtraAmount, "元"))
    }

    val discountAmount = BigDecimalUtils.nonNullDecimal(item.discountAmount).toString()
    list.add(PrintField("优惠", discountAmount, "元"))

    // 货款
    val goodsAmount = BigDecimalUtils.nonNullDecimal(item.goodsAmount).toString()
    list.add(PrintField("货款", goodsAmount, "元"))

    // 多收金额
    val overchargeAmount = BigDecimalUtils.nonNullDecimal(item.overchargeAmount).toString()
    list.add(PrintField("多收", overchargeAmount, "元"))

    // 交易费
    if (SessionManager.getInstance().customTradeFee.isEnable) {
        val amountShowName = SessionManager.getInstance().customTradeFee.showName
        val tradeFee = BigDecimalUtils.nonNullDecimal(item.tradeFee).toString()
        list.add(PrintField(amountShowName, tradeFee, "元"))
    }

    // 票据费
    if (SessionManager.getInstance().customBillFee.isEnable) {
        val amountShowName = SessionManager.getInstance().customBillFee.showName
        val billFee = BigDecimalUtils.nonNullDecimal(item.billFee).toString()
        list.add(PrintField(amountShowName, billFee, "元"))
    }

    // 包装费
    if (SessionManager.getInstance().customPackFee.isEnable) {
        val amountShowName = SessionManager.getInstance().customPackFee.showName
        val packFee = BigDecimalUtils.nonNullDecimal(item.packFee).toString()
        list.add(PrintField(amountShowName, packFee, "元"))
    }

    //库存:
    val stockNumberAmount = PriceTextFormatter.formatAmountPair(
        -1,
        "",
        item.stockNumber,
        "",
        item.stockWeight,
        "",
        "--"
    )
    // Unlike the per-product version, this row is added even when the stock is empty, and !!
    // throws if the result is null.
    list.add(PrintField("库存", stockNumberAmount!!, ""))

    var index = 0
    for (i in list) {
        index++
        if (index >= paddingLeftEms) {
            header.append(i.fieldTitle).append(';')
            body.append(i.value + i.unit).append(';')
            headFormatter.addLine(header.delete(header.length - 1, header.length).toString())
            headFormatter.addLine(body.delete(body.length - 1, body.length).toString())
            header.delete(0, header.length)
            body.delete(0, body.length)
            index = 0
        } else {
            header.append(i.fieldTitle).append(';')
            body.append(i.value + i.unit).append(';')
        }
    }
    if (index > 0) {
        headFormatter.addLine(header.delete(header.length - 1, header.length).toString())
        headFormatter.addLine(body.delete(body.length - 1, body.length).toString())
        header.delete(0, header.length)
        body.delete(0, body.length)
    }
}

// 打印今日销售统计，返回标题是否打印成功
fun ReceiptPrinter.printDailyReport(mFunction: Int, printList: SaleStatList4NoDuty): Boolean {
    // The stall nickname is printed in bold before the report title.
    val user = SessionManager.getInstance().userInfo.loginUser
    printTextBold(user.cxmStall.nickname)

    // trimIndent drops the blank first and last lines and the shared four-space indent, so the
    // text sent is "今日销售统计\n". Its print result becomes the return value of this function.
    val isTitlePrinted = printTextBold(
        StringBuilder()
            .append("\n    ")
            .append("今日销售统计")
            .append("\n    \n    ")
            .toString()
            .trimIndent()
    )

    alignLeft()
    printer.setBold(true)
    printer.setFontSize(1)
    // An mFunction of 1 prints the supplier line, and any other value prints the category line.
    if (1 ==
        mFunction) {
        printRawText("货主：${printList.supplierInfo}")
    } else {
        printRawText("分类：${printList.localCategoryName}")
    }
    printer.setBold(false)
    alignLeft()
    printRawText("打印时间：${DateUtils.formatDateTime(Date())} (${user.name})")
    printer.printLineNoLineFeed()

    alignLeft()
    printer.setFontStyle(0, false)
    // Three column widths match the three fields per row that printProductSales is told to pack
    // below. The ';' separator matches the one that joins those fields.
    val columnWidths = intArrayOf(15, 15, 17)
    val itemFormatter = LineFormatter("", ";", columnWidths)

    // 打印商品销量
    var productNumber = 0
    val list = printList.productList
    // Gives list.size in both branches, so an empty list runs the loop zero times.
    val size = if (!list.isEmpty()) {
        list.size
    } else {
        0
    }
    for (i in 0 until size) {
        // productNumber numbers products from 1 and stays 0 only when the list is empty.
        productNumber++
        val item = list[i]
        itemFormatter.addLine((productNumber).toString() + "." + item.productName) // 商品名
        // Each product block is its numbered name line, then rows of three fields, then a blank
        // line.
        printProductSales(3, itemFormatter, item)
        itemFormatter.addLine("") // 空行
    }

    // With no products, a placeholder is printed and true is returned. The totals and the ad are
    // skipped, and the title's print result is ignored.
    if (productNumber <= 0) {
        printer.printText("暂无销售记录")
        feedOneLine()
        flushPrinter()
        return true
    }

    // The whole product section is formatted and sent in one printText call after all products are
    // added.
    printer.printText(itemFormatter.format())

    flushBuffer()

    printTextWithAlignWrap("合计:", false)

    printer.setBold(false)
    printer.setFontSize(0)

    // 打印合计
    val totalColumnWidths = intArrayOf(15, 15, 17)
    var totalFormatter = LineFormatter("", ";", totalColumnWidths)
    // The totals use the same three-per-row layout, filled from sumProduct.
    printSumSales(3, totalFormatter, printList.sumProduct)
    totalFormatter.addLine("") // 空行
    printer.printText(totalFormatter.format())

    // The ad text is printed only when the config enables it.
    if (SessionManager.getInstance().config.isEnableAd) {
        feedAfterPrint()

        alignLeft()
        printTextNormal(SessionManager.getInstance().config.adContent)
    }

    feedOneLine()
    flushPrinter()
    // Only the title's print result is reported; the results of the later print calls are not
    // checked.
    return isTitlePrinted
}
