/*
 * Mutable holder for WeChat Pay request parameters. Each of its ten string fields has a plain
 * getter and setter, and there is no constructor logic, validation or default value. Every field
 * therefore stays null until it is set, and whatever is stored is returned exactly as given.
 */
package app.pay;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * 微信支付参数
 */
@StabilityInferred(parameters = 0)
public final class WechatPayParams {
    public static final int $stable = 8;

    /** 微信应用id */
    private String appId;

    /** 商户号 */
    private String mchId;

    /** 公众号appid */
    private String mpAppid;

    /** 随机字符串 */
    private String nonceStr;

    /** 包 */
    private String packageValue;

    /** 支付单号 */
    private String payOrderNo;

    /** sign签名 */
    private String paySign;

    /** 预支付id */
    private String prepayId;

    /** 二维码 */
    private String qrCode;

    /** 时间戳 */
    private String timeStamp;


    public final String getAppId() {
        return this.appId;
    }

    public final String getMchId() {
        return this.mchId;
    }

    public final String getMpAppid() {
        return this.mpAppid;
    }

    public final String getNonceStr() {
        return this.nonceStr;
    }

    /**
     * Carries the payment "package" parameter; the field is named packageValue because package is
     * a reserved word in Java.
     */
    public final String getPackageValue() {
        return this.packageValue;
    }

    public final String getPayOrderNo() {
        return this.payOrderNo;
    }

    public final String getPaySign() {
        return this.paySign;
    }

    public final String getPrepayId() {
        return this.prepayId;
    }

    public final String getQrCode() {
        return this.qrCode;
    }

    /**
     * The timestamp is kept as a string and returned as set, never parsed or checked.
     */
    public final String getTimeStamp() {
        return this.timeStamp;
    }


    /**
     * Setters store the value as given, with no null, format or length checks.
     */
    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public final void setMpAppid(String mpAppid) {
        this.mpAppid = mpAppid;
    }

    public final void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public final void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public final void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public final void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public final void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public final void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public final void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

}
