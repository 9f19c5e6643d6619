/*
 * Builds the data for dock slips (码单) from order records and prints the slip variants that the
 * session configuration turns on. The two build methods turn an order-center customer record or a
 * goods-sale PrintOrder into a DockPrintInfo. That object holds the header fields, one
 * GoodsPrintItem per goods line, and each salesperson who has a name. printPostOrders and
 * printOrders build that object and then send it to PrintManager2's printer once per enabled
 * variant, splitting by supplier when the settings and the stall sale type allow it. The remaining
 * static helpers format slip text or convert order lines into OrderLine rows. All settings are
 * read from the SessionManager and StallConfig singletons at call time, and the class keeps no
 * state of its own.
 */
package com.cydatra.cxm.caixm.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.WorkerThread;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.telvito.calculate.entity.OrderConstant;

import app.cart.DockPrintInfo;
import app.cart.GoodsPrintItem;
import app.cart.OrderCustomerItem;
import app.cart.PayMethodAmount;
import app.cart.SimpleBasketItem;
import app.model.NamedValue;
import app.print.dock.DockPrintBuilder;
import print.OrderGoods;
import print.order.OrderLine;
import print.order.PrintOrder;
import print.order.ProductOrderLine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 码单打印 公共工具类
 */
public final class DockPrintManager {

    /**
     * 构建订单中心打印数据
     */
    public static DockPrintInfo buildOrderCenterPrintData(OrderCustomerItem customer) {
        // If the session has no login user, user.getName() below throws NullPointerException;
        // printing needs a logged-in session.
        LoginUser user = SessionManager.getInstance().getUserInfo().getLoginUser();
        // The order type is written onto the caller's customer object, so building the slip also
        // changes that record, not only the slip.
        String saleType = "7";
        customer.setOrderType(saleType);

        DockPrintInfo dockPrintInfo = new DockPrintInfo();
        // The dock number and the today number (set below) both come from formatTicketNumber on
        // the same memo number, so the two always print the same text.
        dockPrintInfo.setDockNo(OrderPrintUtils.formatTicketNumber(customer.getMemoNo()));

        dockPrintInfo.setLoginUser(user.getName());
        // The customer line joins the buyer name directly with the bracketed main buyer name, with
        // no separator added here.
        dockPrintInfo.setCustomer(customer.getBuyerName() + customer.getMainBuyerNameWithBracket());
        dockPrintInfo.setRemark(customer.getRemark());
        dockPrintInfo.setCreateTime(customer.getOrderCreateTimeFromDetail());
        dockPrintInfo.setPersonName(customer.getPersonName());
        dockPrintInfo.setTodayNo(OrderPrintUtils.formatTicketNumber(customer.getMemoNo()));
        // Amounts become text by concatenation with an empty string, so a null amount would print
        // as the word null.
        dockPrintInfo.setGoodsAmount(customer.getOrderGoodsAmount() + "");
        dockPrintInfo.setChargeOrderFee(customer.getChargeOrderFree() + "");
        dockPrintInfo.setChargeOrderFeeRemark(customer.getChargeOrderFeeRemark());
        // Whether the buyer pays the order fee comes from the session setting, not from this
        // order.
        dockPrintInfo.setProvideByBuyer(SessionManager.getInstance().isOrderFeeProvideByBuyer());
        dockPrintInfo.setTotalTradeFee(customer.getOrderTradeFee() + "");

        dockPrintInfo.setTotalAmount(customer.getOrderSaleAmount() + "");
        dockPrintInfo.setSupplier(customer.getSuppliers());
        dockPrintInfo.setPlateNumber(customer.getBuyerCarNo());
        dockPrintInfo.setSaleNumber(customer.getOrderSaleNumber());
        dockPrintInfo.setSaleWeight(customer.getOrderSaleWeight());
        dockPrintInfo.setDeliveryTime(customer.getDeliveryTime());

        List<GoodsPrintItem> printLst = new ArrayList<>();
        List<NamedValue> salerList = new ArrayList<>();

        // A null detail list makes the for-each throw. An empty list gives a slip with no goods
        // rows and no salespeople.
        List<SaleOrder2> saleOrderLst = customer.getDkSaleOrderDetailVoLst();
        for (SaleOrder2 goodsItem : saleOrderLst) {
            GoodsPrintItem printItem = new GoodsPrintItem();
            // Both the number unit and the multi unit (set further down) take the value of
            // getNumberUnit for this line.
            printItem.setNumberUnit(OrderPrintUtils.getNumberUnit(goodsItem));
            printItem.setSubTotalAmount(goodsItem.getSaleAmount());
            printItem.setGoodsAmount(goodsItem.getGoodsAmount());
            printItem.setGoodsName(goodsItem.getGoodsAttrName());
            printItem.setRemark(goodsItem.getRemark());
            printItem.setGoodsSupplier(goodsItem.getSupplierName());
            printItem.setCarNo(PrintOrderUtils.formatCarNo(goodsItem.getCarNo()));
            printItem.setCategoryName(goodsItem.getCategoryName());
            printItem.setPackType(goodsItem.getPackKind());
            // toString is called on sale number, sale weight and unit price, so each of them must
            // be non-null on every line.
            printItem.setNumPrint(goodsItem.getSaleNumber().toString());
            printItem.setWeightPrint(goodsItem.getSaleWeight().toString());
            printItem.setUnitPrice(goodsItem.getUnitPrice().toString());
            printItem.setUnitPriceUnit(goodsItem.getUnitPriceUnit());
            printItem.setMultiUnit(OrderPrintUtils.getNumberUnit(goodsItem));
            printItem.setPackUnitPriceUnit(goodsItem.getUnitPriceUnit());
            printItem.setGoodsSaleType(goodsItem.getGoodsSaleType());

            printLst.add(printItem);

            // Only lines with a non-empty salesperson name add an entry. The same person can
            // appear more than once here; joinSalerNames removes the repeats when printing.
            if (!TextUtils.isEmpty(goodsItem.getSalerName())) {
                salerList.add(new NamedValue(goodsItem.getSalerName(), goodsItem.getSalerPhone()));
            }
        }

        dockPrintInfo.setSalerList(salerList);
        dockPrintInfo.setPrintList(printLst);
        return dockPrintInfo;
    }

    /**
     * 构建商品销售打印数据
     */
    public static DockPrintInfo buildGoodsOrderPrintData(PrintOrder printOrder) {
        // Fills the same DockPrintInfo fields as buildOrderCenterPrintData, but from a PrintOrder.
        // It leaves the order type unchanged, and each line's subtotal includes its extra fees
        // (getOrderAmountWithEtcFee).
        LoginUser user = SessionManager.getInstance().getUserInfo().getLoginUser();

        DockPrintInfo dockPrintInfo = new DockPrintInfo();
        dockPrintInfo.setDockNo(OrderPrintUtils.formatTicketNumber(printOrder.getMemoNo()));

        dockPrintInfo.setLoginUser(user.getName());
        dockPrintInfo.setCustomer(printOrder.getCustomerName());
        dockPrintInfo.setRemark(printOrder.getRemark());
        dockPrintInfo.setCreateTime(printOrder.getCreateTime());
        dockPrintInfo.setPersonName(printOrder.getPersonName());
        dockPrintInfo.setTodayNo(OrderPrintUtils.formatTicketNumber(printOrder.getMemoNo()));
        dockPrintInfo.setGoodsAmount(printOrder.getGoodsAmount() + "");
        dockPrintInfo.setChargeOrderFee(printOrder.getOrderAdditionalFee() + "");
        dockPrintInfo.setChargeOrderFeeRemark(printOrder.getChargeOrderFeeRemark());
        dockPrintInfo.setProvideByBuyer(SessionManager.getInstance().isOrderFeeProvideByBuyer());
        dockPrintInfo.setTotalTradeFee(printOrder.getTotalTradeFee() + "");

        // The slip total is the bill amount, while the goods amount and the trade fee are set as
        // separate fields above.
        dockPrintInfo.setTotalAmount(printOrder.getBillAmount() + "");
        dockPrintInfo.setSupplier(printOrder.getSuppliers());
        dockPrintInfo.setPlateNumber(printOrder.getBuyerCarNo());
        dockPrintInfo.setSaleNumber(printOrder.getPrintSumSaleNum());
        dockPrintInfo.setSaleWeight(printOrder.getPrintSumSaleWeight());

        List<GoodsPrintItem> printLst = new ArrayList<>();
        List<NamedValue> salerList = new ArrayList<>();

        List<ProductOrderLine> saleOrderLst = printOrder.getGoodsList();
        // A null goods list throws here; an empty list gives empty print and salesperson lists.
        for (ProductOrderLine goodsItem : saleOrderLst) {
            GoodsPrintItem printItem = new GoodsPrintItem();
            // Unlike the order-center builder, the number unit and the multi unit come from two
            // different getters here.
            printItem.setNumberUnit(goodsItem.getCountUnit());
            printItem.setSubTotalAmount(goodsItem.getOrderAmountWithEtcFee());
            printItem.setGoodsAmount(goodsItem.getProductAmount());
            printItem.setGoodsName(goodsItem.getProductName());
            printItem.setRemark(goodsItem.getRemark());
            printItem.setGoodsSupplier(goodsItem.getSupplierName());
            printItem.setCarNo(PrintOrderUtils.formatCarNo(goodsItem.getCarNo()));
            printItem.setCategoryName(goodsItem.getCategoryName());
            printItem.setPackType(goodsItem.getPackType());
            // getCount, getWeight and getUnitPrice must be non-null, because toString is called on
            // each.
            printItem.setNumPrint(goodsItem.getCount().toString());
            printItem.setPackUnitPriceUnit(goodsItem.getUnitPriceUnit());
            printItem.setWeightPrint(goodsItem.getWeight().toString());
            printItem.setUnitPrice(goodsItem.getUnitPrice().toString());
            printItem.setUnitPriceUnit(goodsItem.getUnitPriceUnit());
            printItem.setMultiUnit(goodsItem.getMultiUnit());
            printItem.setGoodsSaleType(goodsItem.getGoodsSaleType());

            printLst.add(printItem);

            if (!TextUtils.isEmpty(goodsItem.getSalerName())) {
                salerList.add(new NamedValue(goodsItem.getSalerName(), goodsItem.getSalerPhone()));
            }
        }

        dockPrintInfo.setSalerList(salerList);
        dockPrintInfo.setPrintList(printLst);
        dockPrintInfo.setDeliveryTime(printOrder.getDeliveryTime());
        return dockPrintInfo;
    }

    /**
     * 字符间隔
     */
    public static String spaceChars(String string) {
        // Puts one space between characters, for example "ABC" becomes "A B C".
        return joinCharsWithSeparator(string, " ");
    }

    /**
     * 字符连接器
     */
    public static String joinCharsWithSeparator(String string, String separator) {
        // A null string throws; an empty string returns "".
        char[] charArray = string.toCharArray();
        StringBuilder aStringBuilder = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            aStringBuilder.append(charArray[i]);
            // The separator goes after every character except the last, so n characters get n-1
            // separators.
            if (i != charArray.length - 1) {
                aStringBuilder.append(separator);
            }
        }
        // trim also strips whitespace at the ends of the input. With a space separator, " ab" is
        // first built as "  a b" and then returned as "a b".
        return aStringBuilder.toString().trim();
    }

    /**
     * 构建打印字段键值对
     */
    public static Map<String, String> buildPrintFieldMap(OrderGoods item) {
        // noPrice is true when printing the unit price is turned off in the configuration.
        boolean noPrice = !SessionManager.getInstance().getConfig().getEnablePrintUnitPrice();

        // LinkedHashMap keeps insertion order. toThreeColumnRows later lays out the fields in
        // exactly this order. Each key is a label ending in a colon, and each value is the text to
        // print.
        Map<String, String> map = new LinkedHashMap();
        // A non-empty replenish flag sets isReplenish. Further down, unit price and goods amount are
        // then both forced to "0", which keeps them off the slip.
        boolean isReplenish = !TextUtils.isEmpty(item.getReplenishFlag());
        // The quantity is only listed when it is greater than zero.
        BigDecimal saleNumberB = DecimalUtils.toBigDecimal(item.getSaleNumber());
        if(DecimalUtils.isGreater(saleNumberB,BigDecimal.ZERO)){
            map.put("数量:", item.getSaleNumber());
        }

        // 打印规格
        if (SessionManager.getInstance().getConfig().isShowPackWeightByShareAndPrint()) {
            // A quantitative pack prints its pack weight and a free pack prints its real pack
            // weight, both under the same "规格:" key. Any other pack type, or a weight that is not
            // above "0", adds no spec line.
            if(OrderConstant.PACK_TYPE_QUANTITATIVE == item.getPackType()){
                if(DecimalUtils.isStrGreater(item.getPackWeight(),"0")){
                    map.put("规格:", item.getPackWeight());
                }
            }else if(OrderConstant.PACK_TYPE_FREE == item.getPackType()){
                if(DecimalUtils.isStrGreater(item.getRealPackWeight(),"0")){
                    map.put("规格:", item.getRealPackWeight());
                }
            }
        }


        // The whole weight block is skipped when the item does not allow printing weight.
        if (item.enablePrintWeight()) {
            // The ice and tare flags choose the layout. If either is above zero, gross, deductions
            // and net are listed. If neither is, a single "重量:" line is printed.
            boolean iceGreaterThanZero = DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getIceWeight()), BigDecimal.ZERO); // 冰重
            boolean tareGreaterThanZero = DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getTareWeight()), BigDecimal.ZERO); // 皮重

            if (iceGreaterThanZero || tareGreaterThanZero) { // 冰重,皮重不为0
                // Example: ice 0.5, tare 0, gross 10, sale weight 9.5 gives 毛重 10, then the custom
                // ice label with 0.5, then 净重 9.5.
                if (iceGreaterThanZero && !tareGreaterThanZero) { // 只有冰重
                    if(DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getGrossWeight()), BigDecimal.ZERO)){
                        map.put("毛重:", item.getGrossWeight());
                    }
                    // The ice label is the display name of the custom ice-weight setting plus a
                    // colon. The value is added without a check because this branch already knows
                    // it is above zero.
                    map.put(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":", item.getIceWeight());
                    if(DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getSaleWeight()), BigDecimal.ZERO)) {
                        map.put("净重:", item.getSaleWeight());
                    }
                } else if (!iceGreaterThanZero && tareGreaterThanZero) { // 只有皮重
                    if(DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getGrossWeight()), BigDecimal.ZERO)) {
                        map.put("毛重:", item.getGrossWeight());
                    }
                    map.put("皮重:", item.getTareWeight());
                    if(DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getSaleWeight()), BigDecimal.ZERO)) {
                        map.put("净重:", item.getSaleWeight());
                    }
                } else {
                    // In this branch both tare and ice are above zero, and tare is listed before
                    // ice.
                    if(DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getGrossWeight()), BigDecimal.ZERO)) {
                        map.put("毛重:", item.getGrossWeight());
                    }
                    map.put("皮重:", item.getTareWeight());
                    map.put(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":", item.getIceWeight());
                    if(DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getSaleWeight()), BigDecimal.ZERO)) {
                        map.put("净重:", item.getSaleWeight());
                    }
                }
            } else {
                // Without deductions the sale weight gets the plain "重量:" label instead of "净重:".
                if(DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getSaleWeight()), BigDecimal.ZERO)) {
                    map.put("重量:", item.getSaleWeight());
                }
            }
        }

        // 补货时单价、货款按0处理；只打印大于0的值
        String price = "0";
        String goodsAmount;
        // price keeps its "0" both for replenishment and when noPrice is set, so the check below
        // leaves the unit price out. For example, noPrice with a goods amount of 25 prints only
        // 货款:25.
        if (isReplenish) {
            goodsAmount = "0";
        }else{
            if(!noPrice){
                price = item.getUnitPrice();
            }
            goodsAmount = item.getGoodsAmount();
        }
        if(DecimalUtils.isGreater(DecimalUtils.toBigDecimal(price), BigDecimal.ZERO)) {
            map.put("单价:", price);
        }
        if(DecimalUtils.isGreater(DecimalUtils.toBigDecimal(goodsAmount), BigDecimal.ZERO)) {
            map.put("货款:", goodsAmount);
        }

        // The hide flags are true only when the stored value equals the string "true". A missing
        // key, or a non-String value, counts as not hidden.
        Map<?, Object> configMap = SessionManager.getInstance().getSessionManage(StallConfigManager.class).getConfigMap();
        boolean printOrderHideTradeFee = "true".equals(configMap.get("printOrderHideTradeFee"));
        boolean printOrderHidePackFee = "true".equals(configMap.get("printOrderHidePackFee"));
        boolean printOrderHideBillFee = "true".equals(configMap.get("printOrderHideBillFee"));

        // Each fee line needs three things: it is not hidden, the matching custom fee is enabled,
        // and the item's fee is above zero. Its label is that fee setting's display name plus a
        // colon.
        if(!printOrderHideTradeFee &&
                SessionManager.getInstance().getCustomTradeFee().isEnable() &&
                DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getTradeFee()), BigDecimal.ZERO)) {
            map.put(SessionManager.getInstance().getCustomTradeFee().getShowName() + ":",
                    item.getTradeFee());
        }
        if(!printOrderHidePackFee &&
                SessionManager.getInstance().getCustomPackFee().isEnable() &&
                DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getPackFee()), BigDecimal.ZERO)) {
            map.put(SessionManager.getInstance().getCustomPackFee().getShowName() + ":",
                    item.getPackFee());
        }
        if(!printOrderHideBillFee &&
                SessionManager.getInstance().getCustomBillFee().isEnable() &&
                DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.getBillFee()), BigDecimal.ZERO)) {
            map.put(SessionManager.getInstance().getCustomBillFee().getShowName() + ":",
                    item.getBillFee());
        }

        return map;
    }

    /**
     * 获取扫码提示
     */
    public static String getTraceabilityHint() {
        // The payment hint is the default, and it is replaced by the traceability hint when
        // traceability is turned on.
        String hint = "请微信扫码付款";
        if (SessionManager.getInstance().getConfig().isOpenTraceability()) {
            hint = "货品扫码溯源";
        }
        return hint;
    }

    /**
     * 拼接支付方式名称
     */
    public static String joinPayMethodNames(List<PayMethodAmount> list) {
        // A null or empty list returns "".
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (PayMethodAmount payMethodAmount : list) {
            // Each name gets a trailing space, and the last one is removed below. For example,
            // names 现金 and 微信 give "现金 微信". A null name would append the text null.
            sb.append(payMethodAmount.getPayMethodName()).append(' ');
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString().trim();
    }

    /**
     * 构建单价单位标签
     */
    public static String buildPriceUnitLabel(int packType, String unit, String packUnit) {
        // Quantitative and unit-conversion packs are priced per unit, and every other pack type
        // per pack unit. For example, a quantitative pack with unit 斤 gives "元/斤".
        if (OrderConstant.PACK_TYPE_QUANTITATIVE == packType || OrderConstant.PACK_TYPE_UNIT_CONVER == packType) {
            return "元/" + unit;
        }
        return "元/" + packUnit;
    }

    /**
     * 拼接销售员名称
     */
    public static String joinSalerNames(List<NamedValue> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        // nameList records the names already written, so each name is printed once, and the first
        // entry's phone is the one used. Example: (A,111), (A,222), (B, empty), with phone display
        // on, gives "A(111) B".
        List<String> nameList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (NamedValue namedValue : list) {
            if (!TextUtils.isEmpty(namedValue.getName()) &&
                    !nameList.contains(namedValue.getName())) {
                nameList.add(namedValue.getName());
                sb.append(namedValue.getName());
                // The phone is added in brackets only when the configuration allows phone display
                // and the entry has a non-empty phone.
                if (SessionManager.getInstance().getConfig().isEnableShowSalerPhone() &&
                        !TextUtils.isEmpty(namedValue.getValue())) {
                    sb.append('(').append(namedValue.getValue()).append(')');
                }
                sb.append(' ');
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 检查是否支持供应商打印
     */
    public static boolean isSupplierPrintEnabled() {
        // Per-supplier printing is allowed only when one of these two StallConfig sale-type checks
        // is true; the check is repeated on each call.
        return StallConfig.INSTANCE.isSaleTypeOneFourOrFive()
                || StallConfig.INSTANCE.isSaleTypeThree();
    }

    /**
     * 下单后按配置打印码单
     */
    public static void printPostOrders(PrintOrder printOrder) {
        // The slip data is built before the master dock-order switch is checked, so it is built
        // even when nothing prints.
        DockPrintInfo dockPrintInfo = buildGoodsOrderPrintData(printOrder);

        // Each enabled variant prints in a fixed order: image slip, without price, with price,
        // with total, with price and total, then delivery. Several switches can be on at once, and
        // each prints its own slip.
        if (SessionManager.getInstance().getConfig().isEnableDockOrder()) {
            if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithPrintHZ()) {
                // DockPrintBuilder renders the slip into bitmaps using the application context's
                // inflater, and each bitmap is sent to the printer in order.
                for (Bitmap bmp : new DockPrintBuilder(LayoutInflater.from(BaseApplication.getInstance2().getApplicationContext()), dockPrintInfo).getPrintBitmap()) {
                    PrintManager2.getInstance().getPrinter().printImage(bmp, true);
                }
            }

            if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithoutPricePostOrder()) {
                // A variant is split by supplier only when its own by-supplier setting and
                // isSupplierPrintEnabled are both true; otherwise one receipt is printed for the
                // whole order.
                if (SessionManager.getInstance().getConfig().isEnablePrintBySupplierWithoutPrice() &&
                        isSupplierPrintEnabled()) {
                    // The four booleans of printDockBySupplier and the five of printReceipt are
                    // positional. Exactly one is true per call, and it selects the variant:
                    // without price, with price, with total, with price and total, and for
                    // printReceipt also delivery.
                    PrintManager2.getInstance().getPrinter().printDockBySupplier(dockPrintInfo, true, false, false, false);
                } else {
                    PrintManager2.getInstance().getPrinter().printReceipt(dockPrintInfo, true, false, false, false, false);
                }
            }

            if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithPricePostOrder()) {
                if (SessionManager.getInstance().getConfig().isEnablePrintBySupplierWithPrice() &&
                        isSupplierPrintEnabled()) {
                    PrintManager2.getInstance().getPrinter().printDockBySupplier(dockPrintInfo, false, true, false, false);
                } else {
                    PrintManager2.getInstance().getPrinter().printReceipt(dockPrintInfo, false, true, false, false, false);
                }
            }

            if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithTotalPostOrder()) {
                if (SessionManager.getInstance().getConfig().isEnablePrintBySupplierWithTotal() &&
                        isSupplierPrintEnabled()) {
                    PrintManager2.getInstance().getPrinter().printDockBySupplier(dockPrintInfo, false, false, true, false);
                } else {
                    PrintManager2.getInstance().getPrinter().printReceipt(dockPrintInfo, false, false, true, false, false);
                }
            }

            if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithPriceAndTotalPostOrder()) {
                if (SessionManager.getInstance().getConfig().isEnablePrintBySupplierWithPriceAndTotal() &&
                        isSupplierPrintEnabled()) {
                    PrintManager2.getInstance().getPrinter().printDockBySupplier(dockPrintInfo, false, false, false, true);
                } else {
                    PrintManager2.getInstance().getPrinter().printReceipt(dockPrintInfo, false, false, false, true, false);
                }
            }

            // The delivery slip is always printed as a single receipt and never split by supplier.
            if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithDeliverPorderOrder()) {
                PrintManager2.getInstance().getPrinter().printReceipt(dockPrintInfo, false, false, false, false, true);
            }
        }
    }

    /**
     * 打印单据
     * @param buyerOrderStatus 未开启任何单据打印时，是否仍打印带单价和合计的码单
     * @param printBySupplier 是否允许按供应商分别打印
     */
    @WorkerThread
    public static void printOrders(boolean buyerOrderStatus, boolean printBySupplier, SimpleBasketItem order) {
        // Builds from the order-center record, which also sets the order's type. The @WorkerThread
        // annotation marks this method for calls off the main thread, since it renders bitmaps and
        // drives the printer.
        DockPrintInfo dockPrintInfo = buildOrderCenterPrintData(order);

        // There is no master switch here, unlike printPostOrders. printTicket records whether any
        // variant printed, and the fallback at the end depends on it.
        boolean printTicket = false;

        if(SessionManager.getInstance().getConfig().isEnablePrintHZ()){
            printTicket = true;
            for (Bitmap bmp : new DockPrintBuilder(LayoutInflater.from(BaseApplication.getInstance2().getApplicationContext()), dockPrintInfo).getPrintBitmap()) {
                PrintManager2.getInstance().getPrinter().printImage(bmp, true);
            }
        }

        if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithoutPrice()) {
            printTicket = true;
            // Splitting by supplier needs three things: the caller's printBySupplier, the
            // variant's by-supplier setting and the stall sale-type check.
            if (printBySupplier &&
                    SessionManager.getInstance().getConfig().isEnablePrintBySupplierWithoutPrice() &&
                    isSupplierPrintEnabled()) {
                PrintManager2.getInstance().getPrinter().printDockBySupplier(dockPrintInfo, true, false, false, false);
            } else {
                PrintManager2.getInstance().getPrinter().printReceipt(dockPrintInfo, true, false, false, false, false);
            }
        }

        if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithPrice()) {
            printTicket = true;
            if (printBySupplier &&
                    SessionManager.getInstance().getConfig().isEnablePrintBySupplierWithPrice() &&
                    isSupplierPrintEnabled()) {
                PrintManager2.getInstance().getPrinter().printDockBySupplier(dockPrintInfo, false, true, false, false);
            } else {
                PrintManager2.getInstance().getPrinter().printReceipt(dockPrintInfo, false, true, false, false, false);
            }
        }

        if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithTotal()) {
            printTicket = true;
            if (printBySupplier &&
                    SessionManager.getInstance().getConfig().isEnablePrintBySupplierWithTotal() &&
                    isSupplierPrintEnabled()) {
                PrintManager2.getInstance().getPrinter().printDockBySupplier(dockPrintInfo, false, false, true, false);
            } else {
                PrintManager2.getInstance().getPrinter().printReceipt(dockPrintInfo, false, false, true, false, false);
            }
        }

        if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithPriceAndTotal()) {
            printTicket = true;
            if (printBySupplier &&
                    SessionManager.getInstance().getConfig().isEnablePrintBySupplierWithPriceAndTotal() &&
                    isSupplierPrintEnabled()) {
                PrintManager2.getInstance().getPrinter().printDockBySupplier(dockPrintInfo, false, false, false, true);
            } else {
                PrintManager2.getInstance().getPrinter().printReceipt(dockPrintInfo, false, false, false, true, false);
            }
        }

        if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithDeliver()) {
            printTicket = true;
            PrintManager2.getInstance().getPrinter().printReceipt(dockPrintInfo, false, false, false, false, true);
        }
        // The fallback runs only when buyerOrderStatus is set and no variant was enabled. It then
        // prints the price-and-total slip, split by supplier under the same conditions as that
        // variant. With every print switch off and buyerOrderStatus true, exactly one such slip
        // prints.
        if (buyerOrderStatus && printTicket == false) {
            if (printBySupplier &&
                    SessionManager.getInstance().getConfig().isEnablePrintBySupplierWithPriceAndTotal() &&
                    isSupplierPrintEnabled()) {
                PrintManager2.getInstance().getPrinter().printDockBySupplier(dockPrintInfo, false, false, false, true);
            } else {
                PrintManager2.getInstance().getPrinter().printReceipt(dockPrintInfo, false, false, false, true, false);
            }
        }
    }

    /**
     * 商品订单行 → 打印用订单行
     */
    public static List<OrderLine> toPrintRowsFromGoods(List<ProductOrderLine> orderGoods) {
        // A null list gives an empty list. Rows are numbered from 1 in list order.
        if (orderGoods == null) return new ArrayList<>(0);
        List<OrderLine> orderLineList = new ArrayList<>(orderGoods.size());
        for (int i = 0; i < orderGoods.size(); i++) {
            ProductOrderLine goodsItem = orderGoods.get(i);
            OrderLine orderLine = new OrderLine();
            // i + 1 is added as integers before the string concatenation, so i = 0 gives "1", not
            // "01".
            orderLine.setIndex(i + 1 + "");
            orderLine.setName(goodsItem.getProductName());
            orderLine.setGrowingRegion(goodsItem.getGrowingRegion());
            orderLine.setRemark(goodsItem.getRemark());
            // Numbers are turned into text by concatenating an empty string, so a null value
            // becomes the text null.
            orderLine.setNum(goodsItem.getCount() + "");
            orderLine.setWeight(goodsItem.getWeight() + "");
            orderLine.setPrice(goodsItem.getUnitPrice() + "");
            orderLine.setGoodsAmount(goodsItem.getProductAmount() + "");

            // The supplier and car number are copied only when a supplier name is present;
            // otherwise OrderLine keeps its own values.
            if (!TextUtils.isEmpty(goodsItem.getSupplierName())) {
                orderLine.setSupplierName(goodsItem.getSupplierName());
                orderLine.setCarNo(PrintOrderUtils.formatCarNo(goodsItem.getCarNo()));
            }

            orderLine.setTotalTradeAmount(goodsItem.getTradeFee() + "");
            orderLine.setTotalPackAmount(goodsItem.getPackageFee() + "");
            orderLine.setTotalPrice(goodsItem.getOrderAmountWithEtcFee() + "");
            orderLine.setInclude(goodsItem.isInclude());
            orderLine.setReplenish(goodsItem.isReplenish());
            orderLine.setPackKindType(goodsItem.getPackType());
            orderLine.setUnitPriceUnit(goodsItem.getUnitPriceUnit());
            orderLine.setMultiUnit(goodsItem.getMultiUnit());
            orderLine.setIceWeight(goodsItem.getIceWeight() + "");
            orderLine.setTareWeight(goodsItem.getTareWeight() + "");
            orderLine.setGrossWeight(goodsItem.getGrossWeight() + "");
            orderLine.setBillFee(goodsItem.getBillFee() + "");
            orderLine.setBasketName(goodsItem.getBasketName());
            // The basket amount, count and unit price go through normalizeDecimal before becoming
            // text.
            orderLine.setBasketAmount(OrderPrintUtils.normalizeDecimal(goodsItem.getSubTotalDepositAmount()) + "");
            orderLine.setBasketCount(OrderPrintUtils.normalizeDecimal(goodsItem.getBasketCount()) + "");
            orderLine.setBasketUnitPrice(OrderPrintUtils.normalizeDecimal(goodsItem.getBasketUnitPrice()) + "");
            orderLine.setCountUnit(goodsItem.getCountUnit());

            // The pack weight and the real pack weight are set only when above zero, with
            // nonNullDecimal guarding the conversion.
            if (DecimalUtils.isGreater(goodsItem.getPackWeight(), BigDecimal.ZERO)) {
                orderLine.setPackWeight(BigDecimalUtils.nonNullDecimal(goodsItem.getPackWeight()).toString());
            }
            if (DecimalUtils.isGreater(goodsItem.getRealPackWeight(), BigDecimal.ZERO)) {
                orderLine.setRealPackWeight(BigDecimalUtils.nonNullDecimal(goodsItem.getRealPackWeight()).toString());
            }
            orderLine.setGoodsSaleType(goodsItem.getGoodsSaleType());

            orderLineList.add(orderLine);
        }
        return orderLineList;
    }

    /**
     * 销售行 → 打印用订单行
     */
    public static List<OrderLine> toPrintRowsFromSaleLines(List<OrderGoods> orderGoods) {
        // Fills the same OrderLine fields as toPrintRowsFromGoods, but from OrderGoods, whose
        // values are mostly copied as they are. The pack weights are copied without the above-zero
        // check.
        if (orderGoods == null) return new ArrayList<>(0);
        List<OrderLine> orderLineList = new ArrayList<>(orderGoods.size());
        for (int i = 0; i < orderGoods.size(); i++) {
            OrderGoods goodsItem = orderGoods.get(i);
            OrderLine orderLine = new OrderLine();
            orderLine.setIndex(i + 1 + "");
            orderLine.setName(goodsItem.getProductName());
            orderLine.setGrowingRegion(goodsItem.getGrowingRegion());
            orderLine.setRemark(goodsItem.getRemark());
            orderLine.setNum(goodsItem.getSaleNumber());
            orderLine.setWeight(goodsItem.getSaleWeight());
            orderLine.setPrice(goodsItem.getUnitPrice());
            orderLine.setGoodsAmount(goodsItem.getGoodsAmount() + "");
            orderLine.setTotalTradeAmount(goodsItem.getTradeFee());
            orderLine.setTotalPackAmount(goodsItem.getPackFee());
            orderLine.setTotalPrice(goodsItem.getTotalAmount());
            // The include and replenish flags become booleans by a non-empty check on their flag
            // text.
            orderLine.setInclude(!TextUtils.isEmpty(goodsItem.getIncludeFlag()));
            orderLine.setReplenish(!TextUtils.isEmpty(goodsItem.getReplenishFlag()));
            orderLine.setPackKindType(goodsItem.getPackType());
            // The unit price unit is always blank for these rows, because OrderGoods supplies none
            // here.
            orderLine.setUnitPriceUnit("");
            orderLine.setIceWeight(goodsItem.getIceWeight());
            orderLine.setTareWeight(goodsItem.getTareWeight());
            orderLine.setGrossWeight(goodsItem.getGrossWeight());
            orderLine.setBillFee(goodsItem.getBillFee());
            orderLine.setBasketName(goodsItem.getBasketName());
            orderLine.setBasketAmount(goodsItem.getBasketTotalAmount());
            orderLine.setBasketCount(goodsItem.getBasketCount());
            // Only the basket unit price is normalized, through normalizeRedundant, before
            // becoming text.
            orderLine.setBasketUnitPrice(OrderPrintUtils.normalizeRedundant(goodsItem.getBasketUnitPrice())+"");
            orderLine.setCountUnit(goodsItem.getCountUnit());
            orderLine.setPackWeight(goodsItem.getPackWeight());
            orderLine.setRealPackWeight(goodsItem.getRealPackWeight());
            orderLine.setGoodsSaleType(goodsItem.getGoodsSaleType());
            orderLineList.add(orderLine);
        }
        return orderLineList;
    }

    /**
     * 将键值对列表按三列分组
     */
    public static List<String[]> toThreeColumnRows(Map<String, String> fullInfo) {
        // Each key and value are joined into one cell, three cells per row, and the first two
        // cells get a trailing space as a gap. Example: a:1, b:2, c:3, d:4 gives ["a1 ","b2
        // ","c3"] and ["d4 ","",""].
        List<String[]> result = new ArrayList<>();
        String[] go = new String[3];
        int i = 0;
        for (String key : fullInfo.keySet()) {
            // index cycles 0, 1, 2. At 2 the row is full and stored, and a fresh array starts.
            int index = i % 3;
            if (index == 2) {
                go[index] = key + fullInfo.get(key);
                result.add(go);
                go = new String[3];
            } else {
                go[index] = key + fullInfo.get(key) + " ";
            }
            i++;
        }
        // After the loop go is either a fresh empty array, when the count is a multiple of three,
        // or a partly filled row. go[0] != null is what detects leftovers: contains compares
        // arrays by identity, and the fresh array is never in the list. An empty map returns an
        // empty list.
        if (!result.contains(go) && go[0] != null) {
            // The empty cells of the last row become "", so callers never see null cells.
            if(go[1] == null) {
                go[1] = "";
            }
            if(go[2] == null) {
                go[2] = "";
            }
            result.add(go);
        }
        return result;
    }
}
