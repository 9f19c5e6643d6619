/*
 * Turns a ReceiptPrint and a bill-copy name into a PrintOrderData that the printer layout fills
 * in. buildReceipt reads the stall details and the print settings from the SessionManager
 * singleton. It turns each order and each of its sale lines into a BillOrder and its BasketItems,
 * gathers the basket deposit records, and chooses the title and which amounts to show for payment,
 * refund, credit and prestore. buildItemLines makes the ordered text lines for one sale line, and
 * buildReceipt copies them by reflection into BasketItem's key11..key53 fields. No state is kept
 * between calls.
 */
package receipt;

import android.text.TextUtils;

import app.cart.BasketVOItem;
import app.cashier.model.BasketItem;
import app.cashier.model.BasketItem2;
import app.cashier.model.BillOrder;
import app.cashier.model.PaymentLine;
import app.cashier.model.PrintOrderData;
import app.print.order.OrderDetail;
import app.print.order.ReceiptPrint;
import app.util2.DateUtils;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.FeeRuleUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils;
import com.cydatra.cxm.caixm.utils.WeightUnitUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import print.order.CreditSummary;

/**
 * Stateless helper whose two static methods read session settings at call time, so the output
 * depends on the current login and configuration.
 */
public class ReceiptBuilder2 {
    /**
     * data is the bill-copy name and becomes billName, except that "只打印留存联" is mapped to "留存联".
     * The method expects a logged-in session with a stall, because the getter chains below are not
     * null-checked.
     */
    public static PrintOrderData buildReceipt(String data,ReceiptPrint receipt){
        PrintOrderData printOrderData=new PrintOrderData();
        // Unlike the stall name further down, this chain is not inside a try, so a missing user or
        // stall ends the call with an exception.
        String address=SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getAddress();
        // endDate is formatted from the printer time, is always set as the printer time, and is
        // only copied to startDate when history data is shown.
        String endDate=DateUtils.formatDate(new Date(receipt.getPrinterTime()));
        // memoNo stays empty, and operation1 is a fixed label that pairs with operateTime1, which
        // comes from the cashier time.
        String memoNo="";
        String operation1="支付时间";//第一次操作默认为支付
        List<BillOrder> orderList = new ArrayList<>();
        List<BasketItem2> BasketItem2List = new ArrayList<>();
        String printMarketName=SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName();
        String marketTitle=SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getMarketTitle();
        String marketName=SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName();
        String tmpBillName=data;
        String billName=tmpBillName;
        if("只打印留存联".equals(tmpBillName)){
            billName="留存联";
        }
        // A blank buyer name is replaced by a default label for display, but the raw receipt name
        // is still what decides, further down, whether credit data is looked up.
        String buyerName=OrderPrintUtils.isBlank(receipt.getBuyerName())?"贵宾客户":receipt.getBuyerName();
        String cashierName=receipt.getCashierName();
        String qrCode="";
        String adContentForBasicApp="";
        String adContent="";
        // The basic-app QR code and its ad text are only used when order QR codes are off, the
        // copy is "买家联" and the basic-app QR flag is on. A null QR string becomes "".
        if(!SessionManager.getInstance().getConfig().isEnableOrderQrcode()){
            if("买家联".equals(billName)){
                if(SessionManager.getInstance().getConfig().isEnableQrcodeForBasicApp()){

                    qrCode=SessionManager.getInstance().getConfig().getQrcodeForBasicApp();
                    if(TextUtils.isEmpty(qrCode)){
                        qrCode="";
                    }
                    adContentForBasicApp=SessionManager.getInstance().getConfig().getAdContentForBasicApp();
                }
            }
        }
        // The general ad is only a fallback, so key and mark never both carry ad text. For
        // example, with an empty QR code and an empty basic-app ad, adContent is read if ads are
        // enabled; if either one is set, adContent stays "".
        if(TextUtils.isEmpty(qrCode)&&TextUtils.isEmpty(adContentForBasicApp)){
            if(SessionManager.getInstance().getConfig().isEnableAd()){
                adContent=SessionManager.getInstance().getConfig().getAdContent();
            }
        }
        String operateTime1;
        //第一次操作默认为支付
        operateTime1=DateUtils.formatDate(new Date(receipt.getCashierTime()));
        String stallName = "";
        // Prefers the stall nickname and falls back to the name. Any exception is swallowed,
        // leaving whatever value stallName had reached (at first "").
        try {
            LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
            stallName = loginUser.getCxmStall().getNickname();
            if(TextUtils.isEmpty(stallName)) stallName = loginUser.getCxmStall().getName();
        }catch (Exception e){ }
        String remark=receipt.getRemark();
        // Each OrderDetail becomes one BillOrder in the same order. A null or empty order list
        // leaves orderList empty.
        if(null!=receipt.getOrderList()&&!receipt.getOrderList().isEmpty()){
            // Inverts the unit-price print setting once for all orders, and buildItemLines uses it
            // to suppress the unit price line.
            boolean isHideUnitPrice = !SessionManager.getInstance().getConfig().getEnablePrintUnitPrice();
            for(OrderDetail order:receipt.getOrderList()){
                BillOrder billOrder = new BillOrder();
                List<BasketItem> orderItemList = new ArrayList<>();

                String showItem="";
                // The goods-list header label is only set when the order has sale lines, so an
                // order without items prints no header.
                if(order.getOrderItemLst()!=null&&!order.getOrderItemLst().isEmpty()){
                    showItem="购货列表";
                }
                String billTime=DateUtils.formatDate(new Date(order.getOrderCreateTime()));
                String chargeOrderFee=ReceiptTextUtils.formatAmount(order.getChargeOrderFree());
                String orderTime=DateUtils.formatDate(new Date(order.getCashierTime()));
                String repayAmount=ReceiptTextUtils.formatAmount(order.getLastRepayAmount());
                String todayNo="票号："+ OrderPrintUtils.padToFourDigits(String.valueOf(order.getTodayNo()));
                // total comes from the original order sale amount with "0" as default, while the
                // amount set below comes from the order sale amount.
                String total=ReceiptTextUtils.formatAmountOrDefault(order.getOriginOrderSaleAmount(),"0");
                // A null sale list is treated as empty, so the loop adds no items.
                List<SaleOrder2> saleOrderList=order.getOrderItemLst()!=null?order.getOrderItemLst():new ArrayList<SaleOrder2>();
                // 1-based counter that prefixes each goods name, for example "2." for the second
                // sale line of this order.
                int number = 1;
                for(SaleOrder2 saleOrder:saleOrderList){
                    BasketItem item=new BasketItem();
                    // Basket fields are only filled when the basket count is above zero; otherwise
                    // they stay at BasketItem's defaults. The deposit amount is used for both the
                    // amount label and the subtotal header.
                    if(saleOrder.getBasketCount()!=null && DecimalUtils.isGreaterThan(saleOrder.getBasketCount(),BigDecimal.ZERO)){
                        item.setBasket("有筐子");
                        item.setBasketCount("数量:"+BigDecimalUtils.stripZeros(saleOrder.getBasketCount()).toString());
                        item.setBasketName(saleOrder.getBasketName());
                        item.setBasketType(saleOrder.getBasketType());
                        item.setBasketUnitPrice("单价:"+BigDecimalUtils.stripZeros(saleOrder.getBasketUnitPrice()).toString());
                        item.setSubTotalDepositAmount("筐金额:"+BigDecimalUtils.stripZeros(saleOrder.getSubTotalDepositAmount()).toString());
                        item.setSubHeaderTotalDepositAmount("小计："+BigDecimalUtils.stripZeros(saleOrder.getSubTotalDepositAmount()).toString());

                    }
                    // A replenishment line shows "(补货)" and clears the "(包)" suffix, so at most
                    // one suffix is added to the subtotal.
                    String includeTrade=saleOrder.getIsIncludeTrade()?"(包)":"";
                    String replenishFlag="";
                    if(saleOrder.isReplenishFlag()){
                        replenishFlag="(补货)";
                        includeTrade="";
                    }
                    // Trailing zeros are stripped from the original sale amount; a null amount
                    // prints "0".
                    String saleAmount=saleOrder.getOriginOrderSaleAmount()!=null? BigDecimalUtils.stripZeros(saleOrder.getOriginOrderSaleAmount()).toString():"0";


                    // For example, saleAmount "12.5" on a replenishment line gives "小计:12.5(补货)";
                    // with neither flag set, {1} is empty.
                    item.setSaleAmount(MessageFormat.format("小计:{0}{1}",saleAmount,replenishFlag+includeTrade));
                    List<String> orderItemInfo = buildItemLines(saleOrder, isHideUnitPrice);
                    // The fifteen target fields in fixed order: line i from buildItemLines goes to
                    // fieldNames[i]. Lines past the fifteenth are dropped, and with fewer lines
                    // the remaining fields stay unset. For example, four lines fill key11, key12,
                    // key13 and key21.
                    List<String> fieldNames = Arrays.asList(
                            "key11", "key12", "key13",
                            "key21", "key22", "key23",
                            "key31", "key32", "key33",
                            "key41", "key42", "key43",
                            "key51", "key52", "key53"
                    );
                    // loopCount is the smaller of the two sizes, which keeps both list indexes in
                    // range.
                    int loopCount = Math.min(orderItemInfo.size(), fieldNames.size());
                    // getDeclaredFields only sees fields declared on BasketItem itself, not
                    // inherited ones. The map is rebuilt for every sale line, and names that
                    // BasketItem lacks are skipped in the loop.
                    Class itemClass = BasketItem.class;
                    Field[] fields = itemClass.getDeclaredFields();
                    Map<String, Field> fieldMap = new HashMap<>();
                    for (Field field : fields) {
                        fieldMap.put(field.getName(), field);
                    }

                    // 按顺序把各行文字写入 key11..key53 字段
                    for (int i = 0;i <loopCount; i++){
                        // Any reflection failure prints the stack trace and stops the loop, so the
                        // keys after the failing one stay unset while the ones before it keep
                        // their text.
                        try {
                            Field field = fieldMap.get(fieldNames.get(i));
                            if (field != null){
                                // Needed so that set() can write fields that are not accessible
                                // from here, such as private ones.
                                if (!field.isAccessible()){
                                    field.setAccessible(true);
                                }
                                // The value is the plain line text; field.set requires each key
                                // field to accept a String.
                                field.set(item, orderItemInfo.get(i));
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                            break;
                        }
                    }
                    // The supplier name and formatted car number are appended in parentheses only
                    // on copies other than "买家联" and only when a supplier name exists. For
                    // example, number 2 with supplier S gives "2.<goods> (S <car>)".
                    item.setGoodsAttrName(number+ "."+saleOrder.getGoodsAttrName()+((!"买家联".equals(billName)&&!TextUtils.isEmpty(saleOrder.getSupplierName()))?(" ("+saleOrder.getSupplierName()+" "+PrintOrderUtils.formatCarNo(saleOrder.getCarNo()) +")"):""));
                    // Items are added in sale-line order, which keeps the numbering and the
                    // printed order the same.
                    orderItemList.add(item);
                    number++;
                }
                // The amount strips trailing zeros and defaults to "0" when the order sale amount
                // is null.
                billOrder.setAmount(order.getOrderSaleAmount()!=null?BigDecimalUtils.stripZeros(order.getOrderSaleAmount()).toString():"0");
                billOrder.setBillTime(billTime);
                // The order fee name and value are only set when the order fee is enabled and paid
                // by the buyer. The same check governs the receipt-level fee further down.
                if(SessionManager.getInstance().isEnableChargeOrderFee()
                        && SessionManager.getInstance().isOrderFeeProvideByBuyer()){
                    billOrder.setChargeOrderFeeName(SessionManager.getInstance().getAdditionalFeeTitle());
                    billOrder.setChargeOrderFee(chargeOrderFee);
                }

                billOrder.setOrderTime(orderTime);
                billOrder.setRepayAmount(repayAmount);
                billOrder.setShowItem(showItem);
                billOrder.setTodayNo(todayNo);
                billOrder.setTotal(total);
                billOrder.setOrderItemList(orderItemList);
                orderList.add(billOrder);
            }
        }
        String totalBasketAmount="";
        // Basket records are only collected for the copies named in this test, and only when the
        // receipt has a non-empty basket list.
        if(("买家联".equals(billName)||"留存联".equals(billName)||"只打印留存联".equals(billName))
                &&null!=receipt.getBasketVO()
                &&receipt.getBasketVO().getBasketList()!=null&&
                !receipt.getBasketVO().getBasketList().isEmpty()){
            int index=0;
            for(BasketVOItem basketVOItem:receipt.getBasketVO().getBasketList()){
                // Entries with a count of zero or less are skipped, and index counts only printed
                // entries. For example, counts 2, 0, 3 give indexes "1." and "2.".
                if(DecimalUtils.isGreaterThan(basketVOItem.getBasketCount(),BigDecimal.ZERO)){
                    index++;
                    BasketItem2 item=new BasketItem2();
                    // Count, deposit and unit price get unit suffixes here, and missing values
                    // default to "0".
                    item.setBasketCount(ReceiptTextUtils.formatAmountOrDefault(basketVOItem.getBasketCount(),"0")+"个");
                    item.setIndex(index+".");
                    item.setSubTotalDepositAmount(ReceiptTextUtils.formatAmountOrDefault(basketVOItem.getBasketAmount(),"0")+"元");
                    item.setBasketName(basketVOItem.getBasketName());
                    item.setBasketType(String.valueOf(basketVOItem.getBasketType()));
                    item.setBasketUnitPrice(ReceiptTextUtils.formatAmountOrDefault(basketVOItem.getBasketUnitPrice(),"0")+"元/个");
                    BasketItem2List.add(item);
                }
            }
            // The total basket amount is "0" when null inside this branch, and stays "" when the
            // branch is skipped.
            if(receipt.getBasketVO().getTotalBasketAmount()!=null){
                totalBasketAmount=BigDecimalUtils.stripZeros(receipt.getBasketVO().getTotalBasketAmount()).toString();
            }else{
                totalBasketAmount="0";
            }
        }
        String showBasket = "";
        // The basket header label is only set when at least one record was added.
        if(!BasketItem2List.isEmpty()){
            showBasket="收筐记录";
        }
        /*
        0单笔交易金额支付金额等于0不显示支付方式
         */
        List payMethodAmountList = new ArrayList<>();
        // A null actual payment counts as not positive, which leaves the method list empty. A null
        // method list from the receipt is also treated as empty.
        if(receipt.getActualPaymentAmount() != null ? DecimalUtils.isGreaterThan(receipt.getActualPaymentAmount(),BigDecimal.ZERO) : false){
            payMethodAmountList = receipt.getPayMethodAmountList()!= null ? receipt.getPayMethodAmountList() : new ArrayList<>();
        }
        if(!payMethodAmountList.isEmpty()){
            printOrderData.setPaymentAmountList(ReceiptTextUtils.INSTANCE.buildPayLines(payMethodAmountList));
        }

        // The payable amount is shown only when there is a positive discount or overcharge and the
        // payable amount itself is positive; otherwise it is "". For example, discount 5 and
        // payable 95 give "95", while discount 0 and overcharge 0 give "" whatever the payable
        // amount is.
        String payableAmount= ((receipt.getDiscountAmount()!=null&&DecimalUtils.isGreaterThan(receipt.getDiscountAmount(),BigDecimal.ZERO))||(receipt.getOverchargeAmount()!=null&&DecimalUtils.isGreaterThan(receipt.getOverchargeAmount(),BigDecimal.ZERO)))?(receipt.getPayableAmount() != null ? (DecimalUtils.isGreaterThan(receipt.getPayableAmount(),BigDecimal.ZERO) ? receipt.getPayableAmount().toString() : "") : "") :"";
        String chargeOrderFree=ReceiptTextUtils.formatAmount(receipt.getChargeOrderFree());
        String creditAmount=ReceiptTextUtils.formatAmount(receipt.getCreditAmount());
        String totalDiscountAmount=ReceiptTextUtils.formatAmount(receipt.getTotalDiscountAmount());
        String paymentAmount=ReceiptTextUtils.formatAmount(receipt.getActualPaymentAmount());
        String alreadyRepayAmount=ReceiptTextUtils.formatAmount(receipt.getAlreadyRepayAmount());
        // Stays null unless the prestore branch below sets it.
        String remainPrestoreAmount = null;
        String refundableAmount=ReceiptTextUtils.formatAmount(receipt.getRefundableAmount());
        String actualRefundAmount=ReceiptTextUtils.formatAmount(receipt.getActualRefundAmount());
        // The refund method name is only looked up when the formatted refund amount parses to a
        // value above zero.
        String refundPayMethod=DecimalUtils.isGreaterThan(DecimalUtils.toBigDecimal(actualRefundAmount),BigDecimal.ZERO)? OrderPrintBuilder.getPayMethodName(receipt.getRefundPayMethod()) : "";
        // Default title. The block below only changes the title or amounts when the receipt
        // carries a positive total basket amount.
        String orderTitle="还款凭证";
        if(receipt.getBasketVO()!=null&&DecimalUtils.isGreaterThan(receipt.getBasketVO().getTotalBasketAmount(),BigDecimal.ZERO)){
            BigDecimal actualRefundAmountBigDecimal=receipt.getActualRefundAmount()!=null?receipt.getActualRefundAmount():BigDecimal.ZERO;
            BigDecimal payableAmountBigDecimal=receipt.getPayableAmount()!=null?receipt.getPayableAmount():BigDecimal.ZERO;
            BigDecimal discountAmountBigDecimal=receipt.getDiscountAmount()!=null?receipt.getDiscountAmount():BigDecimal.ZERO;
            // When money is refunded, the title switches to the refund label and the payable,
            // credit and payment amounts are blanked.
            if(DecimalUtils.isGreaterThan(actualRefundAmountBigDecimal,BigDecimal.ZERO)){
                orderTitle="退款凭证";
                payableAmount="";
                creditAmount="";
                paymentAmount="";
                DecimalUtils.isEqualAfterRounding(discountAmountBigDecimal,BigDecimal.ZERO);
            }else{
                // With no refund and a payable amount of zero, the credit and payment amounts are
                // blanked, and payable is blanked when a discount exists. A single zero payment
                // line is added when there were no payment methods, so the paid row still prints.
                if(DecimalUtils.isEqualAfterRounding(actualRefundAmountBigDecimal,BigDecimal.ZERO)
                        &&DecimalUtils.isEqualAfterRounding(payableAmountBigDecimal,BigDecimal.ZERO)
                ){
                    creditAmount="";
                    paymentAmount="";
                    orderTitle="还款凭证";
                    if(!DecimalUtils.isEqualAfterRounding(discountAmountBigDecimal,BigDecimal.ZERO)){
                        payableAmount="";
                    }
                    if(payMethodAmountList.isEmpty()){
                        List<PaymentLine> lines = new ArrayList<>();
                        lines.add(new PaymentLine("0","","实    付："));
                        printOrderData.setPaymentAmountList(lines);
                    }
                }
            }
        }
        String beforeCreditAmount="";
        String buyerCreditAmount="";
        boolean isOrderHistory=false;
        // Credit figures are only fetched when the raw buyer name is not blank. The summary uses
        // the two config flags to decide which amounts to return, and its hasCredit value turns on
        // the history section.
        if(!OrderPrintUtils.isBlank(receipt.getBuyerName())){
            boolean isEnablePrintPreviousCredit=SessionManager.getInstance().getConfig().isEnablePrintPreviousCredit();
            boolean isEnablePrintBuyerTotalCredit=SessionManager.getInstance().getConfig().isEnablePrintBuyerTotalCredit();
            CreditSummary summary = FeeRuleUtils.createCreditPrintResult(isEnablePrintPreviousCredit, isEnablePrintBuyerTotalCredit,
                    receipt.getBeforeCreditAmount(),
                    receipt.getBuyerCreditAmount());
            isOrderHistory = summary.getHasCredit();
            beforeCreditAmount = summary.getPreviousCreditAmountStr();
            buyerCreditAmount = summary.getTotalCreditAmountStr();
        }
        // A positive prestore or used-prestore amount also turns on the history section and fills
        // the remaining prestore amount with trailing zeros stripped.
        if(DecimalUtils.isGreaterThan(receipt.getPrestoreAmount(),BigDecimal.ZERO) || DecimalUtils.isGreaterThan(receipt.getUsePrestoreAmount(),BigDecimal.ZERO)){
            isOrderHistory = true;
            remainPrestoreAmount = BigDecimalUtils.stripZeros(receipt.getRemainPrestoreAmount()).toString();
        }
        String startDate="";
        // startDate takes the printer date only when history data is shown. It is what goes into
        // the result's endDate, so that field is "" otherwise.
        if(isOrderHistory){
            startDate=endDate;
        }

        // The prestore amount is only set when positive.
        if(DecimalUtils.isGreaterThan(receipt.getPrestoreAmount(),BigDecimal.ZERO)){
            printOrderData.setPrestoreAmount(BigDecimalUtils.stripZeros(receipt.getPrestoreAmount()).toString());
        }

        // The total amount is only set when neither a prestore nor a refund is positive.
        if(!DecimalUtils.isGreaterThan(receipt.getPrestoreAmount(),BigDecimal.ZERO) &&!DecimalUtils.isGreaterThan(receipt.getActualRefundAmount(),BigDecimal.ZERO)){
            printOrderData.setTotalAmount(BigDecimalUtils.stripZeros(receipt.getTotalAmount()).toString());
        }

        printOrderData.setEndDate(startDate);
        printOrderData.setBeforeCreditAmount(beforeCreditAmount);
        printOrderData.setBuyerCreditAmount(buyerCreditAmount);
        printOrderData.setAddress(address);
        printOrderData.setStallTelephone(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getTelephone());
        printOrderData.setBillName(billName);
        printOrderData.setBuyerName(buyerName);
        printOrderData.setCashierName(cashierName);
        if(SessionManager.getInstance().isEnableChargeOrderFee()
                && SessionManager.getInstance().isOrderFeeProvideByBuyer()){
            printOrderData.setChargeOrderFeeName(SessionManager.getInstance().getAdditionalFeeTitle());
            printOrderData.setChargeOrderFee(chargeOrderFree);
        }
        printOrderData.setCreditAmount(creditAmount);
        printOrderData.setTotalDiscountAmount(totalDiscountAmount);
        // key carries the general ad and mark carries the basic-app ad; the check further up means
        // at most one of them is non-empty.
        printOrderData.setKey(adContent);
        printOrderData.setMark(adContentForBasicApp);
        printOrderData.setMemoNo(memoNo);
        printOrderData.setOperation1(operation1);
        printOrderData.setOperateTime1(operateTime1);
        printOrderData.setOrderList(orderList);
        printOrderData.setOrderTitle(orderTitle);
        printOrderData.setPayableAmount(payableAmount);
        printOrderData.setPaymentAmount(paymentAmount);
        printOrderData.setAlreadyRepayAmount(alreadyRepayAmount);
        // The printer count and seller name are always empty here.
        printOrderData.setPrinterCount("");
        printOrderData.setQrCode(qrCode);
        printOrderData.setRemark(remark);
        printOrderData.setSalerName("");
        printOrderData.setStallName(stallName);
        printOrderData.setShowBasket(showBasket);
        printOrderData.setBasketList(BasketItem2List);
        printOrderData.setTotalBasketAmount(totalBasketAmount);
        printOrderData.setRefundableAmount(refundableAmount);
        printOrderData.setActualRefundAmount(actualRefundAmount);
        printOrderData.setRefundPayMethod(refundPayMethod);
        printOrderData.setPrinterTime(endDate);
        printOrderData.setRemainPrestoreAmount(remainPrestoreAmount);
        // With the market title enabled, the title is set and the market name goes to
        // titleMarketName if market printing is on. Otherwise only marketName may be set, so at
        // most one of the two market-name fields is filled.
        if(SessionManager.getInstance().getConfig().isEnablePrintMarketTitle()){
            printOrderData.setTitle(marketTitle);
            if(SessionManager.getInstance().getConfig().isEnablePrintMarket()){
                printOrderData.setTitleMarketName(printMarketName);
            }
        }else{
            if(SessionManager.getInstance().getConfig().isEnablePrintMarket()){
                printOrderData.setMarketName(marketName);
            }
        }
        return printOrderData;
    }
    /**
     * Builds the text lines for one sale line in the order quantity, weights, unit price, goods
     * amount, trade fee and pack fee. Each line is only added when its value applies. The order
     * matters because the caller maps the list index to key fields.
     */
    public static List<String> buildItemLines(SaleOrder2 item,boolean hideUnitPrice) {

        boolean replenish = item.isReplenishFlag();
        // A replenishment line or a hidden unit price gives "0", and the positive check further
        // down then drops the unit price line.
        String unitPriceStr = replenish ? "0" : (hideUnitPrice ? "0" : BigDecimalUtils.stripZeros(item.getUnitPrice()).toString());
        // A replenishment line gives "0" for the goods amount, which drops its line. Otherwise the
        // config chooses the amount that includes extras or the plain goods amount.
        String goodsAmountStr = replenish ? "0" : (SessionManager.getInstance().getConfig().isEnablePrintIncludeExtraGoodsAmount() ? BigDecimalUtils.stripZeros(item.getIncludeExtraGoodsAmount()).toString() :  BigDecimalUtils.stripZeros(item.getGoodsAmount()).toString());

        List<String> lines = new ArrayList<>();
        // 数量
        if(item.getSaleNumber() != null && DecimalUtils.isGreaterThan(item.getSaleNumber(),BigDecimal.ZERO)){
            // Prints the raw sale number without stripping zeros, followed by its number unit.
            lines.add("数量:" + item.getSaleNumber()+item.getNumberUnit());
        }

        // Weight lines are only added when the item enables weight printing. Which lines appear
        // depends on whether the ice weight and the tare weight are positive.
        boolean enabledWeight = item.isEnablePrintWeight();
        if(enabledWeight) {
            boolean iceWeightOff = DecimalUtils.isGreaterThan(item.getIceWeight(), BigDecimal.ZERO);
            boolean tareWeightOff = DecimalUtils.isGreaterThan(item.getTareWeight(), BigDecimal.ZERO);

            // With no ice or tare deduction, only the sale weight is printed, and only when it is
            // positive.
            if(!iceWeightOff && !tareWeightOff) {
                if(DecimalUtils.isGreaterThan(item.getSaleWeight(),BigDecimal.ZERO)) {
                    lines.add("重量:" + BigDecimalUtils.stripZeros(item.getSaleWeight()) + WeightUnitUtils.getWeightUnit());
                }
            }else if(iceWeightOff && !tareWeightOff){
                if(DecimalUtils.isGreaterThan(item.getGrossWeight(),BigDecimal.ZERO)) {
                    lines.add("毛重:" + item.getGrossWeight() + item.getWeightUnit());
                }
                lines.add(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":" + item.getIceWeight() + WeightUnitUtils.getWeightUnit());
                if(DecimalUtils.isGreaterThan(item.getSaleWeight(),BigDecimal.ZERO)) {
                    lines.add("净重:" + BigDecimalUtils.stripZeros(item.getSaleWeight()) + WeightUnitUtils.getWeightUnit());
                }
            }else if(!iceWeightOff && tareWeightOff){
                if(DecimalUtils.isGreaterThan(item.getGrossWeight(),BigDecimal.ZERO)) {
                    lines.add("毛重:" + item.getGrossWeight() + item.getWeightUnit());
                }
                lines.add("皮重:" + item.getTareWeight() + item.getWeightUnit());
                if(DecimalUtils.isGreaterThan(item.getSaleWeight(),BigDecimal.ZERO)) {
                    lines.add("净重:" + BigDecimalUtils.stripZeros(item.getSaleWeight()) + WeightUnitUtils.getWeightUnit());
                }
            }else{
                // Both deductions: up to four lines in the order gross, tare, ice, net. Tare and
                // ice are always printed here because this branch only runs when both are
                // positive.
                if(DecimalUtils.isGreaterThan(item.getGrossWeight(),BigDecimal.ZERO)) {
                    lines.add("毛重:" + item.getGrossWeight() + item.getWeightUnit());
                }
                lines.add("皮重:" + item.getTareWeight() + item.getWeightUnit());
                lines.add(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":" + item.getIceWeight() + WeightUnitUtils.getWeightUnit());
                if(DecimalUtils.isGreaterThan(item.getSaleWeight(),BigDecimal.ZERO)) {
                    lines.add("净重:" + BigDecimalUtils.stripZeros(item.getSaleWeight()) + WeightUnitUtils.getWeightUnit());
                }
            }
        }

        // 单价
        if(DecimalUtils.isGreaterThan(DecimalUtils.toBigDecimal(unitPriceStr), BigDecimal.ZERO)){
            // Parsing the string back means a "0" from a replenishment line or a hidden price adds
            // no line.
            lines.add("单价:" + DecimalUtils.toBigDecimal(unitPriceStr));
        }
        // 货款
        if(DecimalUtils.isGreaterThan(DecimalUtils.toBigDecimal(goodsAmountStr), BigDecimal.ZERO)){
            // The goods amount string is printed as built above, after its positive check.
            lines.add("货款:" + goodsAmountStr);
        }

        // The two hide flags only count as set when the config value equals the string "true", so
        // a missing key or any other value keeps the fee line.
        Map<?, Object> configMap = SessionManager.getInstance().getSessionManage(StallConfigManager.class).getConfigMap();
        boolean isHideTradeFee = "true".equals(configMap.get("printOrderHideTradeFee"));
        boolean isHidePackFee = "true".equals(configMap.get("printOrderHidePackFee"));

        // 交易费（仅显示）
        if (!isHideTradeFee && SessionManager.getInstance().getCustomTradeFee().isEnable() && item.getTradeFee() != null && DecimalUtils.isGreaterThan(item.getTradeFee(),BigDecimal.ZERO)){
            // The trade fee line needs the fee not hidden, the custom trade fee enabled and a
            // positive fee, and it uses the custom display name as its label.
            lines.add(SessionManager.getInstance().getCustomTradeFee().getShowName() + ":" + BigDecimalUtils.stripZeros(item.getTradeFee()));
        }

        // 包装费（仅显示）
        if (!isHidePackFee && SessionManager.getInstance().getCustomPackFee().isEnable() && item.getPackFee() != null && DecimalUtils.isGreaterThan(item.getPackFee(),BigDecimal.ZERO)){
            // The pack fee line follows the same rule as the trade fee, using the custom pack fee
            // setting and name.
            lines.add(SessionManager.getInstance().getCustomPackFee().getShowName() + ":" + BigDecimalUtils.stripZeros(item.getPackFee()));
        }

        // The list may be empty, in which case the caller writes no key fields for that item.
        return lines;
    }
}
