/*
 * Java methods that a WebView page can call for batch finance actions. WebView exposes to page
 * script only the methods annotated with JavascriptInterface on API 17 and later.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

import android.webkit.JavascriptInterface;

/**
 * 扩展js2java方法
 *
 */
public interface BatchFinanceJsBridge {

    @JavascriptInterface
    void showToast(String message);

    /**
     * 删除代付订单
     */
    @JavascriptInterface
    void deleteAgentPay(String requestData);

    /**
     * 编辑批次
     */
    @JavascriptInterface
    void editBatchFinance(String requestData);

    /**
     * 添加批次
     */
    void addBatchFinance(String message);

    /**
     * 修改备注
     */
    void modifyRemark(String title, String requestData);

    /**
     * 删除批次
     */
    @JavascriptInterface
    void deleteBatchFinance(String message);

    void gotoGoodsSaleDetail(int id);
}
