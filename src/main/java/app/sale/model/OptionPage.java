/*
 * Response wrapper around a list of SelectOption entries, returned as stored and possibly null.
 */
package app.sale.model;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.util.List;

public class OptionPage extends HttpResult {

    private List<SelectOption> pageList;

    public List<SelectOption> getPageList() {
        return pageList;
    }
}
