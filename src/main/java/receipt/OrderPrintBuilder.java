/*
 * Turns a PrintOrder plus the logged-in session's stall and print settings into a ReceiptParams
 * object of ready-made strings for one receipt copy. buildOrderPrintData first gathers header
 * fields such as stall, market title, buyer, cashier, ticket numbers and time labels. It then
 * turns each goods line into an OrderItem whose attribute strings come from buildGoodsAttributes,
 * packed three to a row, and collects returned baskets. Amount fields are picked by print type and
 * order status, and a later basket-refund pass can override them. Both methods read
 * SessionManager's singleton at call time, so the same order can print differently under different
 * session settings.
 */
package receipt;

import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.SingletonHolder;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.DockPrintManager;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils;
import com.cydatra.cxm.caixm.utils.WeightUnitUtils;
import com.telvito.calculate.entity.OrderConstant;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.NamedValue;
import app.cart.BasketVOItem;
import app.cart.PayMethodAmount;
import app.cashier.model.AttrRow;
import app.cashier.model.BasketItem2;
import app.cashier.model.OrderItem;
import app.cashier.model.PaymentLine;
import app.cashier.model.ReceiptParams;
import app.util2.DateUtils;
import app.util2.StringUtils;
import print.order.PrintOrder;
import print.order.PrintType;
import print.order.ProductOrderLine;

/**
 * Holds only static builders and keeps no instance state, so calls share nothing except what
 * SessionManager holds.
 */
public class OrderPrintBuilder {

    /**
     * 根据订单实体构建打印参数
     *
     * @param printCount 打印次数
     * @param printType  联名，如买家联、留存联、只打印留存联
     * @param order      订单实体
     * @return 打印参数
     */
    public static ReceiptParams buildOrderPrintData(int printCount, String printType, PrintOrder order) {
        ReceiptParams receiptParams = new ReceiptParams();
        // Reads through the whole session chain without a guard, so a session with no logged-in
        // user or stall fails here, unlike the stall-name lookup further down.
        String address = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getAddress();
        String printerTime = order.getPrintTime();
        // Starts empty and is replaced only in the normal-sale branch when payAmount is above zero
        // and a multi-method list exists; its emptiness later decides which payment lines are set.
        List<PayMethodAmount> paymentAmountList = new ArrayList<>();
        List<BasketItem2> basketList = new ArrayList<>();

        String printerCount = "";
        // String.valueOf keeps MessageFormat from applying number grouping, so a count of 1000
        // prints as "1000" rather than "1,000"; a count of 2 gives "第2次打印".
        if (SessionManager.getInstance().getConfig().isEnablePrintSN() && printCount > 0) {
            printerCount = MessageFormat.format("第{0}次打印", String.valueOf(printCount));
        }
        String endDate = "";
        String buyerCreditAmount="";
        // Buyer total credit and the end date are filled together, and only for a non-temporary
        // customer name with the option on and a total above zero; otherwise both stay empty.
        if (!(OrderPrintUtils.isTemporaryCustomerName(order.getCustomerName())) && SessionManager.getInstance().getConfig().isEnablePrintBuyerTotalCredit() && (DecimalUtils.isGreater(order.getBuyerCreditTotal(),BigDecimal.ZERO))) {
            buyerCreditAmount = order.getBuyerCreditTotal().toString();
            endDate = printerTime;
        }
        String printTypeTag = printType;
        // The retain-only mode gets the same label as the retained copy, so every later check on
        // printTypeTag treats it as that copy; the basket section below checks the raw printType
        // instead and lists all three values.
        if ("只打印留存联".equals(printType)) {
            printTypeTag = "留存联";
        }

        String buyerName = "";
        if(OrderPrintUtils.isTemporaryCustomerListed(order.getCustomerName())) {
            buyerName = "贵宾客户";
        } else {
            buyerName = order.getCustomerName();
        }

        String cashierName = order.getCreateName();
        String qrCode = "";
        String mark = "";
        // QR code and mark text are set only on the buyer copy; the order-QR option wins over the
        // basic-app QR, and TextUtils.isEmpty also covers null, so qrCode is never null after this
        // block.
        if ("买家联".equals(printTypeTag)) {
            if (SessionManager.getInstance().getConfig().isEnableOrderQrcode()) {
                qrCode = SingletonHolder.getInstance().buildWxCreditUrl(order.getBuyerUid(), order.getOrderNo());
                mark = DockPrintManager.getTraceabilityHint();
            } else if (SessionManager.getInstance().getConfig().isEnableQrcodeForBasicApp()) {
                qrCode = SessionManager.getInstance().getConfig().getQrcodeForBasicApp();
                if (TextUtils.isEmpty(qrCode)){
                    qrCode = "";
                }
                mark = SessionManager.getInstance().getConfig().getAdContentForBasicApp();
            }

        }
        String key = "";
        // Ad text is used only as a fallback when neither a QR code nor a mark was set, so on
        // non-buyer copies with ads enabled it is always filled.
        if (TextUtils.isEmpty(qrCode) && TextUtils.isEmpty(mark) && SessionManager.getInstance().getConfig().isEnableAd()){
            key = SessionManager.getInstance().getConfig().getAdContent();
        }

        String printMarketName = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName();
        String marketTitle = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getMarketTitle();
        String marketName = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName();
        String memoNo = "";
        // A memo number of zero or less leaves memoNo empty rather than formatting it.
        if (order.getMemoNo() > 0) {
            memoNo = OrderPrintUtils.formatTicketNumber(order.getMemoNo());
        }
        String orderTitle = OrderPrintUtils.getOrderStatusText(order);
        String operation1 = OrderPrintUtils.getPrintTimeLabel(order.getPrintType());  // 操作名称
        String operateTime1 = order.getBillTime(); // 操作时间

        // Drops one trailing colon from the label, e.g. "abc:" becomes "abc".
        if (operation1.endsWith(":")) {
            operation1 = operation1.substring(0, operation1.length() - 1);
        }

        String operation2 = "";
        String operateTime2 = "";

        // Order type "7" adds a second time line with the creation time; the return-voucher branch
        // below clears it again.
        if ("7".equals(order.getOrderType())) {
            operation2 = "开单时间";
            operateTime2 = order.getCreateTime();
        }

        // For today's full or partial payments only the label changes to the cashier-time text;
        // the time value stays the bill time.
        if (!StringUtils.isBlankText(order.getCustomizeStatus())) {
            if (order.getCustomizeStatus().equals("部分付款(今日)") || order.getCustomizeStatus().equals("付款(今日)")) {
                operation1 = "收银时间";
            }
        }

        String stallName = "";
        // Prefers the stall nickname and falls back to the stall name; if any lookup throws,
        // stallName keeps whatever was set before the exception, possibly "".
        try {
            LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
            stallName = loginUser.getCxmStall().getNickname();
            if (TextUtils.isEmpty(stallName)) {
                stallName = loginUser.getCxmStall().getName();
            }
        } catch (Exception e) {

        }

        String todayNo = OrderPrintUtils.padToFourDigits(order.getTodayNo());
        String remark = order.getRemark();
        List<OrderItem> orderItemList = new ArrayList<>();
        String salerName = "";

        List<ProductOrderLine> goodsList = order.getGoodsList();
        // goodsList must not be null; an empty list leaves orderItemList empty and salerName "".
        if (!goodsList.isEmpty()) {
            // Numbers products from 1 in list order, giving names like "1.name".
            int addNum = 1;
            // The flag is the negation of the unit-price option, and buildGoodsAttributes turns a
            // true flag into a "0" price that fails its above-zero check, so unit prices print
            // only when getEnablePrintUnitPrice is true.
            boolean isPrintUnitPrice = !SessionManager.getInstance().getConfig().getEnablePrintUnitPrice();

            List<NamedValue> salerInfos = new ArrayList<>();
            for (ProductOrderLine goods : goodsList) {
                OrderItem orderItem = new OrderItem();
                orderItem.setRemark(goods.getRemark());
                // Basket details for a goods line are filled only when its basket count is above
                // zero; nonNullDecimal keeps null sub-values from breaking the string building.
                if (DecimalUtils.isGreater(goods.getBasketCount(),BigDecimal.ZERO)) {
                    orderItem.setBasket("有筐子");
                    orderItem.setBasketCount("数量:" + BigDecimalUtils.nonNullDecimal(goods.getBasketCount()).toString());
                    orderItem.setBasketName(goods.getBasketName());
                    orderItem.setBasketType(goods.getBasketType());
                    orderItem.setBasketUnitPrice("单价:" + BigDecimalUtils.nonNullDecimal(goods.getBasketUnitPrice()).toString());
                    orderItem.setSubTotalDepositAmount("筐金额:" + BigDecimalUtils.nonNullDecimal(goods.getSubTotalDepositAmount()).toString());
                    orderItem.setSubHeaderTotalDepositAmount("小计：" + BigDecimalUtils.nonNullDecimal(goods.getSubTotalDepositAmount()).toString());
                }

                String includeTip = "";
                if (goods.isInclude()) {
                    includeTip = "(包)";
                }

                String replenishTip = "";
                // Replenish clears the include tag, so a line that is both shows only "(补货)"; an
                // include-only line with amount 12.50 prints "小计:12.50(包)".
                if (goods.isReplenish()) {
                    replenishTip = "(补货)";
                    includeTip = "";
                }

                orderItem.setSaleAmount(MessageFormat.format("小计:{0}{1}", goods.getOrderAmountWithEtcFee().toString(), replenishTip + includeTip));
                String supplyName = "";
                // Supplier and car number are appended only on non-buyer copies and only when a
                // supplier name exists, e.g. "1.name (supplier car)".
                if (!"买家联".equals(printTypeTag) && !TextUtils.isEmpty(goods.getSupplierName())) {
                    supplyName = " (" + goods.getSupplierName() + " " + PrintOrderUtils.formatCarNo(goods.getCarNo()) + ")";
                }

                // 构建商品数量、规格、重量、单价、货款及费用，每行三项

                List<String> attrs = buildGoodsAttributes(goods, isPrintUnitPrice);
                // Splits attributes into rows of three, e.g. seven attributes give rows of 3, 3
                // and 1; the size checks below fill only as many keys as the row has and leave the
                // rest unset.
                List<List<String>> attrGroup = ReceiptTextUtils.chunkList(attrs, 3);
                List<AttrRow> attrList = new ArrayList<>();
                for (List<String> group : attrGroup) {
                    AttrRow attrRow = new AttrRow();
                    if (group.size() >= 3) {
                        attrRow.setKey1(group.get(0));
                        attrRow.setKey2(group.get(1));
                        attrRow.setKey3(group.get(2));
                    } else if (group.size() >= 2) {
                        attrRow.setKey1(group.get(0));
                        attrRow.setKey2(group.get(1));
                    } else if (group.size() >= 1) {
                        attrRow.setKey1(group.get(0));
                    }
                    attrList.add(attrRow);
                }
                orderItem.setGoodsAttrName(addNum + "." + goods.getProductName() + supplyName);
                orderItem.setAttrList(attrList);
                orderItemList.add(orderItem);
                // A seller is recorded only with a non-empty name; the phone is taken as is. All
                // names are joined once after the loop.
                if (!TextUtils.isEmpty(goods.getSalerName())) {
                    salerInfos.add(new NamedValue(goods.getSalerName(), goods.getSalerPhone()));
                }
                addNum += 1;
            }
            salerName = DockPrintManager.joinSalerNames(salerInfos);
        }

        String basketTotalAmount = "";
        String showBasket = "";
        int basketIndex = 0;
        // Any other print type skips the basket section, so basketList stays empty and showBasket
        // and basketTotalAmount stay "".
        if ("买家联".equals(printType) || "留存联".equals(printType) || "只打印留存联".equals(printType)) {
            if (order.getBasketVO() != null && order.getBasketVO().getBasketList() != null && !order.getBasketVO().getBasketList().isEmpty()) {
                for (BasketVOItem basket : order.getBasketVO().getBasketList()) {
                    // Only baskets with a positive count get an index, so numbering stays
                    // contiguous: counts 2, 0, 3 give "1." and "2.".
                    if (DecimalUtils.isGreater(basket.getBasketCount(),BigDecimal.ZERO)) {
                        basketIndex += 1;
                        BasketItem2 basketItem = new BasketItem2();
                        basketItem.setBasketCount(BigDecimalUtils.nonNullDecimal(basket.getBasketCount()) + "个");
                        basketItem.setIndex(String.valueOf(basketIndex) + '.');
                        basketItem.setSubTotalDepositAmount(BigDecimalUtils.nonNullDecimal(basket.getBasketAmount()) + "元");
                        basketItem.setBasketName(basket.getBasketName());
                        basketItem.setBasketType(String.valueOf(basket.getBasketType()));
                        basketItem.setBasketUnitPrice(BigDecimalUtils.nonNullDecimal(basket.getBasketUnitPrice()).toString() + "元/个");
                        basketList.add(basketItem);
                    }
                }
                // A null total basket amount prints as "0" rather than empty.
                basketTotalAmount = (order.getBasketVO().getTotalBasketAmount() == null) ? "0" : BigDecimalUtils.nonNullDecimal(order.getBasketVO().getTotalBasketAmount()).toString();
            }
        }
        // The basket section header is set only when at least one basket line was built.
        if (!basketList.isEmpty()) {
            showBasket = "收筐记录";
        }

        String provideByBuyerFules = "";
        // The fee value needs three conditions, but the fee name below is set on just two, so the
        // name can print with an empty amount when the fee is zero.
        if (order.getProvideByBuyer() && SessionManager.getInstance().isEnableChargeOrderFee() && DecimalUtils.isGreater(order.getOrderAdditionalFee(),BigDecimal.ZERO)) {
            provideByBuyerFules = order.getOrderAdditionalFee().toString();
        }

        String refundAmount = "";
        String payableAmount = "";
        String creditAmount = "";
        String totalAmount = "";
        String orderDiscountAmount = "";
        String paymentAmount = "";
        String reopenOrderType = "";
        String actualRefundAmount = "";
        String returnPaymentAmount = "";

        // Branches are tried in order: refund print type, cancel print type, status 25 return,
        // then normal sale; only the normal-sale branch fills credit, discount, total, payable and
        // payment amounts.
        if (order.getPrintType() == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND) {
            // Both refund fields come from getRefundAmount, with null printed as "0".
            refundAmount = (order.getRefundAmount() == null) ? "0" : BigDecimalUtils.nonNullDecimal(order.getRefundAmount()).toString();
            actualRefundAmount = (order.getRefundAmount()==null) ? "0" : BigDecimalUtils.nonNullDecimal(order.getRefundAmount()).toString();
            orderTitle = "退款凭证";
        } else if (order.getPrintType() == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL){
            refundAmount = "0";
            actualRefundAmount = "0";
            orderTitle = "作废凭证";
        } else if (order.getOrderStatus() == 25){  // 退货凭证
            operateTime1 = order.getBillTime();
            if (DecimalUtils.isGreater(order.getReturnPaymentAmount(),BigDecimal.ZERO)) {
                returnPaymentAmount = order.getReturnPaymentAmount().toString();
            }
            if (DecimalUtils.isGreater(order.getOriginOrderSaleAmount(),BigDecimal.ZERO)) {
                refundAmount = "" + BigDecimalUtils.nonNullDecimal(order.getOriginOrderSaleAmount());
            }
            if (DecimalUtils.isGreater(order.getRefundAmount(),BigDecimal.ZERO)) {
                actualRefundAmount = "" + BigDecimalUtils.nonNullDecimal(order.getRefundAmount());
            }
            operation1 = "退货时间";
            orderTitle = "退货凭证";
            operation2 = "";
            operateTime2 = "";
        } else {
            if (order.getCreditAmount() != null && DecimalUtils.isGreater(order.getCreditAmount(),BigDecimal.ZERO)) {
                creditAmount = BigDecimalUtils.nonNullDecimal(order.getCreditAmount()).toString();
            }

            if (order.getOrderDiscountAmount() != null && DecimalUtils.isGreater(order.getOrderDiscountAmount(),BigDecimal.ZERO)) {
                orderDiscountAmount = BigDecimalUtils.nonNullDecimal(order.getOrderDiscountAmount()).toString();
            }

            if (order.getTotalAmount() != null) {
                totalAmount = BigDecimalUtils.nonNullDecimal(order.getTotalAmount()).toString();
            }

            // Payable is shown only when there is a discount or over-change amount and payable is
            // above zero; the printed value is taken from getBillAmount.
            if ((DecimalUtils.isGreater(order.getOrderDiscountAmount(),BigDecimal.ZERO) || DecimalUtils.isGreater(order.getOverChangeAmount(),BigDecimal.ZERO)) && order.getPayableAmount() != null) {
                if (DecimalUtils.isGreater(order.getPayableAmount(),BigDecimal.ZERO)) {
                    payableAmount = BigDecimalUtils.nonNullDecimal(order.getBillAmount()).toString();
                }
            }
            if (DecimalUtils.isGreater(order.getPayAmount(),BigDecimal.ZERO)) {
                paymentAmount = order.getPayAmount().toString();
                if (order.getPayMethodMulti() != null) {
                    paymentAmountList = order.getPayMethodMulti();
                }
            }
        }
        // Applied after every branch, so a reopened order gets the "(改单)" tag on refunds, cancels,
        // returns and sales alike.
        if (2 == order.getOrderReopenType()) {
            reopenOrderType = "(改单)";
        }

        // The original sale amount feeds either the sum total or the plain total further down.
        String originSaleAmount = order.getOriginOrderSaleAmount().toString();

        // Pay lines are built here only for a non-empty list; the zero-payment line below is set
        // only when the list is empty, so the two never overwrite each other.
        if (!paymentAmountList.isEmpty()) {
            receiptParams.setPaymentAmountList(ReceiptTextUtils.INSTANCE.buildPayLines(paymentAmountList));
        }

        // 有筐金额时，按实际退款情况调整金额和标题
        if (order.getBasketVO() != null && DecimalUtils.isGreater(order.getBasketVO().getTotalBasketAmount(),BigDecimal.ZERO)) {
            BigDecimal order_totalAmount = order.getTotalAmount() != null ? order.getTotalAmount() : BigDecimal.ZERO;
            BigDecimal order_refundAmount = order.getActualRefundAmount() != null ? order.getActualRefundAmount() : BigDecimal.ZERO;
            BigDecimal order_payableAmount = order.getPayableAmount() != null ? order.getPayableAmount() : BigDecimal.ZERO;
            BigDecimal order2_orderDiscountAmount = order.getOrderDiscountAmount() != null ? order.getOrderDiscountAmount() : BigDecimal.ZERO;

            String refundable_amount = ReceiptTextUtils.formatAmount(order.getRefundableAmount());
            String actual_refund_amount = ReceiptTextUtils.formatAmount(order_refundAmount);
            refundAmount = refundable_amount;
            actualRefundAmount = actual_refund_amount;

            // With an actual refund above zero, e.g. 5, the title becomes the refund voucher,
            // total and credit are cleared, and payable is cleared too when a discount exists.
            if (DecimalUtils.isGreater(order_refundAmount,BigDecimal.ZERO)) {
                if (!DecimalUtils.isEqualAfterRounding(order2_orderDiscountAmount,BigDecimal.ZERO)) {
                    payableAmount = "";
                }
                DecimalUtils.isEqualAfterRounding(order_totalAmount,BigDecimal.ZERO);
                totalAmount = "";
                creditAmount = "";
                orderTitle = "退款凭证";
            } else {
                // Reached when the actual refund is not above zero; the reset applies only when
                // refund and payable both round to zero.
                if (DecimalUtils.isEqualAfterRounding(order_refundAmount,BigDecimal.ZERO) && DecimalUtils.isEqualAfterRounding(order_payableAmount,BigDecimal.ZERO)) {
                    if (!DecimalUtils.isEqualAfterRounding(order2_orderDiscountAmount,BigDecimal.ZERO)) {
                        payableAmount = "";
                    }
                    if (DecimalUtils.isEqualAfterRounding(order_totalAmount,BigDecimal.ZERO)) {
                        totalAmount = "0";
                    }
                    // With no payment methods the receipt still gets one payment line built with
                    // "0" and the actual-paid label.
                    if (paymentAmountList.isEmpty()) {
                        List<PaymentLine> zeroPaymentList = new ArrayList<>();
                        PaymentLine paymentLine = new PaymentLine("0", "", "实    付：");
                        zeroPaymentList.add(paymentLine);
                        receiptParams.setPaymentAmountList(zeroPaymentList);
                    }
                    paymentAmount = "";
                    creditAmount = "";
                }
            }
        }
        // A positive prestore amount replaces the total: totalAmount is then never set on the
        // receipt.
        if (DecimalUtils.isGreater(order.getPrestoreAmount(),BigDecimal.ZERO)) {
            receiptParams.setPrestoreAmount(order.getPrestoreAmount().toString());
        } else {
            receiptParams.setTotalAmount(totalAmount);
        }

        if (SessionManager.getInstance().isEnableChargeOrderFee() && order.getProvideByBuyer()) {
            receiptParams.setChargeOrderFeeName(SessionManager.getInstance().getAdditionalFeeTitle());
            receiptParams.setChargeOrderFee(provideByBuyerFules);
        }
        // With the title option on, the market name goes into the title area; otherwise it is
        // printed on its own. Both read the stall's print market name.
        if (SessionManager.getInstance().getConfig().isEnablePrintMarketTitle()) {
            receiptParams.setTitle(marketTitle);
            if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                receiptParams.setTitleMarketName(printMarketName);
            }
        } else {
            if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                receiptParams.setMarketName(marketName);
            }
        }
        // The same originSaleAmount goes either to printSumTotal or to total, depending on the sum flag.
        if (order.isEnablePrintSumNumAndWeight()) {
            // Null sums print as zero via nonNullDecimal; in the other mode both sum fields are
            // set to "" explicitly.
            receiptParams.setPrintSumSaleNum(BigDecimalUtils.nonNullDecimal(order.getPrintSumSaleNum()).toString());
            receiptParams.setPrintSumSaleWeight(BigDecimalUtils.nonNullDecimal(order.getPrintSumSaleWeight()).toString());
            receiptParams.setPrintSumTotal(originSaleAmount);
        } else {
            receiptParams.setPrintSumSaleNum("");
            receiptParams.setPrintSumSaleWeight("");
            receiptParams.setTotal(originSaleAmount);
        }
        // A positive delivery time replaces the first time line with the delivery date and leaves
        // the second time line unset, so operation2 and operateTime2 are dropped.
        if (order.getDeliveryTime() > 0) {
            receiptParams.setOperation1("送达日期");
            receiptParams.setOperateTime1(DateUtils.formatDate(order.getDeliveryTime()));
        } else {
            receiptParams.setOperation1(operation1);
            receiptParams.setOperateTime1(operateTime1);
            receiptParams.setOperation2(operation2);
            receiptParams.setOperateTime2(operateTime2);
        }
        receiptParams.setAddress(address);
        receiptParams.setStallTelephone(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getTelephone());

        // Uses printTypeTag, so retain-only mode prints the retained-copy label.
        receiptParams.setBillName(printTypeTag);
        receiptParams.setBuyerCreditAmount(buyerCreditAmount);
        receiptParams.setBuyerName(buyerName);
        receiptParams.setCashierName(cashierName);
        receiptParams.setCreditAmount(creditAmount);
        receiptParams.setOrderDiscountAmount(orderDiscountAmount);
        receiptParams.setEndDate(endDate);
        receiptParams.setPrinterTime(printerTime);
        receiptParams.setKey(key);
        receiptParams.setMark(mark);
        receiptParams.setMemoNo(memoNo);
        receiptParams.setOrderItemList(orderItemList);
        receiptParams.setOrderTitle(orderTitle);
        receiptParams.setPayableAmount(payableAmount);
        receiptParams.setPaymentAmount(paymentAmount);
        receiptParams.setPrinterCount(printerCount);
        receiptParams.setQrCode(qrCode);
        receiptParams.setRemark(remark);
        receiptParams.setSalerName(salerName);
        receiptParams.setStallName(stallName);
        receiptParams.setTodayNo(todayNo);
        receiptParams.setShowBasket(showBasket);
        receiptParams.setBasketList(basketList);
        receiptParams.setTotalBasketAmount(basketTotalAmount);
        receiptParams.setActualRefundAmount(actualRefundAmount);
        receiptParams.setRefundableAmount(refundAmount);
        receiptParams.setReopenOrder(reopenOrderType);
        receiptParams.setReturnPaymentAmount(returnPaymentAmount);
        // A new ReceiptParams is built on every call; nothing is cached between copies.
        return receiptParams;
    }

    /**
     * Builds the ordered "label:value" strings for one goods line: count, pack spec, weights, unit
     * price, goods amount, then trade, pack and bill fees. The caller packs them three per row, so
     * changing the order moves text across rows.
     */
    public static List<String> buildGoodsAttributes(ProductOrderLine goods, boolean isPrintUnitPrice) {
        // supplierName carries the unit-price text. Replenish lines get "0" for both unit price
        // and goods amount, which fails the above-zero checks below and hides both; getUnitPrice
        // is read only when neither "0" case applies.
        String supplierName = goods.isReplenish() ? "0" : (isPrintUnitPrice ? "0" : goods.getUnitPrice().toString());
        String goodsAmount = goods.isReplenish() ? "0" : goods.getProductAmount().toString();
        List<String> attributes = new ArrayList<>();

        // Count is joined with the number unit, e.g. 3 and "箱" give "数量:3箱".
        if (DecimalUtils.isGreater(goods.getCount(),BigDecimal.ZERO)) {
            attributes.add("数量:" + goods.getCount() + goods.getNumberUnit());
        }

        // The spec uses packWeight for quantitative packs and realPackWeight for free packs; other
        // pack types add no spec.
        if (SessionManager.getInstance().getConfig().isShowPackWeightByShareAndPrint()) {
            if (OrderConstant.PACK_TYPE_QUANTITATIVE == goods.getPackType()) {
                if ((DecimalUtils.isGreater(goods.getPackWeight(),BigDecimal.ZERO))) {
                    attributes.add("规格:" + goods.getPackWeight());
                }
            } else if (OrderConstant.PACK_TYPE_FREE == goods.getPackType()) {
                if (DecimalUtils.isGreater(goods.getRealPackWeight(),BigDecimal.ZERO)) {
                    attributes.add("规格:" + goods.getRealPackWeight());
                }
            }
        }

        // Four layouts by which of ice and tare weight are above zero. With neither, only the
        // weight is shown; otherwise gross, tare, the custom ice label and net are shown as
        // applicable. Ice and tare lines need no extra check since their flags are already above
        // zero, while gross and net still need one. Gross and tare use the tare weight unit, ice
        // and net use the global unit. E.g. gross 10, tare 1, net 9 give "毛重:10", "皮重:1", "净重:9"
        // plus units.
        if (goods.enablePrintWeight()) {
            boolean hasIceWeight = DecimalUtils.isGreater(goods.getIceWeight(),BigDecimal.ZERO);
            boolean hasTareWeight = DecimalUtils.isGreater(goods.getTareWeight(),BigDecimal.ZERO);
            if (!hasIceWeight && !hasTareWeight) {
                if (DecimalUtils.isGreater(goods.getWeight(),BigDecimal.ZERO)) {
                    attributes.add("重量:" + goods.getWeight() + WeightUnitUtils.getUnit());
                }
            } else if (hasIceWeight && !hasTareWeight) {
                if (DecimalUtils.isGreater(goods.getGrossWeight(),BigDecimal.ZERO)) {
                    attributes.add("毛重:" + goods.getGrossWeight() + goods.getTareWeightUnit());
                }
                attributes.add(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":" + goods.getIceWeight() + WeightUnitUtils.getUnit());
                if (DecimalUtils.isGreater(goods.getWeight(),BigDecimal.ZERO)) {
                    attributes.add("净重:" + goods.getWeight() + WeightUnitUtils.getUnit());
                }
            } else if (!hasIceWeight && hasTareWeight) {
                if (DecimalUtils.isGreater(goods.getGrossWeight(),BigDecimal.ZERO)) {
                    attributes.add("毛重:" + goods.getGrossWeight() + goods.getTareWeightUnit());
                }
                attributes.add("皮重:" + goods.getTareWeight() + goods.getTareWeightUnit());
                if (DecimalUtils.isGreater(goods.getWeight(),BigDecimal.ZERO)) {
                    attributes.add("净重:" + goods.getWeight() + WeightUnitUtils.getUnit());
                }
            } else {
                if (DecimalUtils.isGreater(goods.getGrossWeight(),BigDecimal.ZERO)) {
                    attributes.add("毛重:" + goods.getGrossWeight() + goods.getTareWeightUnit());
                }
                attributes.add("皮重:" + goods.getTareWeight() + goods.getTareWeightUnit());
                attributes.add(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":" + goods.getIceWeight() + WeightUnitUtils.getUnit());
                if (DecimalUtils.isGreater(goods.getWeight(),BigDecimal.ZERO)) {
                    attributes.add("净重:" + goods.getWeight() + WeightUnitUtils.getUnit());
                }
            }
        }

        // Parses the price text back so the "0" cases fall out through the same above-zero check.
        BigDecimal singlePrice = DecimalUtils.toBigDecimal(supplierName);
        if (DecimalUtils.isGreater(singlePrice,BigDecimal.ZERO)) {
            attributes.add("单价:" + singlePrice);
        }

        BigDecimal amount = DecimalUtils.toBigDecimal(goodsAmount);
        if (DecimalUtils.isGreater(amount,BigDecimal.ZERO)) {
            // Prints the original amount text, not the parsed value.
            attributes.add("货款:" + goodsAmount);
        }

        // Each hide flag matches only the exact string "true"; a missing key or a Boolean value
        // leaves the fee visible.
        Map<?, Object> configMap = SessionManager.getInstance().getSessionManage(StallConfigManager.class).getConfigMap();
        boolean printOrderHideTradeFee = "true".equals(configMap.get("printOrderHideTradeFee"));
        boolean printOrderHidePackFee = "true".equals(configMap.get("printOrderHidePackFee"));
        boolean printOrderHideBillFee = "true".equals(configMap.get("printOrderHideBillFee"));

        // Each fee needs three things to print: not hidden by the stall config, its custom fee
        // enabled, and an amount above zero; the label comes from that fee's configured show name.
        if (!printOrderHideTradeFee && SessionManager.getInstance().getCustomTradeFee().isEnable() && DecimalUtils.isGreater(goods.getTradeFee(),BigDecimal.ZERO)) {
            attributes.add(SessionManager.getInstance().getCustomTradeFee().getShowName() + ":" + goods.getTradeFee());
        }
        if (!printOrderHidePackFee && SessionManager.getInstance().getCustomPackFee().isEnable() && DecimalUtils.isGreater(goods.getPackageFee(),BigDecimal.ZERO)) {
            attributes.add(SessionManager.getInstance().getCustomPackFee().getShowName() + ":" + goods.getPackageFee());
        }
        if (!printOrderHideBillFee && SessionManager.getInstance().getCustomBillFee().isEnable() && DecimalUtils.isGreater(goods.getBillFee(),BigDecimal.ZERO)) {
            attributes.add(SessionManager.getInstance().getCustomBillFee().getShowName() + ":" + goods.getBillFee());
        }
        return attributes;
    }
}
