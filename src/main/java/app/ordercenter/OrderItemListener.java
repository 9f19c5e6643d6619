/*
 * Callbacks from an order item list: count changes, weight changes and deletions report the
 * affected back record, while a click reports the view and an IndexedBean.
 */
package app.ordercenter;

import android.view.View;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerManagementBackRecordBean;

public interface OrderItemListener {

    void onCountChange(BuyerManagementBackRecordBean backRecord, int count);

    void onWeightChange(BuyerManagementBackRecordBean backRecord, int weight);

    void onItemClick(View view, IndexedBean indexedBean);

    void onItemDelete(BuyerManagementBackRecordBean backRecord);
}
