package app.order3;

import java.util.List;

/**
 * One page of order/pos/list or order/v750/allDutyList.
 */
public class OrderListResponse {
    private List<OrderBean> orderList;

    public List<OrderBean> getOrderList() {
        return orderList;
    }
}
