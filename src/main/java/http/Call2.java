/*
 * Wraps one HttpCall, which runs through execute or enqueue, can be cancelled and exposes a
 * Timeout; Factory creates these calls.
 */
package http;

import app.io.Timeout;

import java.io.IOException;

public interface Call2 extends Cloneable {

    HttpCall request();

    Response execute() throws IOException;

    void enqueue(Callback responseCallback);

    void cancel();

    boolean isCanceled();

    Timeout timeout();

    interface Factory {
        Call2 newCall(HttpCall request);
    }

}
