// Stand-in for the Alibaba Cloud push SDK (com.aliyun.ams:alicloud-android-push, not on Maven Central).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * Receives the push SDK's broadcasts. This stand-in delivers an intent carrying a "content" extra
 * (and optional "title", "messageId") to onMessage.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CPushMessage message = new CPushMessage();
        message.setMessageId(intent.getStringExtra("messageId"));
        message.setTitle(intent.getStringExtra("title"));
        message.setContent(intent.getStringExtra("content"));
        onMessage(context, message);
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    public void onMessage(Context context, CPushMessage message) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                            int openType, String openActivity, String openUrl) {
    }

    public void onNotificationRemoved(Context context, String messageId) {
    }
}
