/*
 * Extends the sale order head with display text, payment breakdowns, timestamps, stall details and
 * per-order config for calculation and output. The cash, WeChat, Alipay, bank, other and refund
 * amount getters pass their stored value through BigDecimalUtil.validate. Their setters store the
 * raw value, and every other getter returns its field as is. getOriginOrderSaleAmount does not
 * read the field it returns. It recomputes the value from the inherited sale, discount and
 * overcharge amounts on each call. getHashCode folds four inherited values into one int.
 */
package com.telvito.calculate.entity;

import com.telvito.calculate.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Inherits order number, statuses and the sale, discount, overcharge and credit amounts from
 * DkSaleOrderHead; the derived getters below read them through super.
 */
public class DkSaleOrderVo extends DkSaleOrderHead {
    private static final long serialVersionUID = 1L;
    
    private String originUUID;
    
    /**
     * Overwritten on every getOriginOrderSaleAmount call, so a value given to the setter lasts
     * only until the next read.
     */
    private BigDecimal originOrderSaleAmount;
    
    /**
     * Returned without BigDecimalUtil.validate, unlike the payment amounts, so callers may receive
     * null.
     */
    private BigDecimal buyerCreditAmount;
    
    //摊位商品单位统计
    private List<StatUnitResult> statUnitResultList;
    //摊位地址
    private String stallAddress;
    //录入人手机号
    private String salerPhone;
    //罚款金额
    private BigDecimal totalDepositAmount;
    //订单罚款
    private BigDecimal orderDepositAmount;
    //现金支付金额
    private BigDecimal cashPaymentAmount;
    //微信支付金额
    private BigDecimal wechatPaymentAmount;
    //支付宝支付金额
    private BigDecimal alipayPaymentAmount;
    //银行支付金额
    private BigDecimal bankPaymentAmount;
    //其他支付金额
    private BigDecimal otherPaymentAmount;
    //退款金额
    private BigDecimal refundAmount;
    //退款时间
    private Date refundTime;
    //还款时间
    private Date repayTime;
    //上一次还款金额
    private BigDecimal lastRepayAmount;
    
    //取消时间
    private Date cancelTime;
    
    private Date salerCreditTime;
    
    /**
     * A primitive int, so it reads 0 until setStatusWatermark is called.
     */
    private int statusWatermark;
    
    private String orderStatusDesc;
    
    private String payMethodDesc;

    private String payStatusDesc;

	/**
	 * Boxed Integer, so it stays null until set; unboxing it into an int before then throws
	 * NullPointerException.
	 */
	private Integer marketId;

    /**
     * The setter stores the caller's map reference and the getter hands the same reference back,
     * so changes made by either side show up in the other.
     */
    private Map<String,String> configMap;

    /**
     * Starts false, so the extra processing it flags is off unless a caller sets it.
     */
    private boolean extraProcessFlag = false;


    /**
     * Reads the field through BigDecimalUtil.validate on every call, so the raw stored value is
     * never returned directly.
     */
    public BigDecimal getAlipayPaymentAmount() {
		return BigDecimalUtil.validate(alipayPaymentAmount);
	}

	public BigDecimal getBankPaymentAmount() {
		return BigDecimalUtil.validate(bankPaymentAmount);
	}
	
	public BigDecimal getBuyerCreditAmount() {
		return buyerCreditAmount;
	}

	public Date getCancelTime() {
		return cancelTime;
	}

	public BigDecimal getCashPaymentAmount() {
		return BigDecimalUtil.validate(cashPaymentAmount);
	}

	public Map<String, String> getConfigMap() {
		return configMap;
	}

	/**
	 * A plain method, not an override of Object.hashCode, so equals and hashCode behaviour is
	 * unchanged. When the order number is a String, the other three values are appended as text
	 * before hashing. A change to the order status, pay status or credit amount then changes the
	 * result, barring collisions.
	 */
	public int getHashCode() {
		return (this.getOrderNo() + this.getOrderStatus() + this.getPayStatus() + this.getCreditAmount()).hashCode();
	}

	public BigDecimal getLastRepayAmount() {
		return lastRepayAmount;
	}

	public Integer getMarketId() {
		return marketId;
	}

	//操作水印 
	private int  operaWatermark;
	
	/**
	 * The field is declared just above among the getters; as an int it is 0 until
	 * setOperaWatermark runs.
	 */
	public int getOperaWatermark(){
		return operaWatermark;
	}

	public BigDecimal getOrderDepositAmount() {
		return orderDepositAmount;
	}
	
	public String getOrderStatusDesc() {
		return orderStatusDesc;
	}

	/**
	 * Adds the inherited discount amount to the sale amount, then subtracts the overcharge amount,
	 * and stores the result in the field. For example, a sale amount of 90, a discount of 10 and
	 * an overcharge of 5 give 100 after the add and 95 after the subtract.
	 */
	public BigDecimal getOriginOrderSaleAmount() {
		return originOrderSaleAmount = BigDecimalUtil.subtract(BigDecimalUtil.add(super.getOrderSaleAmount(), super.getOrderDiscountAmount()), super.getOrderOverchargeAmount());
	}

	public String getOriginUUID() {
		return originUUID;
	}
	
	public BigDecimal getOtherPaymentAmount() {
		return BigDecimalUtil.validate(otherPaymentAmount);
	}

	public String getPayMethodDesc() {
		return payMethodDesc;
	}

	public String getPayStatusDesc() {
		return payStatusDesc;
	}

	public BigDecimal getRefundAmount() {
		return BigDecimalUtil.validate(refundAmount);
	}

	public Date getRefundTime() {
		return refundTime;
	}

	public Date getRepayTime() {
		return repayTime;
	}

	public Date getSalerCreditTime() {
		return salerCreditTime;
	}
	
	public String getSalerPhone() {
		return salerPhone;
	}

	public String getStallAddress() {
		return stallAddress;
	}

	public List<StatUnitResult> getStatUnitResultList() {
		return statUnitResultList;
	}

	public int getStatusWatermark() {
		return statusWatermark;
	}

	public BigDecimal getTotalDepositAmount() {
		return totalDepositAmount;
	}

	public BigDecimal getWechatPaymentAmount() {
		return BigDecimalUtil.validate(wechatPaymentAmount);
	}

	public boolean isExtraProcessFlag() {
		return extraProcessFlag;
	}

	/**
	 * Stores the amount unchanged, even null; normalising happens only when the getter reads it.
	 */
	public void setAlipayPaymentAmount(BigDecimal alipayPaymentAmount) {
		this.alipayPaymentAmount = alipayPaymentAmount;
	}

	public void setBankPaymentAmount(BigDecimal bankPaymentAmount) {
		this.bankPaymentAmount = bankPaymentAmount;
	}

	public void setBuyerCreditAmount(BigDecimal buyerCreditAmount) {
		this.buyerCreditAmount = buyerCreditAmount;
	}

	public void setCancelTime(Date cancelTime) {
		this.cancelTime = cancelTime;
	}

	public void setCashPaymentAmount(BigDecimal cashPaymentAmount) {
		this.cashPaymentAmount = cashPaymentAmount;
	}

	public void setConfigMap(Map<String, String> configMap) {
		this.configMap = configMap;
	}

	public void setExtraProcessFlag(boolean extraProcessFlag) {
		this.extraProcessFlag = extraProcessFlag;
	}

	public void setLastRepayAmount(BigDecimal lastRepayAmount) {
		this.lastRepayAmount = lastRepayAmount;
	}

	public void setMarketId(Integer marketId) {
		this.marketId = marketId;
	}

	public void setOperaWatermark(int operaWatermark) {
		this.operaWatermark = operaWatermark;
	}

	public void setOrderDepositAmount(BigDecimal orderDepositAmount) {
		this.orderDepositAmount = orderDepositAmount;
	}

	public void setOrderStatusDesc(String orderStatusDesc) {
		this.orderStatusDesc = orderStatusDesc;
	}

	/**
	 * Has no lasting effect on the getter, which recomputes and replaces this value on its next
	 * call.
	 */
	public void setOriginOrderSaleAmount(BigDecimal originOrderSaleAmount) {
		this.originOrderSaleAmount = originOrderSaleAmount;
	}

	public void setOriginUUID(String originUUID) {
		this.originUUID = originUUID;
	}

	public void setOtherPaymentAmount(BigDecimal otherPaymentAmount) {
		this.otherPaymentAmount = otherPaymentAmount;
	}

	public void setPayMethodDesc(String payMethodDesc) {
		this.payMethodDesc = payMethodDesc;
	}

	public void setPayStatusDesc(String payStatusDesc) {
		this.payStatusDesc = payStatusDesc;
	}

	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}

	public void setRefundTime(Date refundTime) {
		this.refundTime = refundTime;
	}

	public void setRepayTime(Date repayTime) {
		this.repayTime = repayTime;
	}

	public void setSalerCreditTime(Date salerCreditTime) {
		this.salerCreditTime = salerCreditTime;
	}

	public void setSalerPhone(String salerPhone) {
		this.salerPhone = salerPhone;
	}

	public void setStallAddress(String stallAddress) {
		this.stallAddress = stallAddress;
	}

	public void setStatUnitResultList(List<StatUnitResult> statUnitResultList) {
		this.statUnitResultList = statUnitResultList;
	}
	
	public void setStatusWatermark(int statusWatermark) {
		this.statusWatermark = statusWatermark;
	}

	public void setTotalDepositAmount(BigDecimal totalDepositAmount) {
		this.totalDepositAmount = totalDepositAmount;
	}

	public void setWechatPaymentAmount(BigDecimal wechatPaymentAmount) {
		this.wechatPaymentAmount = wechatPaymentAmount;
	}
}
