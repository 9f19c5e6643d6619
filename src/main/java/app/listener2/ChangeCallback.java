/*
 * Single-method callback that hands over a value of a BasketInfo subtype.
 */
package app.listener2;

import app.model.BasketInfo;

public interface ChangeCallback<T extends BasketInfo> {

    void onChange(T info);

}
