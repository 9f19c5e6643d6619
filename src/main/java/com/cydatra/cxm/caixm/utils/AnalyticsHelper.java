/*
 * Wraps the Umeng MobclickAgent SDK. initAnalytics configures the SDK with the UMENG_APPKEY meta
 * value, switches it to manual page tracking and turns off crash capture. Each track method
 * forwards an event's code plus its group or module to onEvent, using the application instance as
 * context. One lazily created instance keeps the current page, so every page start can first close
 * the page before it.
 */
package com.cydatra.cxm.caixm.utils;

import android.text.TextUtils;

import app.action.BatchPrintType;
import app.action.BuyerPermission;
import app.action.CartOperation;
import app.action.CashierStatisticsPermission;
import app.action.DockOperation;
import app.action.GoodsManagerOperation;
import analytics.CustomAnalyticsEvent;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.cydatra.cxm.caixm.base.BaseApplication;

import pro.cn.com.common.util.CommonApplication;

public final class AnalyticsHelper {
    public static AnalyticsHelper instance = null;
    public String currentPage;

    public AnalyticsHelper() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards, so currentPage
     * is shared by every caller.
     */
    public static AnalyticsHelper getInstance() {
        if (instance == null) {
            instance = new AnalyticsHelper();
        }
        return instance;
    }

    public void trackEvent(BatchPrintType event) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), event.code, event.group);
    }

    public void trackEventWithLabel(BuyerPermission event) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), event.code, event.group);
    }

    public void trackEventWithValue(CashierStatisticsPermission event) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), event.code, event.group);
    }

    public void trackEventWithAttributes(DockOperation event) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), event.code, event.module);
    }

    public void trackEventWithExtras(GoodsManagerOperation event) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), event.code, event.module);
    }

    public void trackEventName(String eventName) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), eventName);
    }

    public void trackCustomEvent(CustomAnalyticsEvent event) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), event.code, event.module);
    }

    public void trackEventWithMap(CartOperation event) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), event.code, event.module);
    }

    public void initAnalytics() {
        if (CommonApplication.getInstance().isDebug()) {
            UMConfigure.setLogEnabled(true);
        }
        // The concatenation turns whatever getMetaValue returns into a String before it is passed
        // to init.
        String appkey = "" + CommonApplication.getInstance().getMetaValue("UMENG_APPKEY");
        // The arguments are the channel "default", the phone device type and no push secret.
        UMConfigure.init(BaseApplication.getInstance(), appkey, "default", UMConfigure.DEVICE_TYPE_PHONE, null);
        //开启手动页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        // 关闭异常捕获上报
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    /**
     * The previous page is ended before the new one starts, so each page's duration closes once.
     * On the first call currentPage is empty and only onPageStart runs. Passing the same page
     * twice ends it and then restarts it.
     */
    public void trackPageView(String page) {

        if (!TextUtils.isEmpty(this.currentPage)) {
            MobclickAgent.onPageEnd(this.currentPage);
        }
        MobclickAgent.onPageStart(page);

        this.currentPage = page;
    }
}
