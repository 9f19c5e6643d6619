package app.cashier.api;

/**
 * 内部支持的语句内容 值的设置接口
 */
public interface PrintLayoutSetter {

    /**
     * Two string values, passed in order.
     */
    void addDictData(String attribute, String value);

    void requestRevocationSettlement(int batchId);

    void updateBatchStatus(int batchId);

    /**
     * Four values in order: batchId, batchItemId, pageNo, pageSize.
     */
    void requestBatchItemSettle(int batchId, int batchItemId, int pageNo, int pageSize);

    void requestBatchFinance(long id);

    void requestBatchSale(int batchId);


    void requestFinanceDetailList(int batchId);

    void requestBatchItemSale(int batchId, int batchItemId, int pageNo, int pageSize);

    void requestDictDataList(String attribute);

    void requestTotalBatchItemSettle(int batchId, int batchItemId);

    /**
     * Batch id first, then batch item id.
     */
    void requestTotalBatchItemSale(int batchId, int batchItemId);
}
