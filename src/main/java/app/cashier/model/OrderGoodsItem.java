/*
 * Plain holder for one goods line of an order: batch car number, goods attribute, amount, remark,
 * sale detail and supplier, each with a getter and setter pair. OrderReceipt keeps a list of these
 * as its item lines.
 */
package app.cashier.model;

/**
 * One goods line of an order. Every value, index included, is stored as a
 * String that stays null until set.
 */
public class OrderGoodsItem {
    private String batchCarNo;
    private String goodsAttrName;
    private String index;
    private String orderGoodsAmount;
    private String remark;
    private String saleDetail;
    private String supplierName;

    /**
     * Setters store their argument as is, with no trimming or validation, so each getter returns
     * exactly what was last set, or null.
     */
    public void setBatchCarNo(String batchCarNo) {
        this.batchCarNo = batchCarNo;
    }

    public void setGoodsAttrName(String goodsAttrName) {
        this.goodsAttrName = goodsAttrName;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setOrderGoodsAmount(String orderGoodsAmount) {
        this.orderGoodsAmount = orderGoodsAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleDetail(String saleDetail) {
        this.saleDetail = saleDetail;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getBatchCarNo() {
        return batchCarNo;
    }

    public String getGoodsAttrName() {
        return goodsAttrName;
    }

    public String getIndex() {
        return index;
    }

    public String getOrderGoodsAmount() {
        return orderGoodsAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getSaleDetail() {
        return saleDetail;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
