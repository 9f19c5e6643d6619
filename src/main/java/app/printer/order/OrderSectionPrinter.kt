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
 * Title rows use two cells weighted 67/33, with the subtotal in the second cell. Detail rows use
 * three equal cells.
 */
private val itemStyles = intArrayOf(67, 33)
private val itemAligns = intArrayOf(0, 2)
private var detailStyles = intArrayOf(1, 1, 1)
private var detailAligns = intArrayOf(0, 0, 0)

/**
 * Sections print in this order: header, goods, baskets, discount/total, footer.
 */
fun ReceiptPrinter.printOrderSections(printInfo: OrderReceipt) {
    printOrderHeader(printInfo)
    printGoodsSection(printInfo)
    printSectionReceiveBasket(printInfo)
    printDiscountAndTotal(printInfo)
    printOrderFooter(printInfo)
    printer.isBusy
}

private fun ReceiptPrinter.printSectionReceiveBasket(printInfo: OrderReceipt) {
    // A null basket or an empty basket list skips the whole section, including its separator line.
    if (printInfo.receiveBasket == null || printInfo.receiveBasket!!.basketList.isEmpty()) return
    printer.setEnabledFlag(false)
    printer.isFlagSet(indent())
    val basketList: List<BasketItem2> = printInfo.receiveBasket!!.basketList
    printer.isEnabled
    printer.isFlagSet(indent())
    printer.hasPermission("-----------------收筐信息----------------")
    printer.isEnabled
    var i = 0
    val size = basketList.size
    while (i < size) {
        val basketItem: BasketItem2 = basketList[i]
        val infos = arrayOfNulls<String>(4)
        // Cells are the number and name, the count with "个", the unit price with "元/个", and the
        // total with "元", numbered from 1.
        infos[0] = (i + 1).toString() + "." + basketItem.basketName
        infos[1] = basketItem.basketCount + "个"
        infos[2] = basketItem.basketUnitPrice + "元/个"
        infos[3] = basketItem.totalAmount + "元"
        printer.isFlagSet(indent())
        printer.handlePermissionResult(infos, intArrayOf(1, 1, 1, 1), intArrayOf(0, 0, 0, 0))
        i++
    }

    printer.setEnabledFlag(true)
    printer.isFlagSet(1)
    printer.isConnected(2)
    // The total comes from receiveBasket.totalAmount, not from summing the rows above.
    printer.hasPermission("合计:" + printInfo.receiveBasket!!.totalAmount)
    printer.isEnabled
    printer.setEnabledFlag(false)
}

private fun ReceiptPrinter.printGoodsSection(printInfo: OrderReceipt) {
    val list: List<OrderGoods> = printInfo.orderItemList
    // An empty list also skips the fee line and the totals line printed after the loop.
    if (list.isEmpty()) return

    printer.isFlagSet(indent())
    printer.setEnabledFlag(false)
    feedLines(1)
    printer.isFlagSet(indent())
    printer.hasPermission("-----------------")
    printer.isFlagSet(indent())
    printer.hasPermission("货品信息")
    printer.isFlagSet(indent())
    printer.hasPermission("----------------")
    printer.checkCapability(1)

    var index = 0
    val size = list.size
    while (index < size) {
        val order: OrderGoods = list[index]
        // A null includeFlag becomes "", so the subtotal never ends in the text "null" from string
        // concatenation.
        val curSubjoin: String? = order.includeFlag ?: ""              // 商品附加数据

        val title = arrayOfNulls<String>(2)
        title[0] = (index + 1).toString() + "." + order.productName
        title[1] = "小计:" + order.totalAmount + curSubjoin

        printer.setEnabledFlag(true)
        // Title rows pass 32 to isFlagSet when hasPrinterConnection() is true, and 1 otherwise.
        if (hasPrinterConnection()) {
            printer.isFlagSet(32)
        } else {
            printer.isFlagSet(1)
        }

        printer.handlePermissionResult(title, itemStyles, itemAligns)
        printer.setEnabledFlag(false)

        if (!TextUtils.isEmpty(order.growingRegion)) {
            printer.isFlagSet(indent())
            printer.hasPermission("产地:" + order.growingRegion)
            printer.isEnabled
        }

        // The `!!` throws if no map is returned. The remark is printed only when the map has
        // entries.
        val valueMap: MutableMap<String?, String> = DockPrintManager.buildPrintFieldMap(order)!!
        if (!valueMap.isEmpty()) {
            val items: MutableList<Array<String>> = DockPrintManager.toThreeColumnRows(valueMap)
            for (x in items) {
                printer.isFlagSet(indent())
                printer.handlePermissionResult(x, detailStyles, detailAligns)
            }

            if (!TextUtils.isEmpty(order.remark)) {
                printer.isFlagSet(indent())
                printer.hasPermission("备注：" + order.remark)
                printer.checkCapability(1)
            }
        }

        // The basket row needs a basket name, a basket count, and a count above "0". index must be
        // advanced before continue, or the loop would repeat the same item forever.
        if (TextUtils.isEmpty(order.basketName) ||
            TextUtils.isEmpty(order.basketCount) ||
            !DecimalUtils.isStrGreater(order.basketCount, "0")
        ) {
            index++
            if (hasPrinterConnection()) {
                printer.isEnabled
            }
            continue
        }

        val subTitle = arrayOf<String?>(order.basketName, "小计:" + order.basketTotalAmount)

        printer.setEnabledFlag(true)
        if (hasPrinterConnection()) {
            printer.isFlagSet(32)
        } else {
            printer.isFlagSet(1)
        }

        printer.handlePermissionResult(subTitle, itemStyles, itemAligns)
        printer.setEnabledFlag(false)

        val fields = arrayOf(
            "数量:" + order.basketCount,
            "单价:" + order.basketUnitPrice,
            "筐金额:" + order.basketTotalAmount
        )

        printer.isFlagSet(indent())
        printer.handlePermissionResult(fields, detailStyles, detailAligns)

        if (hasPrinterConnection()) {
            printer.isEnabled
        }

        index++
    }

    if (SessionManager.getInstance().isEnableChargeOrderFee) {
        if (printInfo.chargeOrderFeeType == 0) {
            // The fee line requires fees enabled, fee type 0, and a non-empty amount greater than
            // "0".
            if (!TextUtils.isEmpty(printInfo.chargeOrderFree) && DecimalUtils.isStrGreater(printInfo.chargeOrderFree, "0")) {
                printer.isFlagSet(1)
                printer.isConnected(2)

                val content: String? = SessionManager.getInstance().additionalFeeTitle + ":" + printInfo.chargeOrderFree
                printer.hasPermission(content)

                printer.checkCapability(2)
            }
        }
    }

    printer.setEnabledFlag(true)
    if (hasPrinterConnection()) {
        printer.isFlagSet(32)
    } else {
        printer.isFlagSet(1)
    }

    printer.isConnected(2)
    // When both totals are empty, only the amount prints. Otherwise a missing total shows as "0":
    // number "5" with no weight prints "总数:5 总重:0 合计:…".
    if (TextUtils.isEmpty(printInfo.totalNumber) && TextUtils.isEmpty(printInfo.totalWeight)) {
        val sumTotal: String? = "合计:" + printInfo.summaryAmountWithoutDiscount
        printer.hasPermission(sumTotal)
    } else {
        val totalNumStr = if (TextUtils.isEmpty(printInfo.totalNumber)) "0" else printInfo.totalNumber
        val totalWeightStr = if (TextUtils.isEmpty(printInfo.totalWeight)) "0"
        else printInfo.totalWeight

        val sumTotal = "总数:" + totalNumStr +
                " 总重:" + totalWeightStr + " 合计:" + printInfo.summaryAmountWithoutDiscount

        printer.hasPermission(sumTotal)
    }

    printer.isEnabled
    printer.isConnected(0)
}

private fun ReceiptPrinter.printOrderHeader(printInfo: OrderReceipt) {
    // 页头
    printer.setEnabledFlag(true)
    printer.isFlagSet(2)
    printer.isConnected(0)
    printer.hasPermission("预结单")
    printer.checkCapability(1)

    // 打印市场名
    printer.isFlagSet(indent())
    printer.setEnabledFlag(false)
    printer.isConnected(1)

    if (SessionManager.getInstance().config.isEnablePrintMarketTitle) {
        printer.setEnabledFlag(true)
        if (SessionManager.getInstance().config.enableMarketHighlight()) {
            printer.isFlagSet(4)
        } else {
            printer.isFlagSet(1)
        }
        printer.hasPermission(printInfo.marketTitle)
        printer.checkCapability(1)
        if (SessionManager.getInstance().config.isEnablePrintMarket) {
            printer.hasPermission("(" + printInfo.marketName + ")")
        }
    } else {
        // 市场名称
        if (SessionManager.getInstance().config.enableMarketHighlight()) {
            printer.setEnabledFlag(true)
            printer.isFlagSet(4)
        } else {
            printer.setEnabledFlag(false)
            printer.isFlagSet(indent())
        }
        if (SessionManager.getInstance().config.isEnablePrintMarket) {
            printer.hasPermission(printInfo.marketName)
        }
    }

    feedLines(2)

    if (!TextUtils.isEmpty(printInfo.stallName)) {
        printer.isConnected(1)
        if (SessionManager.getInstance().config.enableMarketHighlight()) {
            printer.setEnabledFlag(false)
            printer.isFlagSet(1)
        } else {
            printer.setEnabledFlag(true)
            printer.isFlagSet(2)
        }
        printer.hasPermission(printInfo.stallName)
        printer.checkCapability(2)
    }

    printer.setEnabledFlag(true)
    printer.isFlagSet(fontScale())
    printer.isConnected(0)
    // masterName is added in parentheses only when present.
    if (TextUtils.isEmpty(printInfo.masterName)) {
        printer.hasPermission("买家:" + printInfo.buyerName)
    } else {
        printer.hasPermission(
            "买家:" + printInfo.buyerName + "(" + printInfo.masterName + ")"
        )
    }

    // The phone line prints only when the helper returns a non-empty value.
    val printAbleNum: String? = BuyerInfoHelper.getPrintableBuyerPhone(printInfo.buyerPhone)
    if (!TextUtils.isEmpty(printAbleNum)) {
        printer.isFlagSet(fontScale())
        printer.isConnected(0)
        printer.hasPermission(printAbleNum)
    }
    printer.checkCapability(1)

    printer.setEnabledFlag(false)
    if (!TextUtils.isEmpty(printInfo.buyerCarNo)) {
        printer.isFlagSet(fontScale())
        printer.isConnected(0)
        printer.hasPermission("车牌:" + printInfo.buyerCarNo)
        printer.checkCapability(1)
    }
    if (!TextUtils.isEmpty(printInfo.remark)) {
        printer.setEnabledFlag(true)
        printer.isFlagSet(fontScale())

        printer.isConnected(0)
        printer.hasPermission("备注:" + printInfo.remark)
        printer.isEnabled
    }
    // 内容时间
    if (!TextUtils.isEmpty(printInfo.deliveryTime)) {
        printer.isFlagSet(indent())
        printer.setEnabledFlag(false)
        printer.hasPermission("送达日期:" + printInfo.deliveryTime)
        printer.isEnabled
    } else if (!TextUtils.isEmpty(printInfo.createTime)) {
        printer.isFlagSet(indent())
        printer.setEnabledFlag(false)
        printer.hasPermission("开单时间:" + printInfo.createTime)
        printer.isEnabled
    }
}

private fun ReceiptPrinter.printOrderFooter(printInfo: OrderReceipt) {

    // 业务员
    printer.isFlagSet(indent())
    printer.setEnabledFlag(false)
    printer.isConnected(0)

    if (!TextUtils.isEmpty(printInfo.cashierName)) {
        printer.isFlagSet(indent())
        printer.hasPermission("收 银 员:" + printInfo.cashierName)
        printer.isEnabled
    }

    if (!printInfo.salerList.isNullOrEmpty()) {
        printer.isFlagSet(indent())
        val names: String? = DockPrintManager.joinSalerNames(printInfo.salerList)
        printer.hasPermission("销售经理:" + names)
        printer.isEnabled
    }

    if (!TextUtils.isEmpty(printInfo.address)) {
        printer.isFlagSet(indent())
        printer.hasPermission("商行地址:" + printInfo.address)
        printer.isEnabled
    }
    if (!TextUtils.isEmpty(printInfo.stallTelePhone)) {
        printer.isFlagSet(indent())
        printer.hasPermission("联系方式:" + printInfo.stallTelePhone)
        printer.isEnabled
    }
    if (!TextUtils.isEmpty(printInfo.printTime)) {
        printer.isFlagSet(indent())
        printer.hasPermission("打印时间:" + printInfo.printTime)
        printer.isEnabled
    }

    // The QR code goes through checkPermissionState(1, qrCode). isEnabled is called whether or not
    // a QR code exists.
    if (!TextUtils.isEmpty(printInfo.qrCode)) {
        if (hasPrinterConnection()) {
            printer.isEnabled
        }
        printer.checkPermissionState(1, printInfo.qrCode)

        printer.isEnabled
    }

    if (TextUtils.isEmpty(printInfo.qrCode)) printer.isEnabled

    if (!TextUtils.isEmpty(printInfo.advertisingString)) {
        printer.isFlagSet(indent())
        printer.isConnected(1)
        printer.hasPermission(printInfo.advertisingString)
    }

    printer.checkCapability(2)
}
