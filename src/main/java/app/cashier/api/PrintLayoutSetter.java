package app.cashier.api;

/**
 * 内部支持的语句内容 值的设置接口
 */
public interface PrintLayoutSetter {

    /**
     * Two string values, passed in order.
     */
    void addDictData(String orderNo, String orderNo1);

    void requestRevocationSettlement(int longLine);

    void updateBatchStatus(int i);

    /**
     * Four values in order: i, i1, right, bottom.
     */
    void requestBatchItemSettle(int i, int i1, int right, int bottom);

    void requestBatchFinance(long currentTimeMillis);

    void requestBatchSale(int fontSize);


    void requestFinanceDetailList(int center);

    void requestBatchItemSale(int bold_size, int i1, int xl, int xl2);

    void requestDictDataList(String title);

    void requestTotalBatchItemSettle(int i, int i1);

    /**
     * Side margin first, then top margin.
     */
    void requestTotalBatchItemSale(int paperMargin, int paperMarginTop);
}
