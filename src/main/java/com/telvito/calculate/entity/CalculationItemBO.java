/*
 * Carries the inputs of one calculation line as a serializable bean: batch and item ids, a
 * calculation key, weights, counts, unit prices and fees, ten numbered additional fees, and basket
 * and packing details. Every accessor only reads or writes its own field, and nothing is derived,
 * validated, rounded or defaulted here. Any relation between the values, such as between the
 * weights, is left to the code that fills and reads the bean.
 */
package com.telvito.calculate.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class CalculationItemBO implements Serializable {
    /**
     * The id is fixed, so Java serialization does not reject older copies just because fields were
     * added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The ten additional fees are separate fields numbered 1 to 10. They are declared in text
     * order (1, 10, 2, ... 9), and each one is null until it is set.
     */
    private BigDecimal additional_fee1;

    private BigDecimal additional_fee10;

    private BigDecimal additional_fee2;

    private BigDecimal additional_fee3;

    private BigDecimal additional_fee4;

    private BigDecimal additional_fee5;

    private BigDecimal additional_fee6;

    private BigDecimal additional_fee7;

    private BigDecimal additional_fee8;

    private BigDecimal additional_fee9;

    /**
     * basketCount is a BigDecimal, so this class does not rule out fractional counts.
     */
    private BigDecimal basketCount;

    /**
     * This is a Byte wrapper, so the basket type may be null, and no range of values is checked
     * here.
     */
    private Byte basketType;

    private BigDecimal basketUnitPrice;

    /**
     * batchId, batchItemId, id and packKind are primitive ints, so unlike the other fields they
     * read 0, never null, when unset.
     */
    private int batchId;

    private int batchItemId;

    private String calculationKey;

    private BigDecimal grossWeight;

    private BigDecimal ice_exclude;

    private int id;

    /**
     * isIncludeTrade and replenishFlag are Boolean wrappers and read null when unset. Callers that
     * unbox them must check for null first or they get a NullPointerException.
     */
    private Boolean isIncludeTrade;

    private int packKind;

    private BigDecimal packWeight;

    private Boolean replenishFlag;

    private BigDecimal saleNumber;

    private BigDecimal saleWeight;

    private BigDecimal tareWeight;

    private BigDecimal unitBillFee;

    private String unitKey;

    private BigDecimal unitPackPrice;

    private BigDecimal unitPrice;

    private BigDecimal unitTradeFee;

    private BigDecimal weighing_fee;

    /**
     * Getters return the stored reference. BigDecimal is immutable, so a caller cannot alter the
     * field through the value it gets.
     */
    public BigDecimal getAdditional_fee1() {
        return additional_fee1;
    }

    public BigDecimal getAdditional_fee10() {
        return additional_fee10;
    }

    public BigDecimal getAdditional_fee2() {
        return additional_fee2;
    }

    public BigDecimal getAdditional_fee3() {
        return additional_fee3;
    }

    public BigDecimal getAdditional_fee4() {
        return additional_fee4;
    }

    public BigDecimal getAdditional_fee5() {
        return additional_fee5;
    }

    public BigDecimal getAdditional_fee6() {
        return additional_fee6;
    }

    public BigDecimal getAdditional_fee7() {
        return additional_fee7;
    }

    public BigDecimal getAdditional_fee8() {
        return additional_fee8;
    }

    public BigDecimal getAdditional_fee9() {
        return additional_fee9;
    }

    public BigDecimal getBasketCount() {
        return basketCount;
    }

    public Byte getBasketType() {
        return basketType;
    }

    public BigDecimal getBasketUnitPrice() {
        return basketUnitPrice;
    }

    public int getBatchId() {
        return batchId;
    }

    public int getBatchItemId() {
        return batchItemId;
    }

    public String getCalculationKey() {
        return calculationKey;
    }

    public BigDecimal getGrossWeight() {
        return grossWeight;
    }

    public BigDecimal getIce_exclude() {
        return ice_exclude;
    }

    public int getId() {
        return id;
    }

    /**
     * The getter is named getIsIncludeTrade for a Boolean property, so JavaBeans introspection
     * reports the property as isIncludeTrade.
     */
    public Boolean getIsIncludeTrade() {
        return isIncludeTrade;
    }

    public int getPackKind() {
        return packKind;
    }

    public BigDecimal getPackWeight() {
        return packWeight;
    }

    public Boolean getReplenishFlag() {
        return replenishFlag;
    }

    public BigDecimal getSaleNumber() {
        return saleNumber;
    }

    public BigDecimal getSaleWeight() {
        return saleWeight;
    }

    public BigDecimal getTareWeight() {
        return tareWeight;
    }

    public BigDecimal getUnitBillFee() {
        return unitBillFee;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public BigDecimal getUnitPackPrice() {
        return unitPackPrice;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public BigDecimal getUnitTradeFee() {
        return unitTradeFee;
    }

    public BigDecimal getWeighing_fee() {
        return weighing_fee;
    }

    public void setAdditional_fee1(BigDecimal additional_fee1) {
        this.additional_fee1 = additional_fee1;
    }

    public void setAdditional_fee10(BigDecimal additional_fee10) {
        this.additional_fee10 = additional_fee10;
    }

    public void setAdditional_fee2(BigDecimal additional_fee2) {
        this.additional_fee2 = additional_fee2;
    }

    public void setAdditional_fee3(BigDecimal additional_fee3) {
        this.additional_fee3 = additional_fee3;
    }

    public void setAdditional_fee4(BigDecimal additional_fee4) {
        this.additional_fee4 = additional_fee4;
    }

    public void setAdditional_fee5(BigDecimal additional_fee5) {
        this.additional_fee5 = additional_fee5;
    }

    public void setAdditional_fee6(BigDecimal additional_fee6) {
        this.additional_fee6 = additional_fee6;
    }

    public void setAdditional_fee7(BigDecimal additional_fee7) {
        this.additional_fee7 = additional_fee7;
    }

    public void setAdditional_fee8(BigDecimal additional_fee8) {
        this.additional_fee8 = additional_fee8;
    }

    public void setAdditional_fee9(BigDecimal additional_fee9) {
        this.additional_fee9 = additional_fee9;
    }

    /**
     * Setters store the BigDecimal as passed and keep its scale, so setting 2.50 later reads back
     * 2.50, not 2.5. A null argument clears the value.
     */
    public void setBasketCount(BigDecimal basketCount) {
        this.basketCount = basketCount;
    }

    public void setBasketType(Byte basketType) {
        this.basketType = basketType;
    }

    public void setBasketUnitPrice(BigDecimal basketUnitPrice) {
        this.basketUnitPrice = basketUnitPrice;
    }

    /**
     * The ids are not checked to be positive or to match a stored batch, so any int, including 0
     * or a negative number, is accepted.
     */
    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setBatchItemId(int batchItemId) {
        this.batchItemId = batchItemId;
    }

    public void setCalculationKey(String calculationKey) {
        this.calculationKey = calculationKey;
    }

    public void setGrossWeight(BigDecimal grossWeight) {
        this.grossWeight = grossWeight;
    }

    public void setIce_exclude(BigDecimal ice_exclude) {
        this.ice_exclude = ice_exclude;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * This setter takes a Boolean, so null is allowed and is later read back as null rather than
     * false.
     */
    public void setIsIncludeTrade(Boolean isIncludeTrade) {
        this.isIncludeTrade = isIncludeTrade;
    }

    /**
     * packKind accepts any int, and the code here gives no meaning to particular values.
     */
    public void setPackKind(int packKind) {
        this.packKind = packKind;
    }

    public void setPackWeight(BigDecimal packWeight) {
        this.packWeight = packWeight;
    }

    public void setReplenishFlag(Boolean replenishFlag) {
        this.replenishFlag = replenishFlag;
    }

    public void setSaleNumber(BigDecimal saleNumber) {
        this.saleNumber = saleNumber;
    }

    public void setSaleWeight(BigDecimal saleWeight) {
        this.saleWeight = saleWeight;
    }

    public void setTareWeight(BigDecimal tareWeight) {
        this.tareWeight = tareWeight;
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

    public void setUnitTradeFee(BigDecimal unitTradeFee) {
        this.unitTradeFee = unitTradeFee;
    }

    /**
     * Like the other setters, this replaces the field with no check, so calling it twice keeps
     * only the second value.
     */
    public void setWeighing_fee(BigDecimal weighing_fee) {
        this.weighing_fee = weighing_fee;
    }
}
