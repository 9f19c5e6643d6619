/*
 * Extends OrderDetail with a signature picture URL, the order total and the basket payment amount.
 * Only getters exist, so these fields are read-only through this class's methods.
 */
package app.cart;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetail;

import java.math.BigDecimal;

public class OrderSignInfo extends OrderDetail {
    private String signPicUrl;
    private BigDecimal orderTotalAmount;
    private BigDecimal basketPaymentAmount;

    public BigDecimal getBasketPaymentAmount() {
        return basketPaymentAmount;
    }

    public BigDecimal getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public String getSignPicUrl() {
        return signPicUrl;
    }

}
