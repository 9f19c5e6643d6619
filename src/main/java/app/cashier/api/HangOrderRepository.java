/*
 * Stores held orders. convertHangOrderItems turns HangOrderItem lists into the SaleOrder2 list
 * that updateHangOrder takes along with its HangOrder; the other methods list, count by type or
 * overall, find by type and clear.
 */
package app.cashier.api;

import com.cydatra.cxm.caixm.supercashier.bean.home.HangOrder;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.HangOrderItem;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;

import java.util.List;

public interface HangOrderRepository {


    List<SaleOrder2> convertHangOrderItems(List<HangOrderItem> items);


    boolean updateHangOrder(HangOrder hangOrder, List<SaleOrder2> saleOrders);


    List<HangOrder> getHangOrders();

    int countHangOrders(String orderType);

    int countAllHangOrders();

    HangOrder findHangOrder(String orderType);

    void clearHangOrders();
}
