/*
 * One page of order items with its page number and size; all three fields are settable, and the
 * list getter never returns null.
 */
package app.sale.model;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class OrderItemPage extends HttpResult {

    private List<OrderItem> pageList;

    private int pageNo;

    private int pageSize;

    public List<OrderItem> getPageList() {
        // A null list, whether from an absent field or from setPageList(null), is swapped for an
        // empty ArrayList that is stored and then reused.
        if (pageList == null) {
            pageList = new ArrayList<>();
        }
        return pageList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageList(List<OrderItem> pageList) {
        this.pageList = pageList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
