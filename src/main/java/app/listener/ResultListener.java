/*
 * Callback interface that hands a single SupplierBean to its implementer.
 */
package app.listener;

import app.model2.SupplierBean;

public interface ResultListener {
    void onResult(SupplierBean supplier);
}
