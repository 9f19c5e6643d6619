/*
 * Holds order cart headers: add one, count them, list them, and remove one by its order number.
 */
package app.cashier.api;

import com.cydatra.cxm.caixm.supercashier.bean.home.shoppingcart.OrderCartHeader;

import java.util.List;

public interface CartHeaderStore {
    boolean addCartHeader(OrderCartHeader orderCartHeader);

    int count();

    boolean removeCartHeader(long orderNo);

    List<OrderCartHeader> getCartHeaders();
}
