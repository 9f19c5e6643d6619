/*
 * Single-method callback that delivers a result of a BillBottomInfo subtype.
 */
package app.listener2;

import app.model.BillBottomInfo;

public interface LoadCallback<T extends BillBottomInfo> {

    void onLoad(T result);

}
