/*
 * Callback interface whose three methods receive, in turn, an add, an edit and a delete
 * batch-finance bean.
 */
package callback;

import app.sale.model.AddBatchFinance;
import app.sale.model.DeleteBatchFinance;
import app.sale.model.EditBatchFinance;

public interface ResultListener {

    void onBatchEvent(AddBatchFinance bean);

    void onGroupEvent(EditBatchFinance bean);

    void onPrintEvent(DeleteBatchFinance bean);
}
