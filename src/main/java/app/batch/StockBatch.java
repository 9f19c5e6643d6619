/*
 * Immutable record of one stock batch: its id, product, status code, head-table id and a
 * joint-stock flag, set once by the constructor and only read afterwards.
 */
package app.batch;

// 批次对象数据类
public final class StockBatch {
    private final int batchId;
    private final Integer productId;
    private final int status;
    /**
     * headId and uniteStock are boxed and may be null. Unboxing a null getUniteStock() in a
     * condition throws NullPointerException.
     */
    private final Long headId;//头表id
    private final Boolean uniteStock;//是否联合库存

    public StockBatch(int batchId, Integer productId, int status, Long headId, Boolean uniteStock) {
        this.batchId = batchId;
        this.productId = productId;
        this.status = status;
        this.headId = headId;
        this.uniteStock = uniteStock;
    }

    public int getBatchId() {
        return this.batchId;
    }

    public Long getHeadId() {
        return this.headId;
    }

    public Integer getProductId() {
        return this.productId;
    }

    public int getStatus() {
        return this.status;
    }

    public Boolean getUniteStock() {
        return this.uniteStock;
    }
}
