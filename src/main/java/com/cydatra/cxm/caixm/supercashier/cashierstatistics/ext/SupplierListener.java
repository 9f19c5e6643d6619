/*
 * Callbacks for adding supplier data and for native sharing of a supplier page.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

public interface SupplierListener {

    /**
     * 供货商补录
     */
    public void onAddSupplier(String requestData);

    /**
     * 使用原生分享
     */
    public void onShareSupplier(String postUrl, String webUrl, String title);
}
