/*
 * Serializable sale line for a batch item, holding quantities and their units, losses, prices, and
 * the money parts (goods, extra, discount, trade, bill and pack fees) with a subtotal. Gson maps
 * the JSON keys batchItemId, goodsPackId, productNumberUnit and productWeightUnit onto id,
 * packType, saleNumberUnit and saleWeightUnit. The constructor zeroes every BigDecimal except
 * avgWeight, lostNumber and lostWeight, which can therefore be null. discountAmount,
 * goodsExtraAmount, goodsFullAmount and saleAvgUnitPrice have getters but no setters.
 */
package app.sale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class SaleItemBase implements Serializable {

    /**
     * 属性
     */
    private String attrName;

    /**
     * 平均单价
     */
    private BigDecimal avgUnitPrice = BigDecimal.ZERO;

    /**
     * Has no initializer and is not set in the constructor, so it stays null until setAvgWeight is
     * called.
     */
    private BigDecimal avgWeight;

    /**
     * 批次
     */
    private int batchId;

    /**
     * The constructor body runs after field initializers like this one and assigns the same zero
     * again.
     */
    private BigDecimal billFee = BigDecimal.ZERO;

    private BigDecimal discountAmount = BigDecimal.ZERO;

    private BigDecimal goodsAmount = BigDecimal.ZERO;

    private BigDecimal goodsExtraAmount = BigDecimal.ZERO;

    /**
     * Has no initializer of its own; the constructor sets it to zero, and with no setter it
     * changes only through reflection or deserialization.
     */
    private BigDecimal goodsFullAmount;

    /**
     * 明细项id
     */
    @SerializedName("batchItemId")
    private int id;

    private String lostDesc;

    /**
     * lostNumber and lostWeight are never defaulted, so an item without loss data returns null
     * from their getters.
     */
    private BigDecimal lostNumber;

    private BigDecimal lostWeight;

    /**
     * 包装费
     */
    private BigDecimal packFee = BigDecimal.ZERO;

    /**
     * Gson reads and writes this field under the JSON key goodsPackId, so renaming that key on
     * either side breaks the mapping.
     */
    @SerializedName("goodsPackId")
    private int packType;

    private BigDecimal ruleValue;

    /**
     * Zeroed by the constructor, and it has no setter.
     */
    private BigDecimal saleAvgUnitPrice;
    /**
     * 销售描述
     */
    private String saleDesc;

    /**
     * 销售量单位
     */
    @SerializedName("productNumberUnit")
    private String saleNumberUnit;

    /**
     * 销售量
     */
    private BigDecimal saleNumber;

    /**
     * 销售重量
     */
    private BigDecimal saleWeight;

    /**
     * 销售重量单位
     */
    @SerializedName("productWeightUnit")
    private String saleWeightUnit;

    /**
     * 商品小计
     */
    private BigDecimal subtotalAmount;

    /**
     * 交易费
     */
    private BigDecimal tradeFee = BigDecimal.ZERO;

    /**
     * Resets all amounts except avgWeight, lostNumber and lostWeight to zero, so anything created
     * through this constructor, Gson included, gets non-null values for fields absent from the
     * input. Java serialization does not run this constructor for a Serializable class, so
     * restored objects take their values from the stream.
     */
    public SaleItemBase() {
        saleNumber = BigDecimal.ZERO;
        saleWeight = BigDecimal.ZERO;
        avgUnitPrice = BigDecimal.ZERO;
        saleAvgUnitPrice = BigDecimal.ZERO;

        goodsFullAmount = BigDecimal.ZERO;
        subtotalAmount = BigDecimal.ZERO;

        goodsAmount = BigDecimal.ZERO;
        goodsExtraAmount = BigDecimal.ZERO;
        discountAmount = BigDecimal.ZERO;
        tradeFee = BigDecimal.ZERO;
        billFee = BigDecimal.ZERO;
        packFee = BigDecimal.ZERO;

        ruleValue = BigDecimal.ZERO;
    }

    public String getAttrName() {
        return attrName;
    }

    public BigDecimal getAvgUnitPrice() {
        return avgUnitPrice;
    }

    public BigDecimal getAvgWeight() {
        return avgWeight;
    }

    public int getBatchId() {
        return batchId;
    }

    public BigDecimal getBillFee() {
        return billFee;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public BigDecimal getGoodsAmount() {
        return goodsAmount;
    }

    public BigDecimal getGoodsExtraAmount() {
        return goodsExtraAmount;
    }

    public BigDecimal getGoodsFullAmount() {
        return goodsFullAmount;
    }

    public int getId() {
        return id;
    }

    public String getLostDesc() {
        return lostDesc;
    }

    public BigDecimal getLostNumber() {
        return lostNumber;
    }

    public BigDecimal getLostWeight() {
        return lostWeight;
    }

    public BigDecimal getPackFee() {
        return packFee;
    }

    public int getPackType() {
        return packType;
    }

    public BigDecimal getRuleValue() {
        return ruleValue;
    }

    public BigDecimal getSaleAvgUnitPrice() {
        return saleAvgUnitPrice;
    }

    public String getSaleDesc() {
        return saleDesc;
    }

    public BigDecimal getSaleNumber() {
        return saleNumber;
    }

    public String getSaleNumberUnit() {
        return saleNumberUnit;
    }

    public BigDecimal getSaleWeight() {
        return saleWeight;
    }

    public String getSaleWeightUnit() {
        return saleWeightUnit;
    }

    public BigDecimal getSubtotalAmount() {
        return subtotalAmount;
    }

    public BigDecimal getTradeFee() {
        return tradeFee;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    /**
     * Setters store the value as given; null replaces the zero default.
     */
    public void setAvgUnitPrice(BigDecimal avgUnitPrice) {
        this.avgUnitPrice = avgUnitPrice;
    }

    public void setAvgWeight(BigDecimal avgWeight) {
        this.avgWeight = avgWeight;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setBillFee(BigDecimal billFee) {
        this.billFee = billFee;
    }

    /**
     * goodsAmount is settable, while goodsExtraAmount and goodsFullAmount are not.
     */
    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    /**
     * id is the value carried by the JSON key batchItemId.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLostDesc(String lostDesc) {
        this.lostDesc = lostDesc;
    }

    public void setLostNumber(BigDecimal lostNumber) {
        this.lostNumber = lostNumber;
    }

    public void setLostWeight(BigDecimal lostWeight) {
        this.lostWeight = lostWeight;
    }

    public void setPackFee(BigDecimal packFee) {
        this.packFee = packFee;
    }

    /**
     * Sets the field that Gson names goodsPackId.
     */
    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setRuleValue(BigDecimal ruleValue) {
        this.ruleValue = ruleValue;
    }

    public void setSaleDesc(String saleDesc) {
        this.saleDesc = saleDesc;
    }

    public void setSaleNumber(BigDecimal saleNumber) {
        this.saleNumber = saleNumber;
    }

    public void setSaleNumberUnit(String saleNumberUnit) {
        this.saleNumberUnit = saleNumberUnit;
    }

    public void setSaleWeight(BigDecimal saleWeight) {
        this.saleWeight = saleWeight;
    }

    public void setSaleWeightUnit(String saleWeightUnit) {
        this.saleWeightUnit = saleWeightUnit;
    }

    /**
     * The subtotal is stored as given; nothing here recomputes it from goodsAmount or the fees
     * when those change.
     */
    public void setSubtotalAmount(BigDecimal subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
    }

    public void setTradeFee(BigDecimal tradeFee) {
        this.tradeFee = tradeFee;
    }
}
