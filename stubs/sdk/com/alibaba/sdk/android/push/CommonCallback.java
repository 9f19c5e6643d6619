// Stand-in for the Alibaba Cloud push SDK (com.aliyun.ams:alicloud-android-push, not on Maven Central).
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
