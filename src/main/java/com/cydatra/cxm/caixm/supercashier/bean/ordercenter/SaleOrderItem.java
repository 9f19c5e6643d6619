/*
 * A serializable line of a sale order with supplier, attribute name, sale number and weight, unit
 * price, pack kind, unit names and flags. getItemAttr builds an HTML snippet for display by
 * calling createHtmlByText with the attribute name, a quantity-times-price string and a ";"
 * suffix. packKind chooses the quantity: saleNumber for 1 and 7, saleWeight for every other value.
 * The JSON key extend3 is bound to priceWithUnit. The constructor sets number, weight and price to
 * ZERO.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description: 商品item
 */
public class SaleOrderItem implements Serializable {
    private String supplierName;
    private String goodsAttrName;
    private BigDecimal saleNumber;
    private BigDecimal saleWeight;
    private BigDecimal unitPrice;

    private boolean replenishFlag;
    private int batchCarNo;

    public String getGoodsAttrName() {
        return goodsAttrName;
    }

    public BigDecimal getSaleNumber() {
        return saleNumber;
    }

    public BigDecimal getSaleWeight() {
        return saleWeight;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    /**
     * Filled from the JSON key extend3 and returned as is. getItemAttr does not use it.
     */
    @SerializedName("extend3")
    private String priceWithUnit;

    public String getPriceWithUnit() {
        return priceWithUnit;
    }

    /**
     * Joins three font spans of fixed colors. The first text is followed by two non-breaking
     * spaces, and then come the second and unit texts. The arguments are inserted exactly as
     * given.
     */
    public String createHtmlByText(String firstText, String secondText, String unitText) {
        String html = "<font color='#323232'>" + firstText + "&nbsp;&nbsp;</font>" +
                "<font color='#F56C6C'>" + secondText + "</font>" +
                "<font color='#333333'>" + unitText + "</font>";
        return html;
    }

    public String getItemAttr() {
        String itemAttr;
        // Changes the unitName field itself: null becomes "" and every "元/" is removed. For
        // example, "元/斤" is stored back as "斤", so getUnitName returns the stripped form
        // afterwards.
        if (unitName == null) {
            unitName = "";
        }
        unitName = unitName.replace("元/", "");
        // Pack kinds 1 and 7 count by number. With saleNumber 3, unitName "件" and unitPrice 5, the
        // second text is "3件x5".
        if (packKind == 1) {
            itemAttr = createHtmlByText(goodsAttrName, saleNumber + unitName + "x" + com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal(unitPrice), ";");
        } else if (packKind == 7) {
            itemAttr = createHtmlByText(goodsAttrName, saleNumber + unitName + "x" + com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal(unitPrice), ";");
        } else {
            // Only unitPrice goes through nonNullDecimal. A null saleWeight or saleNumber set
            // through its setter appears as "null" in the text.
            itemAttr = createHtmlByText(goodsAttrName, saleWeight + unitName + "x" + com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal(unitPrice), ";");
        }
        return itemAttr;
    }

    public String getSupplierName() {
        return supplierName;
    }

    private String numberUnit;

    /**
     * A String here, unlike the int orderType in SaleOrder, and it has only a getter.
     */
    private String orderType;

    public int getPackKind() {
        return packKind;
    }

    private int packKind;

    public String getOrderType() {
        return orderType;
    }

    public String getUnitName() {
        return unitName;
    }

    private String unitName;

    public String getNumberUnit() {
        return numberUnit;
    }

    public boolean isReplenishFlag() {
        return replenishFlag;
    }

    public void setPackKind(int packKind) {
        this.packKind = packKind;
    }

    public int getBatchCarNo() {
        return batchCarNo;
    }

    public void setBatchCarNo(int batchCarNo) {
        this.batchCarNo = batchCarNo;
    }

    public void setReplenishFlag(boolean replenishFlag) {
        this.replenishFlag = replenishFlag;
    }

    public void setGoodsAttrName(String goodsAttrName) {
        this.goodsAttrName = goodsAttrName;
    }

    public void setSaleNumber(BigDecimal saleNumber) {
        this.saleNumber = saleNumber;
    }

    public void setSaleWeight(BigDecimal saleWeight) {
        this.saleWeight = saleWeight;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Zeroes the three amounts, so getItemAttr prints "0" rather than "null" until a setter stores
     * another value.
     */
    public SaleOrderItem() {
        this.saleNumber = BigDecimal.ZERO;
        this.saleWeight = BigDecimal.ZERO;
        this.unitPrice = BigDecimal.ZERO;
    }
}
