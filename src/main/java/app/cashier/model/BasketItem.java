/*
 * Holds one basket row of a bill as plain text: the basket's identity and type, deposit unit price
 * and count, goods attribute, sale amount, number and weight, unit price, deposit subtotals, and
 * fifteen free text slots in five groups of three. Every value, money and weight included, is kept
 * as a String, so no parsing, rounding or unit check happens here. Fields start null and each
 * setter stores its argument as given, null or empty included. BillOrder keeps a list of these as
 * its item list.
 */
package app.cashier.model;

public class BasketItem {
    private String basket;//篮子编号
    private String basketCount;//篮子总数
    private String basketName;//篮子名称
    private String basketType;//篮子类型
    /**
     * This is the deposit price for one basket. The class computes nothing from it and
     * basketCount, so any deposit total must already be worked out in the subtotal fields.
     */
    private String basketUnitPrice;//篮子押金单价
    private String goodsAttrName;//商品属性
    private String key11;//文字内容1
    private String key12;
    private String key13;
    private String key21;//文字内容2
    private String key22;
    private String key23;
    private String key31;//文字内容3
    private String key32;
    private String key33;
    private String key41;//文字内容4
    private String key42;
    private String key43;
    private String key51;//文字内容5
    private String key52;
    private String key53;
    /**
     * Sale amount, number and weight are three separate texts. Nothing here ties the amount to
     * unitPrice times number or weight, so callers keep them consistent.
     */
    private String saleAmount;//销售金额
    private String saleNumber;//销售数量
    private String saleWeight;//销售重量
    private String subHeaderTotalDepositAmount;//小计押金金额
    private String subTotalDepositAmount;//小计总数
    private String unitPrice;//单价

    public void setBasket(String basket) {
        this.basket = basket;
    }

    public void setBasketCount(String basketCount) {
        this.basketCount = basketCount;
    }

    public void setBasketName(String basketName) {
        this.basketName = basketName;
    }

    public void setBasketType(String basketType) {
        this.basketType = basketType;
    }

    public void setBasketUnitPrice(String basketUnitPrice) {
        this.basketUnitPrice = basketUnitPrice;
    }

    public void setGoodsAttrName(String goodsAttrName) {
        this.goodsAttrName = goodsAttrName;
    }

    /**
     * Setters overwrite without checks. Calling one again replaces the earlier text, and passing
     * null clears the slot back to its initial state.
     */
    public void setKey11(String key11) {
        this.key11 = key11;
    }

    public void setKey12(String key12) {
        this.key12 = key12;
    }

    public void setKey13(String key13) {
        this.key13 = key13;
    }

    public void setKey21(String key21) {
        this.key21 = key21;
    }

    public void setKey22(String key22) {
        this.key22 = key22;
    }

    public void setKey23(String key23) {
        this.key23 = key23;
    }

    public void setKey31(String key31) {
        this.key31 = key31;
    }

    public void setKey32(String key32) {
        this.key32 = key32;
    }

    public void setKey33(String key33) {
        this.key33 = key33;
    }

    public void setKey41(String key41) {
        this.key41 = key41;
    }

    public void setKey42(String key42) {
        this.key42 = key42;
    }

    public void setKey43(String key43) {
        this.key43 = key43;
    }

    public void setKey51(String key51) {
        this.key51 = key51;
    }

    public void setKey52(String key52) {
        this.key52 = key52;
    }

    public void setKey53(String key53) {
        this.key53 = key53;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSaleNumber(String saleNumber) {
        this.saleNumber = saleNumber;
    }

    public void setSaleWeight(String saleWeight) {
        this.saleWeight = saleWeight;
    }

    public void setSubHeaderTotalDepositAmount(String subHeaderTotalDepositAmount) {
        this.subHeaderTotalDepositAmount = subHeaderTotalDepositAmount;
    }

    public void setSubTotalDepositAmount(String subTotalDepositAmount) {
        this.subTotalDepositAmount = subTotalDepositAmount;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

}
