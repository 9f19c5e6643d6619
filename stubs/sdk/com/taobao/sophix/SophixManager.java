// Stand-in for the Alibaba Sophix hot-fix SDK (com.aliyun.ams:alicloud-android-hotfix, not on Maven Central).
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.util.List;

/** No patch server here: every query reports code 6 (no new patch). */
public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();
    private PatchLoadStatusListener listener;
    private List<String> tags;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application app) {
        return this;
    }

    public SophixManager setAppVersion(String version) {
        return this;
    }

    public SophixManager setSecretMetaData(String appId, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Does nothing here; the SDK loads stored patches.
     */
    public void initialize() {
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void queryAndLoadNewPatch() {
        // Reports code 6 at once instead of asking the patch server.
        if (listener != null) listener.onLoad(0, 6, "no new patch", 0);
    }

    public Object getPatchStateInfo() {
        return null;
    }

    public void killProcessSafely() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
