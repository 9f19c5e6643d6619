/*
 * Wraps either an OrderPrintInfo or a SimpleBasketItem, and isDocker tells callers which
 * constructor built the helper.
 */
package print;

import app.cart.OrderPrintInfo;
import app.cart.SimpleBasketItem;

public class DockPrintHelper {
    private boolean isDocker;
    private OrderPrintInfo billInfo4Print;
    private SimpleBasketItem dockOrder;

    public DockPrintHelper(OrderPrintInfo billInfo4Print) {
        this.billInfo4Print = billInfo4Print;
    }

    public OrderPrintInfo getBillInfo4Print() {
        return billInfo4Print;
    }

    public SimpleBasketItem getDockOrder() {
        return dockOrder;
    }

    public boolean isDocker() {
        return isDocker;
    }

    /**
     * Sets isDocker to true and leaves billInfo4Print null; the other constructor leaves dockOrder
     * null and isDocker false.
     */
    public DockPrintHelper(SimpleBasketItem  dockOrder) {
        isDocker = true;
        this.dockOrder = dockOrder;
    }
}
