/*
 * Exposes updateBatchFeeRule to JavaScript on the settlement web page. It forwards the order
 * number and scheme code to OrderView.showResult, and everything else comes from AndroidH5Handler.
 */
package com.cydatra.cxm.caixm.supercashier.settlement;

import android.webkit.JavascriptInterface;

import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;

import app.cashier.checkout.OrderView;

import app.ui.MainView;

public class AndroidH5Handler4CommitSettle extends AndroidH5Handler {
    private static final String TAG = "AndroidH5Handler4CommitSettle";
    private OrderView mView;

    public AndroidH5Handler4CommitSettle(MainView iV, OrderView view) {
        super(iV);
        mView = view;
    }

    @JavascriptInterface
    public void updateBatchFeeRule(String salesOrderNo, String schemeCode) {
        // WebView calls @JavascriptInterface methods on its own background thread, not the main
        // thread.
        mView.showResult(salesOrderNo, schemeCode);
    }
}
