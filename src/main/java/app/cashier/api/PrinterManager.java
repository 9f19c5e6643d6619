/*
 * Readiness check, printer access and release; getPrinter returns this package's
 * PrinterConnection, not the app.printer3 one.
 */
package app.cashier.api;

import app.cart.DockPrintInfo;
import app.order3.SaleGoodsItem;

import print.order.PrintOrder;

public interface PrinterManager {

    boolean isReady();

    PrinterConnection getPrinter();

    void addListener(PrintOrder printOrder);

    void setListener(SaleGoodsItem listener);

    void setPrintCallback(DockPrintInfo printCallback);

    void release();
}
