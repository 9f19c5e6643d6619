/*
 * Carries one sale order record as a mutable bean holding buyer, supplier, batch, quantity,
 * weight, price and fee values, with Lombok generating a getter and setter for every field. It
 * implements Serializable and uses fastjson annotations to rename two fields in JSON, and it only
 * stores values without computing any.
 */
package com.telvito.calculate.entity;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
public class DkSaleOrderTransient implements Serializable {

    /**
     * Fixed stream version for Java serialization, so serialized instances stay compatible while
     * this value is left unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, unlike most numeric fields here, so it reads 0 rather than null when never
     * set; batchId, batchItemId and packKind behave the same way.
     */
    private int id;

    private Integer buyerUid;

    private String buyerName;

    private String buyerPhone;

    private String subSeq;

    private Integer supplierId;

    private Integer stallId;

    private String supplierName;

    private String supplierPhone;

    private Integer orderStatus;

    private Integer payStatus;

    private int batchId;

    private int batchItemId;

    private Integer batchCarNo;

    private Integer goodsAttrId;

    private String goodsAttrName;

    private Integer unitType;

    private int packKind;

    private BigDecimal saleNumber;

    private BigDecimal saleWeight;

    private Integer salerUid;

    private String salerName;

    private String salerPhone;

    private String districtName;

    private BigDecimal saleAmount;

    private BigDecimal discountAmount;

    private Long createTime;

    private String remark;

    private String itemExtendsJson;

    private BigDecimal chargeOrderFree;

    private String groupPurchaseOrderNo;

    private String orderNo;

    private String mergeOrderId;

    private Integer orderType;

    private Integer relatedOrderId;

    private String originUUID;

    private BigDecimal goodsAmount;

    private BigDecimal packFee;

    private BigDecimal billFee;

    private BigDecimal tradeFee;

    private BigDecimal goodsAmountExtraAmount;

    private BigDecimal packFeeExtraAmount;

    private BigDecimal tradeFeeExtraAmount;

    private Integer createUid;

    private String createName;

    private String createPhone;

    private Integer updateUid;

    private String updateName;

    private String updatePhone;

    private Long updateTime;

    private Integer version;

    private Integer isSupplierPermit;

    /**
     * fastjson reads and writes this list under the key goodsFieldsList; it starts empty, so
     * callers can add to it without a null check unless a setter replaces it with null.
     */
    @JSONField(name = "goodsFieldsList")
    private List<ItemExtendInfo> itemExtendInfoLst = new ArrayList<>();

    /**
     * Appears in JSON under the key promotion; as a primitive boolean it is false when never set.
     */
    @JSONField(name = "promotion")
    private boolean is_promotion;

    /**
     * These weights have no fixed scale, and weightUnit is a free string, so nothing in this class
     * ties the numbers to a particular unit.
     */
    private BigDecimal grossWeight;
    private BigDecimal tareWeight;
    private BigDecimal packWeight;
    private String weightUnit;

    private BigDecimal realPackWeight;

    /**
     * Each instance starts with its own new DkOrderFee, so this is non-null by default.
     */
    private DkOrderFee dkOrderFee = new DkOrderFee();


    private BigDecimal unitPrice;
    private BigDecimal unitBillFee;

    private BigDecimal unitTradeFee;

    private BigDecimal unitTemplateTradeFee;

    private BigDecimal unitTemplatePackPrice;

    private BigDecimal unitPackPrice;

    private Boolean replenishFlag;

    private String unitKey;

    private BigDecimal weighingFee;

    private BigDecimal outskirtTradeDatumLine;

    private Byte outskirtTradeType;

    private Boolean isIncludeTrade;

    private BigDecimal extend4;

    private Integer extend5;

    private String extend6;

    private BigDecimal extend7;
    private String costExtendsJson;

    private String extend2;

    private String extend3;

    /**
     * Boxed Boolean, so null stays distinct from false, as with replenishFlag and isIncludeTrade.
     */
    private Boolean enable;

}
