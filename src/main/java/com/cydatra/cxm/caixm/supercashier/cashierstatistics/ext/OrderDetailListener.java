/*
 * Asks the host to open an order-detail page from a JSON string.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

public interface OrderDetailListener {

    boolean openOrderDetailPage(String json);
}
