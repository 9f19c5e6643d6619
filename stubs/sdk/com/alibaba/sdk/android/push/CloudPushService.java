// Stand-in for the Alibaba Cloud push SDK (com.aliyun.ams:alicloud-android-push, not on Maven Central).
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    int DEVICE_TARGET = 1;

    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void listAliases(CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    void listTags(int target, CommonCallback callback);

    void bindTag(int target, String[] tags, String alias, CommonCallback callback);

    void unbindTag(int target, String[] tags, String alias, CommonCallback callback);
}
