/*
 * Immutable pair of a batch id and its remark text, fixed at construction and read through final
 * getters.
 */
package app.sale.model;

public final class BatchRemark {

    private final int batchId;
    private final String remark;

    public BatchRemark(int batchId, String remark) {
        super();
        this.batchId = batchId;
        this.remark = remark;
    }

    public final int getBatchId() {
        return batchId;
    }

    public final String getRemark() {
        return remark;
    }
}
