// Stand-in for the Alibaba Cloud push SDK (com.aliyun.ams:alicloud-android-push, not on Maven Central).
package com.alibaba.sdk.android.push;

public interface PushControlService {
    void setConnectionChangeListener(ConnectionChangeListener listener);

    interface ConnectionChangeListener {
        void onConnect();

        void onDisconnect(String errorCode, String errorDetail);
    }
}
