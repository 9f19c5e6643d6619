/*
 * Holds a single list of strings that, per the example in the field comment, carries an order memo
 * followed by an order number.
 */
package com.cydatra.cxm.caixm.base.bean;

import java.util.List;

public class MemoOrderNos {

    /**
     * memoAndOrderNoList : ["订单备注","F3000004251767"]
     */

    private List<String> memoAndOrderNoList;

    public List<String> getMemoAndOrderNoList() {
        return memoAndOrderNoList;
    }

    public void setMemoAndOrderNoList(List<String> memoAndOrderNoList) {
        this.memoAndOrderNoList = memoAndOrderNoList;
    }
}
