package app.cashier.cart;

import app.cart.CustomerInfo;

/**
 * 选择顾客回调
 */
public interface SelectionListener {
    /**
     * 选择回调
     * @param result 选择结果
     */
    void onSelected(CustomerInfo result);
}
