/*
 * Describes one sold goods line: quantity, weight, unit price, unit text, batch ids, order number
 * and a selection flag. Gson reads saleType from the JSON key extend2. The BigDecimal getters pass
 * their fields through BigDecimalUtils.nonNullDecimal, so callers get a value even when the field
 * is null. getUnit and getShowMemoNo derive display text from the raw fields.
 */
package app.cart;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 已售商品
 */

public class SaleGoods implements Serializable {

    private boolean selected;
    private int id;
    private String numberUnit;
    private String goodsAttrName;
    /**
     * Gson reads and writes this field under the JSON key extend2, not saleType.
     */
    @SerializedName("extend2")
    private String saleType;
    /**
     * Holds the full price-unit text that getSalePriceUnit returns unchanged; it starts empty, and
     * getUnit treats null the same as empty.
     */
    private String unit = "";
    private BigDecimal unitPrice;
    private BigDecimal saleWeight;
    private BigDecimal saleNumber;
    private int packKind;//订单类型
    private int showMemoNo;
    private int batchId;
    private int batchItemId;
    private String orderNo;

    public int getBatchId() {
        return batchId;
    }

    public int getBatchItemId() {
        return batchItemId;
    }

    public String getGoodsAttrName() {
        return goodsAttrName;
    }

    public int getId() {
        return id;
    }

    public String getNumberUnit() {
        return numberUnit;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPackKind() {
        return packKind;
    }

    /**
     * Only the getter substitutes a value for null; setSaleNumber still stores null as given.
     */
    public BigDecimal getSaleNumber() {
        return BigDecimalUtils.nonNullDecimal(saleNumber);
    }

    public String getSalePriceUnit() {
        return unit;
    }

    public String getSaleType() {
        return saleType;
    }

    public BigDecimal getSaleWeight() {
        return BigDecimalUtils.nonNullDecimal(saleWeight);
    }

    public String getShowMemoNo() {
        // Zero stands for no memo number and yields an empty string; any other value is formatted
        // by OrderPrintUtils.formatTicketNumber.
        return showMemoNo == 0 ? "" : OrderPrintUtils.formatTicketNumber(showMemoNo);
    }

    /**
     * Takes the text after the last slash of the price unit. For example, yuan/kg gives kg and
     * a/b/c gives c, while text ending in a slash gives an empty string because substring starts
     * at the length. Null, empty or slash-free text also gives an empty string.
     */
    public String getUnit() {
        String salePriceUnit = getSalePriceUnit();
        if (!TextUtils.isEmpty(salePriceUnit)) {
            int indexOf = salePriceUnit.lastIndexOf('/');
            if (-1 != indexOf) {
                indexOf += 1;
                return salePriceUnit.substring(indexOf);
            }
        }
        return "";
    }

    public BigDecimal getUnitPrice() {
        return BigDecimalUtils.nonNullDecimal(unitPrice);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setBatchItemId(int batchItemId) {
        this.batchItemId = batchItemId;
    }

    public void setGoodsAttrName(String goodsAttrName) {
        this.goodsAttrName = goodsAttrName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackKind(int packKind) {
        this.packKind = packKind;
    }

    public void setSaleNumber(BigDecimal saleNumber) {
        this.saleNumber = saleNumber;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public void setSaleWeight(BigDecimal saleWeight) {
        this.saleWeight = saleWeight;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowMemoNo(int showMemoNo) {
        this.showMemoNo = showMemoNo;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }
}
