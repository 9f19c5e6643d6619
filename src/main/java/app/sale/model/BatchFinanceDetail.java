package app.sale.model;

/**
 * One fee line of a batch settlement (name in value, signed amount, remark), read as a BillBase.
 */
public class BatchFinanceDetail extends BillBase {
    /** When the fee was added (epoch ms) and whether it may still be deleted, as the settle page's fee list shows them. */
    private long createTime;
    private boolean deletable;
    /** 1: an agent-pay fee (代支代付), which the settle page may neither edit nor delete. */
    private int sourceType;

    public int getSourceType() {
        return sourceType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isDeletable() {
        return deletable;
    }
}
