/*
 * Opens a WeChat customer-service chat through the OpenSDK api held by the WechatInitManager
 * registered in BaseApplication. Before sending, it checks that the installed WeChat reports a
 * support level at or above a fixed minimum.
 */
package app.startup

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import app.util2.ToastUtil
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.manager.WechatInitManager

@StabilityInferred(parameters = 1)
class WechatCustomerService: AppInitializer {

    /**
     * Recomputed on every read, so it tracks WeChat being installed or updated. The cast throws if
     * the registered entry is not a WechatInitManager.
     */
    val isCustomerServiceSupported get() = (
            BaseApplication.getInstance().managers[WechatInitManager::class.java] as WechatInitManager).api.getWXAppSupportAPI() >= 0x2800073A

    val isWeChatInstalled get() = (
            BaseApplication.getInstance().managers[WechatInitManager::class.java] as WechatInitManager).api.isWXAppInstalled

    fun openCustomerServiceChat() {
        if (!isCustomerServiceSupported) return
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = "YOUR_CORP_ID"
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
        val api = (
                BaseApplication.getInstance().managers[WechatInitManager::class.java] as WechatInitManager).api
        // A failed send shows a toast that either says WeChat is not installed or asks the user to
        // confirm that it is installed.
        if (!api.sendReq(req)) {
            if (!api.isWXAppInstalled) ToastUtil.showShort("您还没有安装微信")
            else ToastUtil.showShort("请确认已安装微信")
        }
    }

    override fun init(context: Application) {
    }

    override fun release(context: Application) {
    }

    companion object {
    }
}
