/*
 * Carries one fee record of an order: order and sub-sequence numbers, the buyer, distributor and
 * supplier, the purchase batch, the basket price, count and deposit data, a status and the audit
 * fields. equals and hashCode compare the same 32 fields through their getters, null-safely, so
 * the two stay consistent. basketType, needDeposit, subTotalDepositAmount, returnCount and
 * basketName take no part in either method or in toString. Because hashCode reads mutable fields,
 * a record used as a hash key must not have those fields changed while it sits in the collection.
 */
package com.telvito.calculate.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单费用表
 *
 */
public class DkOrderFee implements Serializable {
	/**
	 * Fixes the serialization stream version for this Serializable class; it is also printed at
	 * the end of toString.
	 */
	private static final long serialVersionUID = 1L;
	private Integer id;
	private Integer stallId;
	private String orderNo;	//订单号
	private String subSeq;	//子序号
	private Integer todayNo;//当日单号
	private Integer buyerUid; //采购者id
	private String buyerPhone; //采购者手机号
	private String buyerName; //采购者
	private Integer salerUid; //分销商id
	private String salerPhone;
	private String salerName;
	private Integer supplierId; //供应商id
	private String supplierPhone;
	private String supplierName;
	private Integer batchId; //进货批次主id
	private Integer batchCarNo;
	private Integer batchItemId; //进货批次记录id
	private String goodsAttrName;  //商品属性
    /**
     * Not compared by equals, hashed by hashCode or printed by toString, unlike the basket price
     * and count next to it.
     */
    private Byte basketType;	//商品框类型
	private BigDecimal basketUnitPrice; //开单拣货的周转箱单价
	private BigDecimal basketCount;		  //开单拣货的周转箱数量
	/**
	 * Like basketType, left out of equals, hashCode and toString.
	 */
	private Boolean needDeposit;  //是否需要押金
	/**
	 * Left out of equals, hashCode and toString; only its getter and setter use it.
	 */
	private BigDecimal subTotalDepositAmount;
	/**
	 * Left out of equals, hashCode and toString, so two records that differ only in the returned
	 * count are equal.
	 */
	private BigDecimal returnCount;	  //退货数
	private BigDecimal depositAmount; //收押金
	private Long orderCreateTime; //下单时间
	private Long returnTime; //归还时间
	private String remark;
	private Byte status;//流水状态
	/**
	 * Left out of equals, hashCode and toString.
	 */
	private String basketName;
	private Boolean enable;
	private Integer createUid;				//创建人id
	private String createName;				//创建人姓名
	private Long createTime;				//创建时间
	private Integer updateUid;				//修改人id
	private String updateName;				//修改人姓名
	private Long updateTime;				//修改时间

	/**
	 * Returns true only when both objects are exactly this class and all 32 compared fields match;
	 * it returns false at the first field that differs, checking in declaration order.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares runtime classes rather than using instanceof, so an instance of a subclass is
		// never equal to a plain DkOrderFee, which keeps equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		DkOrderFee other = (DkOrderFee) obj;
		// Each check counts two nulls as equal and a null against a value as different; for
		// example, with id null on both sides the check passes, while null against 7 returns
		// false.
		if (getId() == null ? other.getId() != null : !getId().equals(other.getId())) {
			return false;
		}
		if (getStallId() == null ? other.getStallId() != null : !getStallId().equals(other.getStallId())) {
			return false;
		}
		if (getOrderNo() == null ? other.getOrderNo() != null : !getOrderNo().equals(other.getOrderNo())) {
			return false;
		}
		if (getSubSeq() == null ? other.getSubSeq() != null : !getSubSeq().equals(other.getSubSeq())) {
			return false;
		}
		if (getTodayNo() == null ? other.getTodayNo() != null : !getTodayNo().equals(other.getTodayNo())) {
			return false;
		}
		if (getBuyerUid() == null ? other.getBuyerUid() != null : !getBuyerUid().equals(other.getBuyerUid())) {
			return false;
		}
		if (getBuyerPhone() == null ? other.getBuyerPhone() != null : !getBuyerPhone().equals(other.getBuyerPhone())) {
			return false;
		}
		if (getBuyerName() == null ? other.getBuyerName() != null : !getBuyerName().equals(other.getBuyerName())) {
			return false;
		}
		if (getSalerUid() == null ? other.getSalerUid() != null : !getSalerUid().equals(other.getSalerUid())) {
			return false;
		}
		if (getSalerPhone() == null ? other.getSalerPhone() != null : !getSalerPhone().equals(other.getSalerPhone())) {
			return false;
		}
		if (getSalerName() == null ? other.getSalerName() != null : !getSalerName().equals(other.getSalerName())) {
			return false;
		}
		if (getSupplierId() == null ? other.getSupplierId() != null : !getSupplierId().equals(other.getSupplierId())) {
			return false;
		}
		if (getSupplierPhone() == null ? other.getSupplierPhone() != null : !getSupplierPhone().equals(other.getSupplierPhone())) {
			return false;
		}
		if (getSupplierName() == null ? other.getSupplierName() != null : !getSupplierName().equals(other.getSupplierName())) {
			return false;
		}
		if (getBatchId() == null ? other.getBatchId() != null : !getBatchId().equals(other.getBatchId())) {
			return false;
		}
		if (getBatchCarNo() == null ? other.getBatchCarNo() != null : !getBatchCarNo().equals(other.getBatchCarNo())) {
			return false;
		}
		if (getBatchItemId() == null ? other.getBatchItemId() != null : !getBatchItemId().equals(other.getBatchItemId())) {
			return false;
		}
		if (getGoodsAttrName() == null ? other.getGoodsAttrName() != null
				: !getGoodsAttrName().equals(other.getGoodsAttrName())) {
			return false;
		}
		// BigDecimal.equals also compares scale, so a unit price of 2.0 and one of 2.00 make two
		// records unequal; the same holds for basketCount and depositAmount.
		if (getBasketUnitPrice() == null ? other.getBasketUnitPrice() != null
				: !getBasketUnitPrice().equals(other.getBasketUnitPrice())) {
			return false;
		}
		if (getBasketCount() == null ? other.getBasketCount() != null : !getBasketCount().equals(other.getBasketCount())) {
			return false;
		}
		if (getDepositAmount() == null ? other.getDepositAmount() != null
				: !getDepositAmount().equals(other.getDepositAmount())) {
			return false;
		}
		if (getOrderCreateTime() == null ? other.getOrderCreateTime() != null
				: !getOrderCreateTime().equals(other.getOrderCreateTime())) {
			return false;
		}
		if (getReturnTime() == null ? other.getReturnTime() != null : !getReturnTime().equals(other.getReturnTime())) {
			return false;
		}
		if (getRemark() == null ? other.getRemark() != null : !getRemark().equals(other.getRemark())) {
			return false;
		}
		if (getStatus() == null ? other.getStatus() != null : !getStatus().equals(other.getStatus())) {
			return false;
		}
		if (getEnable() == null ? other.getEnable() != null : !getEnable().equals(other.getEnable())) {
			return false;
		}
		if (getCreateUid() == null ? other.getCreateUid() != null : !getCreateUid().equals(other.getCreateUid())) {
			return false;
		}
		if (getCreateName() == null ? other.getCreateName() != null : !getCreateName().equals(other.getCreateName())) {
			return false;
		}
		if (getCreateTime() == null ? other.getCreateTime() != null : !getCreateTime().equals(other.getCreateTime())) {
			return false;
		}
		if (getUpdateUid() == null ? other.getUpdateUid() != null : !getUpdateUid().equals(other.getUpdateUid())) {
			return false;
		}
		if (getUpdateName() == null ? other.getUpdateName() != null : !getUpdateName().equals(other.getUpdateName())) {
			return false;
		}
		if (getUpdateTime() == null ? other.getUpdateTime() != null : !getUpdateTime().equals(other.getUpdateTime())) {
			return false;
		}
		// Reached only when all 32 compared fields matched.
		return true;
	}

	public BigDecimal getBasketCount() {
		return basketCount;
	}

	public String getBasketName() {
		return basketName;
	}

	public Byte getBasketType() {
		return basketType;
	}

	public BigDecimal getBasketUnitPrice() {
		return basketUnitPrice;
	}

	public Integer getBatchCarNo() {
		return batchCarNo;
	}

	public Integer getBatchId() {
		return batchId;
	}

	public Integer getBatchItemId() {
		return batchItemId;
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

	public String getCreateName() {
		return createName;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public Integer getCreateUid() {
		return createUid;
	}

	public BigDecimal getDepositAmount() {
		return depositAmount;
	}

	public Boolean getEnable() {
		return enable;
	}

	public String getGoodsAttrName() {
		return goodsAttrName;
	}

	public Integer getId() {
		return id;
	}

	public Boolean getNeedDeposit() {
		return needDeposit;
	}

	public Long getOrderCreateTime() {
		return orderCreateTime;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getRemark() {
		return remark;
	}

	public BigDecimal getReturnCount() {
		return returnCount;
	}

	public Long getReturnTime() {
		return returnTime;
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

	public Byte getStatus() {
		return status;
	}

	public String getSubSeq() {
		return subSeq;
	}

	
	public BigDecimal getSubTotalDepositAmount() {
		return subTotalDepositAmount;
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

	public Integer getTodayNo() {
		return todayNo;
	}

	public String getUpdateName() {
		return updateName;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public Integer getUpdateUid() {
		return updateUid;
	}

	/**
	 * Folds the same 32 fields that equals compares into one int, multiplying the running value by
	 * 31 before adding each field's hash, with 0 for a null field; equal records therefore always
	 * hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Worked example: with id 5, 31 * 1 + 5 gives 36; a null stallId then gives 36 * 31 + 0 =
		// 1116, and so on through the remaining fields.
		result = prime * result + (getId() == null ? 0 : getId().hashCode());
		result = prime * result + (getStallId() == null ? 0 : getStallId().hashCode());
		result = prime * result + (getOrderNo() == null ? 0 : getOrderNo().hashCode());
		result = prime * result + (getSubSeq() == null ? 0 : getSubSeq().hashCode());
		result = prime * result + (getTodayNo() == null ? 0 : getTodayNo().hashCode());
		result = prime * result + (getBuyerUid() == null ? 0 : getBuyerUid().hashCode());
		result = prime * result + (getBuyerPhone() == null ? 0 : getBuyerPhone().hashCode());
		result = prime * result + (getBuyerName() == null ? 0 : getBuyerName().hashCode());
		result = prime * result + (getSalerUid() == null ? 0 : getSalerUid().hashCode());
		result = prime * result + (getSalerPhone() == null ? 0 : getSalerPhone().hashCode());
		result = prime * result + (getSalerName() == null ? 0 : getSalerName().hashCode());
		result = prime * result + (getSupplierId() == null ? 0 : getSupplierId().hashCode());
		result = prime * result + (getSupplierPhone() == null ? 0 : getSupplierPhone().hashCode());
		result = prime * result + (getSupplierName() == null ? 0 : getSupplierName().hashCode());
		result = prime * result + (getBatchId() == null ? 0 : getBatchId().hashCode());
		result = prime * result + (getBatchCarNo() == null ? 0 : getBatchCarNo().hashCode());
		result = prime * result + (getBatchItemId() == null ? 0 : getBatchItemId().hashCode());
		result = prime * result + (getGoodsAttrName() == null ? 0 : getGoodsAttrName().hashCode());
		result = prime * result + (getBasketUnitPrice() == null ? 0 : getBasketUnitPrice().hashCode());
		result = prime * result + (getBasketCount() == null ? 0 : getBasketCount().hashCode());
		result = prime * result + (getDepositAmount() == null ? 0 : getDepositAmount().hashCode());
		result = prime * result + (getOrderCreateTime() == null ? 0 : getOrderCreateTime().hashCode());
		result = prime * result + (getReturnTime() == null ? 0 : getReturnTime().hashCode());
		result = prime * result + (getRemark() == null ? 0 : getRemark().hashCode());
		result = prime * result + (getStatus() == null ? 0 : getStatus().hashCode());
		result = prime * result + (getEnable() == null ? 0 : getEnable().hashCode());
		result = prime * result + (getCreateUid() == null ? 0 : getCreateUid().hashCode());
		result = prime * result + (getCreateName() == null ? 0 : getCreateName().hashCode());
		result = prime * result + (getCreateTime() == null ? 0 : getCreateTime().hashCode());
		result = prime * result + (getUpdateUid() == null ? 0 : getUpdateUid().hashCode());
		result = prime * result + (getUpdateName() == null ? 0 : getUpdateName().hashCode());
		// The multiplications overflow int and wrap silently, which is harmless because only the
		// spread of the values matters.
		result = prime * result + (getUpdateTime() == null ? 0 : getUpdateTime().hashCode());
		return result;
	}

	/**
	 * This setter, like every setter except those of the five fields left out of equals, changes
	 * hashCode, so change such a field only while the record is not a key in a hash-based set or
	 * map.
	 */
	public void setBasketCount(BigDecimal basketCount) {
		this.basketCount = basketCount;
	}

	public void setBasketName(String basketName) {
		this.basketName = basketName;
	}

	public void setBasketType(Byte basketType) {
		this.basketType = basketType;
	}

	public void setBasketUnitPrice(BigDecimal basketUnitPrice) {
		this.basketUnitPrice = basketUnitPrice;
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

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public void setBuyerUid(Integer buyerUid) {
		this.buyerUid = buyerUid;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setCreateUid(Integer createUid) {
		this.createUid = createUid;
	}

	public void setDepositAmount(BigDecimal depositAmount) {
		this.depositAmount = depositAmount;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public void setGoodsAttrName(String goodsAttrName) {
		this.goodsAttrName = goodsAttrName;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setNeedDeposit(Boolean needDeposit) {
		this.needDeposit = needDeposit;
	}

	public void setOrderCreateTime(Long orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setReturnCount(BigDecimal returnCount) {
		this.returnCount = returnCount;
	}

	public void setReturnTime(Long returnTime) {
		this.returnTime = returnTime;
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

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setSubSeq(String subSeq) {
		this.subSeq = subSeq;
	}

	public void setSubTotalDepositAmount(BigDecimal subTotalDepositAmount) {
		this.subTotalDepositAmount = subTotalDepositAmount;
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

	public void setTodayNo(Integer todayNo) {
		this.todayNo = todayNo;
	}

	public void setUpdateName(String updateName) {
		this.updateName = updateName;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateUid(Integer updateUid) {
		this.updateUid = updateUid;
	}

	/**
	 * Builds a one-line dump that starts with the simple class name and the current hashCode,
	 * which is recomputed on each call. It then lists the 32 compared fields and serialVersionUID,
	 * leaving out the same five fields that equals ignores.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + " [Hash = " + hashCode() + ", id=" + id + ", stallId=" + stallId + ", orderNo="
				+ orderNo + ", subSeq=" + subSeq + ", todayNo=" + todayNo + ", buyerUid=" + buyerUid + ", buyerPhone="
				+ buyerPhone + ", buyerName=" + buyerName + ", salerUid=" + salerUid + ", salerPhone=" + salerPhone
				+ ", salerName=" + salerName + ", supplierId=" + supplierId + ", supplierPhone=" + supplierPhone
				+ ", supplierName=" + supplierName + ", batchId=" + batchId + ", batchCarNo=" + batchCarNo
				+ ", batchItemId=" + batchItemId + ", goodsAttrName=" + goodsAttrName + ", basketUnitPrice="
				+ basketUnitPrice + ", basketCount=" + basketCount + ", depositAmount=" + depositAmount
				+ ", orderCreateTime=" + orderCreateTime + ", returnTime=" + returnTime + ", remark=" + remark
				+ ", status=" + status + ", enable=" + enable + ", createUid=" + createUid + ", createName="
				+ createName + ", createTime=" + createTime + ", updateUid=" + updateUid + ", updateName=" + updateName
				+ ", updateTime=" + updateTime + ", serialVersionUID=" + serialVersionUID + "]";
	}
}
