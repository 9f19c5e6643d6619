/*
 * Mutable state for an operation over several orders at once: the chosen order numbers, the
 * buyer's uid and a select-all flag.
 */
package app.order2;

import java.util.List;

public final class BatchOrderState {
    private List<String> orderNoList;
    private int buyerUid;
    private boolean checkAll;

    public final int getBuyerUid() {
        return buyerUid;
    }

    public final boolean getCheckAll() {
        return checkAll;
    }

    /**
     * Returns the stored list reference itself, which is null until the setter runs.
     */
    public final List<String> getOrderNoList() {
        return orderNoList;
    }

    public final void setBuyerUid(int buyerUid) {
        this.buyerUid = buyerUid;
    }

    public final void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    public final void setOrderNoList(List<String> orderNoList) {
        this.orderNoList = orderNoList;
    }
}
