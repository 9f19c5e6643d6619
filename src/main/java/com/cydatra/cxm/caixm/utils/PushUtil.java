/*
 * Wraps the Alibaba Cloud push SDK in a singleton. init registers the device. setAliases and
 * setTags Base64-encode the given values, drop duplicates and store them in fields, then list what
 * the device already has. They remove those entries and re-add the stored ones 3 seconds later on
 * TaskExecutor. restoreBindings removes the stored values. Every SDK result is only logged;
 * nothing is retried or reported to the caller.
 */
package com.cydatra.cxm.caixm.utils;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cydatra.cxm.caixm.base.BaseApplication;

import java.util.HashSet;
import java.util.Set;

import app.util2.Base64Utils;
import app.util2.TaskExecutor;
import pro.cn.com.common.log.LogUtil;

/**
 * 推送工具
 */
public final class PushUtil {
    /**
     * Created lazily by getInstance() and shared by every caller.
     */
    public static PushUtil instance;

    // 与当前deviceId关联的Tags
    public String[] tags = null;
    // 与当前deviceId关联的Aliases
    public String[] aliases = null;

    public static PushUtil getInstance() {
        if (instance == null) {
            synchronized (PushUtil.class) {
                if (instance == null) {
                    instance = new PushUtil();
                }
            }
        }
        return instance;
    }

    public void init() {
        // The application object serves as the context, so no activity is held.
        Context context = BaseApplication.getInstance();
        initPush(context);
    }

    public final void initPush(Context context) {
        // Each later method fetches the service from PushServiceFactory, so init() comes first in
        // the call order.
        PushServiceFactory.init(context);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("PushUtil", "init cloudchannel success, deviceId: " + PushServiceFactory.getCloudPushService().getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.d("PushUtil", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * 移除当前的别名和标签
     */
    public void restoreBindings() {
        // The stored values are already encoded, so they are passed on as they are. The fields are
        // not cleared, so a second call sends the same removals again.
        if (aliases != null) {
            removeAliases(aliases);
        }
        if (tags != null) {
            unbindTags(tags);
        }
    }

    /**
     * 设置别名
     */
    public void setAliases(String... aliases) {
        // The HashSet drops duplicate encodings and loses argument order, e.g. setAliases("a",
        // "a", "b") stores two aliases. With no arguments the stored array is empty, so existing
        // aliases are still removed but none are added.
        Set<String> temp = new HashSet<>();
        for (String alias : aliases) {
            temp.add(Base64Utils.encode(alias));
        }
        // Stored before the asynchronous list call, so restoreBindings and the delayed add both
        // see it.
        this.aliases = temp.toArray(new String[0]);
        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("PushUtil", "PushServiceFactory listAliases success : " + response);
                // An empty response splits into one empty string, so removeAlias is then called
                // once with "".
                String[] deviceAliases = response.split(",");
                // 先移除设备上的Aliases, 再添加新的Aliases。
                removeAliases(deviceAliases);
                // 移除Aliases后延时3秒，再添加Aliases。
                TaskExecutor.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when the task runs. If setAliases is called again
                        // within the 3 seconds, both pending tasks add the newer set.
                        addAliases(PushUtil.this.aliases);
                    }
                }, 3000L);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.d("PushUtil", "PushServiceFactory listAliases onFailed : " + errorCode);
            }
        });
    }

    /**
     * 设置标签
     */
    public void setTags(String tag) {
        // Only one tag is taken, so the stored array always has exactly one element.
        Set<String> temp = new HashSet<>();
        temp.add(Base64Utils.encode(tag));
        this.tags = temp.toArray(new String[0]);
        PushServiceFactory.getCloudPushService().listTags(CloudPushService.DEVICE_TARGET, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("PushUtil", "PushServiceFactory listTags success : " + response);
                // As with aliases, an empty response gives one empty string, which passes
                // unbindTags' length check.
                String[] deviceTags = response.split(",");
                // 先移除设备上的Tags, 再添加新的Tags。
                unbindTags(deviceTags);
                // 移除Tag后延时3秒，再添加Tag。
                TaskExecutor.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field when the task runs, so a later setTags within the delay
                        // wins.
                        bindTags(tags);
                    }
                }, 3000L);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.d("PushUtil", "PushServiceFactory listTags onFailed : " + errorCode);
            }
        });
    }

    /**
     * Makes one SDK call per alias. A null array returns at once; an empty array makes no call.
     */
    public final void removeAliases(String[] aliases) {
        if (aliases == null) {
            return;
        }
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        for (String alias : aliases) {
            pushService.removeAlias(alias, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    LogUtil.d("PushUtil", "PushServiceFactory removeAlias success : " + response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    LogUtil.d("PushUtil", "PushServiceFactory removeAlias onFailed, errorCode: " + errorCode + ", errorMsg: " + errorMessage);
                }
            });
        }
    }

    /**
     * Makes one SDK call per alias, each logging its own result.
     */
    public final void addAliases(String[] aliases) {
        if (aliases == null) {
            return;
        }
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        for (String alias : aliases) {
            pushService.addAlias(alias, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    LogUtil.d("PushUtil", "PushServiceFactory addAlias success : " + response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    LogUtil.d("PushUtil", "PushServiceFactory addAlias onFailed, errorCode: " + errorCode + ", errorMsg: " + errorMessage);
                }
            });
        }
    }

    /**
     * Sends the whole array in a single call; a null or empty array is skipped.
     */
    public final void unbindTags(String[] tags) {
        if (tags == null || tags.length == 0) {
            return;
        }
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.unbindTag(CloudPushService.DEVICE_TARGET, tags, null, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("PushUtil", "PushServiceFactory unbindTag success : " + response);
            }

            @Override
            public void onFailed(String response, String response2) {
                LogUtil.d("PushUtil", "PushServiceFactory unbindTag onFailed, errorCode: " + response + ", errorMsg: " + response2);
            }
        });
    }

    /**
     * Sends the whole array in a single call, mirroring unbindTags; a null or empty array is
     * skipped.
     */
    public final void bindTags(String[] tags) {
        if (tags == null || tags.length == 0) {
            return;
        }
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.bindTag(CloudPushService.DEVICE_TARGET, tags, null, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("PushUtil", "PushServiceFactory bindTag success : " + response);
            }

            @Override
            public void onFailed(String response, String response2) {
                LogUtil.d("PushUtil", "PushServiceFactory bindTag onFailed, errorCode: " + response + ", errorMsg: " + response2);
            }
        });
    }
}
