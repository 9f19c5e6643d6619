/*
 * Single-method callback that delivers a value of a BillTopInfo subtype.
 */
package app.listener2;

import app.model.BillTopInfo;

public interface DataCallback<T extends BillTopInfo> {

    void onData(T data);

}
