package app.cashier.api;

import app.goods.model.DynamicConfigGroup;

import java.util.Collection;
import java.util.List;

/**
 * Receives status, item changes and text messages; removals are keyed by string type.
 */
public interface CashierCallback {


    void queryMemos(String cmd, int status);

    void saveDynamicConfig(Collection<DynamicConfigGroup> types);

    void requestOrderRepaySplit(String error);

    void queryDynamicConfig(String message);

    void requestCreditOrderDetails(List<String> types);

}
