/*
 * Gets a Chain holding the current HttpCall and its Call2, and may forward a request through
 * proceed to get a Response.
 */
package http;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {

        HttpCall request();

        Response proceed(HttpCall request) throws IOException;

        Call2 call();
    }
}
