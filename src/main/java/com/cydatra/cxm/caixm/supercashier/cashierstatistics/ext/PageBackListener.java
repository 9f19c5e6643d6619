/*
 * Callback run when a page goes back, given that page's logic key.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

public interface PageBackListener {
    public void onPageBack(String urlLogicKey);
}
