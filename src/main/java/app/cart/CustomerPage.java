/*
 * Holds one page of customer records from an HTTP result, inheriting the result fields from
 * HttpResult and exposing the page as a list of CustomerInfo.
 */
package app.cart;

import androidx.compose.runtime.internal.StabilityInferred;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class CustomerPage extends HttpResult {
    public static final int $stable = 8;

    private List<? extends CustomerInfo> pageList;

    public final List<CustomerInfo> getPageList() {
        return (List<CustomerInfo>) pageList;
    }

    public final void setPageList(List<? extends CustomerInfo> list) {
        this.pageList = list;
    }
}
