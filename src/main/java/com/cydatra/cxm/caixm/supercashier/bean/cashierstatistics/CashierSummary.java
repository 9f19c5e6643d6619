/*
 * Shift summary response extending HttpResult. It carries the current shift's amounts, order
 * counts and timestamps, today's and historical repayment figures, and a per-payment-method
 * breakdown. Setters exist only for id, startTime, remark and handTime, and everything else is
 * read-only. Most BigDecimal getters pass their field through BigDecimalUtils.nonNullDecimal.
 * Seven return the field as stored and can be null: getPrestoreAmount, getPrestorePayAmount,
 * getRefundPrestoreAmount, getBasketReceiveAmount, getSupplierPayAmount, getOtherIncomeAmount and
 * getTricycleFee.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import app.checkout.model.PaymentInfo;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class CashierSummary extends HttpResult {

    private BigDecimal prestoreAmount;  //今日预存款金额
    private BigDecimal prestorePayAmount;  //今日预存款支付金额
    private BigDecimal refundPrestoreAmount; //今日退预存款金额

    public BigDecimal getPrestoreAmount() {
        return prestoreAmount;
    }

    public BigDecimal getRefundPrestoreAmount() {
        return refundPrestoreAmount;
    }

    public BigDecimal getPrestorePayAmount() {
        return prestorePayAmount;
    }

    /**
     * The boxed Long is unboxed when it is assigned to the long field, so passing null throws
     * NullPointerException. getStartTime returns 0 if this setter was never called.
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Together with handTime, these are the only fields that callers can write through this
     * class's methods.
     */
    private int id;
    private long startTime;
    private String remark;



    private BigDecimal workSaleAmount; //本班次销售额(原价)
    private BigDecimal workDiscountAmount; //本班次优惠金额
    /**
     * No amount in this class is computed from the others. With workSaleAmount 100 and
     * workDiscountAmount 10, workGoodsAmount is whatever value was stored, not necessarily 90.
     */
    private BigDecimal workGoodsAmount; //本班次销售商品金额（优惠后）
    /**
     * workPackAmount has no inline note. Its getter passes it through nonNullDecimal like the
     * other shift amounts.
     */
    private BigDecimal workPackAmount;
    private BigDecimal tricycleFee; //三轮车费用
    private BigDecimal chargeOrderFree; //单据费
    private BigDecimal basketAmount; //本班次借筐金额
    /**
     * basketCount and basketPayCount are counts held as BigDecimal, unlike the int order counts
     * below. Compare them with compareTo rather than equals, because equals also compares scale,
     * so 2 and 2.0 are not equal.
     */
    private BigDecimal basketCount; //本班次借筐数量
    private BigDecimal basketPayAmount; //本班次还筐支付金额
    private BigDecimal basketPayCount; //本班次还筐支付数量
    private BigDecimal basketReceiveAmount; //本班次收取押金
    private BigDecimal supplierPayAmount; //本班次供货商付款
    private BigDecimal agentAmount; //本班次代收款金额
    private BigDecimal workCreditAmount; //本班次赊欠金额
    private BigDecimal workGoodsExtraAmount; //本班次商品其他费用

    private BigDecimal workTradeAmount; //本班次营业额
    private BigDecimal expendAmount; //本班次日常费用
    private BigDecimal noteAmount; //本班次票面现金金额
    private BigDecimal otherIncomeAmount; //本班次其它收入


    private BigDecimal todayRepayDiscountAmount; //今日还账优惠金额

    private BigDecimal realityCashierAmount; //本班次应收现金金额

    private BigDecimal todayRepayOverchargeAmount; //今日还账溢收
    private BigDecimal historyOverchargeAmount; //历史还账溢收
    private BigDecimal workOverchargeAmount; //本班次溢收

    private BigDecimal todayRepayAmount; //今日还账（自己开单）
    private BigDecimal historyRepayAmount; //历史还账（其他收银员开单）
    private BigDecimal historyDiscountAmount; //历史还账优惠
    /**
     * workBillAmount and chargeOrderFree have separate fields and getters. Neither is derived from
     * the other.
     */
    private BigDecimal workBillAmount; //本班次单据费

    /**
     * Returned by reference and null when never set. Each entry is a PaymentInfo, whose fields are
     * not defined in this class.
     */
    private List<PaymentInfo> payMethodAmountList;

    public List<PaymentInfo> getPayMethodAmountList() {
        return payMethodAmountList;
    }

    /**
     * This getter sits above its field's declaration. Like every int count here, it reads 0 when
     * the count was never set.
     */
    public int getHistoryRepayOrderCount() {
        return historyRepayOrderCount;
    }

    private int historyRepayOrderCount;//历史还账单数
    private int todayRepayOrderCount;  //今日还账单数
    private int workCreditOrderCount; //本班次赊账单数
    private int returnOrderCount;     //今日退货单数
    private int cancelOrderCount;     //今日取消单数
    private int changeOrderCount;     //今日换货单数
    private int workOrderItemCount;   //本班次销售单数
    private int workSupplierCount;    //本班次售出供应商数量
    private int workCount; //班次统计计数

    /**
     * handTime has no inline note. It is the only long field with a setter, while lastHandTime,
     * workEndTime and workTime are read-only.
     */
    private long handTime;

    /**
     * Shift times are held as long values here, whereas ShiftRecord holds startTime and handTime
     * as Strings.
     */
    private long lastHandTime;
    private long workEndTime; //上一班交班时间
    private long workTime; //本班次开班时间


    public long getHandTime() {
        return handTime;
    }

    public void setHandTime(long handTime) {
        this.handTime = handTime;
    }



    public BigDecimal getBasketCount() {
        return BigDecimalUtils.nonNullDecimal(basketCount);
    }



    public BigDecimal getBasketReceiveAmount() {
        return basketReceiveAmount;
    }


    public BigDecimal getRealityCashierAmount() {
        return BigDecimalUtils.nonNullDecimal(realityCashierAmount);
    }


    public BigDecimal getHistoryDiscountAmount() {
        return BigDecimalUtils.nonNullDecimal(historyDiscountAmount);
    }

    public BigDecimal getTodayRepayDiscountAmount() {
        return BigDecimalUtils.nonNullDecimal(todayRepayDiscountAmount);
    }

    public BigDecimal getAgentAmount() {
        return BigDecimalUtils.nonNullDecimal(agentAmount);
    }

    public BigDecimal getSupplierPayAmount() {
        return supplierPayAmount;
    }

    public int getCancelOrderCount() {
        return cancelOrderCount;
    }

    public int getChangeOrderCount() {
        return changeOrderCount;
    }

    public int getWorkOrderItemCount() {
        return workOrderItemCount;
    }

    public int getWorkSupplierCount() {
        return workSupplierCount;
    }

    public int getWorkCount() {
        return workCount;
    }

    public long getLastHandTime() {
        return lastHandTime;
    }

    public long getWorkEndTime() {
        return workEndTime;
    }

    public long getWorkTime() {
        return workTime;
    }

    public int getWorkCreditOrderCount() {
        return workCreditOrderCount;
    }

    public int getTodayRepayOrderCount() {
        return todayRepayOrderCount;
    }

    public BigDecimal getBasketPayAmount() {
        return BigDecimalUtils.nonNullDecimal(basketPayAmount);
    }

    public BigDecimal getBasketPayCount() {
        return BigDecimalUtils.nonNullDecimal(basketPayCount);
    }


    public BigDecimal getWorkGoodsAmount() {
        return BigDecimalUtils.nonNullDecimal(workGoodsAmount);
    }


    public BigDecimal getChargeOrderFree() {
        return BigDecimalUtils.nonNullDecimal(chargeOrderFree);
    }

    public BigDecimal getOtherIncomeAmount() {
        return otherIncomeAmount;
    }

    public BigDecimal getBasketAmount() {
        return BigDecimalUtils.nonNullDecimal(basketAmount);
    }


    public BigDecimal getNoteAmount() {
        return BigDecimalUtils.nonNullDecimal(noteAmount);
    }

    public BigDecimal getHistoryOverchargeAmount() {
        return BigDecimalUtils.nonNullDecimal(historyOverchargeAmount);
    }

    public BigDecimal getWorkOverchargeAmount() {
        return BigDecimalUtils.nonNullDecimal(workOverchargeAmount);
    }

    public BigDecimal getTodayRepayOverchargeAmount() {
        return BigDecimalUtils.nonNullDecimal(todayRepayOverchargeAmount);
    }


    public BigDecimal getTodayRepayAmount() {
        return BigDecimalUtils.nonNullDecimal(todayRepayAmount);
    }

    public BigDecimal getWorkTradeAmount() {
        return BigDecimalUtils.nonNullDecimal(workTradeAmount);
    }

    public int getReturnOrderCount() {
        return returnOrderCount;
    }

    public BigDecimal getHistoryRepayAmount() {
        return BigDecimalUtils.nonNullDecimal(historyRepayAmount);
    }

    public BigDecimal getWorkCreditAmount() {
        return BigDecimalUtils.nonNullDecimal(workCreditAmount);
    }

    public BigDecimal getExpendAmount() {
        return BigDecimalUtils.nonNullDecimal(expendAmount);
    }

    public BigDecimal getTricycleFee() {
        return tricycleFee;
    }

    public BigDecimal getWorkDiscountAmount() {
        return BigDecimalUtils.nonNullDecimal(workDiscountAmount);
    }

    public BigDecimal getWorkBillAmount() {
        return BigDecimalUtils.nonNullDecimal(workBillAmount);
    }

    /**
     * 本班次销售额(原价，优惠前)
     */
    public BigDecimal getWorkSaleAmount() {
        return BigDecimalUtils.nonNullDecimal(workSaleAmount);
    }

    /**
     * 本班次销售额(优惠后)
     */
    public BigDecimal getWorkSaleAmountContainDiscount() {
        return BigDecimalUtils.nonNullDecimal(workSaleAmount);
    }

    public BigDecimal getWorkGoodsExtraAmount() {
        return BigDecimalUtils.nonNullDecimal(workGoodsExtraAmount);
    }

    public BigDecimal getWorkPackAmount() {
        return BigDecimalUtils.nonNullDecimal(workPackAmount);
    }
}
