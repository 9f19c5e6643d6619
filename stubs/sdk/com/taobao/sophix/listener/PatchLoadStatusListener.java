// Stand-in for the Alibaba Sophix hot-fix SDK (com.aliyun.ams:alicloud-android-hotfix, not on Maven Central).
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
