/*
 * Read-only view of one sale order line: buyer, order number and status, day number, quantities
 * with their units, unit prices and the money parts of the sale. billFee, goodsAmount,
 * goodsExtraAmount, goodsFullAmount, packFee, saleNumber, saleWeight, tradeFee, unitPrice and
 * saleUnitPrice start at BigDecimal.ZERO. avgWeight, creditAmount, discountAmount, packWeight,
 * paymentAmount and saleAmount start null. discountAmount is the only field with a setter.
 */
package app.sale.model;

import java.math.BigDecimal;

public class OrderItem {

    /**
     * 属性
     */
    private String attrName;

    private BigDecimal avgWeight;

    /**
     * Zero defaults like this one come from field initializers, so a value that is never assigned
     * reads as zero rather than null.
     */
    private BigDecimal billFee = BigDecimal.ZERO;
    private String buyerName;
    private long createTime;

    /**
     * 赊账
     */
    private BigDecimal creditAmount;

    /**
     * Starts null, unlike the zeroed amounts, so arithmetic on it needs a null check unless
     * setDiscountAmount has stored a value.
     */
    private BigDecimal discountAmount;

    private BigDecimal goodsAmount = BigDecimal.ZERO;

    private BigDecimal goodsExtraAmount = BigDecimal.ZERO;

    private BigDecimal goodsFullAmount = BigDecimal.ZERO;
    private int goodsPackId;

    private String orderNo;
    /**
     * Raw int status; no codes for it are defined in this class.
     */
    private int orderStatus;

    private BigDecimal packFee = BigDecimal.ZERO;

    /**
     * No default, so getPackWeight returns null when nothing was supplied; avgWeight behaves the
     * same way.
     */
    private BigDecimal packWeight;

    /**
     * 实收
     */
    private BigDecimal paymentAmount;
    private String productNumberUnit;
    private String productWeightUnit;

    /**
     * 是否补货单
     */
    private boolean replenishFlag;
    /**
     * Starts null, while goodsAmount, goodsFullAmount and the fee fields start at zero.
     */
    private BigDecimal saleAmount;
    private String saleDesc;

    /**
     * 销售量
     */
    private BigDecimal saleNumber = BigDecimal.ZERO;

    /**
     * 销售重量
     */
    private BigDecimal saleWeight = BigDecimal.ZERO;
    /**
     * 当天显示编号
     */
    private int todayNo;

    private BigDecimal tradeFee = BigDecimal.ZERO;
    /**
     * 单价
     */
    private BigDecimal unitPrice = BigDecimal.ZERO;

    //订单单价
    private BigDecimal saleUnitPrice = BigDecimal.ZERO;

    public String getAttrName() {
        return attrName;
    }

    public BigDecimal getAvgWeight() {
        return avgWeight;
    }

    public BigDecimal getBillFee() {
        return billFee;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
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

    public int getGoodsPackId() {
        return goodsPackId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public BigDecimal getPackFee() {
        return packFee;
    }

    public BigDecimal getPackWeight() {
        return packWeight;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public String getProductNumberUnit() {
        return productNumberUnit;
    }

    public String getProductWeightUnit() {
        return productWeightUnit;
    }

    public BigDecimal getSaleAmount() {
        return saleAmount;
    }

    public String getSaleDesc() {
        return saleDesc;
    }

    public BigDecimal getSaleNumber() {
        return saleNumber;
    }

    public BigDecimal getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public BigDecimal getSaleWeight() {
        return saleWeight;
    }

    public int getTodayNo() {
        return todayNo;
    }

    public BigDecimal getTradeFee() {
        return tradeFee;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public boolean isReplenishFlag() {
        return replenishFlag;
    }

    /**
     * The single mutator; passing null restores the null starting state.
     */
    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }
}
