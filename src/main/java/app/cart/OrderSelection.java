/*
 * Records which orders of one buyer are selected, either through the checkAll flag or through
 * explicit lists of checked and unchecked order numbers.
 */
package app.cart;

import java.util.List;

public class OrderSelection  {

    private int buyerUid;
    private List<String> uncheckedOrderNoList;
    private List<String> checkedOrderNoList;
    private boolean checkAll;

    /**
     * Leaves both lists null and checkAll false until setters run, as happens when a deserializer
     * or caller fills the fields one by one.
     */
    public OrderSelection() {
    }

    public int getBuyerUid() {
        return buyerUid;
    }

    public List<String> getCheckedOrderNoList() {
        return checkedOrderNoList;
    }

    public List<String> getUncheckedOrderNoList() {
        return uncheckedOrderNoList;
    }

    public boolean isCheckAll() {
        return checkAll;
    }

    public void setBuyerUid(int buyerUid) {
        this.buyerUid = buyerUid;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    public void setCheckedOrderNoList(List<String> checkedOrderNoList) {
        this.checkedOrderNoList = checkedOrderNoList;
    }

    public void setUncheckedOrderNoList(List<String> uncheckedOrderNoList) {
        this.uncheckedOrderNoList = uncheckedOrderNoList;
    }

    /**
     * Stores the given lists as they are, without copying them, so later changes to them by the
     * caller show through.
     */
    public OrderSelection(int buyerUid, List<String> uncheckedOrderNoList, List<String> checkedOrderNoList, boolean checkAll) {
        this.buyerUid = buyerUid;
        this.uncheckedOrderNoList = uncheckedOrderNoList;
        this.checkedOrderNoList = checkedOrderNoList;
        this.checkAll = checkAll;
    }
}
