/*
 * Declares the order and payment screen's contract: show orders and their BigDecimal total, show
 * or hide a titled result panel, toggle loading, open an address picker and close.
 */
package app.cashier.checkout;

import java.math.BigDecimal;
import java.util.List;

import app.sale.model.BatchFinanceDetail;
import app.sale.model.BatchSettlement;

import app.ui.ViewHost;

public interface OrderView extends ViewHost {

    void showPaymentSuccess();

    void showOrders(List<BatchFinanceDetail> data);

    void showTotal(BigDecimal amount);

    void showMessage5(String msg);

    void showResult(String title, String msg);

    void hideResult();

    void close();

    void showAddressPicker(BatchSettlement settleRecord);

    void setLoading3(boolean loading);
}
