/*
 * Holds one sale order's header: its identity, status, the people and times involved, money and
 * quantity totals as BigDecimal, and two child lists of order items and order tracks. Almost every
 * accessor reads or writes its field directly. The three cashier getters are the exception: on
 * each read they overwrite the cashier fields with the creator fields, so cashier values given
 * through the setters are lost once read. The credit-amount getter runs the field through
 * BigDecimalUtil.validate, and the two lists start empty but can be swapped out or mutated by any
 * caller.
 */
package com.telvito.calculate.entity;

import com.telvito.calculate.util.BigDecimalUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单实体
 */
public class DkSaleOrderHead implements Serializable {
    /**
     * A fixed stream identifier, so Java serialization does not derive it from the class shape;
     * adding or removing fields below keeps the same id instead of rejecting streams written
     * before the change.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;//订单Id
    private String orderNo;//订单号
    private Long orderCreateTime;//下单时间
    /**
     * Wrapper type, so an unset flag is null; a caller that unboxes it to boolean gets a
     * NullPointerException.
     */
    private Boolean revocationFlag;//销账标识
    private Integer orderStatus;//订单状态
    private Integer orderType;//订单类型
    private String groupPurchaseOrderNo;//组购单号
    private Integer todayNo;//今日第几单
    private Integer createOrderUid;//下单人Uid
    private String createOrderName;//下单人姓名

    /**
     * Also a wrapper Boolean with no initializer, so a new instance reports null rather than
     * false.
     */
    private Boolean enable;//存在标志
    private Integer createUid;//创建人Uid
    private String createName;//创建人姓名
    private Long createTime;//创建时间
    private Integer updateUid;//修改人Uid
    private Long updateTime;//修改时间
    private Integer stallId;//档口Id

    private Integer salerUid;//营业员Uid
    private String salerName;//营业员姓名
    private Integer cashierUid;//收银员Uid
    private String cashierName;//收银员姓名
    private Long cashierTime;//收银时间

    private Integer payMethod;//支付方式
    private Integer payStatus;//支付状态

    private Integer buyerUid;//买受人(买家id)
    private String buyerName;//买受人名字

    /**
     * None of the amount or quantity fields has an initializer, and every getter except
     * getCreditAmount returns the raw field, so callers must expect null for any total that was
     * never set.
     */
    private BigDecimal orderGoodsAmount;//商品金额
    private BigDecimal orderSaleAmount;//订单销售金额
    private BigDecimal orderBillFee;//包数费
    private BigDecimal orderWeighingFee;//过磅费
    private BigDecimal orderTradeFee;//交易费
    private BigDecimal orderPackFee;//打包费
    private BigDecimal chargeOrderFree;//手续费
    private BigDecimal orderGoodExtraAmount;//商品成本附加金额
    private BigDecimal orderPackExtraAmount;//每件商品包装费用
    private BigDecimal orderTradeExtraAmount;//每件商品租金费用
    private BigDecimal orderSaleNumber;//订单销售数量(件)
    private BigDecimal orderSaleWeight;//订单销售重量（斤）
    private BigDecimal orderDiscountAmount;//订单优惠金额
    private BigDecimal orderOverchargeAmount;//订单零整误差金额
    private BigDecimal creditAmount;//信用金额（赊账）
    private BigDecimal paymentAmount;//实付金额

    /**
     * Protected rather than private, so subclasses and classes in this package can read and write
     * these fields without going through the accessors.
     */
    protected Integer handId;//客户号
    /**
     * Starting with an empty ArrayList means a fresh order returns a non-null list that callers
     * can add items to right away; setOrderItemLst(null) removes that guarantee.
     */
    protected List<DkSaleOrderItem> orderItemLst = new ArrayList<>();//订单明细集合
    protected List<DkSaleOrderTrack> orderTrackLst = new ArrayList<>();//订单轨迹集合

    public String getBuyerName() {
        return buyerName;
    }

    public Integer getBuyerUid() {
        return buyerUid;
    }

    // 收银信息取自创建信息
    public String getCashierName() {
        // The assignment has a side effect: setCashierName("A") then setCreateName("B") makes this
        // return "B" and leaves the field holding "B". If createName is null, cashierName becomes
        // null too.
        return cashierName=getCreateName();
    }

    public Long getCashierTime() {
        // Same pattern for the time: each read copies createTime into cashierTime, so
        // orderCreateTime, cashierTime and createTime may differ only until this is called.
        return cashierTime=getCreateTime();
    }

    public Integer getCashierUid() {
        // Reads replace cashierUid with createUid, so any UID set through setCashierUid is
        // discarded. Default serialization writes the field, not this getter, so an order never
        // read this way is stored with the cashier UID exactly as set.
        return cashierUid=getCreateUid();
    }

    public BigDecimal getChargeOrderFree() {
        return chargeOrderFree;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateOrderName() {
        return createOrderName;
    }

    public Integer getCreateOrderUid() {
        return createOrderUid;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getCreateUid() {
        return createUid;
    }

    public BigDecimal getCreditAmount() {
        // Unlike the other amount getters, this one passes the stored value through
        // BigDecimalUtil.validate instead of returning it directly, so the value read here can
        // differ from the one stored by setCreditAmount.
        return BigDecimalUtil.validate(creditAmount);
    }

    public Boolean getEnable() {
        return enable;
    }

    public String getGroupPurchaseOrderNo() {
        return groupPurchaseOrderNo;
    }


    public Integer getHandId() {
        return handId;
    }

    public Integer getId() {
        return id;
    }

    public BigDecimal getOrderBillFee() {
        return orderBillFee;
    }

    public Long getOrderCreateTime() {
        return orderCreateTime;
    }

    public BigDecimal getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public BigDecimal getOrderGoodExtraAmount() {
        return orderGoodExtraAmount;
    }

    public BigDecimal getOrderGoodsAmount() {
        return orderGoodsAmount;
    }

    /**
     * Returns the field itself, not a copy, so adding or removing items through this reference
     * changes this order's own item list.
     */
    public List<DkSaleOrderItem> getOrderItemLst() {
        return orderItemLst;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public BigDecimal getOrderOverchargeAmount() {
        return orderOverchargeAmount;
    }

    public BigDecimal getOrderPackExtraAmount() {
        return orderPackExtraAmount;
    }

    public BigDecimal getOrderPackFee() {
        return orderPackFee;
    }

    public BigDecimal getOrderSaleAmount() {
        return orderSaleAmount;
    }

    public BigDecimal getOrderSaleNumber() {
        return orderSaleNumber;
    }

    public BigDecimal getOrderSaleWeight() {
        return orderSaleWeight;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public List<DkSaleOrderTrack> getOrderTrackLst() {
        // Also returns the live list; changes made by the caller show up in the order's track
        // history.
        return orderTrackLst;
    }

    public BigDecimal getOrderTradeExtraAmount() {
        return orderTradeExtraAmount;
    }

    public BigDecimal getOrderTradeFee() {
        return orderTradeFee;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public BigDecimal getOrderWeighingFee() {
        return orderWeighingFee;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public Boolean getRevocationFlag() {
        return revocationFlag;
    }

    public String getSalerName() {
        return salerName;
    }

    public Integer getSalerUid() {
        return salerUid;
    }

    public Integer getStallId() {
        return stallId;
    }

    public Integer getTodayNo() {
        return todayNo;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Integer getUpdateUid() {
        return updateUid;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerUid(Integer buyerUid) {
        this.buyerUid = buyerUid;
    }

    /**
     * Takes effect only until the next getCashierName call, which replaces the value with the
     * creator name.
     */
    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    /**
     * As with the name, a cashier time set here is replaced by createTime on the next
     * getCashierTime call.
     */
    public void setCashierTime(Long cashierTime) {
        this.cashierTime = cashierTime;
    }

    public void setCashierUid(Integer cashierUid) {
        this.cashierUid = cashierUid;
    }

    public void setChargeOrderFree(BigDecimal chargeOrderFree) {
        this.chargeOrderFree = chargeOrderFree;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateOrderName(String createOrderName) {
        this.createOrderName = createOrderName;
    }

    public void setCreateOrderUid(Integer createOrderUid) {
        this.createOrderUid = createOrderUid;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUid(Integer createUid) {
        this.createUid = createUid;
    }

    /**
     * Stores the argument as given, null included; any handling done by BigDecimalUtil.validate
     * happens only when getCreditAmount is called.
     */
    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setGroupPurchaseOrderNo(String groupPurchaseOrderNo) {
        this.groupPurchaseOrderNo = groupPurchaseOrderNo;
    }


    public void setHandId(Integer handId) {
        this.handId = handId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrderBillFee(BigDecimal orderBillFee) {
        this.orderBillFee = orderBillFee;
    }

    public void setOrderCreateTime(Long orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setOrderDiscountAmount(BigDecimal orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public void setOrderGoodExtraAmount(BigDecimal orderGoodExtraAmount) {
        this.orderGoodExtraAmount = orderGoodExtraAmount;
    }

    public void setOrderGoodsAmount(BigDecimal orderGoodsAmount) {
        this.orderGoodsAmount = orderGoodsAmount;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list also
     * change this order; passing null makes getOrderItemLst return null.
     */
    public void setOrderItemLst(List<DkSaleOrderItem> orderItemLst) {
        this.orderItemLst = orderItemLst;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderOverchargeAmount(BigDecimal orderOverchargeAmount) {
        this.orderOverchargeAmount = orderOverchargeAmount;
    }

    public void setOrderPackExtraAmount(BigDecimal orderPackExtraAmount) {
        this.orderPackExtraAmount = orderPackExtraAmount;
    }

    public void setOrderPackFee(BigDecimal orderPackFee) {
        this.orderPackFee = orderPackFee;
    }

    /**
     * Nothing in this class derives the sale amount from the goods amount, fees, discount or
     * items, so keeping these totals consistent is the caller's job.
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

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Same sharing as setOrderItemLst: the order keeps the given list itself, and a null argument
     * leaves the track list null.
     */
    public void setOrderTrackLst(List<DkSaleOrderTrack> orderTrackLst) {
        this.orderTrackLst = orderTrackLst;
    }

    public void setOrderTradeExtraAmount(BigDecimal orderTradeExtraAmount) {
        this.orderTradeExtraAmount = orderTradeExtraAmount;
    }

    public void setOrderTradeFee(BigDecimal orderTradeFee) {
        this.orderTradeFee = orderTradeFee;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setOrderWeighingFee(BigDecimal orderWeighingFee) {
        this.orderWeighingFee = orderWeighingFee;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        // Stored independently of creditAmount and orderSaleAmount; no check here ties the paid
        // amount to the order total.
        this.paymentAmount = paymentAmount;
    }

    public void setRevocationFlag(Boolean revocationFlag) {
        this.revocationFlag = revocationFlag;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public void setSalerUid(Integer salerUid) {
        this.salerUid = salerUid;
    }

    public void setStallId(Integer stallId) {
        this.stallId = stallId;
    }

    public void setTodayNo(Integer todayNo) {
        this.todayNo = todayNo;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUid(Integer updateUid) {
        this.updateUid = updateUid;
    }
}
