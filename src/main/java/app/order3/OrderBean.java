/*
 * An order bean that adds a change flag, a creator name and a shared flag to SaleOrder.
 */
package app.order3;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder;

public class OrderBean extends SaleOrder {
    
    private int changeFlag;
    
    private String createOrderName;
    
    private boolean sharedFlag;
    
    public String getCreateOrderName() {
        return createOrderName;
    }
    
    /**
     * True only when changeFlag equals 2; any other value, including the default 0, means false.
     */
    public boolean isModifyOrder() {
        return 2 == changeFlag;
    }
    
    public boolean isSharedFlag() {
        return sharedFlag;
    }
    
    public void setSharedFlag(boolean sharedFlag) {
        this.sharedFlag = sharedFlag;
    }
}
