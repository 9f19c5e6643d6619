/*
 * Contract for running one HTTP exchange over a connection. The request headers are written, a
 * body sink is created if needed, and the request is flushed and finished. Then the response
 * headers and a body source are read. Cancel aborts the exchange.
 */
package app.http;

import app.io.Sink;
import app.io.Source;

import java.io.IOException;

import connection.HttpConnection;
import http.HttpCall;
import http.HttpResponse;

public interface ExchangeCodec {

    void writeRequestHeaders(HttpCall httpRequest) throws IOException;

    Sink createRequestBody(HttpCall httpRequest, long contentLength) throws IOException;

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    HttpResponse.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(HttpResponse response) throws IOException;

    Source openResponseBody(HttpResponse response) throws IOException;

    HttpConnection connection();

    void cancel();

}
