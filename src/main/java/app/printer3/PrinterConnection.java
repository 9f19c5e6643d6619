/*
 * Printer connection contract: open and close, and connect with the outcome reported to a
 * ResultCallback as code and message. Errors go to a registered ErrorCallback, and the contract
 * also offers a status query and connection info.
 */
package app.printer3;

import androidx.annotation.NonNull;

import print.order.PrinterInfo;

/**
 * 打印机接口
 */
public interface PrinterConnection {

    int getStatus(boolean isCheckStatus);

    void open();

    void close();

    void setListener(@NonNull ErrorCallback listener);

    void connect(final boolean islocal, final @NonNull ResultCallback callback);

    PrinterInfo getConnection();

    interface ResultCallback {
        void onResult(int code, String msg);
    }

    interface ErrorCallback {
        void onError(int code, String msg);
    }


}
