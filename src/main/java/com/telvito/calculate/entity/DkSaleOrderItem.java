/*
 * Holds one sales-order line item as a serializable bean: goods, quantities, weights, per-unit and
 * total fees, and copies of the parent order's buyer, seller and audit fields. Nearly every
 * accessor reads or writes its field directly. Two getters differ: getCreditAmount passes the
 * stored amount through BigDecimalUtil.validate, and getPackUnitPrice derives a pack unit price
 * from goodsAmount and saleNumber when packKind is 1 and none is set, then stores it. Because that
 * getter writes the field, packKind, goodsAmount and saleNumber must be set before the first read,
 * since later changes do not recompute it.
 */
package com.telvito.calculate.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvito.calculate.util.BigDecimalUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售订单商品项
 * @Title: DkSaleOrderItem
 * 
 */
public class DkSaleOrderItem implements Serializable {

	/**
	 * Java serialization compares this value when reading a stream back, so changing it makes
	 * previously serialized items fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	//计量的新单位
	@DynamicField
	private String unitKey;
	
	/**
	 * 商户名称（商户商品快照数据）
	 */
	private String supplierName;
	
	/**
	 * 商户手机号（商户商品快照数据）
	 */
	private String supplierPhone;
	
	/**
	 * 交易费
	 */
	private BigDecimal tradeFee;
	/**
	 * 单位交易费
	 */
	private BigDecimal unitTradeFee;
	
	/**
	 * 模板单位交易费
	 */
	private BigDecimal unitTemplateTradeFee;
	
	/**
	 * 交易费附加金额
	 */
	private BigDecimal tradeFeeExtraAmount;
	/**
	 * 货款附加金额
	 */
	private BigDecimal goodsAmountExtraAmount;
	
	/**
	 * 重量单位
	 */
	private String weightUnit;
	/**
	 * 撤销标志
	 */
	private Boolean revocationFlag;
	/**
	 * 商户是否许可
	 */
	private Integer isSupplierPermit;
	/**
	 * 补货标志
	 */
	private Boolean replenishFlag;

	/**订单费用  */
	@JSONField
	private DkOrderFee dkOrderFee;
	
	
	/**
	 * Id
	 */
	private Integer id;
	/**
	 * 版本号
	 */
	private Integer version;
	/**
	 * 销售金额
	 */
	private BigDecimal saleAmount;
	/**
	 * 销售数量
	 */
	private BigDecimal saleNumber;
	/**
	 * 毛重
	 */
	private BigDecimal grossWeight;
	/**
	 * 皮重
	 */
	private BigDecimal tareWeight;
	/**
	 * 子序号
	 */
	private String subSeq;
	/**
	 * 商品属性Id
	 */
	private Integer goodsAttrId;
	/**
	 * 属性商品名
	 */
	private String goodsAttrName;
	/**
	 * 单价
	 */
	private BigDecimal unitPrice;
	/**
	 * 销售重量
	 */
	private BigDecimal saleWeight;
	/**
	 * 包装类型
	 */
	private Byte packKind;
	/**
	 * 包装类型文本
	 */
	private String packKindDesc;
	/**
	 * 包装重量
	 */
	private BigDecimal packWeight;
	/**
	 * 包装费
	 */
	private BigDecimal packFee;
	/**
	 * 单位包装费
	 */
	private BigDecimal unitPackPrice;
	/**
	 * 模板单位包装费
	 */
	private BigDecimal unitTemplatePackPrice;
	/**
	 * 包装费附加金额
	 */
	private BigDecimal packFeeExtraAmount;
	/**
	 * 过磅费
	 */
	private BigDecimal weighingFee;
	/**
	 * 账单费用
	 */
	private BigDecimal billFee;
	/**
	 * 费用扩展JSON
	 */
	private String costExtendsJson;
	
	/**
	 * 商品扩展字段列表
	 */
	@JSONField(name = "goodsFieldsList")
	private List<ItemExtendInfo> itemExtendInfoLst = new ArrayList<>();
	/**
	 * 商品项扩展JSON
	 */
	private String itemExtendsJson;
	/**
	 * 主单字段的快照
	 */
	private String orderNo;
	/**
	 * These snapshot values are plain fields with no link back to the order, and nothing in this
	 * class keeps them in step with it, so whoever builds the item must copy them in.
	 */
	private Integer orderType;
	private Integer orderStatus;
	private BigDecimal originOrderSaleAmount;
	private String originUUID;
	private Long orderCreateTime;
	private String buyerPhone;
	private String buyerName;
	private Integer payStatus;
	private Integer payMethod;
	private BigDecimal paymentAmount;
	private BigDecimal discountAmount;
	private Long salerCreditTime;
	private String salerPhone;
	private String salerName;
	private Integer batchCarNo;
	private Integer batchItemId;
	private Integer batchId;
	
	/**
	 * Kept apart from billFee, and no code in this class derives one from the other, so callers
	 * that change one must update the other themselves.
	 */
	private BigDecimal unitBillFee;
	
	private Integer buyerUid;
	
	/**
	 * 赊账金额
	 */
	private BigDecimal creditAmount;

	/**
	 * The outskirt trade type and datum line are stored as given and never read or checked inside
	 * this class.
	 */
	private Byte outskirtTradeType;
	private BigDecimal outskirtTradeDatumLine;
	private Integer repayOrder;
	/**
	 * extend2 through extend7 are spare slots of mixed types (String, BigDecimal, Integer) that
	 * this class gives no meaning; there is no extend1, and callers decide what each holds.
	 */
	private String extend2;
	private String extend3;
	private BigDecimal extend4;
	private Integer extend5;
	private String extend6;
	private BigDecimal extend7;
	private String remark;
	/**
	 * 是否促销
	 **/
	@JSONField(name = "promotion")
	private boolean is_promotion;
	
	/**
	 * Stored as given with no range check; this class never assigns or increments it.
	 */
	private Integer todayNo;
	private BigDecimal chargeOrderFree;
	private Integer createOrderUid;
	private String createOrderName;
	private String createOrderPhone;
	
	private Integer handId;
	/**
	 * A Boolean wrapper, so it can be null as well as true or false; unboxing it directly in a
	 * condition throws NullPointerException when it was never set.
	 */
	private Boolean isIncludeTrade;
	
	/**
	 * 货款金额
	 */
	private BigDecimal goodsAmount;
    /**
     * 包装单价
     */
    private BigDecimal packUnitPrice;

	/**
	 * 创建与更新信息
	 */
	private Integer createUid;
	/**
	 * The create and update audit fields are only carried here; nothing in this class stamps times
	 * or users, so the caller fills them on insert and update.
	 */
	private String createName;
	private String createPhone;
	private Long createTime;
	private Integer updateUid;
	private String updateName;
	private String updatePhone;
	private Long updateTime;
	/**
	 * Also a Boolean wrapper with three states, so a null enable is neither enabled nor disabled
	 * until a caller sets it.
	 */
	private Boolean enable;

	/**
	 * 档口Id
	 */
	private Integer stallId;
	/**
	 * 关联订单Id
	 */
	private Integer relatedOrderId;
	/**
	 * 合并订单Id
	 */
	private String mergeOrderId;
	
	/**
	 * 商户Id
	 */
	private Integer supplierId;
    /**
     * 拼团订单号
     */
    private String groupPurchaseOrderNo;

    /**
     * Stored next to, but independent of, the salerName and salerPhone snapshot, and nothing here
     * keeps the three consistent.
     */
    private Integer salerUid;

	/**
	 * 区域名称
	 */
	private String districtName;



	/**
	 * Accessors come as all getters first and then all setters, each block in alphabetical order
	 * of the property, so new ones should go in the same place to keep the pairs easy to find.
	 */
	public Integer getBatchCarNo() {
		return batchCarNo;
	}

	public Integer getBatchId() {
		return batchId;
	}

	public Integer getBatchItemId() {
		return batchItemId;
	}

	public BigDecimal getBillFee() {
		return billFee;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public Integer getBuyerUid() {
		return buyerUid;
	}

	public BigDecimal getChargeOrderFree() {
		return chargeOrderFree;
	}

	public String getCostExtendsJson() {
		return costExtendsJson;
	}

	public String getCreateName() {
		return createName;
	}

	public String getCreateOrderName() {
		return createOrderName;
	}

	public String getCreateOrderPhone() {
		return createOrderPhone;
	}

	public Integer getCreateOrderUid() {
		return createOrderUid;
	}

	public String getCreatePhone() {
		return createPhone;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public Integer getCreateUid() {
		return createUid;
	}

	/**
	 * Unlike the other amount getters, this one does not return the field as stored but what
	 * BigDecimalUtil.validate yields for it, so a value read back can differ from the one passed
	 * to setCreditAmount.
	 */
	public BigDecimal getCreditAmount() {
		return BigDecimalUtil.validate(creditAmount);
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public String getDistrictName() {
		return districtName;
	}

	public DkOrderFee getDkOrderFee() {
		return dkOrderFee;
	}

	public Boolean getEnable() {
		return enable;
	}

	public String getExtend2() {
		return extend2;
	}

	public String getExtend3() {
		return extend3;
	}

	public BigDecimal getExtend4() {
		return extend4;
	}

	public Integer getExtend5() {
		return extend5;
	}

	public String getExtend6() {
		return extend6;
	}

	public BigDecimal getExtend7() {
		return extend7;
	}

	public BigDecimal getGoodsAmount() {
		return goodsAmount;
	}

	public BigDecimal getGoodsAmountExtraAmount() {
		return goodsAmountExtraAmount;
	}

	public Integer getGoodsAttrId() {
		return goodsAttrId;
	}

	public String getGoodsAttrName() {
		return goodsAttrName;
	}

	public BigDecimal getGrossWeight() {
		return grossWeight;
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

	public Boolean getIsIncludeTrade() {
		return isIncludeTrade;
	}

	public Integer getIsSupplierPermit() {
		return isSupplierPermit;
	}

	/**
	 * Returns the live list, not a copy, so adding to or removing from the result changes this
	 * item; a new instance starts with an empty list unless setItemExtendInfoLst replaces it.
	 */
	public List<ItemExtendInfo> getItemExtendInfoLst() {
		return itemExtendInfoLst;
	}

	public String getItemExtendsJson() {
		return itemExtendsJson;
	}

	public String getMergeOrderId() {
		return mergeOrderId;
	}

	public Long getOrderCreateTime() {
		return orderCreateTime;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public BigDecimal getOriginOrderSaleAmount() {
		return originOrderSaleAmount;
	}

	public String getOriginUUID() {
		return originUUID;
	}

	public BigDecimal getOutskirtTradeDatumLine() {
		return outskirtTradeDatumLine;
	}

	public Byte getOutskirtTradeType() {
		return outskirtTradeType;
	}

	public BigDecimal getPackFee() {
		return packFee;
	}

	public BigDecimal getPackFeeExtraAmount() {
		return packFeeExtraAmount;
	}

	public Byte getPackKind() {
		return packKind;
	}

	public String getPackKindDesc() {
		return packKindDesc;
	}

	// 包装类型为1且未设置时，按货款金额/销售数量计算包装单价
	public BigDecimal getPackUnitPrice() {
		// The null check lets the derivation fill the field only while it is unset: after the
		// first successful division the result is stored, so later reads return it even if
		// goodsAmount or saleNumber change. With any other packKind, or a null one, the method
		// just returns whatever was set, possibly null.
		if(packUnitPrice==null && packKind != null && packKind.byteValue()==1){
			// compareTo is used instead of equals because it ignores scale, so 0, 0.0 and 0.00 all
			// count as zero and skip the division, leaving the result null instead of dividing by
			// zero. Example: goodsAmount 120.00 with saleNumber 4 stores 30 at the scale
			// BigDecimalUtil.divide applies, while saleNumber 0.00 leaves packUnitPrice null.
			if(null !=saleNumber && saleNumber.compareTo(BigDecimal.ZERO)!=0){
				// Only saleNumber is checked, so goodsAmount reaches BigDecimalUtil.divide exactly
				// as stored, including when it is null.
				packUnitPrice = BigDecimalUtil.divide(goodsAmount, this.saleNumber);
			}
		}
		// Because this getter has a side effect, anything that reads the item through its getters,
		// such as fastjson serialization, can fill packUnitPrice as well, and later reads then see
		// that stored value.
		return packUnitPrice;
	}

	public BigDecimal getPackWeight() {
		return packWeight;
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

	public Integer getRelatedOrderId() {
		return relatedOrderId;
	}

	public String getRemark() {
		return remark;
	}

	public Integer getRepayOrder() {
		return repayOrder;
	}

	public Boolean getReplenishFlag() {
		return replenishFlag;
	}

	public Boolean getRevocationFlag() {
		return revocationFlag;
	}

	public BigDecimal getSaleAmount() {
		return saleAmount;
	}

	public BigDecimal getSaleNumber() {
		return saleNumber;
	}

	public BigDecimal getSaleWeight() {
		return saleWeight;
	}

	public Long getSalerCreditTime() {
		return salerCreditTime;
	}

	public String getSalerName() {
		return salerName;
	}

	public String getSalerPhone() {
		return salerPhone;
	}

	public Integer getSalerUid() {
		return salerUid;
	}

	public Integer getStallId() {
		return stallId;
	}

	public String getSubSeq() {
		return subSeq;
	}

	public Integer getSupplierId() {
		return supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public String getSupplierPhone() {
		return supplierPhone;
	}

	public BigDecimal getTareWeight() {
		return tareWeight;
	}

	public Integer getTodayNo() {
		return todayNo;
	}

	public BigDecimal getTradeFee() {
		return tradeFee;
	}

	public BigDecimal getTradeFeeExtraAmount() {
		return tradeFeeExtraAmount;
	}

	public BigDecimal getUnitBillFee() {
		return unitBillFee;
	}

	public String getUnitKey() {
		return unitKey;
	}

	/**
	 * unitPackPrice is a separate field from packUnitPrice; setting or reading it has no effect on
	 * the value getPackUnitPrice derives or caches.
	 */
	public BigDecimal getUnitPackPrice() {
		return unitPackPrice;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public BigDecimal getUnitTemplatePackPrice() {
		return unitTemplatePackPrice;
	}

	public BigDecimal getUnitTemplateTradeFee() {
		return unitTemplateTradeFee;
	}

	public BigDecimal getUnitTradeFee() {
		return unitTradeFee;
	}

	public String getUpdateName() {
		return updateName;
	}

	public String getUpdatePhone() {
		return updatePhone;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public Integer getUpdateUid() {
		return updateUid;
	}

	public Integer getVersion() {
		return version;
	}

	public BigDecimal getWeighingFee() {
		return weighingFee;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	/**
	 * The field is a primitive boolean, so it defaults to false and is never null, unlike the
	 * wrapper flags elsewhere in this item.
	 */
	public boolean isIs_promotion() {
		return is_promotion;
	}

	public void setBatchCarNo(Integer batchCarNo) {
		this.batchCarNo = batchCarNo;
	}

	public void setBatchId(Integer batchId) {
		this.batchId = batchId;
	}

	public void setBatchItemId(Integer batchItemId) {
		this.batchItemId = batchItemId;
	}

	public void setBillFee(BigDecimal billFee) {
		this.billFee = billFee;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public void setBuyerUid(Integer buyerUid) {
		this.buyerUid = buyerUid;
	}

	public void setChargeOrderFree(BigDecimal chargeOrderFree) {
		this.chargeOrderFree = chargeOrderFree;
	}

	public void setCostExtendsJson(String costExtendsJson) {
		this.costExtendsJson = costExtendsJson;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public void setCreateOrderName(String createOrderName) {
		this.createOrderName = createOrderName;
	}

	public void setCreateOrderPhone(String createOrderPhone) {
		this.createOrderPhone = createOrderPhone;
	}

	public void setCreateOrderUid(Integer createOrderUid) {
		this.createOrderUid = createOrderUid;
	}

	public void setCreatePhone(String createPhone) {
		this.createPhone = createPhone;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setCreateUid(Integer createUid) {
		this.createUid = createUid;
	}

	/**
	 * Stores the amount unchanged; the adjustment by BigDecimalUtil.validate happens only on read
	 * in getCreditAmount.
	 */
	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setDkOrderFee(DkOrderFee dkOrderFee) {
		this.dkOrderFee = dkOrderFee;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public void setExtend2(String extend2) {
		this.extend2 = extend2;
	}

	public void setExtend3(String extend3) {
		this.extend3 = extend3;
	}

	public void setExtend4(BigDecimal extend4) {
		this.extend4 = extend4;
	}

	public void setExtend5(Integer extend5) {
		this.extend5 = extend5;
	}

	public void setExtend6(String extend6) {
		this.extend6 = extend6;
	}

	public void setExtend7(BigDecimal extend7) {
		this.extend7 = extend7;
	}

	/**
	 * Changing goodsAmount does not clear a packUnitPrice that getPackUnitPrice already derived,
	 * so call setPackUnitPrice(null) as well when the cached price must follow the new amount.
	 */
	public void setGoodsAmount(BigDecimal goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public void setGoodsAmountExtraAmount(BigDecimal goodsAmountExtraAmount) {
		this.goodsAmountExtraAmount = goodsAmountExtraAmount;
	}

	public void setGoodsAttrId(Integer goodsAttrId) {
		this.goodsAttrId = goodsAttrId;
	}

	public void setGoodsAttrName(String goodsAttrName) {
		this.goodsAttrName = goodsAttrName;
	}

	public void setGrossWeight(BigDecimal grossWeight) {
		this.grossWeight = grossWeight;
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

	public void setIsIncludeTrade(Boolean isIncludeTrade) {
		this.isIncludeTrade = isIncludeTrade;
	}

	public void setIsSupplierPermit(Integer isSupplierPermit) {
		this.isSupplierPermit = isSupplierPermit;
	}

	/**
	 * Setter for the primitive promotion flag; the JSON key for it is renamed to promotion by the
	 * annotation on the field.
	 */
	public void setIs_promotion(boolean is_promotion) {
		this.is_promotion = is_promotion;
	}

	/**
	 * Replaces the default empty list entirely; passing null makes getItemExtendInfoLst return
	 * null, and the list passed in is kept by reference, so later changes to it show through this
	 * item.
	 */
	public void setItemExtendInfoLst(List<ItemExtendInfo> itemExtendInfoLst) {
		this.itemExtendInfoLst = itemExtendInfoLst;
	}

	public void setItemExtendsJson(String itemExtendsJson) {
		this.itemExtendsJson = itemExtendsJson;
	}

	public void setMergeOrderId(String mergeOrderId) {
		this.mergeOrderId = mergeOrderId;
	}

	public void setOrderCreateTime(Long orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public void setOriginOrderSaleAmount(BigDecimal originOrderSaleAmount) {
		this.originOrderSaleAmount = originOrderSaleAmount;
	}

	public void setOriginUUID(String originUUID) {
		this.originUUID = originUUID;
	}

	public void setOutskirtTradeDatumLine(BigDecimal outskirtTradeDatumLine) {
		this.outskirtTradeDatumLine = outskirtTradeDatumLine;
	}

	public void setOutskirtTradeType(Byte outskirtTradeType) {
		this.outskirtTradeType = outskirtTradeType;
	}

	public void setPackFee(BigDecimal packFee) {
		this.packFee = packFee;
	}

	public void setPackFeeExtraAmount(BigDecimal packFeeExtraAmount) {
		this.packFeeExtraAmount = packFeeExtraAmount;
	}

	/**
	 * Switching packKind to or from 1 does not recompute or clear an already stored packUnitPrice;
	 * the derivation only runs while that field is null.
	 */
	public void setPackKind(Byte packKind) {
		this.packKind = packKind;
	}

	public void setPackKindDesc(String packKindDesc) {
		this.packKindDesc = packKindDesc;
	}

	/**
	 * An explicit value here always wins over the derivation in getPackUnitPrice, and setting null
	 * re-enables that derivation on the next read.
	 */
	public void setPackUnitPrice(BigDecimal packUnitPrice) {
		this.packUnitPrice = packUnitPrice;
	}

	public void setPackWeight(BigDecimal packWeight) {
		this.packWeight = packWeight;
	}

	public void setPayMethod(Integer payMethod) {
		this.payMethod = payMethod;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setRelatedOrderId(Integer relatedOrderId) {
		this.relatedOrderId = relatedOrderId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRepayOrder(Integer repayOrder) {
		this.repayOrder = repayOrder;
	}

	public void setReplenishFlag(Boolean replenishFlag) {
		this.replenishFlag = replenishFlag;
	}

	public void setRevocationFlag(Boolean revocationFlag) {
		this.revocationFlag = revocationFlag;
	}

	public void setSaleAmount(BigDecimal saleAmount) {
		this.saleAmount = saleAmount;
	}

	/**
	 * As with goodsAmount, a new saleNumber leaves any cached packUnitPrice in place; a zero or
	 * null quantity only prevents a derivation that has not happened yet.
	 */
	public void setSaleNumber(BigDecimal saleNumber) {
		this.saleNumber = saleNumber;
	}

	public void setSaleWeight(BigDecimal saleWeight) {
		this.saleWeight = saleWeight;
	}

	public void setSalerCreditTime(Long salerCreditTime) {
		this.salerCreditTime = salerCreditTime;
	}

	public void setSalerName(String salerName) {
		this.salerName = salerName;
	}

	public void setSalerPhone(String salerPhone) {
		this.salerPhone = salerPhone;
	}

	public void setSalerUid(Integer salerUid) {
		this.salerUid = salerUid;
	}

	public void setStallId(Integer stallId) {
		this.stallId = stallId;
	}

	public void setSubSeq(String subSeq) {
		this.subSeq = subSeq;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public void setSupplierPhone(String supplierPhone) {
		this.supplierPhone = supplierPhone;
	}

	public void setTareWeight(BigDecimal tareWeight) {
		this.tareWeight = tareWeight;
	}

	public void setTodayNo(Integer todayNo) {
		this.todayNo = todayNo;
	}

	public void setTradeFee(BigDecimal tradeFee) {
		this.tradeFee = tradeFee;
	}

	public void setTradeFeeExtraAmount(BigDecimal tradeFeeExtraAmount) {
		this.tradeFeeExtraAmount = tradeFeeExtraAmount;
	}

	public void setUnitBillFee(BigDecimal unitBillFee) {
		this.unitBillFee = unitBillFee;
	}

	public void setUnitKey(String unitKey) {
		this.unitKey = unitKey;
	}

	public void setUnitPackPrice(BigDecimal unitPackPrice) {
		this.unitPackPrice = unitPackPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setUnitTemplatePackPrice(BigDecimal unitTemplatePackPrice) {
		this.unitTemplatePackPrice = unitTemplatePackPrice;
	}

	public void setUnitTemplateTradeFee(BigDecimal unitTemplateTradeFee) {
		this.unitTemplateTradeFee = unitTemplateTradeFee;
	}

	public void setUnitTradeFee(BigDecimal unitTradeFee) {
		this.unitTradeFee = unitTradeFee;
	}

	public void setUpdateName(String updateName) {
		this.updateName = updateName;
	}

	public void setUpdatePhone(String updatePhone) {
		this.updatePhone = updatePhone;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateUid(Integer updateUid) {
		this.updateUid = updateUid;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public void setWeighingFee(BigDecimal weighingFee) {
		this.weighingFee = weighingFee;
	}

	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}
}
