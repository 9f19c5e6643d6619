/*
 * Wraps one SaleOrder2; setOrder returns this wrapper, so calls on it can be chained.
 */
package app.ordercenter;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;

/**
 * 定单结果
 *
 */

public class OrderResult {

    public SaleOrder2 order;

    public SaleOrder2 getOrder() {
        return order;
    }

    public OrderResult setOrder(SaleOrder2 order) {
        this.order = order;
        return this;
    }
}
