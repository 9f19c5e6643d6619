/*
 * Request hooks for a memo search by page, saving and querying dynamic config, a repay split by
 * uuid, and credit order details for several order numbers.
 */
package app.cashier.api;

import app.goods.model.DynamicConfigGroup;

import java.util.Collection;
import java.util.List;

public interface CashierCallback {


    void queryMemos(String searchNo, int pageNo);

    void saveDynamicConfig(Collection<DynamicConfigGroup> groups);

    void requestOrderRepaySplit(String uuid);

    void queryDynamicConfig(String configKey);

    void requestCreditOrderDetails(List<String> orderNos);

}
