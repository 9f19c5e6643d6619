/*
 * Response body holding one page of ShiftRecord entries. getPageList returns the stored list,
 * which is null when unset.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.util.List;

public class CashierPageList extends HttpResult {

    private List<ShiftRecord> pageList;

    public List<ShiftRecord> getPageList() {
        return pageList;
    }
}
