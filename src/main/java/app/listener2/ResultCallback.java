/*
 * Callback with two outcomes: a PaymentPrintInfo-typed result, or an integer error code.
 */
package app.listener2;

import app.model.PaymentPrintInfo;

public interface ResultCallback<T extends PaymentPrintInfo> {

    void onResult(T data);

    void onError(int code);

}
