// Stand-in for the Alibaba Cloud push SDK (com.aliyun.ams:alicloud-android-push, not on Maven Central).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.PushControlService;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/** No push server here: the device's aliases and tags are kept in memory and every call succeeds. */
public class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    /**
     * Does nothing in this stub, where the SDK's init sets up the push channel.
     */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    public static PushControlService getPushControlService() {
        return SERVICE;
    }

    private static class LocalPushService implements CloudPushService, PushControlService {
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");
        private final Set<String> aliases = new LinkedHashSet<>();
        private final Set<String> tags = new LinkedHashSet<>();

        @Override
        public void setConnectionChangeListener(ConnectionChangeListener listener) {
            // onConnect comes at once and onDisconnect never, unlike the SDK, which reports real
            // connection changes.
            if (listener != null) listener.onConnect();
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            callback.onSuccess(deviceId);
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public synchronized void listAliases(CommonCallback callback) {
            callback.onSuccess(String.join(",", aliases));
        }

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            aliases.add(alias);
            callback.onSuccess(alias);
        }

        @Override
        public synchronized void removeAlias(String alias, CommonCallback callback) {
            aliases.remove(alias);
            callback.onSuccess(alias);
        }

        @Override
        public synchronized void listTags(int target, CommonCallback callback) {
            callback.onSuccess(String.join(",", tags));
        }

        @Override
        public synchronized void bindTag(int target, String[] tagArr, String alias, CommonCallback callback) {
            // target and alias are ignored here; all tags share one set.
            for (String t : tagArr) tags.add(t);
            callback.onSuccess(String.join(",", tagArr));
        }

        @Override
        public synchronized void unbindTag(int target, String[] tagArr, String alias, CommonCallback callback) {
            for (String t : tagArr) tags.remove(t);
            callback.onSuccess(String.join(",", tagArr));
        }
    }
}
