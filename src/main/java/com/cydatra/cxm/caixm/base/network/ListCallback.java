/*
 * Handles a response whose data is a JSON array: status checks, envelope parsing and decryption
 * for whitelisted paths match BaseCallback, but the data is parsed into a List of the type
 * argument and delivered through onListResult. It differs in that error bodies only supply code
 * and msg, missing data is an error, and a parameterized type argument is not reduced to its raw
 * class.
 */
package com.cydatra.cxm.caixm.base.network;

import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.BaseApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import pro.cn.com.common.log.LogUtil;

import retrofit2.Call;
import retrofit2.Response;

import app.ui.CheckableView;

import app.startup.NetworkInitializer;

import app.util2.AesDecryptor;
import app.util2.JsonUtil2;

public abstract class ListCallback<T> extends BaseCallback<T> {
    public static final String logTag = "b";
    
    /**
     * @param client The page, widget, view, activity etc.
     */
    @Deprecated
    public ListCallback(CheckableView client) {
        super(client);
    }
    
    public ListCallback(boolean disableCallbackAtPageNotAvailable, CheckableView client) {
        super(disableCallbackAtPageNotAvailable, client);
    }
    
    /**
     *
     * @param call
     * @param result Result array of list.
     */
    public abstract void onListResult(CallHolder call, List<T> result);
    
    @Override
    public final void onResponseResult(CallHolder call, T result) {
    
    }
    
    @Override
    public final void onResponse(Call call, Response response) {
        if (disableCallbackAtPageNotAvailable && !isPageAvailable()) {
            return;
        }
        // Get result
        String code, msg;
        // The raw body is kept as data when the envelope has no code field.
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
                // Any data in the error body is ignored; only the two-argument handException is
                // used.
                String jsonString = response.errorBody().string();
                JSONObject jsonObject = new JSONObject(jsonString);
                handException(jsonObject.optString("code"), jsonObject.optString("msg"));
                return;
            }
        } catch (Exception e) {
            LogUtil.e(logTag, "Parse result exception.", e);
            handException("500", "获取数据失败，请重试");
            return;
        }
        // Deal with result
        if (hasException(code)) {
            handException(code, msg);
            return;
        }
        // Unlike BaseCallback, a missing data field is a "500" error rather than a null result.
        if (data == null) {
            handException("500", "获取数据失败，请重试");
            return;
        }
        try {
            // With no parameterized direct superclass, control skips to the "500" error at the
            // end.
            if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
                // If T is itself parameterized, the cast to Class throws, is caught below and ends
                // as "500".
                Type argument0 = ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0];
                List<T> objArray = JsonUtil2.parseJsonArray(data.toString(), (Class<T>) argument0);
                onResponseNoStatus();
                onListResult(new CallHolder(call), objArray);
                onResponseNoStatus4Inner();
                return;
            }
        } catch (Exception e) {
            LogUtil.e(logTag, "Parse result exception.", e);
        }
        handException("500", "获取数据失败，请重试");
    }
}
