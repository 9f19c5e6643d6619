/*
 * Describes one product's settings and figures: identity, name, category, level, prices, pack,
 * bill and trade fees, weights, storage and sale options, images and the units it is sold in. It
 * is a mutable bean with no logic. Each field is written by a setter and read back unchanged, and
 * its units are ProductUnit objects held in unitList.
 */
package app.model2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.math.BigDecimal;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class ProductDetail {
    public static final int $stable = 8;

    /**
     * Reference-type fields start as null until they are set, so any of them may be absent when
     * read.
     */
    private String calculateId;
    private BigDecimal iceWeight;
    private BigDecimal packWeight;

    private Integer basketType;
    private BigDecimal billFee;
    private Integer categoryId;
    /**
     * This is a boxed Boolean, read through isIncludeTrade and written through setIncludeTrade.
     * Unboxing a null value into a boolean throws NullPointerException.
     */
    private Boolean isIncludeTrade;
    private String level;
    private String numberUnitKey;
    private BigDecimal packFee;
    private Integer packKind;
    private Long productId;
    private String productName;
    private String remark;
    /**
     * saleType is a primitive int, so unlike the boxed fields it is never null and reads 0 before
     * setSaleType runs.
     */
    private int saleType;
    private Boolean showStore;
    private Integer storageType;
    private BigDecimal tradeFee;
    private BigDecimal unitPrice;
    private BigDecimal warningNum;
    /**
     * Declared with a wildcard so that setUnitList accepts a list of any ProductUnit subtype.
     */
    private List<? extends ProductUnit> unitList;
    private List<String> goodsImgList;

    public final Integer getBasketType() {
        return basketType;
    }

    public final BigDecimal getBillFee() {
        return billFee;
    }

    public final String getCalculateId() {
        return calculateId;
    }

    public final Integer getCategoryId() {
        return categoryId;
    }

    /**
     * Returns the held list reference, so changes a caller makes to it show up in this object too.
     */
    public final List<String> getGoodsImgList() {
        return goodsImgList;
    }

    public final BigDecimal getIceWeight() {
        return iceWeight;
    }

    public final String getLevel() {
        return level;
    }

    public final String getNumberUnitKey() {
        return numberUnitKey;
    }

    public final BigDecimal getPackFee() {
        return packFee;
    }

    public final Integer getPackKind() {
        return packKind;
    }

    public final BigDecimal getPackWeight() {
        return packWeight;
    }

    public final Long getProductId() {
        return productId;
    }

    public final String getProductName() {
        return productName;
    }

    public final String getRemark() {
        return remark;
    }

    public final int getSaleType() {
        return saleType;
    }

    public final Boolean getShowStore() {
        return showStore;
    }

    public final Integer getStorageType() {
        return storageType;
    }

    public final BigDecimal getTradeFee() {
        return tradeFee;
    }

    /**
     * Returns the stored list itself, cast to List<ProductUnit> without copying. The cast is
     * unchecked, so it succeeds at runtime whatever the element type is. Edits made through the
     * returned list change this object's units.
     */
    public final List<ProductUnit> getUnitList() {
        return (List<ProductUnit>) unitList;
    }

    public final BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public final BigDecimal getWarningNum() {
        return warningNum;
    }

    /**
     * Named without the get prefix to match the boolean field. It still returns the boxed value,
     * which may be null.
     */
    public final Boolean isIncludeTrade() {
        return isIncludeTrade;
    }

    public final void setBasketType(Integer basketType) {
        this.basketType = basketType;
    }

    public final void setBillFee(BigDecimal billFee) {
        this.billFee = billFee;
    }

    public final void setCalculateId(String calculateId) {
        this.calculateId = calculateId;
    }

    public final void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public final void setGoodsImgList(List<String> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    public final void setIceWeight(BigDecimal iceWeight) {
        this.iceWeight = iceWeight;
    }

    public final void setIncludeTrade(Boolean isIncludeTrade) {
        this.isIncludeTrade = isIncludeTrade;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final void setNumberUnitKey(String numberUnitKey) {
        this.numberUnitKey = numberUnitKey;
    }

    public final void setPackFee(BigDecimal packFee) {
        this.packFee = packFee;
    }

    public final void setPackKind(Integer packKind) {
        this.packKind = packKind;
    }

    public final void setPackWeight(BigDecimal packWeight) {
        this.packWeight = packWeight;
    }

    public final void setProductId(Long productId) {
        this.productId = productId;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public final void setShowStore(Boolean showStore) {
        this.showStore = showStore;
    }

    public final void setStorageType(Integer storageType) {
        this.storageType = storageType;
    }

    public final void setTradeFee(BigDecimal tradeFee) {
        this.tradeFee = tradeFee;
    }

    public final void setUnitList(List<? extends ProductUnit> unitList) {
        this.unitList = unitList;
    }

    public final void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public final void setWarningNum(BigDecimal warningNum) {
        this.warningNum = warningNum;
    }
}
