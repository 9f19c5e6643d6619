/*
 * OkHttp interceptor that gzips large request bodies before sending and marks them with a
 * Content-Encoding header.
 */
package app.startup;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * 仅gzip请求，响应不处理
 */
public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        // The request is sent unchanged if it has no body, already has an encoding, is 2048 bytes
        // or less (including -1 for an unknown length), or is multipart. For example, a 2049-byte
        // body is compressed but a 2048-byte one is not.
        if (originRequest.body() == null
                || originRequest.header("Content-Encoding") != null
                || originRequest.body().contentLength() <= 2048
                || originRequest.body() instanceof MultipartBody) {
            return chain.proceed(originRequest);
        }
        return chain.proceed(originRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originRequest.method(), wrapWithGzip(originRequest.body()))
                .build());
    }

    public final RequestBody wrapWithGzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // The compressed size isn't known until the body is written, so -1 makes OkHttp
                // send it chunked.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing finishes the deflate stream and writes the gzip trailer; without it the
                // payload would be truncated.
                gzipSink.close();
            }
        };
    }
}
