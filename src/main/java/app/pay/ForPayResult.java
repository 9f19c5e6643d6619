package app.pay;

import java.math.BigDecimal;

/**
 * Answer of cartMemo/forPay: the order made from the memo, passed on to checkout.
 */
public class ForPayResult {
    private String orderNo;
    private BigDecimal orderSaleAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public BigDecimal getOrderSaleAmount() {
        return orderSaleAmount;
    }
}
