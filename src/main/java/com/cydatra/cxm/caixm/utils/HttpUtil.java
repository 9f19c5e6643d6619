/*
 * Sends form-encoded POST requests through OkHttp and delivers parsed results on the main thread.
 * doRequest turns a dotted "method" parameter into a URL path and drops the call when no session
 * is logged in, unless the method is exempt. It then adds a time and an access token, signs the
 * sorted parameters into an xsign header, and enqueues the call on a per-method client or on the
 * shared client. ResponseCallback reads and closes the response on the OkHttp thread, then posts
 * parseResponse to mainHandler. parseResponse maps the JSON code/msg/data envelope onto the
 * callback's HttpResult type. The constructor builds every client before any request can run.
 */
package com.cydatra.cxm.caixm.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.base.bean.LoginConstants;
import com.cydatra.cxm.caixm.base.bean.ResultCallback;
import com.cydatra.cxm.caixm.base.bean.SessionManager;

import app.startup.RetryRequestInterceptor;
import app.action.PairFlags;
import app.util2.Base64Utils;
import app.util2.CompressUtil;
import app.util2.JsonUtil2;
import app.ssl.AllowAllSsl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import pro.cn.com.common.log.LogUtil;

@Deprecated
public class HttpUtil {
    /**
     * Holds one request's callback and start time. OkHttp calls it off the main thread, and both
     * outcomes are re-posted to the main looper.
     */
    public class ResponseCallback implements Callback {
        public ResultCallback callback;
        public Request request;
        public long startTime;
        public String methodName;

        public ResponseCallback(String methodName,Request request, ResultCallback callback) {
            this.methodName=methodName;
            this.request = request;
            this.callback = callback;
            // Taken just before enqueue, so the logged time-cost covers queueing, the network and
            // the wait for the main thread.
            this.startTime=System.currentTimeMillis();
        }

        public final void notifyError(IOException e) {
            callback.onError(request, e);
        }

        /**
         * Runs on the main thread. A non-JSON body becomes onError when the status is 200. For any
         * other status it becomes a synthetic result whose code is the HTTP status; for example,
         * an HTML error page with status 502 yields code "502". JSON bodies are unpacked from
         * their code/msg/data envelope.
         */
        public final void parseResponse(String responseStr,int httpStatus) {
            if(LogUtil.enableLogD()) {
                LogUtil.d("HttpUtil", "Http status: " + httpStatus + ", method: " + methodName +  ", HttpResult type: " + callback.getResultType().getSimpleName() + ", time-cost: " + (System.currentTimeMillis() - startTime) + ", response length " + ((responseStr == null) ? 0 : responseStr.getBytes().length) + " " + responseStr);
            }
            JsonUtil2.JsonType jsonType = JsonUtil2.getJsonType(responseStr);
            if (jsonType == JsonUtil2.JsonType.JSON_TYPE_ERROR) {
                if(200==httpStatus){
                    callback.onError(request, new IOException("返回数据错误,请稍候再试!"));
                }else {
                    try {
                        // The result type needs an accessible no-argument constructor. If
                        // instantiation fails, the caller gets onError instead.
                        HttpResult result = (HttpResult) callback.getResultType().newInstance();
                        result.setCode(String.valueOf(httpStatus));
                        result.setMsg("请求失败，请重试！");
                        callback.onSuccess(request, result);
                    } catch (Exception e) {
                        LogUtil.e(getTag(), "Json parse fail.", e);
                        callback.onError(request, new IOException("返回数据错误,请稍候再试!"));
                    }
                }
            } else {
                HttpResult result = null;
                Class cls = callback.getResultType();
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // RawValue callers receive data as text rather than as a mapped object,
                    // decompressed first for methods listed in compressedResponseMethods.
                    if (RawValue.class == cls) {
                        String data = null;
                        try {
                            // opt also returns arrays and objects, so their text is captured here.
                            // A JSON null stays null.
                            data = jsonObject.isNull("data") ? null : "" + jsonObject.opt("data");
                            if (getCompressedResponseMethods().contains(this.methodName)) {
                                // If decompress throws, the catch below keeps data as the
                                // undecompressed text.
                                data = CompressUtil.decompress(data);
                                if(LogUtil.enableLogD()) {
                                    LogUtil.d("HttpUtil", "Http status: " + httpStatus + ", method: " + methodName + ", HttpResult type: " + callback.getResultType().getSimpleName() + ", time-cost: " + (System.currentTimeMillis() - startTime) + ", response length(uncompress) " + data.getBytes().length + " " + data);
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.w(getTag(), "data is not a jsonobject.");
                        }
                        // Fallback when data is still empty: read the field as an array. A missing
                        // or non-array field throws and is logged, and data stays empty.
                        if (TextUtils.isEmpty(data)) {
                            try {
                                data = jsonObject.optJSONArray("data").toString();
                            } catch (Exception e) {
                                LogUtil.w(getTag(), "data is not a jsonarray.");
                            }
                        }
                        RawValue rawResult = new RawValue(data);
                        result = rawResult;
                        rawResult.setCode(jsonObject.optString("code"));
                        rawResult.setMsg(jsonObject.optString("msg"));
                    } else {
                        JSONObject dataJson;
                        // For listed methods the data field holds compressed text that must decode
                        // to a JSON object. An empty decompression is treated as having no data.
                        if (getCompressedResponseMethods().contains(this.methodName)) {
                            String data = "" + jsonObject.opt("data");
                            data = CompressUtil.decompress(data);
                            if (!TextUtils.isEmpty(data)) {
                                dataJson = new JSONObject(data);
                                if(LogUtil.enableLogD()) {
                                    String dataStr=dataJson.toString();
                                    LogUtil.d("HttpUtil", "Http status: " + httpStatus + ", method: " + methodName + ", HttpResult type: " + callback.getResultType().getSimpleName() + ", time-cost: " + (System.currentTimeMillis() - startTime) + ", response length(uncompress) " + dataStr.getBytes().length + " " + dataStr);
                                }
                            } else {
                                dataJson = null;
                            }
                        } else {
                            dataJson = jsonObject.optJSONObject("data");
                        }
                        // With no data, an empty object is still built so that code and msg reach
                        // the caller.
                        if (dataJson == null) {
                            dataJson = new JSONObject();
                        }
                        // When present in the envelope, code and msg overwrite same-named fields
                        // of data, so that fromJson fills them on the result.
                        dataJson.putOpt("msg", jsonObject.opt("msg"));
                        dataJson.putOpt("code", jsonObject.opt("code"));
                        result = (HttpResult) JsonUtil2.fromJson(dataJson.toString(), cls);
                    }
                } catch (Exception e) {
                    // Any parse failure becomes a synthetic result with code "500". If the type
                    // cannot be instantiated, result stays null and onSuccess receives null.
                    try {
                        result=(HttpResult) callback.getResultType().newInstance();
                        result.setCode("500");
                        result.setMsg("获取数据失败，请重试！");
                    } catch (Exception e1) {
                        LogUtil.e(getTag(), "Json parse fail.",e);
                    }
                    LogUtil.e(getTag(), "Http result parse fail, type: " + cls,e);
                }
                callback.onSuccess(request, result);
            }
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            LogUtil.e(HttpUtil.getTag(),"onFailure call: "+call);
            if(callback!=null) {
                // Posted to the main thread so that callbacks can touch UI. With a null callback
                // the failure is only logged.
                mainHandler.post(new Runnable() {
                    public void run() {
                        notifyError(e);
                    }
                });
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // 400 is kept only if reading the status throws. A failed body read leaves responseStr
            // null for parseResponse.
            int status=400;
            String responseStr;
            try {
                status = response.code();
                // string() reads the whole body on this OkHttp thread, so the main-thread parse
                // never waits on the network.
                responseStr = response.body().string();
            }catch (Exception e){
                LogUtil.e(HttpUtil.getTag(),"onResponse fail.",e);
                responseStr = null;
            }finally {
                try {
                    // Closed in finally so that the connection is released even when reading
                    // fails.
                    response.close();
                }catch (Exception e){
                    LogUtil.e(HttpUtil.getTag(),"onResponse close fail.",e);
                }
            }
            if (callback == null) {
                return;
            }
            final String body = responseStr;
            final int httpStatus = status;
            mainHandler.post(new Runnable() {
                public void run() {
                    parseResponse(body,httpStatus);
                }
            });
        }
    }

    public static final String TAG = "z";

    /**
     * Created once by getInstance under the class lock.
     */
    public static HttpUtil instance;

    public OkHttpClient client;

    /**
     * Methods that may be sent without a logged-in session.
     */
    public List<String> loginSkipMethods= Arrays.asList(LoginConstants.SESSION_LOGIN_SKIP);

    /**
     * Per-method client overrides. doRequest falls back to client for any method not in this map.
     * Only orderOperation.pay is registered, by initPayClient.
     */
    public Map<String,OkHttpClient> clientsByMethod=new HashMap<>();

    public Handler mainHandler;

    // 需要发送压缩包的接口请求
    public static final List<String> compressedRequestMethods = new ArrayList<String>();

    // 需要接收压缩包的接口请求
    public static final List<String> compressedResponseMethods = new ArrayList<String>();

    static {
        // Responses to this method carry compressed data, which parseResponse decompresses before
        // mapping.
        compressedResponseMethods.add("stallConfig.getCalculateConfig");
    }

    public static String getTag(){
        return TAG;
    }

    /**
     * Returns the static list itself, so additions through it change every later parse.
     */
    public static List getCompressedResponseMethods(){
        return compressedResponseMethods;
    }

    public static HttpUtil getInstance(){
        if(instance==null){
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the shared client with a 5 s connect timeout and an 8 s read timeout, and registers
     * the pay client. Binding the handler to the main looper makes every callback run on the UI
     * thread.
     */
    public HttpUtil(){
        configureClient(5,8);
        initPayClient(clientsByMethod);
        mainHandler=new Handler(Looper.getMainLooper());
    }

    public void request(String url, Map mapParam, ResultCallback callback) {
        // opType 1 leaves p as is. Only opType 5 Base64-encodes it.
        doRequest(1, url, mapParam, callback);
    }

    /**
     * Mutates mapParam in place: method is removed, access_token is replaced by accessToken, time
     * is added and p defaults to "{}". Every remaining key is both signed and sent as a form
     * field. When the login check fails, the method returns without invoking the callback.
     */
    public final void doRequest(int opType, String url, Map mapParam, ResultCallback callback) {
        String method = (String) mapParam.get("method");
        // 46 is '.'. For base "base" and method "user.login", the URL becomes "base/user/login";
        // segments after the second are dropped. A method without a dot keeps its key and is
        // signed and sent with the rest.
        if (!TextUtils.isEmpty(method) && -1 != method.indexOf(46)) {
            String[] methodArray = method.split("\\.");
            if (methodArray.length > 1) {
                boolean isUrlEndWithSlash = url.endsWith("/");
                StringBuilder sb = new StringBuilder();
                sb.append(url);
                sb.append(isUrlEndWithSlash ? "" : "/");
                sb.append(methodArray[0]);
                sb.append("/");
                sb.append(methodArray[1]);
                url = sb.toString();
                mapParam.remove("method");
            }
        } else {
            LogUtil.e(TAG, "The method is null.");
        }

        if (!checkLogin(method)) {
            LogUtil.w(TAG, "Session timeout --> logout");
            return;
        }
        String p = (String) mapParam.get("p");
        // Compression happens before signing, so the signature covers the compressed p.
        if (p != null && compressedRequestMethods.contains(method)) {
            if (LogUtil.enableLogD()) {
                LogUtil.d(TAG, method + " compressAndSend: " + p);
            }
            mapParam.put("p", CompressUtil.compress(p));
        }
        String curTime = String.valueOf(System.currentTimeMillis());
        String accessToken = (String) mapParam.get("access_token");
        // An explicit access_token parameter wins and its key is removed, so only accessToken is
        // sent. Otherwise the logged-in user's token is used, and a random UUID fills in when
        // neither exists.
        if (TextUtils.isEmpty(accessToken)) {
            if (SessionManager.getInstance().getUserInfo() != null && SessionManager.getInstance().getUserInfo().getLoginUser() != null) {
                try {
                    accessToken = SessionManager.getInstance().getUserInfo().getLoginUser().getAccessToken();
                } catch (Exception e) {
                    LogUtil.w(TAG, "getAccess_token fail.", e);
                }
            }
        } else {
            mapParam.remove("access_token");
        }
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = UUID.randomUUID().toString();
        }
        mapParam.put("time", curTime);
        mapParam.put("accessToken", accessToken);
        if (5 == opType) {
            // A missing p becomes the text "null" before encoding.
            mapParam.put("p", Base64Utils.encode(("" + mapParam.get("p")).getBytes()));
        }
        if (!mapParam.containsKey("p")) {
            mapParam.put("p", "{}");
        }
        String encryptKey = "SIGN_KEY_PLACEHOLDER";
        // Signed only after every parameter is final, because any later change would no longer
        // match the xsign header.
        String sign = sign(encryptKey, mapParam);
        RequestBody body = buildFormBody(mapParam).build();
        try {
            if (LogUtil.enableLogD()) {
                LogUtil.d("HttpUtil", "Http post Url.length: " + url.getBytes().length + "，" + "Body.length: " + body.contentLength() + "，url: " + url + ", \nmapParam: " + mapParam);
            }
        } catch (Exception e2) {
            LogUtil.w(TAG, "Get length fail.", e2);
        }

        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("xsign", sign)
                .addHeader("appBrand", "caixm")
                .build();
        // Shares the instance lock with configureClient, which replaces client, so the lookup does
        // not interleave with that swap.
        synchronized (this) {
            OkHttpClient c2 = clientsByMethod.get(method) != null ? clientsByMethod.get(method) : client;
            c2.newCall(request).enqueue(new ResponseCallback(method, request, callback));
        }
    }

    /**
     * When not logged in and the method is not exempt, it posts PairFlags(false, false) on the
     * event bus and returns false.
     */
    public final boolean checkLogin(String method) {
        if(SessionManager.getInstance().isLogin()||loginSkipMethods.contains(method)){
            return true;
        }else {
            EventBusHelper.getInstance().post(new PairFlags(false, false));
            return false;
        }
    }

    /**
     * Joins the keys, sorted in String order, as key=value pairs separated by '&', then appends
     * key directly after the last value. The bytes are Base64-encoded with flag 2, and the result
     * is hex-encoded. For example, {time=1, p={}} becomes "p={}&time=1" followed by key. A null
     * value appears as "null".
     */
    public final String sign(String key, Map mapParam) {
        String signStr;
        List<String> keys=new ArrayList<>();
        keys.addAll(mapParam.keySet());
        Collections.sort(keys);
        StringBuilder builder=new StringBuilder();
        for (String tempKey:keys) {
            builder.append(tempKey);
            builder.append('=');
            builder.append(mapParam.get(tempKey));
            builder.append('&');
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        signStr = builder.toString()+ key;

        return Base64Utils.toHexString(Base64Utils.encode(signStr.getBytes(), 2));
    }

    public final FormBody.Builder buildFormBody(Map mapParam){
        FormBody.Builder builder=new FormBody.Builder();
        if (mapParam != null) {
            for (Object o : mapParam.keySet()) {
                // Values are stringified, so a null value is sent as "null". A null map yields an
                // empty body.
                builder.add((String) o, "" + mapParam.get(o));
            }
        }
        return builder;
    }

    public final void initPayClient(Map<String, OkHttpClient> clientsByMethod) {
        // The pay client keeps fixed 5 s and 8 s timeouts, and configureClient never rebuilds it.
        // In portal mode it bypasses proxies. Otherwise it uses OkHttp's default TLS settings,
        // unlike client.
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder().connectTimeout((long) 5, TimeUnit.SECONDS).readTimeout((long) 8, TimeUnit.SECONDS).addInterceptor(new RetryRequestInterceptor());
        if (BaseApplication.getInstance2().isPortal()) {
            clientBuilder.proxy(Proxy.NO_PROXY);
        }
        clientsByMethod.put("orderOperation.pay", clientBuilder.build());
    }


    /**
     * Replaces client for later requests; calls already enqueued keep the old client. Portal mode
     * connects without a proxy. Otherwise the socket factory, trust manager and hostname verifier
     * all come from AllowAllSsl.
     */
    public synchronized void configureClient(long connectSeconds,long readSeconds) {
        if(BaseApplication.getInstance2().isPortal()) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder().connectTimeout(connectSeconds, TimeUnit.SECONDS).readTimeout(readSeconds, TimeUnit.SECONDS).addInterceptor(new RetryRequestInterceptor());
            clientBuilder.proxy(Proxy.NO_PROXY);
            client = clientBuilder.build();
        }else {
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder()
                    .connectTimeout(connectSeconds, TimeUnit.SECONDS)
                    .readTimeout(readSeconds, TimeUnit.SECONDS)
                    .sslSocketFactory(AllowAllSsl.getInstance().getSocketFactory(), AllowAllSsl.getInstance())
                    .hostnameVerifier(AllowAllSsl.getInstance())
                    .addInterceptor(new RetryRequestInterceptor());

            client = clientBuilder.build();
        }
    }
}
