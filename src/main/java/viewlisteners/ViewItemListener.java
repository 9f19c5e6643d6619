/*
 * Click callback handed the StockEditForm item and the View that was tapped.
 */
package viewlisteners;

import android.view.View;

import app.model2.StockEditForm;

public interface ViewItemListener {
    void onItemClick(StockEditForm item, View v);
}
