/*
 * View contract for a cashier list screen of StockEditForm items, covering tab selection, loading
 * state, single-item updates, a checked flag and messages.
 */
package valritec;

import app.model2.StockEditForm;
import app.ui.ViewHost;

import java.util.List;

public interface CashierView extends ViewHost {
    // 控制 Tab 状态
    void setTabIndex(int index);

    // 更新数据展示
    void showItems(List<StockEditForm> data);

    void setLoading2(boolean loading);

    void clearList();

    void updateItem(StockEditForm item);


    void showItem(StockEditForm item);

    void setChecked(Boolean checked);

    // 消息/提示
    void showMessage3(String msg);
}
