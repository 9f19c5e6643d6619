/*
 * Sets a printer's address, print count, callback and state listener, and connects if needed,
 * disconnects or releases.
 */
package app.cashier.api;

public interface PrinterController {

    void setCallback(BarcodeListener callback);

    void setPrintCount(int printCount);

    void setStateListener(ConnectionStateListener callback);

    void setAddress(String ip);


    boolean connectIfNeeded(boolean showStatus);

    void disconnect();

    void release();
}
