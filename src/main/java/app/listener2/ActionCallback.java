/*
 * Single-method callback that hands over one item of an ItemListData subtype.
 */
package app.listener2;

import app.model.ItemListData;

public interface ActionCallback<T extends ItemListData> {

    void onAction(T data);

}
