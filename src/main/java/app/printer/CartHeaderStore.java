/*
 * Implements the cashier API's cart-header store by passing each operation to the shared
 * LitePalManager instance, which stores OrderCartHeader records. Each method returns that
 * manager's result as is, and the class holds no state of its own.
 */
package app.printer;

import com.cydatra.cxm.caixm.supercashier.bean.home.shoppingcart.OrderCartHeader;
import com.cydatra.cxm.caixm.utils.LitePalManager;

import java.util.List;

public class CartHeaderStore implements app.cashier.api.CartHeaderStore {
    @Override
    public boolean addCartHeader(OrderCartHeader header) {
        return LitePalManager.Companion.getInstance().saveRecord(header);
    }

    @Override
    public boolean removeCartHeader(long id) {
        return LitePalManager.Companion.getInstance().deleteRecord(OrderCartHeader.class, id);
    }

    @Override
    public List<OrderCartHeader> getCartHeaders() {
        return LitePalManager.Companion.getInstance().findAllRecords(OrderCartHeader.class);
    }

    @Override
    public int count() {
        return LitePalManager.Companion.getInstance().countRecords(OrderCartHeader.class);
    }
}
