/*
 * Holds one order line for ReceiptParams' order item list: basket data, amounts, a remark, a goods
 * attribute name and a list of AttrRow entries. Every field is written through a plain setter, and
 * this class has no getters to read any of them back. Unlike BasketItem2, it is not Serializable.
 * Values are kept as given text with no parsing or cross-checks, so fields such as total and
 * saleAmount need not agree.
 */
package app.cashier.model;

import java.util.List;

public class OrderItem
{
    /**
     * Set to the caller's list object itself, not a copy, so later changes the caller makes to
     * that list are seen here; null until setAttrList is called.
     */
    private List<AttrRow> attrList;

    private String basket;

    private String basketCount;

    private String basketName;

    private String basketType;

    private String basketUnitPrice;

    private String chargeOrderFree;

    private String goodsAttrName;

    private String remark;

    private String saleAmount;

    private String subHeaderTotalDepositAmount;

    private String subTotalDepositAmount;

    private String total;

    public void setAttrList(List<AttrRow> attrList)
    {
        this.attrList = attrList;
    }

    public void setBasket(String basket)
    {
        this.basket = basket;
    }

    public void setBasketCount(String basketCount)
    {
        this.basketCount = basketCount;
    }

    public void setBasketName(String basketName)
    {
        this.basketName = basketName;
    }

    public void setBasketType(String basketType)
    {
        this.basketType = basketType;
    }

    public void setBasketUnitPrice(String basketUnitPrice)
    {
        this.basketUnitPrice = basketUnitPrice;
    }

    public void setChargeOrderFree(String chargeOrderFree)
    {
        this.chargeOrderFree = chargeOrderFree;
    }

    public void setGoodsAttrName(String goodsAttrName)
    {
        this.goodsAttrName = goodsAttrName;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setSaleAmount(String saleAmount)
    {
        this.saleAmount = saleAmount;
    }

    public void setSubHeaderTotalDepositAmount(String subHeaderTotalDepositAmount)
    {
        this.subHeaderTotalDepositAmount = subHeaderTotalDepositAmount;
    }

    public void setSubTotalDepositAmount(String subTotalDepositAmount)
    {
        this.subTotalDepositAmount = subTotalDepositAmount;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }
}
