/*
 * Single-method callback that hands a listener a list of ProductPackInfo entries.
 */
package callbacks;

import java.util.List;

import app.product.ProductPackInfo;

public interface ItemsCallback {
    void onItemsChanged(List<ProductPackInfo> items);
}
