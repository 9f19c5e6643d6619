/*
 * Hands a prepared WeChat payment to the installed WeChat app by copying WechatPayParams into an
 * OpenSDK PayReq and sending it through the WechatInitManager api.
 */
package app.startup

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import app.pay.WechatPayParams
import app.util2.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.manager.WechatInitManager

@StabilityInferred(parameters = 1)
class WechatPayLauncher: AppInitializer {

    fun launch(params: WechatPayParams) {
        val api = (BaseApplication.getInstance().managers[WechatInitManager::class.java] as WechatInitManager).api
        val req = PayReq()
        req.appId = params.appId
        // mchId maps to partnerId and paySign maps to sign; the other fields map by name.
        req.partnerId = params.mchId
        req.prepayId = params.prepayId
        req.packageValue = params.packageValue
        req.nonceStr = params.nonceStr
        req.timeStamp = params.timeStamp
        req.sign = params.paySign
        val sent = api.sendReq(req)
        // Only a failed send with WeChat absent gives the user feedback; a failed send with WeChat
        // present gives none.
        if (!sent && !api.isWXAppInstalled) ToastUtil.showShort("未安装微信")
    }

    override fun init(context: Application) {
    }

    override fun release(context: Application) {
    }
}
