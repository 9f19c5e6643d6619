/*
 * Receives a ProductItem result through its single onResult method.
 */
package app.dock.modify2;

import app.order.model.ProductItem;

public interface ResultCallback {
    void onResult(ProductItem productItem);
}
