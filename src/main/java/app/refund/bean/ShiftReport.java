/*
 * Read-only holder of one cashier shift's totals: amounts and fees as BigDecimal, order counts as
 * int, start and end times as long, plus a list of amounts per payment method. There are no
 * setters or constructor arguments, so each field keeps its default (null, 0 or 0L) unless it is
 * filled from outside these methods. Most BigDecimal getters pass the field through
 * BigDecimalUtils.nonNullDecimal, while several return the raw field, so callers of those must
 * handle null.
 */
package app.refund.bean;

import java.math.BigDecimal;
import java.util.List;

import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import app.checkout.model.PaymentInfo;

public class ShiftReport {

    private BigDecimal agentAmount;
    private BigDecimal basketAmount;
    /**
     * Basket counts are BigDecimal, unlike the int order counts, and are read through
     * getBasketCount and getReceiveBasketCount.
     */
    private BigDecimal basketCount;
    private BigDecimal basketPayAmount;

    private BigDecimal receiveBasketAmount;
    private BigDecimal receiveBasketCount;

    private BigDecimal billFee;
    private BigDecimal chargeOrderFee;
    private BigDecimal tradeFee;
    private BigDecimal tricycleFee;//三轮车费
    private BigDecimal packFee;//打包费

    /**
     * Int counts need no null handling; an unset count reads as 0.
     */
    private int cancelOrderCount;//取消单

    private String cashierName;

    private int changeOrderCount;//调整单数量

    private BigDecimal creditAmount;//总计赊单金额
    private int creditCount;//总计赊单笔数

    private BigDecimal discountAmount;//折扣

    /**
     * Times are plain longs read as stored; an unset time reads as 0.
     */
    private long endTime;

    private BigDecimal expendAmount;//支出

    private BigDecimal goodsAmount;//商品金额
    private BigDecimal goodsAmountExtraAmount;

    private BigDecimal hisRepayAmount;//已还款赊单总金额
    private BigDecimal hisRepayDiscountAmount;//已还款赊单总折扣
    private int hisRepayOrderCount;//已还款赊单总单数
    private BigDecimal hisRepayOverchargeAmount;//已还款赊单总抹零

    private BigDecimal noteAmount;//总计挂单金额

    private int orderItemCount;//销售单量

    private BigDecimal otherIncomeAmount;//其他收入

    private BigDecimal overchargeAmount;//抹零


    //支付方式金额列表
    private List<PaymentInfo> payMethodAmountList;
    //预存款金额
    private BigDecimal prestoreAmount;
    //使用预存款结算金额
    private BigDecimal prestorePayAmount;
    private BigDecimal receiptAmount;//实收金额
    private int returnOrderCount;//退货单数量

    private BigDecimal saleAmount;
    private int saleCount;//销售订单数量

    private long startTime;
    private BigDecimal supplierPayAmount;//付款给供应商金额


    /**
     * Wrapped getters route the field through BigDecimalUtils.nonNullDecimal rather than returning
     * it directly.
     */
    public BigDecimal getAgentAmount() {
        return BigDecimalUtils.nonNullDecimal(agentAmount);
    }

    public BigDecimal getBasketAmount() {
        return BigDecimalUtils.nonNullDecimal(basketAmount);
    }

    public BigDecimal getBasketCount() {
        return BigDecimalUtils.nonNullDecimal(basketCount);
    }

    public BigDecimal getBasketPayAmount() {
        return BigDecimalUtils.nonNullDecimal(basketPayAmount);
    }

    public BigDecimal getBillFee() {
        return BigDecimalUtils.nonNullDecimal(billFee);
    }

    public int getCancelOrderCount() {
        return cancelOrderCount;
    }


    /**
     * Returned as stored, so null when unset.
     */
    public String getCashierName() {
        return cashierName;
    }


    public int getChangeOrderCount() {
        return changeOrderCount;
    }

    public BigDecimal getChargeOrderFee() {
        return BigDecimalUtils.nonNullDecimal(chargeOrderFee);
    }

    public BigDecimal getCreditAmount() {
        return BigDecimalUtils.nonNullDecimal(creditAmount);
    }

    public int getCreditCount() {
        return creditCount;
    }


    public BigDecimal getDiscountAmount() {
        return BigDecimalUtils.nonNullDecimal(discountAmount);
    }

    public long getEndTime() {
        return endTime;
    }

    public BigDecimal getExpendAmount() {
        return BigDecimalUtils.nonNullDecimal(expendAmount);
    }

    public BigDecimal getGoodsAmount() {
        return BigDecimalUtils.nonNullDecimal(goodsAmount);
    }

    public BigDecimal getGoodsAmountExtraAmount() {
        return BigDecimalUtils.nonNullDecimal(goodsAmountExtraAmount);
    }

    public BigDecimal getHisRepayAmount() {
        return BigDecimalUtils.nonNullDecimal(hisRepayAmount);
    }

    public BigDecimal getHisRepayDiscountAmount() {
        return BigDecimalUtils.nonNullDecimal(hisRepayDiscountAmount);
    }

    public int getHisRepayOrderCount() {
        return hisRepayOrderCount;
    }

    public BigDecimal getHisRepayOverchargeAmount() {
        return BigDecimalUtils.nonNullDecimal(hisRepayOverchargeAmount);
    }

    public BigDecimal getNoteAmount() {
        return BigDecimalUtils.nonNullDecimal(noteAmount);
    }


    public int getOrderItemCount() {
        return orderItemCount;
    }


    public BigDecimal getOtherIncomeAmount() {
        // Unlike the neighbouring amount getters, this returns the field as stored, so it is null
        // when unset.
        return otherIncomeAmount;
    }

    public BigDecimal getOverchargeAmount() {
        return BigDecimalUtils.nonNullDecimal(overchargeAmount);
    }

    public BigDecimal getPackFee() {
        return BigDecimalUtils.nonNullDecimal(packFee);
    }

    public List<PaymentInfo> getPayMethodAmountList() {
        // Hands back this same list, so changes a caller makes show up in the report; it is null
        // when unset.
        return payMethodAmountList;
    }

    public BigDecimal getPrestoreAmount() {
        // Both prestore getters return the raw field, which is null when unset.
        return prestoreAmount;
    }

    public BigDecimal getPrestorePayAmount() {
        return prestorePayAmount;
    }

    public BigDecimal getReceiptAmount() {
        // Returned raw, so null when unset.
        return receiptAmount;
    }

    public BigDecimal getReceiveBasketAmount() {
        // Returns the raw field, while getReceiveBasketCount below is wrapped, so the two can
        // differ on null.
        return receiveBasketAmount;
    }

    public BigDecimal getReceiveBasketCount() {
        return BigDecimalUtils.nonNullDecimal(receiveBasketCount);
    }

    public int getReturnOrderCount() {
        return returnOrderCount;
    }

    public BigDecimal getSaleAmount() {
        // Returned raw; callers summing it with wrapped amounts must check for null first.
        return saleAmount;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public long getStartTime() {
        return startTime;
    }


    public BigDecimal getSupplierPayAmount() {
        // Returned raw, like the other payment totals above.
        return supplierPayAmount;
    }

    public BigDecimal getTradeFee() {
        return BigDecimalUtils.nonNullDecimal(tradeFee);
    }

    public BigDecimal getTricycleFee() {
        // Returned raw, though the related packFee getter is wrapped.
        return tricycleFee;
    }


}
