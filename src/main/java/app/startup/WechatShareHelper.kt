/*
 * Shares content to a WeChat chat through the OpenSDK api of the registered WechatInitManager. It
 * offers three mini-program card builders, which differ in target id and thumbnail fallback, plus
 * an image share and a clipboard copy. The image share passes the picture either as a FileProvider
 * file path or as compressed bytes. Each share builds a WXMediaMessage, wraps it in a
 * SendMessageToWX.Req for the session scene and shows a toast when sending fails. getShareFileUri
 * is used only by shareImage.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.FileProvider
import app.util2.ImageIoUtil
import app.util2.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.manager.WechatInitManager
import com.cydatra.cxm.caixm.utils.StallConfig
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.util.CommonApplication
import java.io.File

@StabilityInferred(parameters = 1)
class WechatShareHelper: AppInitializer {

    /**
     * Delegates to StallConfig; nothing WeChat-specific happens here.
     */
    fun copyText(text: String) {
        StallConfig.copyToClipboard(text)
    }

    /**
     * Returns the FileProvider URI under the app's ".provider" authority after granting the WeChat
     * package read access. It returns null when the file is null or missing, which lets shareImage
     * fall back to bytes.
     */
    private fun getShareFileUri(context: Context, file: File?): String? {
        if (null != file && file.exists()) {
            val uri = FileProvider.getUriForFile(
                    context, MyApplication.getApplication().packageName + ".provider", file)
            context.grantUriPermission("com.tencent.mm", uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return uri.toString()
        }
        return null
    }

    fun shareMiniProgram(title: String, content: String, path: String, thumbData: ByteArray?) {
        LogUtil.d("WX", "share2Buyer path: $path")
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://www.shop.example/"
        // The "portal" channel shares the release mini-program, and every other channel shares the
        // preview one.
        val intType = if ("portal" == CommonApplication.getInstance().channel) WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE else                 if ("portal" != CommonApplication.getInstance().channel) WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW else -1
        if (-1 != intType) miniProgramObj.miniprogramType = intType
        miniProgramObj.userName = "YOUR_BUYER_MINIPROGRAM_ID" // Buyer
        miniProgramObj.path = path
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title // 小程序消息title
        msg.description = content // 小程序消息desc
        // Only null falls back to the bundled buyer image; an empty array is passed through
        // unchanged.
        if (null != thumbData) msg.thumbData = thumbData else msg.thumbData = ImageIoUtil.readAssetBytes("img/share_buyer_image.jpg")
        val req = SendMessageToWX.Req()
        // The transaction id is a fixed prefix followed by the current time in milliseconds.
        req.transaction = "miniProgram-share-" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        val api = (
                BaseApplication.getInstance().managers[WechatInitManager::class.java] as WechatInitManager).api
        if (!api.sendReq(req)) {
            if (!api.isWXAppInstalled) ToastUtil.showShort("您还没有安装微信，无法分享")
            else ToastUtil.showShort("未分享，请确认已安装微信")
        }
    }

    fun shareSupplierMiniProgram(pathWithUrl: String, title: String, bs: ByteArray?) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://www.shop.example/"
        val intType = if ("portal" == CommonApplication.getInstance().channel) WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE else                 if ("portal" != CommonApplication.getInstance().channel) WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW else -1
        if (-1 != intType) miniProgramObj.miniprogramType = intType
        // Unlike shareMiniProgram, an empty array here also falls back to the bundled supplier
        // image.
        val bytes = if (null == bs || bs.isEmpty()) ImageIoUtil.readAssetBytes("img/share_supplier_image.jpg") else bs
        miniProgramObj.userName = "YOUR_SUPPLIER_MINIPROGRAM_ID" // Supplier
        miniProgramObj.path = pathWithUrl
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title // 小程序消息title
        msg.description = ""
        // 小程序消息封面图片
        msg.thumbData = bytes
        val req = SendMessageToWX.Req()
        req.transaction = "miniProgram-share-" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        val api = (
                BaseApplication.getInstance().managers[WechatInitManager::class.java] as WechatInitManager).api
        if (!api.sendReq(req)) {
            if (!api.isWXAppInstalled) ToastUtil.showShort("您还没有安装微信，无法分享")
            else ToastUtil.showShort("未分享，请确认已安装微信")
        }
    }

    fun shareMiniProgramByOrigin(originId: String, path: String, title: String, description: String?, thumbData: ByteArray?) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://www.shop.example/"
        val intType = if ("portal" == CommonApplication.getInstance().channel) WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE else
                if ("portal" != CommonApplication.getInstance().channel) WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW else -1
        if (-1 != intType) miniProgramObj.miniprogramType = intType
        // Targets the mini-program given by originId. A null thumbData leaves the message without
        // a thumbnail, because this method has no bundled fallback.
        miniProgramObj.userName = originId
        miniProgramObj.path = path
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title
        msg.description = description
        if (null != thumbData) msg.thumbData = thumbData

        val req = SendMessageToWX.Req()
        req.transaction = "miniProgram-share-" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        val api = (
                BaseApplication.getInstance().managers[WechatInitManager::class.java] as WechatInitManager).api
        if (!api.sendReq(req)) {
            if (!api.isWXAppInstalled) ToastUtil.showShort("您还没有安装微信，无法分享")
            else ToastUtil.showShort("未分享，请确认已安装微信")
        }
    }

    fun shareImage(bmp: Bitmap) {
        val api = (
                BaseApplication.getInstance().managers[WechatInitManager::class.java] as WechatInitManager).api
        val imageObj = WXImageObject()
        // The file-path route is taken only when WeChat reports a support level at or above a
        // fixed minimum and the device runs Android N (API 24) or later. Otherwise the image goes
        // as bytes, compressed with the limit 1024 * 100 = 102400.
        if (api.getWXAppSupportAPI() >= 0x27000D00 && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val storage = BaseApplication.getInstance().managers[StoragePathInitializer::class.java] as StoragePathInitializer
            val appShareDir = storage.getHomePath() + "/shareData"
            // Every call writes the same wx_share.jpg under the home path, so each new share
            // replaces the previous file.
            val f = File(appShareDir + "/wx_share.jpg")
            ImageIoUtil.saveBitmapToFile(bmp, f)
            val fileUri = getShareFileUri(MyApplication.getApplication(), f)
            imageObj.imagePath = fileUri
            // An empty URI means the file was missing after saving, so the compressed bytes are
            // set as well.
            if (TextUtils.isEmpty(fileUri)) {
                imageObj.imageData = ImageIoUtil.compressBitmapToBytes(bmp, (1024 * 100))
            }
        } else imageObj.imageData = ImageIoUtil.compressBitmapToBytes(bmp, (1024 * 100))

        // Set the thumbnail of the message, the aspect ratio is 7:10.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 210, 300, true)
        // The image bytes and the thumbnail are both made before the source bitmap is recycled,
        // and callers must not use bmp after this call.
        bmp.recycle()
        val msg = WXMediaMessage()
        msg.mediaObject = imageObj
        msg.thumbData = ImageIoUtil.compressBitmapToBytes(thumbBmp, 20 * 1024) // 20k limit
        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        // Unlike the mini-program shares, this request sets no transaction id.
        if (!api.sendReq(req)) {
            if (!api.isWXAppInstalled) ToastUtil.showShort("您还没有安装微信，无法分享")
            else ToastUtil.showShort("未分享，请确认已安装微信")
        }
    }

    override fun init(context: Application) {
    }

    override fun release(context: Application) {
    }

    companion object {
    }
}
