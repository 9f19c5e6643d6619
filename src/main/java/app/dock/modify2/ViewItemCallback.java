/*
 * Reports a view event together with the InputField and ProductItem it concerns.
 */
package app.dock.modify2;

import android.view.View;

import app.order.model.InputField;
import app.order.model.ProductItem;

public interface ViewItemCallback {
    void onViewEvent(InputField inputField, ProductItem productItem, View view);
}
