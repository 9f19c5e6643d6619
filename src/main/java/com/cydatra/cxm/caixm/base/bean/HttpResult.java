/*
 * Envelope for HTTP replies that accepts two shapes: flag, error and error_code, or code and msg.
 * getErrorCode and getMsg prefer the code/msg fields and fall back to the other shape only when
 * those are null. isOK accepts a success signal from either shape.
 */
package com.cydatra.cxm.caixm.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HttpResult implements Serializable {

    protected String flag;
    private String error;
    @SerializedName("error_code")
    private String errorCode;
    private String code;
    private String msg;
    // { "code": 401,"msg":"登录失败"}

    public HttpResult(){

    }

    public HttpResult(String flag) {
        this.flag = flag;
    }

    public HttpResult(String flag, String error, String errorCode) {
        this.flag = flag;
        this.error = error;
        this.errorCode = errorCode;
    }

    public HttpResult(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getErrorCode() {
        // Only null triggers the fallback, so an empty code string is returned as-is instead of
        // errorCode.
        return code == null ? errorCode : code;
    }

    public String getMsg() {
        return msg == null ? error : msg;
    }
    public boolean isOK() {
        // Code "200" or "0" passes, and so does flag "SUCCESS" in any letter case. Code "401" with
        // a null flag fails, and so does "200 " with a trailing space, because codes are compared
        // as exact strings.
        return "200".equals(code) || "0".equals(code) || "success".equalsIgnoreCase(flag);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Prints only the flag-shape fields; code and msg are left out.
        return "HttpResult{" +
                "flag='" + flag + '\'' +
                ", error='" + error + '\'' +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }
}
