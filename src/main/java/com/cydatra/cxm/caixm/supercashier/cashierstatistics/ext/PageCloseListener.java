/*
 * Host callbacks for closing a page and for a page finishing.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

public interface PageCloseListener {

    /**
     * 关闭界面.
     */
    public void onClose();

    void onPageCompleted();
}
