/*
 * Printer link contract: connect by address, print, disconnect, toggle enabled, release, plus
 * three listener setters.
 */
package app.cashier.api;

public interface PrinterConnection {
    boolean isConnected();

    void setCallback(NumberCopies printCount);

    void setDataListener(PrintText listener);

    void setStatusListener(Size listener);

    void connect(String addr);

    void disconnect();

    void print(Position printData);

    void setEnabled(boolean enable);
    void release();
}
