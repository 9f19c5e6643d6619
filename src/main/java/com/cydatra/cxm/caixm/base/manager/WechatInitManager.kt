/*
 * Creates the WeChat Open SDK API handle, registers the app id with it, and re-registers that id
 * whenever WeChat sends its refresh broadcast. initApi must run before api is read, because api
 * force-unwraps the handle and throws while it is still null. release unregisters the receiver and
 * clears it, so a later initApi call can set everything up again.
 */
package com.cydatra.cxm.caixm.base.manager

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.startup.AppInitializer
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pro.cn.com.common.log.LogUtil

class WechatInitManager : AppInitializer {
    private var wxApi: IWXAPI? = null

    private var receiver: BroadcastReceiver? = null

    override fun init(application: Application) {
    }

    fun initApi(wxAppId: String, context: Context) {
        // A non-null receiver marks a finished setup, so repeated calls are only logged and change
        // nothing.
        if (receiver != null) {
            LogUtil.w("init already.")
            return
        }

        wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true)
        wxApi?.registerApp(wxAppId)

        // Re-register the app whenever WeChat asks for a refresh
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                wxApi?.registerApp(wxAppId)
            }
        }

        context.registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    override fun release(context: Application) {
        receiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (e: Exception) {
                LogUtil.e("release", "unregisterReceiver error.", e)
            }
            receiver = null
        }
    }

    val api: IWXAPI get() = wxApi!!
}
