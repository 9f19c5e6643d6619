/*
 * Keeps shared selection state: chosen and locked product ids, the suppliers of chosen items, a
 * focused id, a modified flag, a uuid, a capitation mode and a string-keyed map of supplier lists.
 * updateSelectedProductStatus and updateCurrentFocusId post a RefreshEvent3 after changing state,
 * so listeners can reread it. clearAllData resets everything without posting.
 */
package app.model2;

import com.cydatra.cxm.caixm.utils.EventBusHelper;

import app.event.RefreshEvent3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectionState {
    private int capitationWay;
    private long currentFocusId;
    private boolean hasModify;
    private String uuid = "";
    private List<Long> selectedProductIdList = new ArrayList<>();
    private List<SimpleSupplierBean> selectedSupplierList = new ArrayList<>();
    private List<Long> disabledProductIdList = new ArrayList<>();
    private Map<String, List<ReturnSupplierBean>> goodsListMapping = new HashMap<>();

    public void clearAllData() {
        this.capitationWay = 0;
        this.uuid = "";
        this.hasModify = false;
        this.currentFocusId = 0L;
        this.selectedProductIdList.clear();
        this.selectedSupplierList.clear();
        this.disabledProductIdList.clear();
        this.goodsListMapping.clear();
    }

    public int getCapitationWay() {
        return this.capitationWay;
    }

    public long getCurrentFocusId() {
        return this.currentFocusId;
    }

    /**
     * Getters hand out the live lists and map. Callers that modify them change this state
     * directly, and no event is posted.
     */
    public List<Long> getDisabledProductIdList() {
        return this.disabledProductIdList;
    }

    public Map<String, List<ReturnSupplierBean>> getGoodsListMapping() {
        return this.goodsListMapping;
    }

    public List<Long> getSelectedProductIdList() {
        return this.selectedProductIdList;
    }

    public List<SimpleSupplierBean> getSelectedSupplierList() {
        return this.selectedSupplierList;
    }

    public String getUuid() {
        return this.uuid;
    }

    public boolean isHasModify() {
        return this.hasModify;
    }

    public void setCapitationWay(int capitationWay) {
        this.capitationWay = capitationWay;
    }

    /**
     * Only ever sets the flag to true; clearAllData is the one way back to false.
     */
    public void setHasModify() {
        this.hasModify = true;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Posts a refresh even when the id is unchanged.
     */
    public void updateCurrentFocusId(long currentFocusId) {
        this.currentFocusId = currentFocusId;
        EventBusHelper.getInstance().post(new RefreshEvent3());
    }

    /**
     * Rebuilds the three lists from useList and leaves capitationWay, uuid, the flag and
     * goodsListMapping untouched. Example: A (deletable, status 1, StockEditForm with supplier 5),
     * B (not deletable, plain bean) and C (StockEditForm, no supplier) give selected [A, B, C],
     * disabled [B] and suppliers [(5, A's name), (0, placeholder)]. Only StockEditForm items add a
     * supplier, so the supplier list can be shorter than the id list, and their positions need not
     * line up.
     */
    public void updateSelectedProductStatus(List<StockManagerBean> useList) {
        if (!this.selectedProductIdList.isEmpty()) {
            this.selectedProductIdList.clear();
        }
        if (!this.selectedSupplierList.isEmpty()) {
            this.selectedSupplierList.clear();
        }
        if (!this.disabledProductIdList.isEmpty()) {
            this.disabledProductIdList.clear();
        }
        for (StockManagerBean stockItem : useList) {
            this.selectedProductIdList.add(stockItem.getProductId());
            // A product is locked when it cannot be deleted or its status is 0. Both id lists keep
            // duplicates.
            if (!stockItem.getEnableDelete() || stockItem.getProductStatus() == 0) {
                this.disabledProductIdList.add(stockItem.getProductId());
            }
            if (stockItem instanceof StockEditForm) {
                StockEditForm editForm = (StockEditForm) stockItem;
                if (editForm.getSupplierId() != null) {
                    this.selectedSupplierList.add(new SimpleSupplierBean(editForm.getSupplierId().longValue(), editForm.getSupplierName()));
                } else {
                    this.selectedSupplierList.add(new SimpleSupplierBean(0L, "无货主"));
                }
            }
        }
        // Posted only after all lists are rebuilt, so subscribers see the new content.
        EventBusHelper.getInstance().post(new RefreshEvent3());
    }
}
