/*
 * Turns order and sale records into receipt print data. createHandler and createAdapter hand the
 * work to other builders, while buildOrderPrintLines and buildPrintLines produce "label:value"
 * lines for one item in a fixed order: quantity, pack spec, weights, unit price, goods amount,
 * then fees. Both read session settings from SessionManager on every call, so their output follows
 * the current configuration. Most lines are added only when their value is above zero; ice and
 * tare lines inside branches that already proved them positive are added without a check.
 */
package receipt;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;
import com.cydatra.cxm.caixm.utils.WeightUnitUtils;

import app.cart.OrderPrintInfo;
import app.cashier.model.PrintAdapter;
import app.cashier.model.ReceiptParams;
import app.order2.OrderDetail;
import app.order2.SaleLineInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 打印行生成器
 */
public class PrintLineBuilder {
    /**
     * 根据收银类型新建对应的打印数据
     */
    public static ReceiptParams createHandler(int saleType, String type,OrderPrintInfo orderDetail ) {
        // Builds a print request from the record, turns it into print data with false as the last
        // flag, then lets OrderPrintBuilder shape it by saleType and type.
        return OrderPrintBuilder.buildOrderPrintData(saleType, type, PrintOrderUtils.buildPrintDataFromRecord(orderDetail, PrintOrderUtils.buildPrintRequest(orderDetail), false));
    }

    /**
     * 结账打印适配器
     */
    public static PrintAdapter createAdapter(OrderDetail checkOut) {
        // Each call returns a new CheckOutPrintData wrapping the given order detail.
        return new CheckOutPrintData(checkOut);
    }

    /**
     * 生成订货单子打印行
     * @param hidePrice 是否隐藏价格
     */
    public static List<String> buildOrderPrintLines(SaleOrder2 saleOrderForPrint, boolean hidePrice) {
        // Replenish lines and hidden prices both become "0", which the above-zero check further
        // down turns into no unit price line; a unit price of 12.50 with hidePrice false prints
        // 单价:12.50.
        String price = saleOrderForPrint.isReplenishFlag() ? "0"
                : hidePrice ? "0"
                : saleOrderForPrint.getUnitPrice().toString();
        // The amount ignores hidePrice, so the goods amount still prints when the price is hidden
        // unless the line is a replenishment; the session config chooses between the amount
        // including extra goods and the plain goods amount.
        String amount = saleOrderForPrint.isReplenishFlag() ? "0"
                : (SessionManager.getInstance().getConfig().isEnablePrintIncludeExtraGoodsAmount() ?
                saleOrderForPrint.getIncludeExtraGoodsAmount() : saleOrderForPrint.getGoodsAmount()).toString();
        List<String> info = new ArrayList<>();
        //quantity

        if (DecimalUtils.isGreater(saleOrderForPrint.getSaleNumber(),BigDecimal.ZERO)) {
            info.add("数量:" + saleOrderForPrint.getSaleNumber() + saleOrderForPrint.getNumberUnit());
        }

        //pack weight
        if(SessionManager.getInstance().getConfig().isShowPackWeightByShareAndPrint()){
            if(1 == saleOrderForPrint.getPackKind()){
                if(DecimalUtils.isGreater(saleOrderForPrint.getPackWeight(),BigDecimal.ZERO)) {
                    info.add("规格:" + saleOrderForPrint.getPackWeight());
                }
            }else if(2 == saleOrderForPrint.getPackKind()){
                if(DecimalUtils.isGreater(saleOrderForPrint.getRealPackWeight(),BigDecimal.ZERO)){
                    info.add("规格:" +  saleOrderForPrint.getRealPackWeight());
                }
            }
        }



        //weight lines only if weight printing is enabled
        if (saleOrderForPrint.isEnablePrintWeight()) {
            // The two flags split the weights into four layouts: neither gives one 重量 line; ice
            // only gives gross, ice and net; tare only gives gross, tare and net; both give gross,
            // tare, ice and net. Gross and net still need to be above zero to print.
            boolean isIceWeightPos = DecimalUtils.isGreater(saleOrderForPrint.getIceWeight(),BigDecimal.ZERO);
            boolean isTareWeightPos = DecimalUtils.isGreater(saleOrderForPrint.getTareWeight(),BigDecimal.ZERO);

            if (!isIceWeightPos && !isTareWeightPos) {
                if(DecimalUtils.isGreater(saleOrderForPrint.getSaleWeight(),BigDecimal.ZERO)){
                    info.add("重量:" + saleOrderForPrint.getSaleWeight() + WeightUnitUtils.getWeightUnit());
                }
            } else if (isIceWeightPos && !isTareWeightPos) {
                if(DecimalUtils.isGreater(saleOrderForPrint.getGrossWeight(),BigDecimal.ZERO)){
                    // Gross and tare use the order's own weight unit, while ice and net use
                    // WeightUnitUtils.getWeightUnit(), so the units on one receipt can differ.
                    info.add("毛重:" + saleOrderForPrint.getGrossWeight() + saleOrderForPrint.getWeightUnit());
                }
                // No zero check is needed since this branch runs only when the ice weight is
                // positive; the label is the session's custom ice-weight name.
                info.add(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":" + saleOrderForPrint.getIceWeight() + WeightUnitUtils.getWeightUnit());
                if(DecimalUtils.isGreater(saleOrderForPrint.getSaleWeight(),BigDecimal.ZERO)){
                    info.add("净重:" + saleOrderForPrint.getSaleWeight() + WeightUnitUtils.getWeightUnit());
                }
            } else if (!isIceWeightPos && isTareWeightPos) {
                if(DecimalUtils.isGreater(saleOrderForPrint.getGrossWeight(),BigDecimal.ZERO)){
                    info.add("毛重:" + saleOrderForPrint.getGrossWeight() + saleOrderForPrint.getWeightUnit());
                }
                // Tare prints unchecked because this branch runs only when tare is above zero.
                info.add("皮重:" + saleOrderForPrint.getTareWeight() + saleOrderForPrint.getWeightUnit());
                if(DecimalUtils.isGreater(saleOrderForPrint.getSaleWeight(),BigDecimal.ZERO)){
                    info.add("净重:" + saleOrderForPrint.getSaleWeight() + WeightUnitUtils.getWeightUnit());
                }
            } else {
                if(DecimalUtils.isGreater(saleOrderForPrint.getGrossWeight(),BigDecimal.ZERO)){
                    info.add("毛重:" + saleOrderForPrint.getGrossWeight() + saleOrderForPrint.getWeightUnit());
                }
                info.add("皮重:" + saleOrderForPrint.getTareWeight() + saleOrderForPrint.getWeightUnit());
                info.add(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":" + saleOrderForPrint.getIceWeight() + WeightUnitUtils.getWeightUnit());
                if(DecimalUtils.isGreater(saleOrderForPrint.getSaleWeight(),BigDecimal.ZERO)){
                    info.add("净重:" + saleOrderForPrint.getSaleWeight() + WeightUnitUtils.getWeightUnit());
                }
            }
        }
        // Price and amount are held as strings so replenish and hidden cases share one zero check;
        // price prints the parsed decimal, while 货款 prints the original amount string.
        BigDecimal priceDec = DecimalUtils.toBigDecimal(price);
        if (DecimalUtils.isGreater(priceDec, BigDecimal.ZERO)) {
            info.add("单价:" + priceDec);
        }
        BigDecimal amountDec = DecimalUtils.toBigDecimal(amount);
        if (DecimalUtils.isGreater(amountDec, BigDecimal.ZERO)) {
            info.add("货款:" + amount);
        }

        // A fee is hidden only when its config value equals the string "true"; a missing key or
        // any other value, a Boolean object included, leaves it shown.
        Map<?,Object> configMap = SessionManager.getInstance().getSessionManage(StallConfigManager.class).getConfigMap();
        //费用
        boolean isHideTradeFee = "true".equals(configMap.get("printOrderHideTradeFee")) ;
        boolean isHidePackFee = "true".equals(configMap.get("printOrderHidePackFee")) ;
        boolean isHideBillFee = "true".equals(configMap.get("printOrderHideBillFee")) ;

        // Each fee line needs all of: not hidden by the stall config, enabled in the session's
        // custom fee setting, and a non-null value above zero. Its label is that custom fee's
        // display name.
        if (!isHideTradeFee && SessionManager.getInstance().getCustomTradeFee().isEnable() && saleOrderForPrint.getTradeFee() != null &&
                DecimalUtils.isGreater(saleOrderForPrint.getTradeFee(), BigDecimal.ZERO)) {
            info.add(SessionManager.getInstance().getCustomTradeFee().getShowName() + ":" + saleOrderForPrint.getTradeFee());
        }
        if (!isHidePackFee && SessionManager.getInstance().getCustomPackFee().isEnable() && saleOrderForPrint.getPackFee() != null &&
                DecimalUtils.isGreater(saleOrderForPrint.getPackFee(), BigDecimal.ZERO)) {
            //包装费
            info.add(SessionManager.getInstance().getCustomPackFee().getShowName() + ":" + saleOrderForPrint.getPackFee());
        }
        if (!isHideBillFee && SessionManager.getInstance().getCustomBillFee().isEnable() && saleOrderForPrint.getBillFee() != null &&
                DecimalUtils.isGreater(saleOrderForPrint.getBillFee(), BigDecimal.ZERO)) {
            info.add(SessionManager.getInstance().getCustomBillFee().getShowName() + ":" + saleOrderForPrint.getBillFee());
        }
        // A new list comes back, which is empty when every value is zero, hidden or disabled.
        return info;
    }


    /**
     * 生成销售打印行
     * @param hidePrice 是否隐藏价格
     */
    public static List<String> buildPrintLines(SaleLineInfo saleLineForPrint, boolean hidePrice) {
        // Follows the same rules as buildOrderPrintLines, except the amount is always the plain
        // goods amount, with no extra-goods option.
        String price = saleLineForPrint.getReplenishFlag() ? "0"
                : hidePrice ? "0"
                : saleLineForPrint.getUnitPrice().toString();
        String amount = saleLineForPrint.getReplenishFlag() ? "0"
                : saleLineForPrint.getGoodsAmount().toString();
        List<String> info = new ArrayList<>();
        //quantity

        if (DecimalUtils.isGreater(saleLineForPrint.getSaleNumber(),BigDecimal.ZERO)) {
            info.add("数量:" + saleLineForPrint.getSaleNumber() + saleLineForPrint.getNumberUnit());
        }

        //pack weight
        if(SessionManager.getInstance().getConfig().isShowPackWeightByShareAndPrint()){
            if(1 == saleLineForPrint.getPackKind()){
                if(DecimalUtils.isGreater(saleLineForPrint.getPackWeight(),BigDecimal.ZERO)) {
                    info.add("规格:" + saleLineForPrint.getPackWeight());
                }
            }else if(2 == saleLineForPrint.getPackKind()){
                if(DecimalUtils.isGreater(saleLineForPrint.getRealPackWeight(),BigDecimal.ZERO)){
                    info.add("规格:" +  saleLineForPrint.getRealPackWeight());
                }
            }
        }



        //weight lines only if weight printing is enabled
        if (saleLineForPrint.enablePrintWeight()) {
            boolean isIceWeightPos = DecimalUtils.isGreater(saleLineForPrint.getIceWeight(),BigDecimal.ZERO);
            boolean isTareWeightPos = DecimalUtils.isGreater(saleLineForPrint.getTareWeight(),BigDecimal.ZERO);
            // Gross and tare use the line's truck weight unit, or nothing when it is null, while
            // plain, ice and net weights use WeightUnitUtils.getWeightUnit(); gross 10 with a null
            // truck unit prints 毛重:10.
            String weightUnit = saleLineForPrint.getTruckWeightUnit() == null?"":saleLineForPrint.getTruckWeightUnit();

            if (!isIceWeightPos && !isTareWeightPos) {
                if(DecimalUtils.isGreater(saleLineForPrint.getSaleWeight(),BigDecimal.ZERO)){
                    info.add("重量:" + saleLineForPrint.getSaleWeight() + WeightUnitUtils.getWeightUnit());
                }
            } else if (isIceWeightPos && !isTareWeightPos) {
                if(DecimalUtils.isGreater(saleLineForPrint.getGrossWeight(),BigDecimal.ZERO)){
                    info.add("毛重:" + saleLineForPrint.getGrossWeight() + weightUnit);
                }
                // Printed without a zero check because this branch is taken only when the ice
                // weight is positive.
                info.add(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":" + saleLineForPrint.getIceWeight() + WeightUnitUtils.getWeightUnit());
                if(DecimalUtils.isGreater(saleLineForPrint.getSaleWeight(),BigDecimal.ZERO)){
                    info.add("净重:" + saleLineForPrint.getSaleWeight() + WeightUnitUtils.getWeightUnit());
                }
            } else if (!isIceWeightPos && isTareWeightPos) {
                if(DecimalUtils.isGreater(saleLineForPrint.getGrossWeight(),BigDecimal.ZERO)){
                    info.add("毛重:" + saleLineForPrint.getGrossWeight() + weightUnit);
                }
                // Tare prints unchecked here since this branch requires tare above zero, and it
                // carries the truck unit like gross.
                info.add("皮重:" + saleLineForPrint.getTareWeight() + weightUnit);
                if(DecimalUtils.isGreater(saleLineForPrint.getSaleWeight(),BigDecimal.ZERO)){
                    info.add("净重:" + saleLineForPrint.getSaleWeight() + WeightUnitUtils.getWeightUnit());
                }
            } else {
                if(DecimalUtils.isGreater(saleLineForPrint.getGrossWeight(),BigDecimal.ZERO)){
                    info.add("毛重:" + saleLineForPrint.getGrossWeight() + weightUnit);
                }
                // Both tare and ice are positive in this last branch, so both lines print without
                // further checks.
                info.add("皮重:" + saleLineForPrint.getTareWeight() + weightUnit);
                info.add(SessionManager.getInstance().getCustomIceWeight().getShowName() + ":" + saleLineForPrint.getIceWeight() + WeightUnitUtils.getWeightUnit());
                if(DecimalUtils.isGreater(saleLineForPrint.getSaleWeight(),BigDecimal.ZERO)){
                    info.add("净重:" + saleLineForPrint.getSaleWeight() + WeightUnitUtils.getWeightUnit());
                }
            }
        }
        BigDecimal priceDec = DecimalUtils.toBigDecimal(price);
        if (DecimalUtils.isGreater(priceDec, BigDecimal.ZERO)) {
            info.add("单价:" + priceDec);
        }
        BigDecimal amountDec = DecimalUtils.toBigDecimal(amount);
        // The printed amount is the original string, so its scale is exactly what getGoodsAmount
        // gave.
        if (DecimalUtils.isGreater(amountDec, BigDecimal.ZERO)) {
            info.add("货款:" + amount);
        }

        // The same stall config keys as for orders control fees here, so one setting hides a fee
        // on both kinds of receipt.
        Map<?,Object> configMap = SessionManager.getInstance().getSessionManage(StallConfigManager.class).getConfigMap();
        //费用
        boolean isHideTradeFee = "true".equals(configMap.get("printOrderHideTradeFee")) ;
        boolean isHidePackFee = "true".equals(configMap.get("printOrderHidePackFee")) ;
        boolean isHideBillFee = "true".equals(configMap.get("printOrderHideBillFee")) ;

        if (!isHideTradeFee && SessionManager.getInstance().getCustomTradeFee().isEnable() && saleLineForPrint.getTradeFee() != null &&
                DecimalUtils.isGreater(saleLineForPrint.getTradeFee(), BigDecimal.ZERO)) {
            info.add(SessionManager.getInstance().getCustomTradeFee().getShowName() + ":" + saleLineForPrint.getTradeFee());
        }
        if (!isHidePackFee && SessionManager.getInstance().getCustomPackFee().isEnable() && saleLineForPrint.getPackFee() != null &&
                DecimalUtils.isGreater(saleLineForPrint.getPackFee(), BigDecimal.ZERO)) {
            //包装费
            info.add(SessionManager.getInstance().getCustomPackFee().getShowName() + ":" + saleLineForPrint.getPackFee());
        }
        if (!isHideBillFee && SessionManager.getInstance().getCustomBillFee().isEnable() && saleLineForPrint.getBillFee() != null &&
                DecimalUtils.isGreater(saleLineForPrint.getBillFee(), BigDecimal.ZERO)) {
            info.add(SessionManager.getInstance().getCustomBillFee().getShowName() + ":" + saleLineForPrint.getBillFee());
        }
        // The returned list is new on each call and may be empty when nothing qualifies.
        return info;
    }

}
