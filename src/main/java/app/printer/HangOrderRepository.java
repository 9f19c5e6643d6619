/*
 * Stores hang orders in the LitePal database: each HangOrder row owns HangOrderItem rows that keep
 * a SaleOrder2 as JSON. updateHangOrder builds and saves items from sale orders and attaches them
 * to the order. convertHangOrderItems parses that JSON back, and findHangOrder loads an order with
 * its items and returns a Gson deep copy. Orders are matched by their create_time column.
 */
package app.printer;

import android.util.Log;

import com.cydatra.cxm.caixm.supercashier.bean.home.HangOrder;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.HangOrderItem;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.cydatra.cxm.caixm.utils.GsonUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.util2.JsonUtil2;
import org.litepal.LitePal;
import org.litepal.exceptions.DataSupportException;

public class HangOrderRepository implements app.cashier.api.HangOrderRepository {

    @Override
    public int countHangOrders(String timestamp) {
        // Deletes the orders whose create_time equals timestamp and returns the number of rows
        // LitePal deleted.
        return LitePal.deleteAll(HangOrder.class, new String[]{
                "create_time = ?",
                timestamp,
        });
    }

    @Override
    public List<HangOrder> getHangOrders() {
        return LitePal.findAll(HangOrder.class);
    }

    @Override
    public boolean updateHangOrder(HangOrder order, List<SaleOrder2> orders) {
        // Items are saved before the order. If saving them throws DataSupportException, the order
        // is left untouched and false is returned. New items are added to the order's existing
        // list rather than replacing it, and the result is that of order.save().
        List<HangOrderItem> items = OrderPrintUtils.buildHangOrderItems(orders);
        try {
            LitePal.saveAll(items);
        } catch (DataSupportException e) {
            Log.i("数据存储出错", "" + e);
            return false;
        }
        order.getItemList().addAll(items);
        return order.save();
    }

    @Override
    public List<SaleOrder2> convertHangOrderItems(List<HangOrderItem> items) {
        // Null or empty input gives an empty list; otherwise each item's JSON becomes one
        // SaleOrder2, in the same order.
        if (items == null || items.isEmpty()) {
            return new ArrayList<>(0);
        }
        List<SaleOrder2> results = new LinkedList<>();
        Iterator<HangOrderItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            HangOrderItem item = iterator.next();
            SaleOrder2 so = JsonUtil2.fromJson(item.getOrderJson(), SaleOrder2.class);
            results.add(so);
        }
        return results;
    }

    @Override
    public int countAllHangOrders() {
        return LitePal.count(HangOrder.class);
    }

    @Override
    public void clearHangOrders() {
        LitePal.deleteAll(HangOrder.class);
    }

    @Override
    public HangOrder findHangOrder(String timestamp) {
        // The true argument loads associated rows as well. Only the first match is returned, as a
        // deep copy rather than the loaded object.
        List<? extends HangOrder> results = LitePal.where("create_time = ?", timestamp)
                .find(HangOrder.class, true);
        if (results == null || results.isEmpty()) return null;
        return GsonUtils.deepCopy(results.get(0));
    }
}
