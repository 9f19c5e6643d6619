package app.model;

import java.util.List;
import app.cart.PayMethodAmount;
import java.util.Map;

/** Print data for the receipt2 printers: only the fields the builders set and the printers read. */
public class BasketInfo {
    private String totalAmount;
    private List<BasketDetailInfo> basketList;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<BasketDetailInfo> getBasketList() {
        return basketList;
    }

    public void setBasketList(List<BasketDetailInfo> basketList) {
        this.basketList = basketList;
    }

    private boolean showTotal;

    public boolean isShowTotal() {
        return showTotal;
    }

    public void setShowTotal(boolean showTotal) {
        this.showTotal = showTotal;
    }
}
