/*
 * WeChat callback activity: it hands each incoming intent to the API held by the registered
 * WechatInitManager, which calls back onReq or onResp, and both of those callbacks finish the
 * activity.
 */
package com.cydatra.cxm.caixm.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.state.FlagState
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.cydatra.cxm.caixm.base.manager.WechatInitManager
import com.cydatra.cxm.caixm.utils.EventBusHelper

abstract class WXEntryBaseActivity : Activity(), IWXAPIEventHandler {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exceptions here are only printed, so the activity stays open.
        try {
            val isHandled = (BaseApplication.getInstance2().managers[WechatInitManager::class.java] as WechatInitManager).api.handleIntent(
                intent,
                this
            )
            if (!isHandled) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates getIntent() so that later reads see the new intent.
        setIntent(intent)
        (BaseApplication.getInstance2().managers[WechatInitManager::class.java] as WechatInitManager).api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Only responses with type 19 post a FlagState event; every response still finishes the
        // activity.
        if (resp != null && resp.type == 19) {
            EventBusHelper.getInstance().post(FlagState())
        }
        finish()
    }
}
