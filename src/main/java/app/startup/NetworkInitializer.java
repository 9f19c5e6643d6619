/*
 * Builds and registers the HTTP setup behind the app's request tags. createHttpClient makes an
 * OkHttp client whose first interceptor signs each request and adds identity headers, then hands
 * off to the retry and gzip interceptors. createConverterFactory serializes bodies to JSON with
 * Gson and wraps the bytes in a JsonRequestBody that keeps the source object, so the signing
 * interceptor can read the JSON back into a map. init fills the two API lookup sets, then calls
 * registerClients, which registers five RequestConfig entries with NetworkManager.
 */
package app.startup;

import android.app.Application;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.SingletonHolder;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import pro.cn.com.common.util.CommonApplication;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.util2.Base64Utils;
import netclient.NetworkManager;
import network.RequestConfig;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import tracker.TrackerManager;

public class NetworkInitializer implements AppInitializer {
    /**
     * Exact-match API paths for isWhitelisted, filled in init.
     */
    public Set<String> whiteHttpApiSet = new HashSet<>();
    /**
     * Fragments for matchesPrefix, which finds them anywhere in the path, not only at its start.
     */
    public Set<String> changeApi = new HashSet<>();

    /**
     * Keeps both the serialized bytes and the object they came from; the signing interceptor
     * recognizes converter-made bodies by this type.
     */
    public static RequestBody createRequestBody(@Nullable final MediaType contentType,
                                                final ByteString content, final Object value) {
        return new JsonRequestBody(contentType, content, value);
    }

    public final Converter.Factory createConverterFactory(final Gson gson) {
        return new Converter.Factory() {
            @Override
            public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                  Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
                TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                return new JsonRequestBodyConverter<>(gson, adapter);
            }

            @Override
            @Nullable
            public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                // Whatever response type is declared, this converter yields the raw body text. The
                // cast to a String adapter is unchecked and erased at runtime.
                return new ResponseBodyConverter<>(gson, (TypeAdapter<String>) adapter);
            }
        };
    }

    /**
     * Each call builds a new client with its own connection pool: a 5-second connect timeout,
     * readTimeout seconds for reads, and up to 5 idle connections kept for 5 minutes.
     */
    public final OkHttpClient createHttpClient(int readTimeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(5, 5, TimeUnit.MINUTES));
        // With isPortal set, the client ignores any system proxy and connects directly.
        if (BaseApplication.getInstance2().isPortal()) {
            builder.proxy(Proxy.NO_PROXY);
        }
        // Application interceptors run in the order they were added: signing, then retry, then
        // gzip. So the signature covers the uncompressed JSON, and the retry interceptor receives
        // the already signed request.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                String method = original.method();
                Map<String, Object> map = new HashMap<>();

                // Any request with a body takes this branch, whatever its method. Only bodies from
                // the JSON converter that have a non-null source object feed the map; every other
                // body is signed as an empty map.
                if ("POST".equalsIgnoreCase(method) || "PUT".equalsIgnoreCase(method) || original.body() != null) {
                    if (original.body() instanceof JsonRequestBody) {
                        JsonRequestBody body = (JsonRequestBody) original.body();
                        if (JsonRequestBody.getValue(body) != null) {
                            ObjectMapper mapper = new ObjectMapper();
                            // Jackson rereads the exact bytes that will be sent. JSON that isn't
                            // an object makes readValue throw, and that IOException fails the
                            // call.
                            map = mapper.readValue(JsonRequestBody.getContent(body).utf8(), Map.class);
                        }
                    }
                } else if ("GET".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method)) {
                    HttpUrl url = original.url();
                    int count = url.querySize();
                    // Repeated names keep the last value, so ?a=1&a=2 signs a=2. A name without
                    // '=' has a null value, which appears as null in the sign string.
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            String name = url.queryParameterName(i);
                            map.put(name, url.queryParameterValue(i));
                        }
                    }
                }
                // The signed string is the sorted parameters plus the salt constant; the time
                // header added below is not part of it.
                String value = computeSign("YOUR_SIGN_SALT", map);

                // addHeader appends, so a header the caller already set is sent twice. The access
                // token is read again from UserTokenProvider on every request.
                Request requestBuilder = original.newBuilder()
                        .addHeader("appBrand", "examplebrand")
                        .addHeader("xsign", value)
                        .addHeader("appType", "android")
                        .addHeader("versionCode", String.valueOf(CommonApplication.getInstance().getVersionCode()).intern())
                        .addHeader("accessToken", BaseApplication.getInstance2().getManager(UserTokenProvider.class).getAccessToken())
                        .addHeader("version", CommonApplication.getInstance().getVersionName())
                        .addHeader("time", new Date().getTime() + "")
                        .build();
                return chain.proceed(requestBuilder);
            }
        });
        builder.addInterceptor(new RetryRequestInterceptor());
        builder.addInterceptor(new GzipRequestInterceptor());
        return builder.build();
    }

    /**
     * Joins the params as key=value pairs sorted by key and separated by '&', appends the appName
     * argument, then passes the default-charset bytes through Base64Utils.encode with flag 2 and
     * toHexString. For example, {b=2, a=1} with salt S gives a=1&b=2S, and an empty map gives just
     * S.
     */
    public final String computeSign(String appName, Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        List<String> list = new ArrayList<>();
        list.addAll(params.keySet());
        Collections.sort(list);
        for (String item : list) {
            // Values are printed through toString, so nested maps or lists from Jackson appear in
            // their Java text form.
            builder.append(item).append('=').append(params.get(item)).append('&');
        }
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        return Base64Utils.toHexString(Base64Utils.encode((builder.toString() + appName).getBytes(), 2));
    }

    public final void registerClients() {
        // Any channel other than portal flushes the tracker before the clients are registered.
        if (!"portal".equals(CommonApplication.getInstance().getChannel()))
            TrackerManager.getInstance().flush();

        // The two unify tags and the two cloud tags each share a base URL and differ only in read
        // timeout (8 or 90 seconds) and the enabled flag. Each tag gets its own client and its own
        // Gson.
        RequestConfig config = new RequestConfig("TAG_CXM_UNIFY", SingletonHolder.getInstance().getUnifyUrl());
        config.setEnabled(false);
        config.setClient(createHttpClient(8));
        config.setConverterFactoryOverride(createConverterFactory(new Gson()));
        NetworkManager.registerConfig(config);

        config = new RequestConfig("TAG_UNIFY_CXM_LONG_TIME", SingletonHolder.getInstance().getUnifyUrl());
        config.setEnabled(false);
        config.setClient(createHttpClient(90));
        config.setConverterFactoryOverride(createConverterFactory(new Gson()));
        NetworkManager.registerConfig(config);

        config = new RequestConfig("TAG_CXM", SingletonHolder.getInstance().getCloudUrl());
        config.setEnabled(true);
        config.setClient(createHttpClient(8));
        config.setConverterFactoryOverride(createConverterFactory(new Gson()));
        NetworkManager.registerConfig(config);

        config = new RequestConfig("TAG_CLOUD_PAY", SingletonHolder.getInstance().getCloudUrl());
        config.setEnabled(false);
        config.setClient(createHttpClient(90));
        config.setConverterFactoryOverride(createConverterFactory(new Gson()));
        NetworkManager.registerConfig(config);

        // The printer tag gets no client or converter from this class and takes whatever
        // RequestConfig supplies.
        config = new RequestConfig("TAG_CLOUD_PRINTER", SingletonHolder.getInstance().getPrinterUrl());
        NetworkManager.registerConfig(config);
    }

    /**
     * @param api api
     * @return true如果当前是白名单
     */
    public boolean isWhitelisted(String api) {
        return whiteHttpApiSet.contains(api) || matchesPrefix(api);
    }

    public final boolean matchesPrefix(String api) {
        for (String str : changeApi) {
            // This is a substring search, so a fragment anywhere in api counts. An empty fragment
            // set gives false.
            if (api.indexOf(str) >= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void init(Application app) {
        whiteHttpApiSet.add("buyer/credit/v730/buyer/view");
        whiteHttpApiSet.add("order/pos/list");

        changeApi.add("fileUpload//v800/uploadFile/");

        // Registers the tags that ServiceRegistry.init later looks up, so this initializer has to
        // run before it.
        registerClients();
    }

    @Override
    public void release(Application app) {
    }

    public static class ResponseBodyConverter<T> implements Converter<ResponseBody, String> {
        public final Gson gson;
        public final TypeAdapter<String> adapter;

        public ResponseBodyConverter(Gson gson, TypeAdapter<String> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public String convert(ResponseBody value) throws IOException {
            try {
                // string() reads the whole body into memory, and finally closes the body even if
                // reading fails.
                return value.string();
            } finally {
                value.close();
            }
        }
    }

    public static class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        public static final MediaType CONTENT_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset CHARSET = StandardCharsets.UTF_8;
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), CHARSET);
            JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
            this.adapter.write(jsonWriter, value);
            // Closing flushes the characters still buffered in the OutputStreamWriter into the
            // Buffer; reading before this would give incomplete bytes.
            jsonWriter.close();
            return createRequestBody(CONTENT_TYPE, buffer.readByteString(), value);
        }
    }

    public static class JsonRequestBody extends RequestBody {
        public MediaType contentType;
        public ByteString content;
        public Object value;

        public JsonRequestBody(@Nullable MediaType contentType, ByteString content, Object value) {
            this.contentType = contentType;
            this.content = content;
            this.value = value;
        }

        @Override
        public long contentLength() throws IOException {
            // An exact length makes OkHttp send a Content-Length header, and lets bodies over 2048
            // bytes take the gzip path.
            return content.size();
        }

        @Nullable
        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The same immutable ByteString is written each time, so the body can be sent again on
            // a retry.
            sink.write(content);
        }

        public static ByteString getContent(JsonRequestBody requestBody) {
            return requestBody.content;
        }

        public static Object getValue(JsonRequestBody requestBody) {
            return requestBody.value;
        }
    }
}
