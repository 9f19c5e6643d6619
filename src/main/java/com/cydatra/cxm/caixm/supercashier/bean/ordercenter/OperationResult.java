/*
 * Result of an operation: a success flag and a message fixed by the constructor. An optional
 * warning message can be added with a chainable setter, and a toast flag defaults to false.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter;

/**
 * Description: 操作结果
 */

public class OperationResult {

    private boolean isOK;
    private String msg;
    private String warnMsg;
    private boolean isToast = false;


    public OperationResult(boolean isOK, String msg) {
        this.isOK = isOK;
        this.msg = msg;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    /**
     * Returns this, so the warning can be chained right after the constructor.
     */
    public OperationResult setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isOK() {
        return isOK;
    }

    public void setToast(boolean toast) {
        isToast = toast;
    }

    public boolean isToast() {
        return isToast;
    }


}
