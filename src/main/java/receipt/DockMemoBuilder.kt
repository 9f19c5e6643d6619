/*
 * Builds the OrderReceipt data for printing a sale memo. buildMemoFromDock works from a dock order
 * (OrderCustomerItem with SaleOrder2 lines) and buildMemoFromOrder from a PrintOrder with
 * ProductOrderLine lines, and the two paths follow the same steps field for field. Each builder
 * reads header values from the order and gates optional fields on SessionManager configuration and
 * on the caller's print-mode flags. It then turns every line into an OrderGoodsItem whose
 * saleDetail comes from formatDetailSaleText or formatGoodsSaleText. Those two dispatchers pick
 * one of four per-line formatters by flag precedence and then post-process the text. The object
 * keeps no state of its own: settings are read from the SessionManager singleton on each call, so
 * every build reflects the configuration current at that moment.
 */
package receipt

import android.text.TextUtils
import app.cart.OrderCustomerItem
import app.cashier.model.OrderGoodsItem
import app.cashier.model.OrderReceipt
import app.util2.StringUtils
import app.util2.DateUtils as TimeFormatUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import com.telvito.calculate.entity.OrderConstant
import print.order.PrintOrder
import print.order.ProductOrderLine
import java.math.BigDecimal

object DockMemoBuilder {

    /**
     * Chooses between two fixed template identifiers using only the session's dock small-mode
     * flag: the first when small mode is on, the second otherwise. Nothing about the order affects
     * the choice.
     */
    @JvmStatic
    fun getMemoTemplateVersion(): String {
        return if (SessionManager.getInstance().config.isDockPrintSmallMode()) {
            "LITTLE_MEMO_V602"
        } else "MEMO_V507"
    }

    /**
     * Turns a dock order into a receipt. linkMemo selects the goods-copy variant, which puts the
     * ticket number in big and sets the memo name. The other four flags decide which summary
     * amounts are filled and, through formatDetailSaleText, how each line's quantity text looks.
     * Fields that no flag or setting enables are written as empty strings rather than skipped, so
     * each receipt setter is called once per build. The charge-fee fields are the exception: they
     * are written only when the additional-fee setting is on and the buyer provides the order.
     */
    @JvmStatic
    fun buildMemoFromDock(
        linkMemo: Boolean,
        printSaleNumSingle: Boolean,
        printSupplierIndependentItem: Boolean,
        printSaleNumberAndWeight: Boolean,
        printPack: Boolean,
        dockOrder: OrderCustomerItem
    ): OrderReceipt{
        // The count total is gated by the config flag only in pack, supplier-independent or
        // number-and-weight mode. In single-count mode, or with no mode set, it stays enabled.
        // Example: printSaleNumSingle true, the others false and the config flag off still prints
        // the count total.
        var isPrintSumNumAndWeight = true
        if (printPack || printSupplierIndependentItem || printSaleNumberAndWeight) {
            isPrintSumNumAndWeight = SessionManager.getInstance().config.isEnablePrintSumNumAndWeight
        }
        // The weight total follows the config flag directly in every mode. With the flag off, the
        // weight total is blanked even where the count total is kept by the gate above.
        val enablePrintSumNumAndWeight = SessionManager.getInstance().config.isEnablePrintSumNumAndWeight
        var receipt = OrderReceipt()
        var big = ""
        var small = ""
        // Exactly one of big and small receives the formatted ticket number, chosen by linkMemo,
        // and the other stays an empty string.
        if (linkMemo) {
            big = OrderPrintUtils.formatTicketNumber(dockOrder.memoNo)
        } else {
            small = OrderPrintUtils.formatTicketNumber(dockOrder.memoNo)
        }
        var buyName = ""
        // Temporary customers print with no buyer name. Otherwise the car number, when present, is
        // appended in parentheses, so buyer A with car number 12 prints as A(12).
        if (!OrderPrintUtils.isTemporaryCustomer(dockOrder.buyerName)) {
            if (TextUtils.isEmpty(dockOrder.buyerCarNo)) {
                buyName = dockOrder.buyerName
            } else {
                buyName =
                    dockOrder.buyerName + "(" + dockOrder.buyerCarNo + ")"
            }
        }
        val createName = dockOrder.personName
        val createTime = dockOrder.orderCreateTimeFromDetail
        var key = ""
        // Ad text is copied into key only when the ad setting is on; otherwise key stays empty.
        if (SessionManager.getInstance().config.isEnableAd) {
            key = SessionManager.getInstance().config.getAdContent()
        }
        // The goods-copy label is set only for the linked memo. The plain memo leaves memoName
        // empty, matching the big/small split above.
        var memoName = ""
        if (linkMemo) {
            memoName = "[货品联]"
        }
        var orderGoodsAmount = ""
        var orderTradeFee = ""
        var orderSaleAmount = ""
        var chargeOrderFee = ""
        // Money summaries are built only in pack or number-and-weight mode; in the other modes
        // they remain empty strings. Each amount is rendered with its default string form plus a
        // trailing 元, so an amount printing as 120 becomes 120元.
        if (printPack || printSaleNumberAndWeight) {
            orderGoodsAmount = "${dockOrder.orderGoodsAmount}元"
            // The trade-fee text joins the configured display name with the amount, e.g. name N
            // and fee 3 give "N: 3元". When the custom trade fee is disabled the text stays empty
            // even in these modes.
            if (SessionManager.getInstance().customTradeFee.isEnable) {
                orderTradeFee = SessionManager.getInstance().customTradeFee.showName +
                    ": " + "${dockOrder.orderTradeFee}元"
            }
            orderSaleAmount = dockOrder.orderSaleAmount.toString() + "元"
            // The extra fee text is produced only for buyer-provided orders, with the fee setting
            // on and a strictly positive amount. A zero or negative fee leaves chargeOrderFee
            // empty.
            if (dockOrder.isProvideByBuyer && SessionManager.getInstance().isEnableChargeOrderFee) {
                if (DecimalUtils.isGreater(dockOrder.chargeOrderFree,
                        BigDecimal.ZERO)
                ) {
                    chargeOrderFee = dockOrder.chargeOrderFree.toString() + "元"
                }
            }

        }
        // memoNo is filled in every case, unlike big and small, which depend on linkMemo.
        val memoNo = OrderPrintUtils.formatTicketNumber(dockOrder.memoNo)
        var orderSaleNumber = ""
        var orderSaleWeight = ""
        // Totals that are zero or less stay as empty strings, so an order whose count total is 0
        // prints no count total at all.
        if (DecimalUtils.isGreater(dockOrder.orderSaleNumber, BigDecimal.ZERO)) {
            orderSaleNumber = dockOrder.orderSaleNumber.toString()
        }
        if (DecimalUtils.isGreater(dockOrder.orderSaleWeight, BigDecimal.ZERO)) {
            orderSaleWeight = dockOrder.orderSaleWeight.toString()
        }
        var marketName = ""
        // The market line is the stall's print market name followed directly by the configured
        // market tip, with no separator added.
        if (SessionManager.getInstance().config.isEnablePrintMarket) {
            marketName = SessionManager.getInstance().userInfo.loginUser.cxmStall.printMarketName + SessionManager.getInstance().config.marketTip
        }
        var stallNickName = ""
        // Any exception while reading the login user and stall falls back to an empty stall name.
        // The nickname is preferred, and the stall's name is used only when the nickname is empty.
        try {
            val loginUser = SessionManager.getInstance().userInfo.loginUser
            stallNickName = loginUser.cxmStall.nickname
            if (TextUtils.isEmpty(stallNickName)) {
                stallNickName = loginUser.cxmStall.name
            }
        } catch (e: Exception) {
            stallNickName = ""
        }
        // Lines are numbered from 1 in list order, giving index texts 1., 2., 3. A null or empty
        // detail list yields an empty item list.
        val listGoodsEntity = java.util.ArrayList<OrderGoodsItem>()
        if (dockOrder.dkSaleOrderDetailVoLst != null && !dockOrder.dkSaleOrderDetailVoLst.isEmpty()) {
            var index = 0
            for (item in dockOrder.dkSaleOrderDetailVoLst) {
                index++
                val orderGoodsItem = OrderGoodsItem()
                orderGoodsItem.index = index.toString() + "."
                // With a supplier name, the batch column shows the formatted car number. Without
                // one it falls back to the category name, and it stays at the item's default when
                // both are empty.
                if (!TextUtils.isEmpty(item.supplierName)) {
                    orderGoodsItem.supplierName = item.supplierName
                    orderGoodsItem.batchCarNo =
                        PrintOrderUtils.formatCarNo(item.carNo)
                } else {
                    if (!TextUtils.isEmpty(item.categoryName)) {
                        orderGoodsItem.batchCarNo = item.categoryName
                    }
                }
                orderGoodsItem.goodsAttrName = item.goodsAttrName
                orderGoodsItem.remark = item.remark
                // The per-line goods amount appears only in pack mode with the goods-amount
                // setting on. A null goodsAmount passes through nonNullDecimal before 元 is
                // appended.
                if (printPack) {
                    if (SessionManager.getInstance().config.isEnableShowPrintMemoGoodsAmount) {
                        orderGoodsItem.orderGoodsAmount =
                            "货款: " + BigDecimalUtils.nonNullDecimal(item.goodsAmount) + "元"
                    }
                }
                // The whole order is passed along so the formatter can detect a single-line order
                // and strip spaces from the text.
                orderGoodsItem.saleDetail = formatDetailSaleText(
                    printSaleNumSingle,
                    printSupplierIndependentItem,
                    printSaleNumberAndWeight,
                    printPack,
                    item,
                    dockOrder
                )
                listGoodsEntity.add(orderGoodsItem)
            }
        }
        var showSpaceLine = ""
        // A filler line is requested for lists of five or fewer lines, including an empty list.
        // Six or more lines leave showSpaceLine empty.
        if (listGoodsEntity.size <= 5) {
            showSpaceLine = " "
        }
        var remark = ""
        if (!TextUtils.isEmpty(dockOrder.remark)) {
            remark = dockOrder.remark
        }
        // This clearing runs after the header amount was built, so turning the goods-amount
        // setting off suppresses the order goods amount in every mode, in addition to the per-line
        // check inside the loop.
        if (!SessionManager.getInstance().config.isEnableShowPrintMemoGoodsAmount) {
            orderGoodsAmount = ""
        }
        // Example of the two gates together: pack mode with the config flag off clears both
        // totals, while single-count mode with the flag off clears only the weight total.
        if (!isPrintSumNumAndWeight) {
            orderSaleNumber = ""
        }
        if (!enablePrintSumNumAndWeight) {
            orderSaleWeight = ""
        }
        // The fee title and text are written only here. If the fee setting is on and the buyer
        // provides the order but the mode skipped the fee or the amount was not positive, the
        // title is still set alongside an empty fee string.
        if (SessionManager.getInstance().isEnableChargeOrderFee) {
            if (dockOrder.isProvideByBuyer) {
                receipt.chargeOrderFeeName = SessionManager.getInstance().getAdditionalFeeTitle()
                receipt.setChargeOrderFee(chargeOrderFee)
            }
        }
        // A positive delivery time takes the createTime slot as a newline, the 送达日期： label and the
        // formatted date. A zero or negative value keeps the order's creation time instead.
        if (dockOrder.deliveryTime > 0) {
            receipt.setCreateTime("\n送达日期："+TimeFormatUtils.formatDate(dockOrder.deliveryTime));
        } else {
            receipt.setCreateTime(createTime);
        }
        // All values are written in one block at the end, so each field carries its final value
        // after every gate above has run.
        receipt.setBig(big)
        receipt.setSmall(small)
        receipt.setBuyerName(buyName)
        receipt.setCreateName(createName)
        receipt.setKey(key)
        receipt.setMarketName(marketName)
        receipt.setMemoName(memoName)
        receipt.setMemoNo(memoNo)
        receipt.setOrderGoodsAmount(orderGoodsAmount)
        receipt.setOrderItemList(listGoodsEntity)
        receipt.setOrderSaleNumber(orderSaleNumber)
        receipt.setOrderSaleWeight(orderSaleWeight)
        receipt.setStallName(stallNickName)
        receipt.setOrderTradeFee(orderTradeFee)
        receipt.setOrderSaleAmount(orderSaleAmount)
        receipt.setShowSpaceLine(showSpaceLine)
        receipt.setRemark(remark)
        return receipt
    }

    fun buildMemoFromOrder(
        linkMemo: Boolean,
        printSaleNumSingle: Boolean,
        printSupplierIndependentItem: Boolean,
        printSaleNumberAndWeight: Boolean,
        printPack: Boolean,
        dockOrder: PrintOrder
    ): OrderReceipt{
        // Same gate as in the dock builder: the count total depends on the config flag only in
        // pack, supplier-independent or number-and-weight mode.
        var isPrintSumNumAndWeight = true
        if (printPack || printSupplierIndependentItem || printSaleNumberAndWeight) {
            isPrintSumNumAndWeight = SessionManager.getInstance().config.isEnablePrintSumNumAndWeight
        }
        val enablePrintSumNumAndWeight = SessionManager.getInstance().config.isEnablePrintSumNumAndWeight
        var receipt = OrderReceipt()
        var big = ""
        var small = ""
        if (linkMemo) {
            big = OrderPrintUtils.formatTicketNumber(dockOrder.memoNo)
        } else {
            small = OrderPrintUtils.formatTicketNumber(dockOrder.memoNo)
        }
        var buyName = ""
        // Temporary customers print no buyer name; otherwise the buyer car number is appended in
        // parentheses when present.
        if (!OrderPrintUtils.isTemporaryCustomer(dockOrder.customerName)) {
            if (TextUtils.isEmpty(dockOrder.buyerCarNo)) {
                // The !! assertion throws if customerName is null here. This branch therefore
                // requires a non-null name whenever the customer is not temporary and has no car
                // number.
                buyName = dockOrder.customerName!!
            } else {
                buyName =
                    dockOrder.customerName + "(" + dockOrder.buyerCarNo + ")"
            }
        }
        val createName = dockOrder.personName
        val createTime = dockOrder.createTime
        var key = ""
        if (SessionManager.getInstance().config.isEnableAd) {
            key = SessionManager.getInstance().config.getAdContent()
        }
        var memoName = ""
        if (linkMemo) {
            memoName = "[货品联]"
        }

        val memoNo = OrderPrintUtils.formatTicketNumber(dockOrder.memoNo)

        var orderGoodsAmount = ""
        var orderTradeFee = ""
        var orderSaleAmount = ""
        var chargeOrderFee = ""
        // Pack or number-and-weight mode only. The sale amount comes from billAmount and the trade
        // fee from totalTradeFee, each with 元 appended.
        if (printPack || printSaleNumberAndWeight) {
            orderGoodsAmount = "${dockOrder.goodsAmount}元"
            if (SessionManager.getInstance().customTradeFee.isEnable) {
                orderTradeFee = SessionManager.getInstance().customTradeFee.showName +
                    ": " + "${dockOrder.totalTradeFee}元"
            }
            orderSaleAmount = "${dockOrder.billAmount}元"
            // The extra fee needs a buyer-provided order, the fee setting and a strictly positive
            // orderAdditionalFee; otherwise chargeOrderFee stays empty.
            if (dockOrder.provideByBuyer && SessionManager.getInstance().isEnableChargeOrderFee) {
                if (DecimalUtils.isGreater(dockOrder.orderAdditionalFee,
                        BigDecimal.ZERO)
                ) {
                    chargeOrderFee = "${dockOrder.orderAdditionalFee}元"
                }
            }

        }

        var orderSaleNumber = ""
        var orderSaleWeight = ""

        // Order-level totals pass through nonNullDecimal before toString. Non-positive totals
        // leave the strings empty, as in the dock builder.
        if (DecimalUtils.isGreater(dockOrder.printSumSaleNum, BigDecimal.ZERO)) {
            orderSaleNumber = BigDecimalUtils.nonNullDecimal(dockOrder.printSumSaleNum).toString()
        }

        if (DecimalUtils.isGreater(dockOrder.printSumSaleWeight, BigDecimal.ZERO)) {
            orderSaleWeight = BigDecimalUtils.nonNullDecimal(dockOrder.printSumSaleWeight).toString()
        }

        var marketName = ""
        if (SessionManager.getInstance().config.isEnablePrintMarket) {
            marketName = SessionManager.getInstance().userInfo.loginUser.cxmStall.printMarketName + SessionManager.getInstance().config.marketTip
        }
        // Nickname first, then the stall name; any exception while reading the session's user or
        // stall yields an empty stall name.
        var stallNickName = ""
        try {
            val loginUser = SessionManager.getInstance().userInfo.loginUser
            stallNickName = loginUser.cxmStall.nickname
            if (TextUtils.isEmpty(stallNickName)) {
                stallNickName = loginUser.cxmStall.name
            }
        } catch (e: Exception) {
            stallNickName = ""
        }
        val listGoodsEntity = java.util.ArrayList<OrderGoodsItem>()
        // goodsList is nullable. It is checked once here and then asserted with !! for the loop; a
        // null or empty list gives no line items.
        if (dockOrder.goodsList != null && !dockOrder.goodsList!!.isEmpty()) {
            var index = 0
            for (item in dockOrder.goodsList!!) {
                index++
                val orderGoodsItem = OrderGoodsItem()
                orderGoodsItem.index = index.toString() + "."
                // With a supplier name, the batch column shows the formatted car number; otherwise
                // it shows the category name when one exists.
                if (!TextUtils.isEmpty(item.supplierName)) {
                    orderGoodsItem.supplierName = item.supplierName
                    orderGoodsItem.batchCarNo =
                        PrintOrderUtils.formatCarNo(item.carNo)
                } else {
                    if (!TextUtils.isEmpty(item.categoryName)) {
                        orderGoodsItem.batchCarNo = item.categoryName
                    }
                }
                orderGoodsItem.goodsAttrName = item.productName
                orderGoodsItem.remark = item.remark

                // Line text is set before the per-line amount here, the reverse of the dock
                // builder. The two fields are independent, so this order does not change the
                // result.
                orderGoodsItem.saleDetail = formatGoodsSaleText(
                    printSaleNumSingle,
                    printSupplierIndependentItem,
                    printSaleNumberAndWeight,
                    printPack,
                    item,
                    dockOrder
                )
                // The per-line amount uses productAmount, made non-null, and appears only in pack
                // mode with the goods-amount setting on.
                if (printPack) {
                    if (SessionManager.getInstance().config.isEnableShowPrintMemoGoodsAmount) {
                        orderGoodsItem.orderGoodsAmount =
                            "货款: " + BigDecimalUtils.nonNullDecimal(item.productAmount) + "元"
                    }
                }
                listGoodsEntity.add(orderGoodsItem)
            }
        }
        var showSpaceLine = ""
        // The filler line is requested for five or fewer lines, including none.
        if (listGoodsEntity.size <= 5) {
            showSpaceLine = " "
        }
        var remark = ""
        if (!TextUtils.isEmpty(dockOrder.remark)) {
            remark = dockOrder.remark!!
        }
        // The fee title is set whenever the setting is on and the buyer provides the order, even
        // if the fee string stayed empty.
        if (SessionManager.getInstance().isEnableChargeOrderFee) {
            if (dockOrder.provideByBuyer) {
                receipt.chargeOrderFeeName = SessionManager.getInstance().getAdditionalFeeTitle()
                receipt.setChargeOrderFee(chargeOrderFee)
            }
        }
        // The header goods amount is cleared in every mode when the goods-amount setting is off.
        if (!SessionManager.getInstance().config.isEnableShowPrintMemoGoodsAmount) {
            orderGoodsAmount = ""
        }


        // The count total is cleared only when the gate computed at the start is off; the weight
        // total follows the config flag alone.
        if (!isPrintSumNumAndWeight) {
            orderSaleNumber = ""
        }
        if (!enablePrintSumNumAndWeight) {
            orderSaleWeight = ""
        }

        // A positive delivery time replaces the creation time in the createTime slot with a
        // labelled, formatted delivery date.
        if (dockOrder.deliveryTime > 0) {
            receipt.setCreateTime("\n送达日期："+TimeFormatUtils.formatDate(dockOrder.deliveryTime));
        } else {
            receipt.setCreateTime(createTime);
        }

        receipt.setBig(big)
        receipt.setSmall(small)
        receipt.setBuyerName(buyName)
        receipt.setCreateName(createName)
        receipt.setKey(key)
        receipt.setMarketName(marketName)
        receipt.setMemoName(memoName)
        receipt.setMemoNo(memoNo)
        receipt.setOrderGoodsAmount(orderGoodsAmount)
        receipt.setOrderItemList(listGoodsEntity)
        receipt.setOrderSaleNumber(orderSaleNumber)
        receipt.setOrderSaleWeight(orderSaleWeight)
        receipt.setStallName(stallNickName)
        receipt.setOrderTradeFee(orderTradeFee)
        receipt.setOrderSaleAmount(orderSaleAmount)
        receipt.setShowSpaceLine(showSpaceLine)
        receipt.setRemark(remark)
        return receipt
    }

    /**
     * Picks one formatter by fixed precedence: printSaleNumberSingle first, then
     * printSupplierIndependentItem, then printSaleNumberAndWeight, then printPack. With none set,
     * the text is empty. The chosen text then goes through two post-processing steps: space
     * removal for single-line orders and collapsing of the spaced separator.
     */
    fun formatDetailSaleText(
        printSaleNumberSingle: Boolean,
        printSupplierIndependentItem: Boolean,
        printSaleNumberAndWeight: Boolean,
        printPack: Boolean,
        item: SaleOrder2,
        dockOrder: OrderCustomerItem
    ): String? {
        var detailSaleText = ""
        if(printSaleNumberSingle){
            detailSaleText = formatDetailSimpleText(item)
        }else if(printSupplierIndependentItem){
            detailSaleText = formatDetailPackWeightText(item)
        }else if(printSaleNumberAndWeight){
            detailSaleText = formatDetailSaleNumberText(item)
        }else if(printPack){
            detailSaleText = formatDetailPackText(item)
        }
        // For an order with exactly one detail line, every space is removed, not only the leading
        // one, so ' 3箱 X 5元/箱' becomes '3箱X5元/箱'. The list is read without a null check and must
        // be non-null here, as it is inside buildMemoFromDock's loop.
        if (dockOrder.dkSaleOrderDetailVoLst.size == 1) {
            val supplyName = " "
            if (!TextUtils.isEmpty(supplyName)) {
                detailSaleText = detailSaleText.replace(supplyName, "")
            }
        }
        var detailSaleNumberText = ""
        // The spaced separator is collapsed: ' 3箱 X 5元/箱' splits into ' 3箱' and '5元/箱' and joins
        // as ' 3箱X5元/箱'. Only the first two parts are kept. If the split leaves one non-empty
        // part, as when the text ends in ' X ', the result is an empty string. Text without the
        // separator, such as the count-only formatters' output, is returned unchanged.
        if (detailSaleText.contains(" X ")) {
            val detailSaleArr = detailSaleText.split(" X ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (detailSaleArr.size > 1) {
                detailSaleNumberText = detailSaleArr[0] + "X" + detailSaleArr[1]
            }
        } else {
            detailSaleNumberText = detailSaleText
        }
        return detailSaleNumberText;
    }

    /**
     * Print-order counterpart of formatDetailSaleText, with the same flag precedence and the same
     * two post-processing steps. goodsList is asserted non-null, which holds when it is called
     * from buildMemoFromOrder's loop after that method's null check.
     */
    fun formatGoodsSaleText(
        printSaleNumberSingle: Boolean,
        printSupplierIndependentItem: Boolean,
        printSaleNumberAndWeight: Boolean,
        printPack: Boolean,
        item: ProductOrderLine,
        dockOrder: PrintOrder
    ): String? {
        var detailSaleText = ""
        if(printSaleNumberSingle){
            detailSaleText = formatGoodsSimpleText(item)
        }else if(printSupplierIndependentItem){
            detailSaleText = formatGoodsPackWeightText(item)
        }else if(printSaleNumberAndWeight){
            detailSaleText = formatGoodsSaleNumberText(item)
        }else if(printPack){
            detailSaleText = formatGoodsPackText(item)
        }

        // In a one-line order every space is stripped, so the later separator step finds no ' X '
        // and returns the text as is.
        if (dockOrder.goodsList!!.size == 1) {
            val supplyName = " "
            if (!TextUtils.isEmpty(supplyName)) {
                detailSaleText = detailSaleText.replace(supplyName, "")
            }
        }

        var detailSaleNumberText = ""
        if (detailSaleText.contains(" X ")) {
            val detailSaleArr = detailSaleText.split(" X ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (detailSaleArr.size > 1) {
                detailSaleNumberText = detailSaleArr[0] + "X" + detailSaleArr[1]
            }
        } else {
            detailSaleNumberText = detailSaleText
        }
        return detailSaleNumberText;
    }

    /**
     * Builds pack-mode text: a leading space, the quantity, ' X ', then the price. Kinds 1 and 2
     * price with the line's own unitPriceUnit, kind 7 prices per count unit, and every other kind
     * prices per weight unit from WeightUnitUtils.
     */
    fun formatDetailPackText(item: SaleOrder2): String {
        var detailSaleText = ""
        val numberUint = OrderPrintUtils.getNumberUnit(item)
        // The weight is added in parentheses only when it is positive and the line allows printing
        // weight. Example: saleNumber 3, count unit 箱, weight 20, price 5 and unitPriceUnit U give
        // ' 3箱(20<weight unit>) X 5U'. Only this kind passes the weight through nonNullDecimal.
        if (1 == item.packKind) {
            if (DecimalUtils.isGreater(item.saleWeight,
                    BigDecimal.ZERO
                ) && item.isEnablePrintWeight()
            ) {
                detailSaleText = " " + item.saleNumber +
                    numberUint + "(" + BigDecimalUtils.nonNullDecimal(item.saleWeight) + WeightUnitUtils.weightUnit() + ") X " + item.unitPrice + item.unitPriceUnit;
            } else {
                detailSaleText =
                    " " + item.saleNumber + numberUint + " X " + item.unitPrice + item.unitPriceUnit;
            }
        } else if (2 == item.packKind) {
            if (DecimalUtils.isGreater(item.saleWeight,
                    BigDecimal.ZERO
                ) && item.isEnablePrintWeight()
            ) {
                detailSaleText = " " + item.saleNumber +
                    numberUint + "(" + item.saleWeight +
                    WeightUnitUtils.weightUnit() + ") X " + item.unitPrice + item.unitPriceUnit;
            } else {
                detailSaleText =
                    " " + item.saleNumber + numberUint + " X " + item.unitPrice + item.unitPriceUnit;
            }
        } else if (7 == item.packKind) {
            //按件计量时，忽略重量
            detailSaleText =
                " " + item.saleNumber + numberUint + " X " + item.unitPrice + "元/" + numberUint;
        } else {
            // For other kinds, a count that rounds to zero means the line shows the weight alone.
            // Otherwise the weight is included only when positive, and isEnablePrintWeight is not
            // consulted in this branch.
            if (DecimalUtils.isEqualAfterRounding(item.saleNumber, BigDecimal.ZERO)) {
                //纯计重计价
                detailSaleText =
                    " " + item.saleWeight + WeightUnitUtils.weightUnit() + " X " + item.unitPrice + "元/" + WeightUnitUtils.weightUnit()
            } else {
                //件数＋重量
                if (DecimalUtils.isGreater(item.saleWeight,
                        BigDecimal.ZERO
                    )) {
                    // Example: count 2 箱, weight 15, price 4 give ' 2箱(15<weight unit>) X
                    // 4元/<weight unit>'. Without a positive weight, the count is still priced per
                    // weight unit.
                    detailSaleText = " " + item.saleNumber + numberUint +
                        "(" + item.saleWeight +
                        WeightUnitUtils.weightUnit() + ") X " + item.unitPrice + "元/" + WeightUnitUtils.weightUnit()
                } else {
                    //纯计件计价
                    detailSaleText =
                        " " + item.saleNumber + numberUint + " X " + item.unitPrice + "元/" + WeightUnitUtils.weightUnit()
                }
            }
        }
        return detailSaleText
    }

    /**
     * Same structure as formatDetailPackText for ProductOrderLine. OrderConstant pack types
     * replace the numeric kinds, countUnit is the count unit, and the unit-conversion type uses
     * multiUnit as both the count and the price unit.
     */
    fun formatGoodsPackText(item: ProductOrderLine): String {
        var goodsPackText = ""
        val numberUint = item.countUnit
        // Quantitative and free pack types build identical text: the count, an optional weight
        // (positive and allowed), ' X ', then the price with the line's unitPriceUnit.
        if (OrderConstant.PACK_TYPE_QUANTITATIVE == item.packType) {
            if (DecimalUtils.isGreater(item.weight,
                    BigDecimal.ZERO
                ) && item.enablePrintWeight()
            ) {
                goodsPackText = " " + item.count +
                    numberUint + "(" + item.weight + WeightUnitUtils.weightUnit() + ") X " +
                    item.unitPrice + item.unitPriceUnit;
            } else {
                goodsPackText =
                    " " + item.count + numberUint + " X " + item.unitPrice + item.unitPriceUnit;
            }
        } else if (OrderConstant.PACK_TYPE_FREE == item.packType) {
            if (DecimalUtils.isGreater(item.weight,
                    BigDecimal.ZERO
                ) && item.enablePrintWeight()
            ) {
                goodsPackText = " " + item.count +
                    numberUint + "(" + item.weight + WeightUnitUtils.weightUnit() + ") X " +
                    item.unitPrice + item.unitPriceUnit;
            } else {
                goodsPackText =
                    " " + item.count + numberUint + " X " + item.unitPrice + item.unitPriceUnit;
            }
        } else if (OrderConstant.PACK_TYPE_UNIT_CONVER == item.packType) {
            //按件计量时，忽略重量
            goodsPackText =
                " " + item.count + item.multiUnit + " X " + item.unitPrice + "元/" + item.multiUnit;
        } else {
            // For other pack types, a count rounding to zero prints the weight alone. Otherwise
            // the weight is included only when positive, and every case is priced per weight unit.
            if (DecimalUtils.isEqualAfterRounding(item.count, BigDecimal.ZERO)) {
                //纯计重
                goodsPackText = " " + item.weight + WeightUnitUtils.weightUnit() + " X " +
                    item.unitPrice + "元/" + WeightUnitUtils.weightUnit();
            } else {
                //件数＋重量
                if (DecimalUtils.isGreater(item.weight,
                        BigDecimal.ZERO
                    )) {
                    goodsPackText = " " + item.count +
                        numberUint + "(" + item.weight +
                        WeightUnitUtils.weightUnit() + ") X " + item.unitPrice + "元/" + WeightUnitUtils.weightUnit();
                } else {
                    //纯计件计价
                    goodsPackText =
                        " " + item.count + numberUint + " X " + item.unitPrice + "元/" + WeightUnitUtils.weightUnit();
                }
            }
        }
        return goodsPackText
    }

    /**
     * Used for supplier-independent mode. Each branch produces the same text as
     * formatDetailPackText, except that kind 1 appends saleWeight directly rather than through
     * nonNullDecimal.
     */
    fun formatDetailPackWeightText(item: SaleOrder2): String {
        var detailSaleText = ""
        val numberUint = OrderPrintUtils.getNumberUnit(item)
        if (1 == item.packKind) {
            if (DecimalUtils.isGreater(item.saleWeight,
                    BigDecimal.ZERO
                ) && item.isEnablePrintWeight()
            ) {
                detailSaleText = " " + item.saleNumber +
                    numberUint + "(" + item.saleWeight +
                    WeightUnitUtils.weightUnit() + ") X " + item.unitPrice + item.unitPriceUnit;
            } else {
                detailSaleText =
                    " " + item.saleNumber + numberUint + " X " + item.unitPrice + item.unitPriceUnit;
            }
        } else if (2 == item.packKind) {
            if (DecimalUtils.isGreater(item.saleWeight,
                    BigDecimal.ZERO
                ) && item.isEnablePrintWeight()
            ) {
                detailSaleText = " " + item.saleNumber +
                    numberUint + "(" + item.saleWeight +
                    WeightUnitUtils.weightUnit() + ") X " + item.unitPrice +
                    item.unitPriceUnit
            } else {
                detailSaleText =
                    " " + item.saleNumber + numberUint + " X " + item.unitPrice + item.unitPriceUnit;
            }
        } else if (7 == item.packKind) {
            //按件计量时，忽略重量
            detailSaleText =
                " " + item.saleNumber + numberUint + " X " + item.unitPrice + "元/" + numberUint;
        } else {
            // A count that rounds to zero shows only the weight. A non-zero count shows the weight
            // in parentheses only when it is positive, and the price is always per weight unit.
            if (DecimalUtils.isEqualAfterRounding(item.saleNumber, BigDecimal.ZERO)) {
                //纯计重计价
                detailSaleText =
                    " " + item.saleWeight + WeightUnitUtils.weightUnit() + " X " + item.unitPrice + "元/" + WeightUnitUtils.weightUnit();
            } else {
                //件数＋重量
                if (DecimalUtils.isGreater(item.saleWeight,
                        BigDecimal.ZERO
                    )) {
                    detailSaleText = " " + item.saleNumber +
                        numberUint + "(" + item.saleWeight +
                        WeightUnitUtils.weightUnit() + ") X " + item.unitPrice +
                        "元/" + WeightUnitUtils.weightUnit()
                } else {
                    //纯计件计价
                    detailSaleText =
                        " " + item.saleNumber + numberUint + " X " + item.unitPrice + "元/" + WeightUnitUtils.weightUnit();
                }
            }
        }
        return detailSaleText
    }

    /**
     * Branch by branch this produces the same text as formatGoodsPackText. In the
     * count-plus-weight case, ')' and ' X ' are appended separately, which gives the same
     * characters.
     */
    fun formatGoodsPackWeightText(item: ProductOrderLine): String {
        var goodsPackWeightText = ""
        val numberUint = item.countUnit
        if (OrderConstant.PACK_TYPE_QUANTITATIVE == item.packType) {
            if (DecimalUtils.isGreater(item.weight,
                    BigDecimal.ZERO
                ) && item.enablePrintWeight()
            ) {
                goodsPackWeightText = " " + item.count +
                    numberUint + "(" + item.weight + WeightUnitUtils.weightUnit() + ") X " +
                    item.unitPrice + item.unitPriceUnit
            } else {
                goodsPackWeightText =
                    " " + item.count + numberUint + " X " + item.unitPrice + item.unitPriceUnit;
            }
        } else if (OrderConstant.PACK_TYPE_FREE == item.packType) {
            if (DecimalUtils.isGreater(item.weight,
                    BigDecimal.ZERO
                ) && item.enablePrintWeight()
            ) {
                goodsPackWeightText = " " + item.count +
                    numberUint + "(" + item.weight + WeightUnitUtils.weightUnit() + ") X " +
                    item.unitPrice + item.unitPriceUnit;
            } else {
                goodsPackWeightText =
                    " " + item.count + numberUint + " X " + item.unitPrice + item.unitPriceUnit;
            }
        } else if (OrderConstant.PACK_TYPE_UNIT_CONVER == item.packType) {
            //按件计量时，忽略重量
            goodsPackWeightText =
                " " + item.count + item.multiUnit + " X " + item.unitPrice + "元/" + item.multiUnit;
        } else {
            // A zero count prints the weight alone, priced per weight unit; otherwise the weight
            // is shown only when positive.
            if (DecimalUtils.isEqualAfterRounding(item.count, BigDecimal.ZERO)) {
                //纯计重
                goodsPackWeightText = " " + item.weight + WeightUnitUtils.weightUnit() + " X " +
                    item.unitPrice + "元/" + WeightUnitUtils.weightUnit()
            } else {
                //件数＋重量
                if (DecimalUtils.isGreater(item.weight,
                        BigDecimal.ZERO
                    )) {
                    goodsPackWeightText = " " + item.count +
                        numberUint + "(" + item.weight +
                        WeightUnitUtils.weightUnit() + ")" + " X " + item.unitPrice +
                        "元/" + WeightUnitUtils.weightUnit();
                } else {
                    //纯计件计价
                    goodsPackWeightText =
                        " " + item.count + numberUint + " X " + item.unitPrice + "元/" + WeightUnitUtils.weightUnit();
                }
            }
        }
        return goodsPackWeightText
    }

    /**
     * Number-and-weight mode text: the count and weight part of the pack formatter without the
     * price. formatDetailSaleText therefore passes it through the separator step unchanged.
     * Example: kind 1, saleNumber 3, unit 箱, weight 20 give ' 3箱(20<weight unit>)'.
     */
    fun formatDetailSaleNumberText(item: SaleOrder2): String {
        var detailSaleText = ""
        val numberUint = OrderPrintUtils.getNumberUnit(item)
        // Kind 1 builds the count first and then appends the weight when it is positive and
        // allowed. Kind 2 reaches the same text by choosing between two complete strings.
        if (1 == item.packKind) {
            detailSaleText = " " + item.saleNumber + numberUint
            if (DecimalUtils.isGreater(item.saleWeight,
                    BigDecimal.ZERO
                ) && item.isEnablePrintWeight()
            ) {
                detailSaleText =
                    detailSaleText + "(" + BigDecimalUtils.nonNullDecimal(item.saleWeight) +
                        WeightUnitUtils.weightUnit() + ")"
            }
        } else if (2 == item.packKind) {
            if (DecimalUtils.isGreater(item.saleWeight,
                    BigDecimal.ZERO
                ) && item.isEnablePrintWeight()
            ) {
                detailSaleText = " " + item.saleNumber +
                    numberUint + "(" + item.saleWeight +
                    WeightUnitUtils.weightUnit() + ")";
            } else {
                detailSaleText = " " + item.saleNumber + numberUint
            }
        } else if (7 == item.packKind) {
            //按件计量时，忽略重量
            detailSaleText = " " + item.saleNumber + numberUint
        } else {
            // A count rounding to zero prints the weight alone. Otherwise the weight follows the
            // count only when positive, without checking isEnablePrintWeight.
            if (DecimalUtils.isEqualAfterRounding(item.saleNumber, BigDecimal.ZERO)) {
                //纯计重计价
                detailSaleText = " " + item.saleWeight +
                    WeightUnitUtils.weightUnit();
            } else {
                //件数＋重量
                if (DecimalUtils.isGreater(item.saleWeight,
                        BigDecimal.ZERO
                    )) {

                    detailSaleText = " " + item.saleNumber + numberUint +
                        "(" + item.saleWeight + WeightUnitUtils.weightUnit() + ")";
                } else {
                    //纯计件计价

                    detailSaleText = " " + item.saleNumber + numberUint
                }
            }
        }
        return detailSaleText
    }

    /**
     * ProductOrderLine version of the count-and-weight text. The unit-conversion type prints the
     * count with multiUnit and never a weight.
     */
    fun formatGoodsSaleNumberText(item: ProductOrderLine): String {
        var goodsSaleNumberText = ""
        val numberUint = item.countUnit
        if (OrderConstant.PACK_TYPE_QUANTITATIVE == item.packType) {
            if (DecimalUtils.isGreater(item.weight,
                    BigDecimal.ZERO
                ) && item.enablePrintWeight()
            ) {
                goodsSaleNumberText =
                    " " + item.count + numberUint + "(" + item.weight + WeightUnitUtils.weightUnit() + ")"
            } else {
                goodsSaleNumberText = " " + item.count + numberUint
            }
        } else if (OrderConstant.PACK_TYPE_FREE == item.packType) {

            if (DecimalUtils.isGreater(item.weight,
                    BigDecimal.ZERO
                ) && item.enablePrintWeight()
            ) {
                goodsSaleNumberText =
                    " " + item.count + numberUint + "(" + item.weight + WeightUnitUtils.weightUnit() + ")"
            } else {
                goodsSaleNumberText = " " + item.count + numberUint
            }
        } else if (OrderConstant.PACK_TYPE_UNIT_CONVER == item.packType) {
            //按件计量时，忽略重量
            goodsSaleNumberText = " " + item.count + item.multiUnit
        } else {
            // For other pack types, a zero count shows the weight alone, and a positive weight is
            // appended to a non-zero count.
            if (DecimalUtils.isEqualAfterRounding(item.count, BigDecimal.ZERO)) {
                //纯计重
                goodsSaleNumberText = " " + item.weight + WeightUnitUtils.weightUnit()
            } else {
                //件数＋重量
                if (DecimalUtils.isGreater(item.weight,
                        BigDecimal.ZERO
                    )) {
                    goodsSaleNumberText = " " + item.count + numberUint +
                        "(" + item.weight + WeightUnitUtils.weightUnit() + ")"
                } else {
                    //纯计件计价
                    goodsSaleNumberText = " " + item.count + numberUint
                }
            }
        }
        return goodsSaleNumberText
    }

    /**
     * Single-count mode text. For kinds 1, 2 and 7 it matches formatDetailSaleNumberText, except
     * that kind 1 appends saleWeight without nonNullDecimal. Other kinds follow a different rule,
     * below.
     */
    fun formatDetailSimpleText(item: SaleOrder2): String {
        var detailSaleText = ""
        val numberUint = OrderPrintUtils.getNumberUnit(item)
        if (1 == item.packKind) {
            detailSaleText = " " + item.saleNumber + numberUint
            if (DecimalUtils.isGreater(item.saleWeight,
                    BigDecimal.ZERO
                ) && item.isEnablePrintWeight()
            ) {
                detailSaleText =
                    detailSaleText + "(" + item.saleWeight + WeightUnitUtils.weightUnit() + ")"
            }
        } else if (2 == item.packKind) {
            if (DecimalUtils.isGreater(item.saleWeight,BigDecimal.ZERO) && item.isEnablePrintWeight()) {
                detailSaleText = " " + item.saleNumber +
                    numberUint + "(" + item.saleWeight +
                    WeightUnitUtils.weightUnit() + ")";
            } else {
                detailSaleText = " " + item.saleNumber + numberUint
            }
        } else if (7 == item.packKind) {
            //按件计量时，忽略重量
            detailSaleText = " " + item.saleNumber + numberUint
        } else if(!StringUtils.isBlankText(item.saleNumber) &&
            !DecimalUtils.isEqualAfterRounding(item.saleNumber, BigDecimal.ZERO)){
            // For other kinds, a count that is present and does not round to zero always prints
            // with the weight in parentheses, even when the weight is not positive. A blank or
            // zero count prints the weight alone.
            detailSaleText = " " + item.saleNumber + numberUint +
                "(" + item.saleWeight + WeightUnitUtils.weightUnit() + ")";
        }else{
            detailSaleText = " " + item.saleWeight +
                WeightUnitUtils.weightUnit();
        }
        return detailSaleText
    }

    /**
     * For every pack type this builds the same text as formatGoodsSaleNumberText. Unlike
     * formatDetailSimpleText, other pack types include the weight only when it is positive.
     */
    fun formatGoodsSimpleText(item: ProductOrderLine): String {
        var goodsSimpleText = ""
        val numberUint = item.countUnit
        if (OrderConstant.PACK_TYPE_QUANTITATIVE == item.packType) {
            if (DecimalUtils.isGreater(item.weight,
                    BigDecimal.ZERO
                ) && item.enablePrintWeight()
            ) {
                goodsSimpleText =
                    " " + item.count + numberUint + "(" + item.weight + WeightUnitUtils.weightUnit() + ")"
            } else {
                goodsSimpleText = " " + item.count + numberUint
            }
        } else if (OrderConstant.PACK_TYPE_FREE == item.packType) {
            if (DecimalUtils.isGreater(item.weight,
                    BigDecimal.ZERO
                ) && item.enablePrintWeight()
            ) {
                goodsSimpleText =
                    " " + item.count + numberUint + "(" + item.weight + WeightUnitUtils.weightUnit() + ")"
            } else {
                goodsSimpleText = " " + item.count + numberUint
            }
        } else if (OrderConstant.PACK_TYPE_UNIT_CONVER == item.packType) {
            //按件计量时，忽略重量
            goodsSimpleText = " " + item.count + item.multiUnit
        } else {
            // A count rounding to zero prints only the weight.
            if (DecimalUtils.isEqualAfterRounding(item.count, BigDecimal.ZERO)) {
                //纯计重
                goodsSimpleText = " " + item.weight + WeightUnitUtils.weightUnit()
            } else {
                //件数＋重量
                if (DecimalUtils.isGreater(item.weight,
                        BigDecimal.ZERO
                    )) {
                    // The weight is appended to a non-zero count only when it is positive;
                    // otherwise the count prints with its unit alone.
                    goodsSimpleText = " " + item.count + numberUint +
                        "(" + item.weight + WeightUnitUtils.weightUnit() + ")"
                } else {
                    //纯计件计价
                    goodsSimpleText = " " + item.count + numberUint
                }
            }
        }
        return goodsSimpleText
    }
}
