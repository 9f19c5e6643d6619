package receipt;

import app.cashier.model.PrintAdapter;
import app.order2.OrderDetail;

/**
 * Cloud-print paras of a checkout ticket (PrintLineBuilder.createAdapter): carries the order
 * detail it was made from.
 */
public class CheckOutPrintData implements PrintAdapter {

    private final OrderDetail order;

    public CheckOutPrintData(OrderDetail order) {
        this.order = order;
    }
}
