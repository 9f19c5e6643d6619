package app.ordercenter;

import android.view.View;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerManagementBackRecord;

/**
 * Count and weight changes arrive as int values, together with the affected record.
 */
public interface OrderItemListener {

    void onCountChange(BuyerManagementBackRecord backRecord, int count);

    void onWeightChange(BuyerManagementBackRecord backRecord, int weight);

    void onItemClick(View view, IndexedBean indexedBean);

    void onItemDelete(BuyerManagementBackRecord backRecord);
}
