/*
 * Mutable holder for one order's receipt data: who created and cashed the order, when, its status
 * codes, its amounts and fees, and its item list of SaleOrder2 records. Values go in through the
 * setters and come back unchanged through the getters. No method derives, checks or converts
 * anything. Only chargeOrderFeeType has an initializer, so every BigDecimal field reads null until
 * it is set, and each int, long and boolean reads its Java default of 0 or false. ReceiptPrint
 * holds a list of these objects.
 */
package app.print.order;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetail {

    private boolean enable;
    /**
     * 小票类型
     */
    private int extend5;
    private String cashierName;
    /**
     * Time values are plain long numbers that read 0 before their setter runs. This class does not
     * fix their unit; whoever calls setCashierTime and the other time setters decides it.
     */
    private long cashierTime;
    /**
     * The flag is stored exactly as given; the meaning of its values is defined outside this
     * class.
     */
    private int changeFlag;
    private String createName;
    /**
     * 制单人名称
     */
    private String createOrderName;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 预收款
     */
    private BigDecimal chargeOrderFree;
    /**
     * 押金类型
     */
    private int chargeOrderFeeType = 0;
    /**
     * 授信金额
     */
    private BigDecimal creditAmount;
    /**
     * 订单状态
     */
    private int orderStatus;
    /**
     * 单据支付状态
     */
    private int payStatus;
    /**
     * 单据总金额
     */
    private BigDecimal orderSaleAmount;


    /**
     * 下单后流水号
     */
    private int todayNo;

    /**
     * 抹零
     */
    private BigDecimal orderDiscountAmount;
    /**
     * 超额优惠
     */
    private BigDecimal orderOverchargeAmount;

    /**
     * 支付成功金额
     */
    private BigDecimal paymentAmount;
    /**
     * 销售订单明细列表
     */
    private List<SaleOrder2> orderItemLst;

    /**
     * 订单类型
     */
    private int orderType;

    /**
     * 销售订单商品总金额
     */
    private BigDecimal orderGoodsAmount;

    /**
     * 订单创建时间
     */
    private long orderCreateTime;

    /**
     * 交易手续费
     */
    private BigDecimal orderTradeFee;


    /**
     * 商品总数
     */
    private int totalGoodsCount;


    /**
     * 销售订单数量
     */
    private BigDecimal orderSaleNumber;


    /**
     * 销售重量
     */
    private BigDecimal orderSaleWeight;

    /**
     * 包装费
     */
    private BigDecimal orderPackFee;

    /**
     * 订单-使用框个数
     */
    private BigDecimal totalBasketNum;

    /**
     * 挂账费用
     */
    private BigDecimal orderBillFee;

    /**
     * 最近还款金额
     */
    private BigDecimal lastRepayAmount;

    /**
     * 原订单金额
     */
    private BigDecimal originOrderSaleAmount;

    public String getCashierName() {
        return cashierName;
    }

    public long getCashierTime() {
        return cashierTime;
    }

    public int getChangeFlag() {
        return changeFlag;
    }

    /**
     * Nothing in this class writes chargeOrderFeeType after its initializer, so this returns 0
     * unless the field is filled by other means.
     */
    public int getChargeOrderFeeType() {
        return chargeOrderFeeType;
    }

    /**
     * May return null, because this class gives the field no ZERO default, unlike OrderPrint's
     * field of the same name.
     */
    public BigDecimal getChargeOrderFree() {
        return chargeOrderFree;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateOrderName() {
        return createOrderName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public int getExtend5() {
        return extend5;
    }

    public BigDecimal getLastRepayAmount() {
        return lastRepayAmount;
    }

    public BigDecimal getOrderBillFee() {
        return orderBillFee;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public BigDecimal getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public BigDecimal getOrderGoodsAmount() {
        return orderGoodsAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * order. Returns null until setOrderItemLst is called.
     */
    public List<SaleOrder2> getOrderItemLst() {
        return orderItemLst;
    }

    public BigDecimal getOrderOverchargeAmount() {
        return orderOverchargeAmount;
    }

    public BigDecimal getOrderPackFee() {
        return orderPackFee;
    }

    /**
     * Returns the order total as it was set. It is not recomputed from the items, fees or
     * discounts held alongside it.
     */
    public BigDecimal getOrderSaleAmount() {
        return orderSaleAmount;
    }

    public BigDecimal getOrderSaleNumber() {
        return orderSaleNumber;
    }

    public BigDecimal getOrderSaleWeight() {
        return orderSaleWeight;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public BigDecimal getOrderTradeFee() {
        return orderTradeFee;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * This value is separate from orderSaleAmount and neither getter falls back to the other, so
     * each must be set on its own.
     */
    public BigDecimal getOriginOrderSaleAmount() {
        return originOrderSaleAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Reads 0 before setTodayNo runs, and callers cannot tell that apart from a real serial number
     * of 0.
     */
    public int getTodayNo() {
        return todayNo;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style readers see the property as enable.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    /**
     * Stores the value without a range check; a zero or negative time is kept as given.
     */
    public void setCashierTime(long cashierTime) {
        this.cashierTime = cashierTime;
    }

    public void setChangeFlag(int changeFlag) {
        this.changeFlag = changeFlag;
    }

    /**
     * Accepts null, and getChargeOrderFree then returns that null unchanged.
     */
    public void setChargeOrderFree(BigDecimal chargeOrderFree) {
        this.chargeOrderFree = chargeOrderFree;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateOrderName(String createOrderName) {
        this.createOrderName = createOrderName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setExtend5(int extend5) {
        this.extend5 = extend5;
    }

    public void setOrderBillFee(BigDecimal orderBillFee) {
        this.orderBillFee = orderBillFee;
    }

    public void setOrderCreateTime(long orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setOrderDiscountAmount(BigDecimal orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public void setOrderGoodsAmount(BigDecimal orderGoodsAmount) {
        this.orderGoodsAmount = orderGoodsAmount;
    }

    /**
     * Keeps a reference to the caller's list instead of copying it, so later edits to that list
     * are seen through getOrderItemLst. Passing null returns the field to its unset state.
     */
    public void setOrderItemLst(List<SaleOrder2> orderItemLst) {
        this.orderItemLst = orderItemLst;
    }

    public void setOrderOverchargeAmount(BigDecimal orderOverchargeAmount) {
        this.orderOverchargeAmount = orderOverchargeAmount;
    }

    public void setOrderPackFee(BigDecimal orderPackFee) {
        this.orderPackFee = orderPackFee;
    }

    /**
     * Does not update originOrderSaleAmount or any related amount; callers must set each figure
     * separately.
     */
    public void setOrderSaleAmount(BigDecimal orderSaleAmount) {
        this.orderSaleAmount = orderSaleAmount;
    }

    public void setOrderSaleNumber(BigDecimal orderSaleNumber) {
        this.orderSaleNumber = orderSaleNumber;
    }

    public void setOrderSaleWeight(BigDecimal orderSaleWeight) {
        this.orderSaleWeight = orderSaleWeight;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTradeFee(BigDecimal orderTradeFee) {
        this.orderTradeFee = orderTradeFee;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOriginOrderSaleAmount(BigDecimal originOrderSaleAmount) {
        this.originOrderSaleAmount = originOrderSaleAmount;
    }

    /**
     * Status codes are stored as raw ints, with no check against a known set of values.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setTodayNo(int todayNo) {
        this.todayNo = todayNo;
    }
}
