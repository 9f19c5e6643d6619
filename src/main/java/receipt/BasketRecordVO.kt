/*
 * Builds a printable receipt from a checked-out OrderDetail by filling the fields inherited from
 * PrintOrderBase. All work happens once in the init block. It reads stall details and print
 * settings from the SessionManager singleton and picks at most one footer: a basic-app QR code
 * with its text, or a general advert. It then turns each order line into a numbered OrderItem
 * whose attribute lines are grouped into AttrRow entries, and turns returned baskets into numbered
 * BasketItem2 rows. Last, it chooses between summed quantity/weight totals and a plain total
 * before assigning everything to the inherited fields.
 */
package receipt

import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import app.cashier.model.AttrRow
import app.cashier.model.BasketItem2
import app.cashier.model.OrderItem
import app.cashier.model.PrintOrderBase

import app.model.NamedValue

import app.order2.OrderDetail

import app.util2.DateUtils

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import com.cydatra.cxm.caixm.utils.StringUtil

import java.math.BigDecimal
import java.text.MessageFormat
import java.util.ArrayList
import java.util.Date

/**
 * Declares no state of its own; every value ends up in a PrintOrderBase field assigned during
 * construction.
 */
@StabilityInferred(parameters = 1)
class BasketRecordVO(checkOutResult: OrderDetail) : PrintOrderBase() {

    init {
        val stallAddress = SessionManager.getInstance().userInfo.loginUser.cxmStall.address
        val stallTelephone = SessionManager.getInstance().userInfo.loginUser.cxmStall.telephone
        val printTime: String = DateUtils.formateDate2DB(Date(checkOutResult.printTime))
        val basketList: MutableList<BasketItem2> = ArrayList()
        val printMarketName = SessionManager.getInstance().userInfo.loginUser.cxmStall.printMarketName
        val marketTitle = SessionManager.getInstance().userInfo.loginUser.cxmStall.marketTitle
        val marketName = SessionManager.getInstance().userInfo.loginUser.cxmStall.printMarketName
        // An empty buyer name falls back to a fixed label. A non-empty master name is appended in
        // parentheses, so buyer "A" with master "B" prints as "A(B)".
        var buyerName = if (StringUtil.isEmpty(checkOutResult.buyerName))
            "贵宾客户"
        else checkOutResult.buyerName!!
        if (!TextUtils.isEmpty(checkOutResult.masterName)) {
            buyerName += "(" + checkOutResult.masterName + ")"
        }
        var qrCode: String? = ""
        var key: String? = ""
        var mark: String? = ""
        //是否底部只打印二维码
        if (!SessionManager.getInstance().config.isEnableOrderQrcode && SessionManager.getInstance().config.isEnableQrcodeForBasicApp) {
            qrCode = SessionManager.getInstance().config.qrcodeForBasicApp
            if (TextUtils.isEmpty(qrCode)) {
                qrCode = ""
            }
            mark = SessionManager.getInstance().config.adContentForBasicApp
        }
        //启用底部广告位信息
        if (TextUtils.isEmpty(qrCode) && TextUtils.isEmpty(mark) && SessionManager.getInstance().config.isEnableAd) {
            key = SessionManager.getInstance().config.adContent
        }
        var operateTime2: String? = ""
        var operation2: String? = ""
        if ("7" == checkOutResult.orderType) {
            operateTime2 = DateUtils.formatDateTime(checkOutResult.orderCreateTime)
            operation2 = "开单时间"
        }
        var stallName = SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname
        // The stall nickname is preferred; the stall name is used only when the nickname is empty.
        if (TextUtils.isEmpty(stallName)) {
            stallName = SessionManager.getInstance().userInfo.loginUser.cxmStall.name
        }
        val orderItemList: MutableList<OrderItem> = ArrayList()
        val salerVOS: MutableList<NamedValue> = ArrayList()
        var salerName: String? = ""
        // The goods loop never advances this counter. It numbers only the returned-basket rows,
        // starting at 1, while basketIndex numbers goods lines separately, also from 1.
        var orderItemIndex = 0
        if (!checkOutResult.orderItemLst.isEmpty()) {
            var basketIndex = 1
            //不打印单价
            val isNotPrintPrice = !SessionManager.getInstance().config.enablePrintUnitPrice
            for (item in checkOutResult.orderItemLst) {
                val orderItem = OrderItem()
                orderItem.remark = item.remark
                // Basket fields are filled only when the line's basket count is above zero. In
                // that case a null basketType makes the !! throw.
                if (DecimalUtils.isGreater(item.basketCount, BigDecimal.ZERO)) {
                    orderItem.basket = "有筐子"
                    orderItem.basketCount = "数量:" + BigDecimalUtils.nonNullDecimal(item.basketCount)
                    orderItem.basketName = (item.basketName)
                    orderItem.basketType = item.basketType!!.toString()
                    orderItem.basketUnitPrice =
                        "单价:" + BigDecimalUtils.nonNullDecimal(item.basketUnitPrice)
                    orderItem.subTotalDepositAmount =
                        "筐金额:" + BigDecimalUtils.nonNullDecimal(item.basketAmount)
                    orderItem.subHeaderTotalDepositAmount =
                        "小计：" + BigDecimalUtils.nonNullDecimal(item.basketAmount)
                }
                var includeTradeTips = ""
                var replenishTips: String? = ""
                if (item.isIncludeTrade) {
                    includeTradeTips = "(包)"
                }
                // The replenish tag replaces the included-trade tag. A line with both flags and
                // sale amount 12.50 therefore prints "小计:12.50(补货)".
                if (item.replenishFlag) {
                    replenishTips = "(补货)"
                    includeTradeTips = ""
                }
                orderItem.saleAmount = MessageFormat.format(
                    "小计:{0}{1}",
                    item.saleAmount.toString(),
                    replenishTips + includeTradeTips
                )
                val them: MutableList<AttrRow> = ArrayList()
                // The built lines are split by chunkList with a size of three. Each chunk fills
                // key1 to key3 from however many entries it holds, up to three, and leaves the
                // rest unset. Every chunk, even an empty one, adds one AttrRow.
                val lines = PrintLineBuilder.buildPrintLines(item, isNotPrintPrice)!!
                val chunks = ReceiptTextUtils.chunkList(lines, 3)
                for (chunk in chunks) {
                    val them2 = AttrRow()
                    if (chunk.size >= 3) {
                        them2.key1  = (chunk[0])
                        them2.key2 = (chunk[1])
                        them2.key3 = (chunk[2])
                    } else if (chunk.size >= 2) {
                        them2.key1 = (chunk[0])
                        them2.key2 = (chunk[1])
                    } else if (!chunk.isEmpty()) {
                        them2.key1 = (chunk[0])
                    }
                    them.add(them2)
                }
                // The post-increment gives the first goods line the prefix "1.", the second "2.",
                // and so on.
                orderItem.goodsAttrName = basketIndex++.toString() + "." + item.goodsAttrName
                orderItem.attrList = them
                orderItemList.add(orderItem)
                // Only lines with a non-empty seller name contribute a NamedValue, and salerName
                // is joined once after the loop. With no order lines, salerName stays "".
                if (!TextUtils.isEmpty(item.salerName)) {
                    salerVOS.add(NamedValue(item.salerName ?: "", item.salerPhone))
                }
            }
            salerName = DockPrintManager.joinSalerNames(salerVOS)
        }
        val remark = checkOutResult.remark
        val receiveBasketList = checkOutResult.receiveBasketList
        var totalBasketAmount: String = ""
        if (receiveBasketList != null) {
            // Destructuring reads the elements positionally as type, name, count, unit price and
            // subtotal, so it depends on that component order. Entries with a count of zero or
            // less are skipped and take no number.
            for ((basketType, basketName, basketCount, basketUnitPrice, subTotalAmount) in receiveBasketList) {
                if (DecimalUtils.isGreater(basketCount, BigDecimal.ZERO)) {
                    orderItemIndex++
                    val basketItem2 = BasketItem2()
                    basketItem2.index = orderItemIndex.toString() + "."
                    basketItem2.basketCount =
                        BigDecimalUtils.nonNullDecimal(basketCount).toString() + "个"
                    basketItem2.subTotalDepositAmount = BigDecimalUtils.nonNullDecimal(
                        subTotalAmount
                    ).toString() + "元"
                    basketItem2.basketName = (basketName)
                    basketItem2.basketType = (basketType.toString())
                    basketItem2.basketUnitPrice =
                        BigDecimalUtils.nonNullDecimal(basketUnitPrice).toString() + "元/个"
                    basketList.add(basketItem2)
                }
            }
            // This is set whenever the list is non-null, even if no row passed the count filter. A
            // null amount prints as zero, while a null list leaves the total as "".
            totalBasketAmount =
                BigDecimalUtils.nonNullDecimal(checkOutResult.receiveBasketAmount ?: BigDecimal.ZERO).toString()
        }
        // The basket section heading is shown only when at least one basket row was produced.
        val showBasket: String? = if (!basketList.isEmpty()) {
            "收筐记录"
        } else {
            ""
        }
        var orderSaleAmount: String =
            BigDecimalUtils.nonNullDecimal(checkOutResult.orderSaleAmount).toString()
        val payableAmount: String =
            BigDecimalUtils.nonNullDecimal(checkOutResult.orderTotalAmount).toString()
        val orderChargeOrderFee = ReceiptTextUtils.formatAmount(checkOutResult.chargeOrderFree)
        val orderDiscountAmount = ReceiptTextUtils.formatAmount(checkOutResult.discountAmount)
        val enablePrintSumNumAndWeight: Boolean =
            SessionManager.getInstance().config.isEnablePrintSumNumAndWeight
        // When sum printing is off, the sale amount string is cleared; total then takes the
        // order sale amount directly.
        if (!enablePrintSumNumAndWeight) {
            orderSaleAmount = ""
        }
        //附加费
        if (SessionManager.getInstance()
                .isEnableChargeOrderFee && checkOutResult.chargeOrderFeeType == 0
        ) {
            this.chargeOrderFeeName = SessionManager.getInstance().additionalFeeTitle
            this.chargeOrderFee = orderChargeOrderFee
        }
        // In title mode the market name goes into titleMarketName; otherwise it goes into
        // marketName. Both values come from the stall's printMarketName.
        if (SessionManager.getInstance().config.isEnablePrintMarketTitle) {
            this.title = (marketTitle)
            //市场名称
            if (SessionManager.getInstance().config.isEnablePrintMarket) {
                this.titleMarketName = (printMarketName)
            }
        } else {
            //市场名称
            if (SessionManager.getInstance().config.isEnablePrintMarket) {
                this.marketName = (marketName)
            }
        }
        // Exactly one path is filled. With sums on, the sale number, weight and sum total are set
        // and total is left alone. With sums off, only total carries the sale amount.
        if (enablePrintSumNumAndWeight) {
            this.printSumSaleNum = BigDecimalUtils.nonNullDecimal(checkOutResult.orderSaleNumber).toString()
            this.printSumSaleWeight = BigDecimalUtils.nonNullDecimal(checkOutResult.orderSaleWeight).toString()
            this.printSumTotal = orderSaleAmount
        } else {
            this.total = BigDecimalUtils.nonNullDecimal(checkOutResult.orderSaleAmount).toString()
        }

        var operation1: String? = ""
        var operateTime1: String? = ""
        //送达日期
        if (checkOutResult.deliveryTime > 0) {
            operation1 = "送达日期"
            operateTime1 = DateUtils.formatDeliveryTime(checkOutResult.deliveryTime)
        } else {
            operation1 = operation2
            operateTime1 = operateTime2
        }

        this.operation1 = operation1
        this.operateTime1 = operateTime1
        this.payableAmount = payableAmount
        this.address = (stallAddress)
        this.stallTelephone = stallTelephone
        this.buyerName = buyerName
        this.orderDiscountAmount = orderDiscountAmount
        this.printerTime = printTime
        this.key = key
        this.mark = mark
        this.orderItemList = orderItemList
        this.qrCode = qrCode
        this.remark = remark
        this.salerName = salerName
        this.stallName = stallName
        this.showBasket = showBasket
        this.basketList = basketList
        this.totalBasketAmount = totalBasketAmount
        this.cashierName = SessionManager.getInstance().userInfo.loginUser.name
        // Payment amounts are always cleared to null for this receipt.
        this.paymentAmountList = null
    }

}
