/*
 * Turns a PrintOrder into the section models a receipt is printed from: a header (BillTopInfo), a
 * goods section (ItemListData holding one GoodsLineInfo per row), a basket summary, a payment and
 * credit block, and a footer. Every builder is static and stateless, but most also read stall and
 * session settings from SessionManager, so the same order can give different output under
 * different settings. buildHeaderInfo combines buildTicketNoLines, buildCustomerLines and
 * buildBillTimeLabels. buildSummaryInfo calls buildGoodsLines, which calls buildGoodsDetails once
 * per row. Several optional fields are set to an empty string, or left unset, when their value is
 * not positive.
 */
package app.printer.receipt2;

import android.text.TextUtils;

import app.cart.PayMethodAmount;
import app.model.BasketDetailInfo;
import app.model.BasketInfo;
import app.model.BillBottomInfo;
import app.model.BillTopInfo;
import app.model.GoodsLineInfo;
import app.model.ItemListData;
import app.model.PaymentPrintInfo;
import app.util2.DateUtils;
import app.util2.StringUtils;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils2;
import com.cydatra.cxm.caixm.utils.FeeRuleUtils;
import com.cydatra.cxm.caixm.utils.DockPrintManager;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder;

import print.order.CreditPrintConfig;
import print.order.CreditSummary;
import print.order.OrderLine;
import print.order.PrintOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds no state of its own; isPositive, isZero, buildBasketSummary and getStallName come from
 * PrintHelper.
 */
public class ReceiptDataBuilder extends PrintHelper {

    /**
     * The credit part is worked out by FeeRuleUtils.resolveCreditPrintResult, and the same steps
     * are repeated in buildRefundCreditInfo, so a change to one should be made in the other. After
     * that the method takes the refund branch or the sale branch, never both.
     */
    public static PaymentPrintInfo buildPaymentInfo(PrintOrder printOrder) {
        PaymentPrintInfo info = new PaymentPrintInfo();
        info.setDiscountAmount(isPositive(printOrder.getOrderDiscountAmount()) ? printOrder.getOrderDiscountAmount() + "" : "");

        CreditPrintConfig creditPrintConfig = new CreditPrintConfig();
        creditPrintConfig.setEnablePrintPreviousCredit(printOrder.getOrderPrintConfig().isEnablePrintPreviousCredit());
        creditPrintConfig.setEnablePrintBuyerTotalCredit(printOrder.getOrderPrintConfig().isEnablePrintBuyerTotalCredit());
        creditPrintConfig.setPreviousCreditAmount(printOrder.getPreviousCreditAmount());
        // Throws NullPointerException when the buyer credit total is null, so building the payment
        // section fails instead of carrying a null into the credit summary.
        creditPrintConfig.setTotalCreditAmount(Objects.requireNonNull(printOrder.getBuyerCreditTotal()));
        creditPrintConfig.setForceShowBuyerCredit(printOrder.getForceShowBuyerCredit());
        CreditSummary creditSummary = FeeRuleUtils.resolveCreditPrintResult(creditPrintConfig);
        boolean isHaveBuyerCredit = creditSummary.getHasCredit();
        info.setPreviousCreditAmount(creditSummary.getPreviousCreditAmountStr());
        info.setTotalCreditAmount(creditSummary.getTotalCreditAmountStr());
        // Turning on the total-balance line also counts as having credit, so the credit end time
        // prints even when resolveCreditPrintResult reported no credit.
        if (printOrder.getOrderPrintConfig().isEnablePrintBuyerTotalBalance()) {
            info.setBuyerTotalBalance(printOrder.getBuyerTotalBalance() + "");
            isHaveBuyerCredit = true;
        }
        if (isHaveBuyerCredit) {
            info.setBuyerCreditEndTime(printOrder.getBuyerCreditEndTime());
        }
        info.setPrintTime(printOrder.getPrintTime());
        // Takes the refund branch when the refundable amount is positive, or when the voucher name
        // derived from the order status text is "作废凭证", even if nothing is refundable.
        if (isPositive(printOrder.getRefundableAmount()) || "作废凭证".equals(BillTopInfo.toVoucherName(OrderPrintUtils.getOrderStatusText(printOrder)))) {
            info.setRefundableAmount(BigDecimalUtils.nonNullDecimal(printOrder.getRefundableAmount()) + "");
            info.setActualRefundAmount(BigDecimalUtils.nonNullDecimal(printOrder.getActualRefundAmount()) + "");
            if (printOrder.getRefundPayMethod() != null) {
                info.setRefundPayMethod(OrderPrintBuilder.getPayMethodName(printOrder.getRefundPayMethod()));
            }
        } else {
            // Payable is skipped when there is a prestore amount. It is blank when it equals the
            // total, so it prints only when they differ: total 100 and payable 95 gives "95",
            // while 100 and 100 gives "".
            if (!DecimalUtils2.isGreaterThan(printOrder.getPrestoreAmount(), BigDecimal.ZERO)) {
                info.setPayableAmount(DecimalUtils2.isEqual(printOrder.getTotalAmount(), printOrder.getPayableAmount()) ? "" : printOrder.getPayableAmount() + "");
            }


            // Pay methods come from the multi-method list only when something was actually paid.
            // They may be replaced two lines below.
            if (isPositive(printOrder.getActualPaymentAmount())) {
                info.setPayMethods(printOrder.getPayMethodMulti());
            }
            info.setCreditAmount(isPositive(printOrder.getCreditAmount()) ? printOrder.getCreditAmount() + "" : "");
            // When neither payment nor credit is there, the pay methods become a single
            // zero-amount entry, so the payment section still has a line.
            if (isZero(printOrder.getActualPaymentAmount()) && isZero(printOrder.getCreditAmount())) {
                info.setPayMethods(Arrays.asList(new PayMethodAmount(BigDecimal.ZERO, 1)));
            }

            // Exactly one of prestore amount and total amount is filled in, and a positive
            // prestore takes priority.
            if (isPositive(printOrder.getPrestoreAmount())) {
                info.setPrestoreAmount(printOrder.getPrestoreAmount() + "");
            } else {
                info.setTotalAmount(printOrder.getTotalAmount() + "");
            }
        }
        return info;
    }

    public static BasketInfo buildBasketInfo(PrintOrder printOrder) {
        return buildBasketSummary(printOrder.getBasketVO());
    }

    /**
     * Returns {ticket line, memo line}, which buildHeaderInfo reads by index. An empty todayNo is
     * passed through unchanged. Otherwise it is padded and given the "票号:" prefix, with an extra
     * "(改单)" prefix when the reopen type is 2.
     */
    public static String[] buildTicketNoLines(PrintOrder printOrder) {
        String ticketNoLine = printOrder.getTodayNo();
        String memoNoLine = "";
        if (!TextUtils.isEmpty(printOrder.getTodayNo())) {
            if (2 == printOrder.getOrderReopenType()) {
                ticketNoLine = "(改单)票号:" + OrderPrintUtils.padToFourDigits(printOrder.getTodayNo());
            } else {
                ticketNoLine = "票号:" + OrderPrintUtils.padToFourDigits(printOrder.getTodayNo());
            }
        }
        // The memo line is filled only when hang orders are disabled and the memo number is
        // positive; otherwise it stays "".
        if (!SessionManager.getInstance().getConfig().isEnableHangOrder() && printOrder.getMemoNo() > 0) {
            memoNoLine = "码单:" + OrderPrintUtils.formatTicketNumber(printOrder.getMemoNo());
        }
        return new String[]{ticketNoLine, memoNoLine};
    }

    /**
     * The footer time is the clock at build time, not the order's print time. The stall address
     * and phone come from the logged-in user's stall, and ad content is added only when ads are
     * enabled.
     */
    public static BillBottomInfo buildFooterInfo(PrintOrder printOrder) {
        BillBottomInfo info = new BillBottomInfo();
        info.setCreateName(printOrder.getCreateName());
        info.setSalerItemPrint(printOrder.getSalerItemPrint());
        info.setSignImage(printOrder.getSignImage());
        info.setAddress(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getAddress());
        info.setTelephone(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getTelephone());
        info.setPrintTime(DateUtils.formatDateTime(System.currentTimeMillis()));
        if (SessionManager.getInstance().getConfig().isEnableAd()) {
            info.setAdContent(SessionManager.getInstance().getConfig().getAdContent());
        }
        return info;
    }

    /**
     * Returns {name, phone}. A blank name is replaced with the fixed "贵宾客户" text, while the phone
     * is passed through as it is, even when null.
     */
    public static String[] buildCustomerLines(PrintOrder printOrder) {

        String customerName = printOrder.getCustomerName();
        String customerAd = printOrder.getCustomerPhone();
        if (OrderPrintUtils.isBlank(customerName)) {
            customerName = "贵宾客户";
        }
        return new String[]{customerName, customerAd};
    }

    public static ItemListData buildSummaryInfo(PrintOrder printOrder) {
        ItemListData info = new ItemListData();
        // Sum number and weight are filled only when enabled, using nonNullDecimal before
        // toString.
        if (printOrder.isEnablePrintSumNumAndWeight()) {
            info.setSumSaleNum(BigDecimalUtils.nonNullDecimal(printOrder.getPrintSumSaleNum()).toString());
            info.setSumSaleWeight(BigDecimalUtils.nonNullDecimal(printOrder.getPrintSumSaleWeight()).toString());
        }
        info.setTitle("货品信息");
        info.setGoodsLines(buildGoodsLines(printOrder));
        info.setAdditionalFeeTitle(SessionManager.getInstance().getAdditionalFeeTitle());
        // The additional fee is shown only when the buyer provides it and the session enables
        // charging order fees. The title is set in every case.
        if (printOrder.getProvideByBuyer() && SessionManager.getInstance().isEnableChargeOrderFee()) {
            info.setAdditionalFee(OrderPrintUtils.normalizeDecimal(printOrder.getOrderAdditionalFee()) + "");
        }
        info.setOriginOrderSaleAmount(printOrder.getOriginOrderSaleAmount() + "");
        return info;
    }

    /**
     * Builds the label-to-value lines printed under one goods row. LinkedHashMap keeps insertion
     * order, so lines print as quantity, spec, weights, price, goods amount, then fees. Most
     * entries are added only when their value parses as greater than zero.
     */
    public static Map<String, String> buildGoodsDetails(OrderLine item, PrintOrder printOrder) {
        boolean hidePrice = !SessionManager.getInstance().getConfig().getEnablePrintUnitPrice();
        Map<String, String> destMap = new LinkedHashMap<>();
        BigDecimal numTmp = DecimalUtils2.toBigDecimal(item.getNum());
        // Quantity needs a non-empty, positive num. If number printing is disabled, pack kinds 2,
        // 3 and 5 still skip it: with the setting on, kind 1 prints its quantity and kind 3 does
        // not.
        if (!TextUtils.isEmpty(item.getNum()) && DecimalUtils2.isGreaterThan(numTmp, BigDecimal.ZERO)) {
            if (!SessionManager.getInstance().getConfig().isDisablePrintNumber() || (!(2 == item.getPackKindType())
                    && !(3 == item.getPackKindType())
                    && !(5 == item.getPackKindType()))) {
                destMap.put("数量:", item.getNum() + ((item.getCountUnit() != null) ? item.getCountUnit() : ""));
                // Spec uses packWeight for pack kind 1 and realPackWeight for kind 2; other kinds
                // get no spec line. Spec is only reached when the quantity line was added.
                if (SessionManager.getInstance().getConfig().isShowPackWeightByShareAndPrint()) {
                    //包件类型
                    if (1 == item.getPackKindType()) {
                        if (!TextUtils.isEmpty(item.getPackWeight())) {
                            destMap.put("规格:", item.getPackWeight());
                        }
                    } else if (2 == item.getPackKindType()) {
                        if (!TextUtils.isEmpty(item.getRealPackWeight())) {
                            destMap.put("规格:", item.getRealPackWeight());
                        }
                    }
                }
            }
        }
        // hideice and hidepi are true when the ice or tare weight is positive, that is, when that
        // weight is printed. The four branches give: neither gives "重量:" only; ice only gives
        // gross, ice, net; tare only gives gross, tare, net; both give gross, tare, ice, net.
        if (item.isEnablePrintWeight()) {
            BigDecimal iceNum = DecimalUtils2.toBigDecimal(item.getIceWeight());
            BigDecimal jianeNum = DecimalUtils2.toBigDecimal(item.getTareWeight());
            boolean hideice = DecimalUtils2.isGreaterThan(iceNum, BigDecimal.ZERO);
            boolean hidepi = DecimalUtils2.isGreaterThan(jianeNum, BigDecimal.ZERO);

            if (!hideice && !hidepi) {
                BigDecimal bigDecimal = DecimalUtils2.toBigDecimal(item.getWeight());
                if (DecimalUtils2.isGreaterThan(bigDecimal, BigDecimal.ZERO)) {
                    destMap.put("重量:", item.getWeight());
                }
            } else if (hideice && !hidepi) {
                BigDecimal grossWeightNum = DecimalUtils2.toBigDecimal(item.getGrossWeight());
                if (DecimalUtils2.isGreaterThan(grossWeightNum, BigDecimal.ZERO)) {
                    destMap.put("毛重:", item.getGrossWeight());
                }
                // The ice label comes from the session's custom ice weight name. The value is put
                // without a further check because the branch already proved it is positive.
                destMap.put(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":", item.getIceWeight());
                BigDecimal bigDecimal = DecimalUtils2.toBigDecimal(item.getWeight());
                if (DecimalUtils2.isGreaterThan(bigDecimal, BigDecimal.ZERO)) {
                    destMap.put("净重:", item.getWeight());
                }
            } else if (!hideice && hidepi) {
                BigDecimal grossWeightNum = DecimalUtils2.toBigDecimal(item.getGrossWeight());
                if (DecimalUtils2.isGreaterThan(grossWeightNum, BigDecimal.ZERO)) {
                    destMap.put("毛重:", item.getGrossWeight());
                }
                destMap.put("皮重:", item.getTareWeight());
                BigDecimal bigDecimal = DecimalUtils2.toBigDecimal(item.getWeight());
                if (DecimalUtils2.isGreaterThan(bigDecimal, BigDecimal.ZERO)) {
                    destMap.put("净重:", item.getWeight());
                }
            } else {
                BigDecimal grossWeightNum = DecimalUtils2.toBigDecimal(item.getGrossWeight());
                if (DecimalUtils2.isGreaterThan(grossWeightNum, BigDecimal.ZERO)) {
                    destMap.put("毛重:", item.getGrossWeight());
                }
                destMap.put("皮重:", item.getTareWeight());
                destMap.put(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":", item.getIceWeight());
                BigDecimal bigDecimal = DecimalUtils2.toBigDecimal(item.getWeight());
                if (DecimalUtils2.isGreaterThan(bigDecimal, BigDecimal.ZERO)) {
                    destMap.put("净重:", item.getWeight());
                }
            }


        }

        // When unit-price printing is off, the price is forced to "0", so the positive check below
        // drops the "单价:" line.
        String price = item.getPrice();
        if (hidePrice) {
            price = "0";
        }
        String amount = item.getGoodsAmount();
        if (DecimalUtils2.isGreaterThan(DecimalUtils2.toBigDecimal(price), BigDecimal.ZERO)) {
            destMap.put("单价:", price);
        }
        if (DecimalUtils2.isGreaterThan(DecimalUtils2.toBigDecimal(amount), BigDecimal.ZERO)) {
            destMap.put("货款:", amount);
        }
        // A fee is hidden only when its stall config value equals the string "true". A missing key
        // or any other value leaves the fee visible.
        Map<?, Object> stallConfigMap = SessionManager.getInstance().getSessionManage(StallConfigManager.class).getConfigMap();
        //是否隐藏成交费
        boolean printOrderHideTradeFee = "true".equals(stallConfigMap.get("printOrderHideTradeFee"));
        //是否隐藏包装费
        boolean printOrderHidePackFee = "true".equals(stallConfigMap.get("printOrderHidePackFee"));
        //是否隐藏票据费
        boolean printOrderHideBillFee = "true".equals(stallConfigMap.get("printOrderHideBillFee"));

        // Each fee line needs three things: not hidden by stall config, the custom fee enabled,
        // and a positive amount. The label is the custom fee's show name plus a colon.
        if (!printOrderHideTradeFee && SessionManager.getInstance().getCustomTradeFee().isEnable() && DecimalUtils2.isGreaterThan(DecimalUtils2.toBigDecimal(item.getTotalTradeAmount()), BigDecimal.ZERO)) {
            destMap.put(SessionManager.getInstance().getCustomTradeFee().getShowName() + ":", item.getTotalTradeAmount());
        }
        if (!printOrderHidePackFee && SessionManager.getInstance().getCustomPackFee().isEnable() && DecimalUtils2.isGreaterThan(DecimalUtils2.toBigDecimal(item.getTotalPackAmount()), BigDecimal.ZERO)) {
            destMap.put(SessionManager.getInstance().getCustomPackFee().getShowName() + ":", item.getTotalPackAmount());
        }

        if (!printOrderHideBillFee && SessionManager.getInstance().getCustomBillFee().isEnable() && DecimalUtils2.isGreaterThan(DecimalUtils2.toBigDecimal(item.getBillFee()), BigDecimal.ZERO)) {
            destMap.put(SessionManager.getInstance().getCustomBillFee().getShowName() + ":", item.getBillFee());
        }

        return destMap;
    }

    /**
     * Rows come from DockPrintManager.toPrintRowsFromGoods rather than straight from the goods
     * list, and one GoodsLineInfo is made per row, in row order.
     */
    public static List<GoodsLineInfo> buildGoodsLines(PrintOrder printOrder) {
        List<GoodsLineInfo> lineInfos = new ArrayList<>();
        List<OrderLine> orderLines = DockPrintManager.toPrintRowsFromGoods((printOrder.getGoodsList()));
        for (OrderLine item : orderLines) {
            GoodsLineInfo lineInfo = new GoodsLineInfo();
            lineInfo.setName(item.getName());
            lineInfo.setRemark(item.getRemark());
            lineInfo.setSupplierName(item.getSupplierName());
            lineInfo.setCarNo(item.getCarNo());
            lineInfo.setTotalPrice(item.getTotalPrice());
            lineInfo.setGrowingRegion(item.getGrowingRegion());
            lineInfo.setDetails(buildGoodsDetails(item, printOrder));
            // Basket detail is attached only when the row has a basket name. basketName and
            // basketAmount are still copied for every row.
            if (!TextUtils.isEmpty(item.getBasketName())) {
                BasketDetailInfo basketDetailInfo = new BasketDetailInfo();
                basketDetailInfo.setCount(item.getBasketCount());
                basketDetailInfo.setUnitPrice(item.getBasketUnitPrice());
                basketDetailInfo.setAmount(item.getBasketAmount());
                lineInfo.setBasketDetail(basketDetailInfo);
            }

            lineInfo.setBasketName(item.getBasketName());
            lineInfo.setBasketAmount(item.getBasketAmount());
            // Tags are joined in a fixed order: a row that is both included and replenished gets
            // "(包)(补)", and a row that is neither gets "".
            lineInfo.setTags(((item.isInclude()) ? "(包)" : "") + ((item.isReplenish()) ? "(补)" : ""));

            lineInfos.add(lineInfo);
        }
        return lineInfos;
    }

    /**
     * For order status 25, the refundable amount is the original sale amount, and return payment
     * and actual refund are added only when positive. Other statuses get only the credit block,
     * which is built exactly as in buildPaymentInfo.
     */
    public static PaymentPrintInfo buildRefundCreditInfo(PrintOrder printOrder) {
        PaymentPrintInfo info = new PaymentPrintInfo();
        if (printOrder.getOrderStatus() == 25) {
            info.setRefundableAmount(printOrder.getOriginOrderSaleAmount() + "");
            if (DecimalUtils2.isGreaterThan(printOrder.getReturnPaymentAmount(), BigDecimal.ZERO)) {
                info.setReturnPaymentAmount(printOrder.getReturnPaymentAmount() + "");
            }
            if (DecimalUtils2.isGreaterThan(printOrder.getActualRefundAmount(), BigDecimal.ZERO)) {
                info.setActualRefundAmount(printOrder.getActualRefundAmount() + "");
            }
        }

        CreditPrintConfig creditPrintConfig = new CreditPrintConfig();
        creditPrintConfig.setEnablePrintPreviousCredit(printOrder.getOrderPrintConfig().isEnablePrintPreviousCredit());
        creditPrintConfig.setEnablePrintBuyerTotalCredit(printOrder.getOrderPrintConfig().isEnablePrintBuyerTotalCredit());
        creditPrintConfig.setPreviousCreditAmount(printOrder.getPreviousCreditAmount());
        creditPrintConfig.setTotalCreditAmount(Objects.requireNonNull(printOrder.getBuyerCreditTotal()));
        creditPrintConfig.setForceShowBuyerCredit(printOrder.getForceShowBuyerCredit());
        CreditSummary creditSummary = FeeRuleUtils.resolveCreditPrintResult(creditPrintConfig);
        boolean isHaveBuyerCredit = creditSummary.getHasCredit();
        info.setPreviousCreditAmount(creditSummary.getPreviousCreditAmountStr());
        info.setTotalCreditAmount(creditSummary.getTotalCreditAmountStr());

        if (printOrder.getOrderPrintConfig().isEnablePrintBuyerTotalBalance()) {
            info.setBuyerTotalBalance(printOrder.getBuyerTotalBalance() + "");
            isHaveBuyerCredit = true;
        }
        if (isHaveBuyerCredit) {
            info.setBuyerCreditEndTime(printOrder.getBuyerCreditEndTime());
        }
        return info;
    }

    /**
     * Returns {label, time} and defaults to the pay-time label with the bill time. A "赊欠凭证"
     * voucher switches the label to credit time. A "作废凭证" voucher uses the credit time only when
     * no positive actual payment exists.
     */
    public static String[] buildBillTimeLabels(PrintOrder printOrder) {
        String creditOrBillTime = printOrder.getBillTime();
        String timeTitle = "支付时间:";
        if ("赊欠凭证".equals(BillTopInfo.toVoucherName(OrderPrintUtils.getOrderStatusText(printOrder)))) {
            creditOrBillTime = printOrder.getBillTime();
            timeTitle = "赊欠时间:";
        } else if ("作废凭证".equals(BillTopInfo.toVoucherName(OrderPrintUtils.getOrderStatusText(printOrder)))) {
            if (!PrintHelper.isPositive(printOrder.getActualPaymentAmount())) {
                creditOrBillTime = printOrder.getCreditTime();
                timeTitle = "赊欠时间:";
            } else {
                creditOrBillTime = printOrder.getBillTime();
                timeTitle = "支付时间:";
            }
        }
        return new String[]{timeTitle, creditOrBillTime};
    }

    public static BillTopInfo buildHeaderInfo(PrintOrder printOrder) {
        // The helper arrays are read by position: ticket[0] and ticket[1] are the ticket and memo
        // lines, info holds name and phone, and billTimes holds label and time.
        String[] ticket = ReceiptDataBuilder.buildTicketNoLines(printOrder);
        String[] info = ReceiptDataBuilder.buildCustomerLines(printOrder);
        // The supplier name is taken from the first goods line only, and only when the order lists
        // suppliers and has goods; otherwise it is "".
        String suppliersName = !TextUtils.isEmpty(printOrder.getSuppliers()) && !printOrder.getGoodsList().isEmpty() ? printOrder.getGoodsList().get(0).getSupplierName() : "";
        String[] billTimes = buildBillTimeLabels(printOrder);

        BillTopInfo billTopInfo = new BillTopInfo();
        // Status 25 uses the status text as title, with a void-time label for cancelled orders and
        // a return-time label for others.
        if (printOrder.getOrderStatus() == 25) {
            billTopInfo.setTitle(OrderPrintUtils.getOrderStatusText(printOrder));
            if (printOrder.isCancelOrder()) {
                billTopInfo.setTimeLabel("作废时间:");
            } else {
                billTopInfo.setTimeLabel("退货时间:");
            }
        } else if (isPositive(printOrder.getRefundableAmount())) {
            billTopInfo.setTimeLabel("退款时间:");
            if (10 == printOrder.getOrderStatus() && 5 == printOrder.getPayStatus()) {
                billTopInfo.setSubTitle("付款凭证");
            } else {
                billTopInfo.setTitle("退款凭证");
            }
            // Order type "7" adds an issue-time line taken from the order's create time, in both
            // the refund and normal branches.
            if ("7".equals(printOrder.getOrderType())) {
                billTopInfo.setIssueTimeLabel("开票时间:");
                billTopInfo.setIssueTime(printOrder.getCreateTime());
            }
        } else {
            billTopInfo.setTitle(OrderPrintUtils.getOrderStatusText(printOrder));
            billTopInfo.setTimeLabel(billTimes[0]);
            if ("7".equals(printOrder.getOrderType())) {
                billTopInfo.setIssueTimeLabel("开票时间:");
                billTopInfo.setIssueTime(printOrder.getCreateTime());
            }
        }
        // Runs after the branches, so a cancelled order's subtitle becomes "作废凭证" even when "付款凭证"
        // was set above.
        if (printOrder.isCancelOrder()) {
            billTopInfo.setSubTitle("作废凭证");
        }
        if (printOrder.getDeliveryTime() > 0) {
            billTopInfo.setDeliveryTime(DateUtils.formatDate(printOrder.getDeliveryTime()));
        }
        billTopInfo.setTicketNo(ticket[0]);
        billTopInfo.setMemoNo(ticket[1]);
        billTopInfo.setStallName(PrintHelper.getStallName());
        billTopInfo.setCustomerName(info[0]);
        billTopInfo.setBuyerCarNo(printOrder.getBuyerCarNo());
        billTopInfo.setPrintMarketName(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName());
        billTopInfo.setMarketTitle(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getMarketTitle());
        billTopInfo.setCustomerPhone(info[1]);
        billTopInfo.setSupplierName(suppliersName);
        billTopInfo.setRemark(printOrder.getRemark());
        // The bill time is set in every branch, even where the time label did not come from
        // billTimes.
        billTopInfo.setBillTime(billTimes[1]);
        // A print serial of 0 prints as "1"; any other value prints as is.
        billTopInfo.setPrintSn(printOrder.getPrintSN() == 0 ? "1" : printOrder.getPrintSN() + "");
        return billTopInfo;
    }
}
