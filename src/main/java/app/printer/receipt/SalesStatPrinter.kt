/*
 * Prints a sales-statistics receipt: stall nickname, a title chosen from `receiptType` and the two
 * range flags, an owner or category line, print time, per-goods blocks and a totals block. Goods
 * blocks and totals are laid out in three columns by `LineFormatter`. The two private helpers
 * split a `StatField` list into rows, each row giving one line of titles and one line of values.
 * All goods lines go into a single formatter that is printed once. The function returns whether
 * the title printed, or true early when there are no goods.
 */
@file:JvmName("SalesStatPrinter")

package app.printer.receipt

import android.text.TextUtils
import app.print2.SaleStatPrintList
import app.print2.StatField
import app.printer.ReceiptPrinter
import app.util2.DateUtils
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import java.util.Date

/**
 * Groups fields in chunks of `itemsPerRow`, adding a titles line and a value+unit line per chunk;
 * e.g. 5 fields with 3 per row gives lines for fields 1–3, then a two-cell pair for fields 4–5.
 */
private fun printItemRows(
    receiptPrinter: ReceiptPrinter,
    itemsPerRow: Int,
    formatter: LineFormatter,
    fields: List<StatField>?,
) {
    if (fields.isNullOrEmpty()) return
    val nameBuilder = StringBuilder()
    val valueBuilder = StringBuilder()
    var rowCount = 0
    for (field in fields) {
        rowCount++
        if (rowCount >= itemsPerRow) {
            nameBuilder.append(field.fieldTitle).append(';')
            valueBuilder.append(field.value + field.unit).append(';')
            // 刷新输出当前列表
            formatter.addLine(nameBuilder.deleteCharAt(nameBuilder.length - 1).toString())
            formatter.addLine(valueBuilder.deleteCharAt(valueBuilder.length - 1).toString())
            // 重置
            rowCount = 0
            nameBuilder.delete(0, nameBuilder.length)
            valueBuilder.delete(0, valueBuilder.length)
            continue
        }
        nameBuilder.append(field.fieldTitle).append(';')
        valueBuilder.append(field.value + field.unit).append(';')
    }
    // 剩余数据
    if (rowCount > 0) {
        formatter.addLine(nameBuilder.deleteCharAt(nameBuilder.length - 1).toString())
        formatter.addLine(valueBuilder.deleteCharAt(valueBuilder.length - 1).toString())
        // 重置
        nameBuilder.delete(0, nameBuilder.length)
        valueBuilder.delete(0, valueBuilder.length)
    }
}

/**
 * Does the same chunking as `printItemRows`, but checks that each builder is non-empty before
 * flushing the leftover fields.
 */
private fun printSumRows(
    receiptPrinter: ReceiptPrinter,
    itemsPerRow: Int,
    formatter: LineFormatter,
    fields: List<StatField>?,
) {
    if (fields.isNullOrEmpty()) return
    val nameBuilder = StringBuilder()
    val valueBuilder = StringBuilder()
    var rowCount = 0
    for (field in fields) {
        rowCount++
        if (rowCount >= itemsPerRow) {
            nameBuilder.append(field.fieldTitle).append(';')
            valueBuilder.append(field.value + field.unit).append(';')
            // 刷新输出当前列表
            formatter.addLine(nameBuilder.deleteCharAt(nameBuilder.length - 1).toString())
            formatter.addLine(valueBuilder.deleteCharAt(valueBuilder.length - 1).toString())
            // 重置
            rowCount = 0
            nameBuilder.delete(0, nameBuilder.length)
            valueBuilder.delete(0, valueBuilder.length)
            continue
        }
        nameBuilder.append(field.fieldTitle).append(';')
        valueBuilder.append(field.value + field.unit).append(';')
    }
    // 剩余数据
    if (rowCount > 0) {
        if (nameBuilder.isNotEmpty()) {
            formatter.addLine(nameBuilder.deleteCharAt(nameBuilder.length - 1).toString())
        }
        if (valueBuilder.isNotEmpty()) {
            formatter.addLine(valueBuilder.deleteCharAt(valueBuilder.length - 1).toString())
        }
        // 重置
        nameBuilder.delete(0, nameBuilder.length)
        valueBuilder.delete(0, valueBuilder.length)
    }
}

fun ReceiptPrinter.printSalesStats(
    isOnDutyRange: Boolean,
    isGoodsRange: Boolean,
    receiptType: Int,
    printList: SaleStatPrintList,
): Boolean {
    val loginUserInfo = SessionManager.getInstance().userInfo.loginUser
    val stallInfo = loginUserInfo.cxmStall
    printTextBold(stallInfo.nickname)


    // Type 2 always gives the on-duty title; otherwise `isGoodsRange` picks the owner copy or the
    // stall copy. For example, type 1 with both flags false gives the whole-vehicle title.
    val title =
        when (receiptType) {
            2 -> {
                "当班销售统计"
            }

            else -> {
                if (isGoodsRange) {
                    if (isOnDutyRange) {
                        "当班销售统计(货主联)"
                    } else {
                        "销售统计(货主联)"
                    }
                } else {
                    if (isOnDutyRange) {
                        "当班销售统计(档口联)"
                    } else {
                        "整车销售统计"
                    }
                }
            }
        }

    val supplierName = printList.supplierName
    // A null `carNo` throws here, after the stall nickname has already been printed.
    val carNo = printList.carNo!!
    // `trimIndent` removes the blank first and last lines, leaving the title followed by one
    // newline.
    val text =
        """
        $title
        
        """.trimIndent()
    // 返回值取标题是否打印成功
    val isPrinted = printTextBold(text)

    // 车型
    val carNoString = PrintOrderUtils.formatCarNoFromInt(carNo)

    // 货主
    alignLeft()
    printer.setBold(true)
    printer.setFontSize(1)
    // The owner line takes priority; the category line is printed only when there is no supplier
    // name and the type is 2.
    if (!printList.supplierName.isNullOrEmpty()) {
        printRawText("货主：${printList.supplierName}  ${PrintOrderUtils.formatCarNoFromInt(printList.carNo)}")
    } else {
        if (receiptType == 2) {
            printRawText("分类：${printList.localCategoryName}")
        }
    }
    printer.setBold(false)

    alignLeft()
    printRawText("打印时间：${DateUtils.formatDate(Date())} (${loginUserInfo.name})")
    printer.printLineNoLineFeed()

    alignLeft()
    printer.setFontStyle(0, false)

    // 销售记录
    val itemWidth = intArrayOf(15, 15, 17)
    // This one formatter (widths 15, 15, 17) holds every goods block and is printed once after
    // both loops.
    val goodsFormatter = LineFormatter("", ";", itemWidth)
    var counter = 0
    // 是否显示货主信息
    val isShowSupplier = receiptType == 1

    // Goods range reads `supplierGoodsList`, otherwise `goodsList`; apart from that the two
    // branches are the same.
    if (isGoodsRange) {
        var start = 0
        // This holds a count, not a list: it is 0 when the list is null or empty, so the loop and
        // its `!!` never run.
        val goodsList =
            if (printList.supplierGoodsList.isNullOrEmpty()) {
                start
            } else {
                printList.supplierGoodsList.size
            }

        while (start < goodsList) {
            val (name, remark, dynamicValueList) = printList.supplierGoodsList!![start]

            if (isShowSupplier) {
                goodsFormatter.addLine("${counter + 1}.$name($supplierName${PrintOrderUtils.formatCarNo(carNoString)})")
            } else {
                goodsFormatter.addLine("${counter + 1}.$name")
            }

            // Three stat fields per row match the three column widths.
            printItemRows(this, 3, goodsFormatter, dynamicValueList)
            if (!TextUtils.isEmpty(remark)) {
                goodsFormatter.addLine("备注:$remark")
            }
            // A blank line separates one goods block from the next.
            goodsFormatter.addLine("")
            counter++
            start++
        }
    } else {
        var start = 0
        val goodsList =
            if (printList.goodsList.isNullOrEmpty()) {
                start
            } else {
                printList.goodsList.size
            }

        while (start < goodsList) {
            val (name, remark, dynamicValueList) = printList.goodsList!![start]

            if (isShowSupplier) {
                goodsFormatter.addLine("${counter + 1}.$name($supplierName${PrintOrderUtils.formatCarNo(carNoString)})")
            } else {
                goodsFormatter.addLine("${counter + 1}.$name")
            }

            printItemRows(this, 3, goodsFormatter, dynamicValueList)
            if (!TextUtils.isEmpty(remark)) {
                goodsFormatter.addLine("备注:$remark")
            }
            goodsFormatter.addLine("")
            counter++
            start++
        }
    }

    // `counter` equals the number of goods blocks. When it is zero, a placeholder is printed and
    // the function returns true without totals or an advertisement, ignoring `isPrinted`.
    if (counter <= 0) {
        printer.printText("暂无销售记录")
        feedOneLine()
        flushPrinter()
        return true
    }
    printer.printText(goodsFormatter.format())
    flushBuffer()

    // 合计
    val summaryItemWidth = intArrayOf(15, 15, 17)
    printTextWithAlignWrap("合计:", false)
    printer.setBold(false)
    printer.setFontSize(0)
    val summaryFormatter = LineFormatter("", ";", summaryItemWidth)
    // Totals come from `supplierSumData` in goods range and from `sumData` otherwise; if either is
    // missing, only a blank line follows the heading.
    if (isGoodsRange) {
        // 指定货主 合计
        val sumData = printList.supplierSumData
        if (sumData != null && sumData.dynamicValueList != null) {
            printSumRows(this, 3, summaryFormatter, sumData.dynamicValueList)
        }
    } else {
        val sumData = printList.sumData
        if (sumData != null && sumData.dynamicValueList != null) {
            printSumRows(this, 3, summaryFormatter, sumData.dynamicValueList)
        }
    }
    summaryFormatter.addLine("")
    printer.printText(summaryFormatter.format())
    // 落地广告
    if (SessionManager.getInstance().config.isEnableAd) {
        feedAfterPrint()
        alignLeft()
        printTextNormal(SessionManager.getInstance().config.adContent)
    }
    feedOneLine()
    flushPrinter()
    // The result reflects only whether the title was printed, not the rest of the receipt.
    return isPrinted
}
