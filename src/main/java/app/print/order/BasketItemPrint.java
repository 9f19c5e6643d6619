/*
 * Holds the values printed for one basket line: the sale, unit, other and per-basket amounts, the
 * basket count, the deposit subtotal and three text fields. Every BigDecimal field starts at
 * BigDecimal.ZERO, so its getter returns zero rather than null when nothing has set it. The String
 * fields start as null. The class declares getters only.
 */
package app.print.order;

import java.math.BigDecimal;

public class BasketItemPrint {
    /**
     * 订单总金额
     *
     */
    private BigDecimal originOrderSaleAmount = BigDecimal.ZERO;
    /**
     * 单价
     */
    private BigDecimal unitPrice = BigDecimal.ZERO;
    /**
     * 其他费用
     */
    private BigDecimal otherAmount = BigDecimal.ZERO;
    /**
     * 集框数量
     */
    private BigDecimal basketCount = BigDecimal.ZERO;
    /**
     * 单框价格
     */
    private BigDecimal basketUnitPrice = BigDecimal.ZERO;

    /**
     * 规格
     */
    private String goodsAttrName;

    /**
     * 销售数量&计量单位
     */
    private String saleNumDesc;

    /**
     * 集框名称
     */
    private String basketName;

    /**
     * 合计 押金
     */
    private BigDecimal subTotalDepositAmount = BigDecimal.ZERO;

    /**
     * The count is a BigDecimal rather than an int, so a fractional count can be held.
     */
    public BigDecimal getBasketCount() {
        return basketCount;
    }

    public String getBasketName() {
        return basketName;
    }

    public BigDecimal getBasketUnitPrice() {
        return basketUnitPrice;
    }

    public String getGoodsAttrName() {
        return goodsAttrName;
    }

    public BigDecimal getOriginOrderSaleAmount() {
        return originOrderSaleAmount;
    }

    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    public String getSaleNumDesc() {
        return saleNumDesc;
    }

    public BigDecimal getSubTotalDepositAmount() {
        return subTotalDepositAmount;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }
}
