/*
 * Holds one sale order line as a Serializable bean for Gson, with @SerializedName mapping the JSON
 * keys extend2, extend3 and batchCarNo onto feeGroupRuleKey, unitPriceUnit and carNo. Many numeric
 * getters pass their field through BigDecimalUtils.nonNullDecimal or nonNullInteger instead of
 * returning it raw, while the setters store values as given. Several getters fall back to the
 * key/value entries in goodsFieldsList when a dedicated field is unset. Basket count and basket
 * unit price are read from that list and cached in their fields, tare weight is looked up on each
 * call, and nest weight always comes from the list. Sale amount and the weight-printing decision
 * are chosen from override fields and the session config.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter;

import android.text.TextUtils;

import com.telvito.calculate.entity.DkOrderFee;
import com.google.gson.annotations.SerializedName;
import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.FeeRuleUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Implements Serializable, so every non-transient field, including the List and DkOrderFee
 * references, is written with the object, and their runtime objects must also be Serializable for
 * Java serialization to succeed.
 */
public class SaleOrder2 implements Serializable{

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized with the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单ID
     */
    private Integer id;
    /** 商品表属性 */
    private List<FormField> goodsFieldsList;
    /**
     * 生成订单时候自动计算结果
     */
    @SerializedName("extend2")
    private String feeGroupRuleKey;
    /**
     * 订单号
     */
    @Deprecated
    private String orderNo;

    /**
     * 采购商ID
     */
    private Integer buyerUid;

    /**
     * 采购商手机
     */
    private String salerPhone;

    /**
     * 采购商姓名
     */
    private String salerName;

    /**
     * 订单当天编号
     */
    private Integer todayNo;

    /**
     * 批次ID
     */
    private Integer batchId;

    /**
     * 批次明细ID
     */
    private Integer batchItemId;

    /**
     * 商品ID
     *
     * @deprecated
     */
    @Deprecated
    private Integer goodsId;

    /**
     * 商品属性ID
     *
     * @deprecated
     */
    @Deprecated
    private Integer goodsAttrId;

    /**
     * Selects the weight-printing rule in isEnablePrintWeight: 1 and 2 each consult a different
     * config switch, and any other value prints weight unconditionally.
     */
    private int packKind;

    /**
     * 订单总销售金额
     */
    private BigDecimal saleAmount;
    /**
     * 商品金额
     */
    private BigDecimal goodsAmount;

    /**
     * 商品数量
     */
    private BigDecimal saleNumber;

    /**
     * 售卖毛重
     */
    private BigDecimal saleWeight;

    /**
     * 开单费是否看成商品费用
     */
    private boolean isIncludeTrade;

    /**
     * 开单费，isIncludeTrade=true的时候服务端该字段表示商品费用
     */
    private BigDecimal tradeFee;

    /**
     * 包装费用
     */
    private BigDecimal packFee;

    /**
     * 称重费用
     */
    @Deprecated
    private BigDecimal weighingFee;
    /**
     * 单据费用
     */
    private BigDecimal billFee;

    /**
     * 售卖价
     */
    private BigDecimal unitPrice;

    /**
     * 售卖价单位
     */
    @SerializedName("extend3")
    private String unitPriceUnit;

    /**
     * 包装重量
     */
    private BigDecimal packWeight;
    // 附加字段
    /** 实际包装总重 */
    private BigDecimal realPackWeight;

    /**
     * 单份包装费用
     */
    private BigDecimal unitPackPrice;

    /**
     * 单份单据费
     */
    private BigDecimal unitBillFee;

    /**
     * 售卖备注
     */
    private String remark;

    /**
     * 此记录有效性标识
     */
    private Boolean enable;

    /**
     * 订单创建时间，毫秒时间
     */
    private Long orderCreateTime;

    /**
     * 补录订单标记
     */
    private boolean replenishFlag;

    /** 单位类型 0箱 1斤 */
    private int unitType;
    /** 售卖人ID */
    private int salerUid;

    /**
     * These three return fields start null and have no fallback; their getters return them raw, so
     * callers must handle null.
     */
    private BigDecimal returnPurchaseUnitPrice = null;

    private Integer returnPurchaseUnitType = null;

    private String returnUnitKey = null;

    /**
     * 原始售卖价格
     */
    private BigDecimal originPrice;

    /**
     * 原始包装费
     */
    private BigDecimal originPackPrice;

    private boolean packStatus;// 打包状态

    /**
     * 车牌号
     */
    @SerializedName("batchCarNo")
    private String carNo = "";

    @Deprecated
    private String goodsName;

    /**
     * Empty-string defaults here and on carNo, growingRegion and goodsSaleType mean those getters
     * return "" rather than null unless a null is assigned explicitly.
     */
    private String goodsAttrName = "";

    private String supplierName;

    /**
     * 上次欠款
     */
    private BigDecimal creditAmount;

    private String categoryName;

    // 订单类型, 普通订单:1，吨订单:2，加工销售单:3
    private String orderType="1";

    // 存储计算费用后的结果
    private DkOrderFee dkOrderFee;

    private String saleNumberRemark;
    private String saleWeightRemark;

    private int originSortBy;// 前台排序

    private BigDecimal originSaleWeight;


    private String numberUnit;
    private String weightUnit;

    private boolean goodsInputWarn;

    public boolean isGoodsInputWarn() {
        return goodsInputWarn;
    }


    public String getOriginJson() {
        return originJson;
    }

    /**
     * Returns this so the call can be chained with the other fluent setters (setFeeGroupRuleKey,
     * setOrderType, setOriginPrice, setOriginPackPrice, setReplenishFlag); the remaining setters
     * return void.
     */
    public SaleOrder2 setOriginJson( String originJson ) {
        this.originJson = originJson;
        return this;
    }

    /**
     * Still included in the toString output.
     */
    @Deprecated
    private String originJson;

    private BigDecimal subTotalDepositAmount;

    /**
     * Cache for getBasketUnitPrice; stays null until set or found under the key basketUnitPrice in
     * goodsFieldsList.
     */
    private BigDecimal basketUnitPrice;// 单个筐价格

    /**
     * Cache for getBasketCount; once it is non-null, later edits to goodsFieldsList no longer
     * affect it unless setBasketCount(null) resets it.
     */
    private BigDecimal basketCount;// 筐数

    private String basketName;


    private BigDecimal iceWeight;// 冰重
    private BigDecimal tareWeight;// 皮重
    /**
     * Not read by getNestWeight, which takes the grossWeight entry from goodsFieldsList instead.
     */
    private BigDecimal grossWeight;// 毛重

    /**
     * When non-null this replaces saleAmount in getSaleAmount; its own getter returns it raw,
     * possibly null.
     */
    private BigDecimal originOrderSaleAmount;

    private String saleMangerName;


    private boolean available;

    private int saleMangerPersonId;

    private String growingRegion="";
    private String basketType;

    /**
     * The value "1" makes isEnablePrintWeight true for pack kinds 1 and 2 regardless of config;
     * defaults to empty.
     */
    private String goodsSaleType = "";

    private BigDecimal includeExtraGoodsAmount;

    private int saleType;

    public String getGrowingRegion() {
        return growingRegion;
    }
    /**
     * Lazily fills basketCount from the basketCount entry of goodsFieldsList. Assigning ZERO
     * before the scan means a missing key or null list still caches zero, so the scan runs only
     * once. The value is still passed through nonNullDecimal on return.
     */
    public BigDecimal getBasketCount() {
        if (basketCount == null){
            basketCount = BigDecimal.ZERO;
            if (goodsFieldsList!=null){
                for (FormField field : goodsFieldsList) {
                    if ("basketCount".equals(field.getKey())){
                        // No break: each later match overwrites the earlier one, so entries
                        // basketCount "2" then "5" leave the value converted from "5".
                        basketCount = DecimalUtils.toBigDecimal(field.getValue());
                    }
                }
            }
        }
        return BigDecimalUtils.nonNullDecimal(basketCount);
    }

    public String getBasketName() {
        return basketName;
    }

    public String getBasketType() {
        return basketType;
    }

    /**
     * Same lookup as getBasketCount but without a ZERO default: when the key is missing the field
     * stays null, so every call rescans the list, and the last matching entry wins.
     */
    public BigDecimal getBasketUnitPrice() {
        if (basketUnitPrice == null){
            if (goodsFieldsList!=null){
                for (FormField field : goodsFieldsList) {
                if ("basketUnitPrice".equals(field.getKey())){
                    basketUnitPrice = DecimalUtils.toBigDecimal(field.getValue());
                }
            }
        }
    }
        return BigDecimalUtils.nonNullDecimal(basketUnitPrice);
    }

    public Integer getBatchId() {
        return BigDecimalUtils.nonNullInteger(batchId);
    }

    public Integer getBatchItemId() {
        return BigDecimalUtils.nonNullInteger(batchItemId);
    }

    public BigDecimal getBillFee() {
        return BigDecimalUtils.nonNullDecimal(billFee);
    }

    public String getFeeGroupRuleKey() {
        return feeGroupRuleKey;
    }

    public Integer getBuyerUid() {
        return BigDecimalUtils.nonNullInteger(buyerUid);
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public BigDecimal getCreditAmount() {
        return BigDecimalUtils.nonNullDecimal(creditAmount);
    }

    /**
     * Returned raw; no setter is declared here, so it is filled from outside this class.
     */
    public DkOrderFee getDkOrderFee() {
        return dkOrderFee;
    }

    /**
     * Boxed Boolean returned raw; using a null result in a boolean context throws
     * NullPointerException on unboxing.
     */
    public Boolean getEnable() {
        return enable;
    }

    public BigDecimal getGoodsAmount() {
        return BigDecimalUtils.nonNullDecimal(goodsAmount);
    }

    public Integer getGoodsAttrId() {
        return BigDecimalUtils.nonNullInteger(goodsAttrId);
    }

    public String getGoodsAttrName() {
        return goodsAttrName;
    }

    /**
     * Returns the first entry whose key equals the argument, or null when the list is null, the
     * key is null or empty, or nothing matches.
     */
    public FormField getGoodsFieldByKey(String key) {
        if (goodsFieldsList != null && !TextUtils.isEmpty(key)) {
            for (FormField field : goodsFieldsList) {
                if (key.equals(field.getKey())) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Same first-match search as getGoodsFieldByKey but returns the entry's getValue() unchanged,
     * and "" instead of null when no entry is found. Unlike the basket getters, which keep the
     * last match, this returns the first.
     */
    public String getGoodsFieldValueByKey(String key) {
        if (goodsFieldsList != null && !TextUtils.isEmpty(key)) {
            for (FormField field : goodsFieldsList) {
                if (key.equals(field.getKey())) {
                    return field.getValue();
                }
            }
        }
        return "";
    }

    public List<FormField> getGoodsFieldsList() {
        return goodsFieldsList;
    }

    public Integer getGoodsId() {
        return BigDecimalUtils.nonNullInteger(goodsId);
    }

    @Deprecated
    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSaleType() {
        return goodsSaleType;
    }

    public BigDecimal getGrossWeight() {
        return BigDecimalUtils.nonNullDecimal(grossWeight);
    }

    public BigDecimal getIceWeight() {
        return BigDecimalUtils.nonNullDecimal(iceWeight);
    }

    public Integer getId() {
        return BigDecimalUtils.nonNullInteger(id);
    }

    public BigDecimal getIncludeExtraGoodsAmount() {
        return BigDecimalUtils.nonNullDecimal(includeExtraGoodsAmount);
    }

    public boolean getIsIncludeTrade() {
        return isIncludeTrade;
    }

    /**
     * Reads the grossWeight entry of goodsFieldsList through FeeRuleUtils.findFieldByKey, not the
     * grossWeight field; with no such entry the result is ZERO, otherwise the converted value is
     * returned without nonNullDecimal.
     */
    public BigDecimal getNestWeight() {
        FormField forField = FeeRuleUtils.findFieldByKey("grossWeight", getGoodsFieldsList());
        return forField==null? BigDecimal.ZERO : DecimalUtils.toBigDecimal(forField.getValue());
    }

    public String getNumberUnit() {
        return numberUnit;
    }

    /**
     * A null time gives 0: the conditional has type long, so orderCreateTime is unboxed only on
     * the non-null branch and the result is boxed back to Long.
     */
    public Long getOrderCreateTime() {
        return orderCreateTime==null ? 0 : orderCreateTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Defaults to "1" from the field initializer; setOrderType can replace it with any string,
     * including null.
     */
    public String getOrderType() {
        return orderType;
    }

    public BigDecimal getOriginOrderSaleAmount() {
        return originOrderSaleAmount;
    }

    public BigDecimal getOriginPackPrice() {
        return BigDecimalUtils.nonNullDecimal(originPackPrice);
    }

    /**
     * Unlike getOriginPackPrice, this and getOriginSaleWeight return the field raw, so they can be
     * null.
     */
    public BigDecimal getOriginPrice() {
        return originPrice;
    }

    public BigDecimal getOriginSaleWeight() {
        return originSaleWeight;
    }

    public int getOriginSortBy() {
        return originSortBy;
    }

    public BigDecimal getPackFee() {
        return BigDecimalUtils.nonNullDecimal(packFee);
    }

    public int getPackKind() {
        return packKind;
    }

    public BigDecimal getPackWeight() {
        return BigDecimalUtils.nonNullDecimal(packWeight);
    }

    /**
     * Returns the stored tareWeight field only, whereas getTareWeight can fall back to
     * goodsFieldsList.
     */
    public BigDecimal getRealTareWeight() {
        return BigDecimalUtils.nonNullDecimal(tareWeight);
    }

    public BigDecimal getRealPackWeight() {
        return realPackWeight;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getReturnPurchaseUnitPrice() {
        return returnPurchaseUnitPrice;
    }

    public Integer getReturnPurchaseUnitType() {
        return returnPurchaseUnitType;
    }

    public String getReturnUnitKey() {
        return returnUnitKey;
    }

    /**
     * originOrderSaleAmount wins whenever it is non-null, even at zero: with saleAmount 100 and
     * originOrderSaleAmount 120 this returns 120; saleAmount applies only when the override is
     * null.
     */
    public BigDecimal getSaleAmount() {
        if (originOrderSaleAmount != null){
            return BigDecimalUtils.nonNullDecimal(originOrderSaleAmount);
        }
        return BigDecimalUtils.nonNullDecimal(saleAmount);
    }

    public String getSaleMangerName() {
        return saleMangerName;
    }

    public int getSaleMangerPersonId() {
        return saleMangerPersonId;
    }

    public BigDecimal getSaleNumber() {
        return BigDecimalUtils.nonNullDecimal(saleNumber);
    }

    public String getSaleNumberRemark() {
        return saleNumberRemark;
    }

    public int getSaleType() {
        return saleType;
    }

    /**
     * Reads salerUid, which is written by setSaleId.
     */
    public int getSaleUid() {
        return salerUid;
    }

    public BigDecimal getSaleWeight() {
        return BigDecimalUtils.nonNullDecimal(saleWeight);
    }

    public String getSaleWeightRemark() {
        return saleWeightRemark;
    }

    public String getSalerName() {
        return salerName;
    }
    /**
     * Never returns null: a null or empty phone becomes "".
     */
    public String getSalerPhone() {
        if(salerPhone == null || TextUtils.isEmpty(salerPhone)){
            return "";
        }
        return salerPhone;
    }

    public BigDecimal getSubTotalDepositAmount() {
        return BigDecimalUtils.nonNullDecimal(subTotalDepositAmount);
    }

    public String getSupplierName() {
        return supplierName;
    }



    /**
     * Uses the tareWeight field only when it is greater than zero; zero, negative or null falls
     * back to the tareWeight entry in goodsFieldsList, then ZERO. E.g. a field of 0 with an entry
     * converting to 1.5 returns 1.5, while a field of 2 returns 2 without looking at the list.
     */
    public BigDecimal getTareWeight() {
        if (tareWeight != null && DecimalUtils.isGreater(tareWeight, BigDecimal.ZERO)){
            return tareWeight;
        }
        FormField forField = FeeRuleUtils.findFieldByKey("tareWeight", getGoodsFieldsList());
        return forField==null? BigDecimal.ZERO : BigDecimalUtils.nonNullDecimal(DecimalUtils.toBigDecimal(forField.getValue()));
    }

    public Integer getTodayNo() {
        return BigDecimalUtils.nonNullInteger(todayNo);
    }

    public BigDecimal getTradeFee() {
        return BigDecimalUtils.nonNullDecimal(tradeFee);
    }

    public BigDecimal getUnitPackPrice() {
        return BigDecimalUtils.nonNullDecimal(unitPackPrice);
    }

    public BigDecimal getUnitPrice() {
        return BigDecimalUtils.nonNullDecimal(unitPrice);
    }

    /**
     * Null becomes "", so callers can append the unit without a null check.
     */
    public String getUnitPriceUnit() {
        return unitPriceUnit==null?"":unitPriceUnit;
    }

    public int getUnitType() {
        return unitType;
    }

    public BigDecimal getWeighingFee() {
        return BigDecimalUtils.nonNullDecimal(weighingFee);
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Chooses by packKind: 1 consults isEnablePrintGoodsWeight and 2 consults
     * isEnablePrintGoodsWeight4NonFixed from the session config, and every other pack kind returns
     * true. E.g. packKind 2 with goodsSaleType "" returns the non-fixed switch. SessionManager
     * must hold a config whenever packKind is 1 or 2 and goodsSaleType is not "1".
     */
    public boolean isEnablePrintWeight(){
        if (1 == packKind){
            // The goodsSaleType test comes first, so the config is not read when it is "1".
            return "1".equals(goodsSaleType) ||
                    SessionManager.getInstance().getConfig().isEnablePrintGoodsWeight();
        } else if (2 == packKind){
            return "1".equals(goodsSaleType) ||
                    SessionManager.getInstance().getConfig().isEnablePrintGoodsWeight4NonFixed();
        }
        return true;
    }


    public boolean isPackStatus() {
        return packStatus;
    }

    /**
     * Replenished orders pass without a price check; otherwise getUnitPrice() must exceed zero, so
     * a zero or negative unit price fails.
     */
    public boolean isPriceOK() {
        if (isReplenishFlag()) {
            return true;
        }
        return DecimalUtils.isGreater(getUnitPrice(), BigDecimal.ZERO);
    }

    public boolean isReplenishFlag() {
        return replenishFlag;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Setting null makes the next getBasketCount rescan goodsFieldsList.
     */
    public void setBasketCount(BigDecimal basketCount) {
        this.basketCount = basketCount;
    }

    public void setBasketName(String basketName) {
        this.basketName = basketName;
    }

    public void setBasketUnitPrice(BigDecimal basketUnitPrice) {
        this.basketUnitPrice = basketUnitPrice;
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

    public void setBuyerUid(Integer buyerUid) {
        this.buyerUid = buyerUid;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public SaleOrder2 setFeeGroupRuleKey(String feeGroupRuleKey) {
        this.feeGroupRuleKey = feeGroupRuleKey;
        return this;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsAttrId(Integer goodsAttrId) {
        this.goodsAttrId = goodsAttrId;
    }

    public void setGoodsAttrName(String goodsAttrName) {
        this.goodsAttrName = goodsAttrName;
    }

    /**
     * Replacing the list does not refresh basketCount or basketUnitPrice once cached, but
     * getTareWeight, getNestWeight and the key lookups read the new list on their next call.
     */
    public void setGoodsFieldsList(List<FormField> goodsFieldsList) {
        this.goodsFieldsList = goodsFieldsList;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsInputWarn(boolean goodsInputWarn) {
        this.goodsInputWarn = goodsInputWarn;
    }

    @Deprecated
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSaleType(String goodsSaleType) {
        this.goodsSaleType = goodsSaleType;
    }

    public void setGrossWeight(BigDecimal grossWeight) {
        this.grossWeight = grossWeight;
    }

    public void setIceWeight(BigDecimal iceWeight) {
        this.iceWeight = iceWeight;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIncludeExtraGoodsAmount(BigDecimal includeExtraGoodsAmount) {
        this.includeExtraGoodsAmount = includeExtraGoodsAmount;
    }

    public void setIsIncludeTrade(boolean includeTrade) {
        isIncludeTrade = includeTrade;
    }

    public void setNumberUnit(String numberUnit) {
        this.numberUnit = numberUnit;
    }

    public void setOrderCreateTime(Long orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public SaleOrder2 setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public SaleOrder2 setOriginPackPrice( BigDecimal originPackPrice) {
        this.originPackPrice = originPackPrice;
        return this;
    }

    public SaleOrder2 setOriginPrice( BigDecimal originPrice) {
        this.originPrice = originPrice;
        return this;
    }

    public void setOriginSaleWeight(BigDecimal originSaleWeight) {
        this.originSaleWeight = originSaleWeight;
    }

    public void setOriginSortBy(int originSortBy) {
        this.originSortBy = originSortBy;
    }

    public void setPackFee(BigDecimal packFee) {
        this.packFee = packFee;
    }

    public void setPackKind(int packKind) {
        this.packKind = packKind;
    }

    public void setPackStatus(boolean packStatus) {
        this.packStatus = packStatus;
    }

    public void setPackWeight(BigDecimal packWeight) {
        this.packWeight = packWeight;
    }

    public void setRealPackWeight(BigDecimal realPackWeight) {
        this.realPackWeight = realPackWeight;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public SaleOrder2 setReplenishFlag(boolean replenishFlag) {
        this.replenishFlag = replenishFlag;
        return this;
    }

    public void setReturnPurchaseUnitPrice(BigDecimal returnPurchaseUnitPrice) {
        this.returnPurchaseUnitPrice = returnPurchaseUnitPrice;
    }

    public void setReturnPurchaseUnitType(Integer returnPurchaseUnitType) {
        this.returnPurchaseUnitType = returnPurchaseUnitType;
    }

    public void setReturnUnitKey(String returnUnitKey) {
        this.returnUnitKey = returnUnitKey;
    }

    public void setSaleAmount(BigDecimal saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSaleId(int saleId) {
        this.salerUid = saleId;
    }

    public void setSaleMangerName(String saleMangerName) {
        this.saleMangerName = saleMangerName;
    }

    public void setSaleMangerPersonId(int saleMangerPersonId) {
        this.saleMangerPersonId = saleMangerPersonId;
    }

    public void setSaleNumber(BigDecimal saleNumber) {
        this.saleNumber = saleNumber;
    }

    public void setSaleNumberRemark(String saleNumberRemark) {
        this.saleNumberRemark = saleNumberRemark;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setSaleWeight(BigDecimal saleWeight) {
        this.saleWeight = saleWeight;
    }

    public void setSaleWeightRemark(String saleWeightRemark) {
        this.saleWeightRemark = saleWeightRemark;
    }


    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }
    public void setSalerPhone(String salerPhone) {
        this.salerPhone = salerPhone;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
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

    public void setUnitBillFee(BigDecimal unitBillFee) {
        this.unitBillFee = unitBillFee;
    }

    public void setUnitPackPrice(BigDecimal unitPackPrice) {
        this.unitPackPrice = unitPackPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitPriceUnit(String unitPriceUnit) {
        this.unitPriceUnit = unitPriceUnit;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public void setWeighingFee(BigDecimal weighingFee) {
        this.weighingFee = weighingFee;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Prints the raw fields rather than getter results, so unset values appear as null and the
     * originOrderSaleAmount override and list fallbacks are not reflected. It is labelled
     * DkSaleOrder and leaves out many fields, such as the basket and weight breakdown.
     */
    @Override
    public String toString() {
        return "DkSaleOrder{" +
                "id=" + id +
                ", goodsFieldsList=" + goodsFieldsList +
                ", feeGroupRuleKey='" + feeGroupRuleKey + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", buyerUid=" + buyerUid +
                ", salerPhone='" + salerPhone + '\'' +
                ", salerName='" + salerName + '\'' +
                ", todayNo=" + todayNo +
                ", batchId=" + batchId +
                ", batchItemId=" + batchItemId +
                ", goodsId=" + goodsId +
                ", goodsAttrId=" + goodsAttrId +
                ", packKind=" + packKind +
                ", saleAmount=" + saleAmount +
                ", goodsAmount=" + goodsAmount +
                ", saleNumber=" + saleNumber +
                ", saleWeight=" + saleWeight +
                ", isIncludeTrade=" + isIncludeTrade +
                ", tradeFee=" + tradeFee +
                ", packFee=" + packFee +
                ", billFee=" + billFee +
                ", unitPrice=" + unitPrice +
                ", unitPriceUnit='" + unitPriceUnit + '\'' +
                ", packWeight=" + packWeight +
                ", unitPackPrice=" + unitPackPrice +
                ", unitBillFee=" + unitBillFee +
                ", remark='" + remark + '\'' +
                ", enable=" + enable +
                ", orderCreateTime=" + orderCreateTime +
                ", replenish=" + replenishFlag +
                ", originPrice=" + originPrice +
                ", originPackPrice=" + originPackPrice +
                ", carNo='" + carNo + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsAttrName='" + goodsAttrName + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", creditAmount=" + creditAmount +
                ", weighingFee='" + weighingFee + '\'' +
                ", orderType='" + orderType + '\'' +
                ", originJson='" + originJson + '\'' +
                '}';
    }

    /**
     * Returns a literal rather than the constant, so it stays 1 if serialVersionUID is changed.
     */
    public static long getSerialVersionUID() {
        return 1L;
    }
}
