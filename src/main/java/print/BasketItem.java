/*
 * Serializable holder for one basket's name, type, goods name, count, unit price and total amount.
 * The three BigDecimal getters pass the stored value through BigDecimalUtils.nonNullDecimal rather
 * than returning the field directly. The String getters return their fields as stored, so they can
 * be null. Nothing here derives the total from count and unit price; each of the three amounts is
 * set on its own.
 */
package print;

import java.io.Serializable;
import java.math.BigDecimal;

import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

public class BasketItem implements Serializable {
    private BigDecimal basketCount;
    private String basketName;
    private BigDecimal basketTotalAmount;
    private String basketType;
    private BigDecimal basketUnitPrice;

    private String goodsName;

    public BigDecimal getBasketCount() {
        return BigDecimalUtils.nonNullDecimal(basketCount);
    }

    public java.lang.String getBasketName() {
        return basketName;
    }

    public BigDecimal getBasketTotalAmount() {
        return BigDecimalUtils.nonNullDecimal(basketTotalAmount);
    }

    public String getBasketType() {
        return basketType;
    }

    public BigDecimal getBasketUnitPrice() {
        return BigDecimalUtils.nonNullDecimal(basketUnitPrice);
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Stores the argument as given, null included; whatever is stored here is what getBasketCount
     * hands to nonNullDecimal.
     */
    public void setBasketCount(BigDecimal basketCount) {
        this.basketCount = basketCount;
    }

    public void setBasketName(String basketName) {
        this.basketName = basketName;
    }

    public void setBasketTotalAmount(BigDecimal basketTotalAmount) {
        this.basketTotalAmount = basketTotalAmount;
    }

    public void setBasketType(String basketType) {
        this.basketType = basketType;
    }

    public void setBasketUnitPrice(BigDecimal basketUnitPrice) {
        this.basketUnitPrice = basketUnitPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
