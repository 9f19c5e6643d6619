/*
 * Handles messages from the Alibaba push SDK and turns them into app-side updates. onMessage reads
 * a JSON body of the form {"type", "data"} and hands the "data" part, as a string, to one handler
 * per type. The handlers update the session, preferences or a stored notice, then tell the UI
 * through LocalBroadcastManager broadcasts or an EventBus post. The notification callbacks only
 * log. Exceptions thrown while parsing the body or inside a handler are caught and logged in
 * onMessage, so a bad message is dropped rather than crashing the receiver.
 */
package com.cydatra.cxm.caixm.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cart.OrderCustomerItem
import app.startup.ForegroundTracker
import app.state.FlagState
import app.util2.JsonUtil2
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.MemoOrderNos
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.SystemNoticeMsg
import com.cydatra.cxm.caixm.base.bean.WarningMsg
import com.cydatra.cxm.caixm.login.bean.AppUpdateResponse
import com.cydatra.cxm.caixm.login.bean.UpdateInfo
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import org.json.JSONObject
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.util.CommonApplication

class AliPushReceiver : MessageReceiver() {

    private val tag: String = "AliPushReceiver"

    override fun onNotification(p0: Context?, title: String?, summary: String?, extraMap: MutableMap<String, String>?) {
        LogUtil.d("onNotification")
    }

    /**
     * Messages with a null or empty content are ignored. Otherwise the type string selects exactly
     * one handler, and a type that matches none of the branches is dropped without any action.
     */
    override fun onMessage(context: Context?, cPushMessage: CPushMessage) {
        LogUtil.d("onMessage " + JsonUtil2.toJson(cPushMessage))
        val messageBody = cPushMessage.content
        if (TextUtils.isEmpty(messageBody)) {
            return
        }
        try {
            // Malformed JSON throws JSONException here, which the catch below logs.
            val jsonObject = JSONObject(messageBody)
            // optString returns an empty string for a missing key, so a message without "type"
            // matches no branch.
            val type = jsonObject.optString("type")

            val data = jsonObject.optString("data")
            if ("checkVersion" == type) {
                checkAppVersion(data)
            } else if ("warning" == type) {
                showWarning(data)
            } else if ("createOrderMemo" == type) {
                createOrderMemo(data)
            } else if ("finishOrderMemo" == type) {
                finishOrderMemo(data)
            } else if ("systemNotice" == type) {
                // The notice id is read from the nested "data" object, because the handler only
                // receives that object as a string.
                showSystemNotice(data, jsonObject.optJSONObject("data").optString("id"))
            } else if ("renewPact"==type){
                renewPact()
            }
        } catch (ex: Exception) {
            LogUtil.e(tag, "onMessage parse json fail.", ex)
        }
    }

    override fun onNotificationOpened(p0: Context?, p1: String?, p2: String?, p3: String?) {
        LogUtil.d("onNotificationOpened")
    }

    override fun onNotificationClickedWithNoAction(p0: Context?, p1: String?, p2: String?, p3: String?) {
        LogUtil.d("onNotificationClickedWithNoAction")
    }

    override fun onNotificationReceivedInApp(p0: Context?, p1: String?, p2: String?, p3: MutableMap<String, String>?, p4: Int, p5: String?, p6: String?) {
        LogUtil.d("onNotificationReceivedInApp")
    }

    override fun onNotificationRemoved(p0: Context?, p1: String?) {
        LogUtil.d("onNotificationRemoved")
    }

    /**
     * 检查app升级信息
     */
    private fun checkAppVersion(data: String) {
        // Upgrade pushes are only acted on while a user is logged in.
        if (!SessionManager.getInstance().isLogin) {
            return
        }
        var upload: UpdateInfo? = null
        // A parse failure leaves upload as null, and the null check below then returns.
        try {
            val response = JsonUtil2.fromJson(data, AppUpdateResponse::class.java)
            upload = UpdateInfo.newInstance(response)
        } catch (e: Exception) {
            LogUtil.e(tag, "onMessage parse app check version fail.", e)
        }

        if (upload == null) {
            LogUtil.d(tag, "request app info is null.")
            return
        }
        if (!upload.isNeedUpdate) {
            LogUtil.d(tag, "request app info: not found needUpdate.")
            return
        }
        // The push is skipped unless it is newer than the installed build. For example, with
        // versionCode 120, a versionNo of 120 returns here while 121 goes on. A versionNo of 0 or
        // less skips this check entirely.
        if (upload.versionNo > 0 && upload.versionNo <= CommonApplication.getInstance().versionCode) {
            LogUtil.d(tag, "request app versionNo: ${upload.versionNo}")
            return
        }

        // The result is stored in the session before the broadcast, so it stays available even
        // when no broadcast is sent.
        SessionManager.getInstance().setAppCheckVersionResult(upload)

        // The upgrade broadcast is sent only while the app is in the foreground. In the
        // background, the stored result is the only effect.
        if (MyApplication.getInstance().getManager(ForegroundTracker::class.java).isInForeground) {
            val intent = Intent()
            intent.action = "com.cydatra.cxm.app.upgrade"
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent)
        }
    }

    /**
     * 订单备忘完成：列表中有与本地备忘单号匹配的项时清除本地记录并发送广播
     * @param data
     */
    private fun finishOrderMemo(data: String?) {
        val memoOrderNos = JsonUtil2.fromJson(data, MemoOrderNos::class.java)
        val intent = Intent()
        // The first entry that equals the locally saved memo number, compared case-sensitively,
        // clears the memo preferences and sends a single broadcast. If nothing matches, nothing is
        // sent.
        loop@ for (orderNo in memoOrderNos.memoAndOrderNoList) {
            val memoNo = PreferenceHelper.getMemoNoBySyscomp()
            if (orderNo.equals(memoNo, false)) {
                PreferenceHelper.clearMemoPrefs()
                intent.action = "com.cydatra.cxm.app.memo.finish"
                LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent)
                break@loop
            }
        }
    }

    /**
     * 新建订单备忘：保存备忘单号和订单号并发送广播
     * @param data
     */
    private fun createOrderMemo(data: String?) {
        val orderCustomerItem = JsonUtil2.fromJson(data, OrderCustomerItem::class.java)
        // The memo number and the order number are saved before the broadcast, so receivers can
        // read them from preferences.
        PreferenceHelper.setMemoDockNo("${orderCustomerItem.memoNo}")
        PreferenceHelper.setMemoOrderNo("${orderCustomerItem.orderNo}")
        val intent = Intent()
        intent.action = "com.cydatra.cxm.app.memo"
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent)

    }

    /**
     * 续费
     */
    private fun renewPact() {
        // Renewal sends no broadcast. It posts a FlagState with enabled set to true to EventBus
        // subscribers.
        val flagState = FlagState()
        flagState.enabled = true
        EventBusHelper.getInstance().post(flagState)

    }

    /**
     * 展示系统通知
     */
    private fun showSystemNotice(data: String?, sid: String?) {
        val messageNotice = JsonUtil2.fromJson(data, SystemNoticeMsg::class.java)
        messageNotice.sid = sid
        // The notice is saved with its id before being broadcast, so the stored copy and the one
        // in the broadcast extra both carry the sid.
        messageNotice.save()
        val intent = Intent()
        intent.action = "com.cydatra.cxm.app.system.notice"
        intent.putExtra("notice_bundle", messageNotice)
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent)
    }

    /**
     * 展示提醒信息
     */
    private fun showWarning(data: String) {

        var warningMsg: WarningMsg? = null
        try {
            warningMsg = JsonUtil2.fromJson(data, WarningMsg::class.java)
        } catch (e: Exception) {
            LogUtil.e(tag, "onMessage parse wraning msg fail.", e)
        }

        // A warning that fails to parse or has empty content is dropped without a broadcast.
        if (warningMsg == null || TextUtils.isEmpty(warningMsg.content)) {
            return
        }

        val intent = Intent()
        intent.action = "com.cydatra.cxm.app.warning"
        intent.putExtra("data", warningMsg)
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent)
    }
}
