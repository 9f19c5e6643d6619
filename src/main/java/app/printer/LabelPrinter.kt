/*
 * Lays out sales labels for goods items and sends them, field by field, through a label
 * PrinterConnection built by PrinterFactory. Orders, dock print lists and single items are all
 * turned into SaleGoodsItem and routed by printItemByType, which picks the 80x50 layout when
 * labelPrintType is "2" and the 60x40 one otherwise. Each label follows one call order: size and
 * clear, setEnabled(true), buyer, barcode, product, number and weight, remark, optional ad, then
 * setCallback. Text is cut by a character-width count, so long fields spill onto a second line or
 * are dropped.
 */
package app.printer

import android.text.TextUtils
import app.cart.DockPrintInfo
import app.cashier.api.NumberCopies
import app.cashier.api.Position
import app.cashier.api.PrintText
import app.cashier.api.PrinterConnection
import app.cashier.api.PrinterManager
import app.cashier.api.Size
import app.order3.SaleGoodsItem
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min
import print.order.PrintOrder

class LabelPrinter : PrinterManager {
    /**
     * Width and height are passed as strings to setStatusListener; layout chooses between the two
     * sizes.
     */
    private val smallSize = Size("60", "40")
    private val largeSize = Size("80", "50")
    /**
     * Assigned in the init block before any other method can run.
     */
    private var control: PrinterConnection

    /**
     * Passed to setCallback after each label, giving both strNum and strCopies the value "1".
     */
    private val submitParams = NumberCopies("1", "1")

    /** 左margin */
    private val leftMargin = "20"

    /**
     * Used as the mode for truncateToWidth and as a PrintText field; because it is "1", truncation
     * is always applied.
     */
    private val density = "1"

    override fun getPrinter(): PrinterConnection = control

    /**
     * 由于标签尺寸有大有小，所以要先设置标签尺寸信息
     */
    val layout: Size
        get() = if ("2" == SessionManager.getInstance().config.labelPrintType) {
            // labelPrintType is read on every access, so a config change applies to the next label
            // printed.
            largeSize
        } else {
            smallSize
        }

    override fun isReady(): Boolean = control.isConnected()

    override fun release() {
        control.release()
    }

    override fun addListener(printInfo: PrintOrder) {
        // A null goods list prints nothing; otherwise one label is printed per goods entry, in
        // list order, each carrying the order's customer name.
        val goodsList = printInfo.goodsList
        if (goodsList != null) {
            for (goods in goodsList) {
                val good = SaleGoodsItem(goods.productName, goods.packType, goods.count, goods.weight, goods.remark)
                good.buyerName = printInfo.customerName
                // Stored as an empty string when missing, since the unit is later appended
                // directly after the count.
                good.numberUnit = goods.numberUnit ?: ""
                good.goodsSaleType = goods.goodsSaleType
                printItemByType(good)
            }
        }
    }

    override fun setListener(orderItem: SaleGoodsItem) {
        printItemByType(orderItem)
    }

    override fun setPrintCallback(printInfo: DockPrintInfo) {
        for (dockPrintItem in printInfo.printList) {
            val goodsName = dockPrintItem.goodsName
            val packType = dockPrintItem.packType
            // Count and weight arrive as strings and are parsed with DecimalUtils; each entry of
            // printList yields one label.
            val count: BigDecimal = DecimalUtils.parseBigDecimal(dockPrintItem.numPrint)
            val weight: BigDecimal = DecimalUtils.parseBigDecimal(dockPrintItem.weightPrint)
            val remark = dockPrintItem.remark
            val good = SaleGoodsItem(goodsName, packType, count, weight, remark)
            good.buyerName = printInfo.customer
            good.numberUnit = dockPrintItem.numberUnit ?: ""
            good.goodsSaleType = dockPrintItem.goodsSaleType
            printItemByType(good)
        }
    }

    /**
     * 按字宽截取字符串, ASCII 字符宽 1, 其他字符宽 2; mode 不是 "1" 时返回空串
     */
    private fun truncateToWidth(mode: String, size: String, content: String, width: Int): String {
        val result = StringBuilder()
        if ("1" == mode) {
            var currentWidth = 0
            for (c in content.toCharArray()) {
                // Example with width 4: "ab中文" accumulates 1, 2, 4, 6, so "ab中" is kept and 文 is
                // dropped; once the limit is passed every later character is skipped too, because
                // the total only grows.
                currentWidth += if (c.code in 1..127) {
                    1
                } else {
                    2
                }
                // 根据字宽和固定宽度来截取字符串
                if (currentWidth <= width) {
                    result.append(c)
                }
            }
        }
        return result.toString()
    }

    private fun getTextWidth(content: String): Int {
        // Same width rule as truncateToWidth but with no limit; used only to centre the ad text.
        var currentWidth = 0
        for (c in content.toCharArray()) {
            currentWidth += if (c.code in 1..127) {
                1
            } else {
                2
            }
        }
        return currentWidth
    }

    /**
     * Uses the same labelPrintType test as layout, so the drawing routine and the label size are
     * picked by one setting.
     */
    private val isLargeLabel: Boolean
        get() = "2" == SessionManager.getInstance().config.labelPrintType

    /**
     * 打印小尺寸广告
     *
     */
    private fun printSmallAd() {
        // Nothing is printed unless ads are enabled and the ad text is not empty.
        if (SessionManager.getInstance().config.isEnableAd) {
            val ad = SessionManager.getInstance().config.adContent
            if (ad.isNotEmpty()) {
                val adContent = SessionManager.getInstance().config.adContent
                val leftMarginValue = leftMargin.toInt()
                // Example: a four-character Chinese ad has width 8, giving round((480 - 20 - 96) /
                // 2) = 182; widths above 38 are capped, and x is never below the left margin of
                // 20.
                val adWidth = getTextWidth(adContent)
                // 按每个字宽单位占12点计算居中位置
                val centerX = Math.round((480 - leftMarginValue - 12 * min(adWidth, 38)) / 2f)
                val x = max(centerX, leftMarginValue)

                // Drawn at a fixed y of 288 with the full ad text; only the centring uses the
                // capped width.
                control.setDataListener(PrintText(x.toString(), "288", "2", "0", 1, 0, adContent))
            }
        }
    }

    private fun printLargeAd() {
        if (SessionManager.getInstance().config.isEnableAd) {
            val ad = SessionManager.getInstance().config.adContent
            if (ad.isNotEmpty()) {
                val adContent = SessionManager.getInstance().config.adContent
                val leftMarginValue = leftMargin.toInt()
                // Same centring over 640 dots with a cap of 48 width units: width 8 gives
                // round((640 - 20 - 96) / 2) = 262.
                val adWidth = getTextWidth(adContent)
                // 按每个字宽单位占12点计算居中位置
                val centerX = Math.round((640 - leftMarginValue - 12 * min(adWidth, 48)) / 2f)
                val x = max(centerX, leftMarginValue)

                // Fixed y of 358 on the large label.
                control.setDataListener(PrintText(x.toString(), "358", "2", "0", 1, 0, adContent))
            }
        }
    }

    private fun printItemByType(item: SaleGoodsItem) {
        // "2" prints the large layout, any other value the small one.
        if (isLargeLabel) {
            printLargeItem(item)
        } else {
            printSmallItem(item)
        }
    }

    /**
     * 小尺寸
     *
     * @param item
     */
    private fun printSmallItem(item: SaleGoodsItem) {
        var buyerName = item.buyerName // 客户名称, 如果是默认客户, 则显示贵宾客户
        val productName = item.productName // 商品名称
        val number = item.saleNumber // 销售数量
        val unit = item.numberUnit // 单位
        val weight = item.saleWeight // 销售重量
        val remark = item.remark // 备注信息
        // Each label starts with the size and a clear, then setEnabled(true), which stays on for
        // the buyer and product lines.
        control.setStatusListener(layout)
        control.setEnabled(true)
        // 名称有可能超出, 导致打不完, 做一下换行处理.
        if (OrderPrintUtils.isTemporaryCustomerName(buyerName)) { // 默认客户
            buyerName = "贵宾客户"
        }
        // buyerName must be non-null here, or the !! throws; width 18 fits, for example, nine
        // Chinese characters on one line.
        val truncatedBuyerName = truncateToWidth(density, "3", buyerName!!, 18)
        // 客户名称最后一行的纵坐标
        var buyerNameY = 10
        control.setDataListener(
            PrintText(
                leftMargin, "10", density, "0", 3, 0, truncatedBuyerName
            )
        )
        // 已占用的行数
        var rowCount = 1
        // truncateToWidth keeps a prefix, so indexOf normally returns 0 and the remainder starts
        // right after the kept part; an empty kept part also gives 0, leaving the whole name as
        // the remainder.
        val buyerTruncationIndex = buyerName.indexOf(truncatedBuyerName)
        if (buyerTruncationIndex != -1) {
            // 子串没有截尽，录入到下一行
            val buyerNameSub = buyerName.substring(
                buyerTruncationIndex + truncatedBuyerName.length
            )
            // The remainder is trimmed and cut again to 18 units, and anything past that is not
            // printed; a second line moves buyerNameY to 70, shifting every later line down by 60
            // dots.
            val buyer2 = buyerNameSub.trim()
            if (buyer2.isNotEmpty()) {
                val truncatedBuyerName2 = truncateToWidth(density, "3", buyer2, 18)
                buyerNameY = 70
                control.setDataListener(
                    PrintText(
                        leftMargin,
                        buyerNameY.toString(),
                        density,
                        "0",
                        3,
                        0,
                        truncatedBuyerName2
                    )
                )
                rowCount = 2
            }
        }

        // 如果客户名称有2行, 下面的内容向下移
        control.print(Position("0", (buyerNameY + 68).toString()))
        // print product name. 商品名字数多显示2行.
        var lineY = buyerNameY + 86
        // The barcode was placed at buyerNameY + 68 and the product line sits at buyerNameY + 86
        // (96 or 156); the "货品:" prefix is added after cutting to 23 units, so it is not counted
        // in that width.
        val truncatedProductName = truncateToWidth(density, "2", productName, 23)
        control.setDataListener(
            PrintText(
                leftMargin,
                lineY.toString(),
                density,
                "0",
                2,
                0,
                "货品:$truncatedProductName"
            )
        )
        // rowCount now holds the buyer lines plus one product line, so it is 2 or 3.
        rowCount++
        val productNameTruncationIndex = productName.indexOf(truncatedProductName)
        if (productNameTruncationIndex != -1) {
            // 子串没有截尽，录入到下一行
            val productNameSub = productName.substring(
                productNameTruncationIndex + truncatedProductName.length
            )
            val product2 = productNameSub.trim()

            if (product2.isNotEmpty()) {
                // The continuation line allows 28 units since it has no prefix, and sits 40 dots
                // below the first product line.
                val truncatedProductName2 = truncateToWidth(density, "2", product2, 28)
                lineY = buyerNameY + 126
                rowCount++
                control.setDataListener(
                    PrintText(
                        leftMargin,
                        lineY.toString(),
                        density,
                        "0",
                        2,
                        0,
                        truncatedProductName2
                    )
                )
            }
        }

        // Everything after this point is drawn with setEnabled(false); the buyer and product lines
        // were drawn with true.
        control.setEnabled(false)

        // 数量
        val isPrintNumber = SessionManager.getInstance().config.isEnableLabelPrintEnableNumber &&
                DecimalUtils.isGreater(number, BigDecimal.ZERO)
        // Weight needs the config flag, the item's own enablePrintWeight and a weight above zero;
        // number needs only its flag and a count above zero.
        val isPrintWeight = SessionManager.getInstance().config.isEnableLabelPrintEnableWeight &&
                item.enablePrintWeight() && DecimalUtils.isGreater(weight, BigDecimal.ZERO)
        if (isPrintNumber || isPrintWeight) {
            // Either value takes one row 48 dots below the last product line; when both print they
            // share it, number at the left margin and weight at x 240.
            lineY += 48
            rowCount++
            if (isPrintNumber && isPrintWeight) {
                control.setDataListener(
                    PrintText(
                        leftMargin,
                        lineY.toString(),
                        density,
                        "0",
                        2,
                        0,
                        "数量" + BigDecimalUtils.nonNullDecimal(number) + unit
                    )
                )
                control.setDataListener(
                    PrintText(
                        "240",
                        lineY.toString(),
                        density,
                        "0",
                        2,
                        0,
                        "重量" + BigDecimalUtils.nonNullDecimal(weight) + WeightUnitUtils.getUnit()
                    )
                )
            } else {
                if (isPrintNumber) {
                    control.setDataListener(
                        PrintText(
                            leftMargin,
                            lineY.toString(),
                            density,
                            "0",
                            2,
                            0,
                            "数量" + BigDecimalUtils.nonNullDecimal(number) + unit
                        )
                    )
                } else if (isPrintWeight) {
                    control.setDataListener(
                        PrintText(
                            leftMargin,
                            lineY.toString(),
                            density,
                            "0",
                            2,
                            0,
                            "重量" + BigDecimalUtils.nonNullDecimal(weight) + WeightUnitUtils.getUnit()
                        )
                    )
                }
            }
        }
        // rowCount is between 2 and 5 here. Example: two buyer lines, two product lines and a
        // number row give 5, so no remark prints; at 4 only the first remark line fits; below 4 a
        // second line may follow.
        if (SessionManager.getInstance().config.isEnableLabelPrintEnableGoodsRemark &&
            !TextUtils.isEmpty(remark) && rowCount < 5
        ) {
            if (rowCount < 4) { // still has 2 space rows for remark
                // Newlines become spaces so the remark flows as one text; the first line goes at
                // lineY + 45 with the "备注:" prefix and width 23.
                val r = remark!!.replace("\n", " ")
                val truncatedRemarks = truncateToWidth(density, "2", r, 23)
                control.setDataListener(
                    PrintText(
                        leftMargin,
                        (lineY + 45).toString(),
                        density,
                        "0",
                        2,
                        0,
                        "备注:$truncatedRemarks"
                    )
                )
                val remarkTruncationIndex = r.indexOf(truncatedRemarks)
                if (remarkTruncationIndex != -1) {
                    // 子串没有截尽，录入到下一行
                    val remarkSub = r.substring(remarkTruncationIndex + truncatedRemarks.length)
                    val remark2 = remarkSub.trim()
                    if (remark2.isNotEmpty()) {
                        // Second remark line: width 28 at lineY + 85, 40 dots below the first; any
                        // text beyond it is dropped.
                        val truncatedRemarks2 = truncateToWidth(density, "2", remark2, 28)
                        control.setDataListener(
                            PrintText(
                                leftMargin,
                                (lineY + 85).toString(),
                                density,
                                "0",
                                2,
                                0,
                                truncatedRemarks2
                            )
                        )
                    }
                }
            } else {
                // Only one remark row fits, so any text past the first 23 width units is not
                // printed.
                val r = remark!!.replace("\n", " ")
                val truncatedRemarks = truncateToWidth(density, "2", r, 23)
                control.setDataListener(
                    PrintText(
                        leftMargin,
                        (lineY + 45).toString(),
                        density,
                        "0",
                        2,
                        0,
                        "备注:$truncatedRemarks"
                    )
                )
            }
        }
        // The ad, if enabled, is drawn last, then setCallback submits the label with submitParams,
        // once per item passed in.
        printSmallAd()
        control.setCallback(submitParams)
    }

    /**
     * 大尺寸
     *
     * @param item
     */
    private fun printLargeItem(item: SaleGoodsItem) {
        var buyerName = item.buyerName // 客户名称, 如果是默认客户, 则显示贵宾客户
        val productName = item.productName // 商品名称
        val number = item.saleNumber // 销售数量
        val unit = item.numberUnit // 单位
        val weight = item.saleWeight // 销售重量
        val remark = item.remark // 备注信息
        // Same call order as the small label, but each field gets a fixed row and only the remark
        // can spill to a second line.
        control.setStatusListener(layout)
        control.setEnabled(true)

        if (OrderPrintUtils.isTemporaryCustomerName(buyerName)) { // 默认客户
            buyerName = "贵宾客户"
        }
        // Buyer and product are each cut to 24 width units with no continuation line; the barcode
        // sits at y 78 between them and the product at y 98.
        val truncatedBuyerName = truncateToWidth(density, "3", buyerName!!, 24)
        control.setDataListener(PrintText(leftMargin, "10", density, "0", 3, 0, truncatedBuyerName))
        control.print(Position("0", (10 + 58 + 10).toString()))
        // print product name
        val truncatedProductName = truncateToWidth(density, "3", productName, 24)
        control.setDataListener(PrintText(leftMargin, (10 + 78 + 10).toString(), density, "0", 3, 0, truncatedProductName))

        // print number & weight
        val isPrintNumber = SessionManager.getInstance().config.isEnableLabelPrintEnableNumber &&
                DecimalUtils.isGreater(number, BigDecimal.ZERO)
        val isPrintWeight = SessionManager.getInstance().config.isEnableLabelPrintEnableWeight &&
                item.enablePrintWeight() && DecimalUtils.isGreater(weight, BigDecimal.ZERO)
        // Example: with number or weight shown the value row is at 166 and the remark at 234;
        // without them the remark moves up to 166.
        val nameMarginTop = if (isPrintNumber || isPrintWeight) {
            10 + 78 + 10 + 68
        } else {
            10 + 78 + 10
        }

        if (isPrintNumber || isPrintWeight) {
            if (isPrintNumber && isPrintWeight) {
                val nStr = BigDecimalUtils.nonNullDecimal(number)
                val wStr = BigDecimalUtils.nonNullDecimal(weight)
                val u = unit
                val wUnit = WeightUnitUtils.getUnit()
                // Both values share one row at size 3, separated by two spaces, unlike the small
                // label's two columns.
                val nwStr = "数量" + nStr + u + "  重量" + wStr + wUnit
                control.setDataListener(PrintText(leftMargin, nameMarginTop.toString(), density, "0", 3, 0, nwStr))
            } else {
                if (isPrintNumber) {
                    control.setDataListener(
                        PrintText(
                            leftMargin,
                            nameMarginTop.toString(),
                            density,
                            "0",
                            3,
                            0,
                            "数量" + BigDecimalUtils.nonNullDecimal(number) + unit
                        )
                    )
                } else if (isPrintWeight) {
                    val nwStr = "重量" + BigDecimalUtils.nonNullDecimal(weight) + WeightUnitUtils.getUnit()
                    control.setDataListener(PrintText(leftMargin, nameMarginTop.toString(), density, "0", 3, 0, nwStr))
                }
            }
        }

        if (SessionManager.getInstance().config.isEnableLabelPrintEnableGoodsRemark &&
            !TextUtils.isEmpty(remark)
        ) {
            val r = remark!!.replace("\n", " ")
            // The remark uses the smaller size 2 with width 31, and a continuation of up to 36
            // units 48 dots lower.
            val truncatedRemarks = truncateToWidth(density, "2", r, 31)
            control.setDataListener(
                PrintText(
                    leftMargin,
                    (nameMarginTop + 68).toString(),
                    density,
                    "0",
                    2,
                    0,
                    "备注:$truncatedRemarks"
                )
            )
            val remarkTruncationIndex = r.indexOf(truncatedRemarks)
            if (remarkTruncationIndex != -1) {
                // 子串没有截尽，录入到下一行
                val remarkSub = r.substring(remarkTruncationIndex + truncatedRemarks.length)
                val remark2 = remarkSub.trim()
                if (remark2.isNotEmpty()) {
                    val truncatedRemarks2 = truncateToWidth(density, "2", remark2, 36)
                    control.setDataListener(
                        PrintText(
                            leftMargin,
                            (nameMarginTop + 68 + 48).toString(),
                            density,
                            "0",
                            2,
                            0,
                            truncatedRemarks2
                        )
                    )
                }
            }
        }
        // Ad at y 358 when enabled, then one submit per item.
        printLargeAd()
        control.setCallback(submitParams)
    }

    /**
     * PrinterFactory decides which PrinterConnection implementation drives the labels; it is
     * created once per LabelPrinter and freed through release.
     */
    init {
        control = PrinterFactory.createLabelPrintControl()
    }
}
