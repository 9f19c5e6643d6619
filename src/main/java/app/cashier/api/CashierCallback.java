package app.cashier.api;

import app.goods.model.DynamicConfigGroup;

import java.util.Collection;
import java.util.List;

/**
 * Receives status, item changes and text messages; removals are keyed by string type.
 */
public interface CashierCallback {


    void updateStatus(String cmd, int status);

    void addItems(Collection<DynamicConfigGroup> types);

    void showError(String error);

    void showMessage(String message);

    void removeItems(List<String> types);

}
