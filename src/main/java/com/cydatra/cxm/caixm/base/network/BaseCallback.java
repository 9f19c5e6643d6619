/*
 * Turns Retrofit responses into subclass hooks: onResponse checks the HTTP status, parses a JSON
 * envelope of code, msg and data, decrypts data for whitelisted request paths, and converts it to
 * the type argument T before calling onResponseResult. Error paths end in handException or
 * onNetworkFail, which broadcast the code and message locally unless a watched page is gone, not
 * loaded or hidden. Each dispatch runs onResponseNoStatus first and onResponseNoStatus4Inner last,
 * which drops the weak page reference.
 */
package com.cydatra.cxm.caixm.base.network;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonParseException;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import pro.cn.com.common.log.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.CheckableView;

import okhttp3.HttpUrl;

import app.startup.NetworkInitializer;

import app.util2.AesDecryptor;
import app.util2.JsonUtil2;

/**
 * NEEDN'T to check if response code IS NOT successful,
 */
public abstract class BaseCallback<T> implements Callback<T> {
    private static final String TAG = "c";
    
    /**
     * When true, onResponse and onFailure return with no callback or broadcast if isPageAvailable
     * is false.
     */
    boolean disableCallbackAtPageNotAvailable;
    /**
     * Weak, so a pending request does not keep the page reachable; null with the no-argument
     * constructor or after onResponseNoStatus4Inner.
     */
    private WeakReference<CheckableView> monitor;
    
    /**
     * Any code other than "200", compared ignoring case, counts as an error, null included.
     */
    public boolean hasException(String code) {
        return !("200".equalsIgnoreCase(code));
    }
    
    public abstract void onResponseResult(CallHolder call, T result);
    
    public void onResponseNoStatus() {
    }
    
    /**
     * Runs after every dispatch; once cleared, isPageAvailable is false and sendMsg broadcasts
     * without a page check.
     */
    public void onResponseNoStatus4Inner() {
        if (monitor != null) {
            monitor.clear();
            monitor = null;
        }
    }
    
    public void onNetworkFail(String code, String errorMsg) {
        sendMsg(code, errorMsg);
    }
    
    /**
     * The throwable is ignored; every transport failure reports code "400" with a fixed retry
     * message.
     */
    public void onNetworkFail(CallHolder call, Throwable t) {
        onNetworkFail("400", "网络不稳定，请重试");
    }
    
    /**
     * True only if a page was given, is still reachable and is loaded; unlike sendMsg it does not
     * check isPageShown.
     */
    public boolean isPageAvailable() {
        return !(monitor == null || monitor.get() == null || !monitor.get().isLoaded());
    }
    
    /**
     * The broadcast must precede onResponseNoStatus4Inner, since clearing the reference first
     * would skip the page check in sendMsg.
     */
    public void handException(String code, String msg) {
        onResponseNoStatus();
        sendMsg(code, msg);
        onResponseNoStatus4Inner();
    }
    
    /**
     * The response data is dropped here; subclasses that need it override this overload.
     */
    public void handException(String code, String msg, String responseData) {
        handException(code, msg);
    }
    
    /**
     * With a page reference, the message is dropped unless the page is reachable, loaded and
     * shown; with no reference it is always broadcast.
     */
    private void sendMsg(String code, String msg) {
        if (monitor != null) {
            CheckableView monitoredView = monitor.get();
            if (monitoredView != null && monitoredView.isLoaded() && monitoredView.isPageShown()) {
    
            } else {
                LogUtil.d(TAG, "Break message: the page is not available");
                return;
            }
        }
        Intent intent = new Intent("com.cydatra.cxm.caixm.app.neterror");
        intent.putExtra("result_code", code);
        intent.putExtra("result_msg", msg);
        LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(intent);
    }
    
    /**
     * Drops the first path segment and joins the rest with slashes: /api/user/list gives segments
     * [api, user, list] and so "user/list"; a single segment such as /login gives an empty
     * mapping.
     */
    public String getRequestMapping(HttpUrl requestUrl) {
        List<String> pathSegments = requestUrl.pathSegments();
        if (pathSegments.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < pathSegments.size(); ++i) {
                sb.append(pathSegments.get(i));
                sb.append('/');
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
        return "";
    }
    
    /**
     * @param client The page, widget, view, activity etc.
     */
    @Deprecated
    public BaseCallback(CheckableView client) {
        disableCallbackAtPageNotAvailable = false;
        monitor = new WeakReference<>(client);
    }
    
    public BaseCallback(boolean disableCallbackAtPageNotAvailable, CheckableView client) {
        this.disableCallbackAtPageNotAvailable = disableCallbackAtPageNotAvailable;
        monitor = new WeakReference<>(client);
    }
    
    public BaseCallback() {
        disableCallbackAtPageNotAvailable = false;
    }
    
    @Override
    public final void onFailure(Call call, Throwable t) {
        if (disableCallbackAtPageNotAvailable && !isPageAvailable()) {
            return;
        }
        if (t instanceof JsonParseException) {
            handException("500", "获取数据失败，请重试");
        } else {
            onResponseNoStatus();
            onNetworkFail(new CallHolder(call), t);
            onResponseNoStatus4Inner();
        }
    }
    
    @Override
    public void onResponse(Call call, Response response) {
        if (disableCallbackAtPageNotAvailable && !isPageAvailable()) {
            return;
        }
        // Get result
        String code, msg;
        // Starts as the raw body and stays so when the envelope has no code, making the whole body
        // the data.
        Object data = (String) response.body();
        try {
            int httpStatus = response.code();
            if (200 == httpStatus) {
                String jsonString = (String) response.body();
                JSONObject jsonObject = new JSONObject(jsonString);
                code = jsonObject.optString("code");
                if (TextUtils.isEmpty(code)) { // code is absent
                    code = "200";
                    msg = "";
                } else {
                    msg = jsonObject.optString("msg");
                    data = jsonObject.opt("data");
                }
                if (data != null) {
                    String mapping = getRequestMapping(call.request().url());
                    // Data for whitelisted mappings is stringified and AES-decrypted before
                    // conversion.
                    if (BaseApplication.getInstance2().getManager(NetworkInitializer.class)
                            .isWhitelisted(mapping)) {
                        data = AesDecryptor.decrypt(
                            "" + data,
                                "AES_KEY_16_BYTES".getBytes(),
                            "AES_IV_16_BYTES!".getBytes()
                        );
                    }
                }
            } else if (401 == httpStatus) {
                handException("401", "登录信息已失效，请重新登录");
                return;
            } else if (404 == httpStatus) {
                handException("500", "请升级应用版本");
                return;
            } else {
                // Other statuses expect a JSON envelope in the error body; a missing or non-JSON
                // body throws and ends in the catch below as "500".
                String jsonString = response.errorBody().string();
                JSONObject jsonObject = new JSONObject(jsonString);

                String errorCode = jsonObject.optString("code");
                String errorMsg = jsonObject.optString("msg");
                String responseData = jsonObject.optString("data");
                // Non-empty data selects the three-argument overload so subclasses can read it.
                if (!TextUtils.isEmpty(responseData)) {
                    handException(errorCode, errorMsg, responseData);
                } else {
                    handException(errorCode, errorMsg);
                }
                return;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Parse result exception.", e);
            handException("500", "获取数据失败，请重试");
            return;
        }
        // Deal with result
        if (hasException(code)) {
            handException(code, msg);
            return;
        }
        if (data == null) {
            onResponseNoStatus();
            // With no data, the result is null unless the direct superclass's type argument is
            // exactly ComposeStabilityMarker, in which case a fresh instance is passed.
            T stabilityMarker = null;
            if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
                Type argument0 = ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0];
                if (argument0 == ComposeStabilityMarker.class) {
                    stabilityMarker = (T) (new ComposeStabilityMarker());
                }
            }
            onResponseResult(new CallHolder(call), stabilityMarker);
            onResponseNoStatus4Inner();
            return;
        }
        try {
            // Needs the runtime class's direct superclass to be parameterized, as with new
            // BaseCallback<User>() {}; otherwise control falls through to the "500" error.
            if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
                Type argument0 = ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0];
                if (argument0 instanceof ParameterizedType) {
                    // A parameterized argument is reduced to its raw class, so
                    // BaseCallback<List<User>> converts to a plain List.
                    argument0 = ((ParameterizedType) argument0).getRawType();
                }
                T objectData = JsonUtil2.convertValue(data.toString(), (Class<T>) argument0);
                onResponseNoStatus();
                onResponseResult(new CallHolder(call), objectData);
                onResponseNoStatus4Inner();
                return;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Parse result exception.", e);
        }
        handException("500", "获取数据失败，请重试");
    }
    
}
