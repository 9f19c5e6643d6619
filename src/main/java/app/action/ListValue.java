/*
 * An event that carries a list of GoodsStockRequestItem entries.
 */
package app.action;

import app.cart.GoodsStockRequestItem;
import java.util.List;

public class ListValue implements BaseEvent{
    public List<GoodsStockRequestItem> items;

    public ListValue(List<GoodsStockRequestItem> items) {
        // The list reference is stored as given, not copied, so later changes by the caller show
        // up here.
        this.items = items;
    }

    public List<GoodsStockRequestItem> getItems() {
        return items;
    }
}
