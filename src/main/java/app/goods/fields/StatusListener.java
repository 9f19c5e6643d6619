/*
 * Callback interface that receives one RefundDetail through onStatus.
 */
package app.goods.fields;

import app.batch.RefundDetail;

public interface StatusListener {
    void onStatus(RefundDetail field);
}
