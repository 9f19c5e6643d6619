/*
 * Pairs a list of basket entries with their total amount. The total is stored as given and is
 * never recomputed from the list, so whoever replaces the list must also set the matching total.
 */
package app.cart;

import java.math.BigDecimal;
import java.util.List;

public class BasketInfo {
    private List<BasketVOItem> basketList;

    private BigDecimal totalBasketAmount;

    public List<BasketVOItem> getBasketList() {
        return basketList;
    }

    public BigDecimal getTotalBasketAmount() {
        return totalBasketAmount;
    }

    public void setBasketList(List<BasketVOItem> basketList) {
        this.basketList = basketList;
    }

    public void setTotalBasketAmount(BigDecimal totalBasketAmount) {
        this.totalBasketAmount = totalBasketAmount;
    }
}
