package com.cydatra.cxm.caixm.base.task

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.ServiceLocator
import app.buyer.BuyerCategory
import app.cart.CustomerPage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.login.bean.UpdateInfo
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.CrashLogger
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
//import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.util.CommonApplication

open class AppStartupTask(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        private val TAG: String = AppStartupTask::class.java.simpleName
    }

    /**
     * Runs on a WorkManager background thread, which is why the blocking sleeps are acceptable.
     * Result.success() is returned whether or not the user is logged in, so WorkManager never
     * retries this work.
     */
    override fun doWork(): Result {
        LogUtil.d(TAG, "App startup and init begin.")

        // 判断登录
        if (SessionManager.getInstance().isLogin && SessionManager.getInstance().userInfo != null) {

            // The requests are enqueued asynchronously. The 500 ms sleeps only stagger when each
            // one starts and never wait for a response. Together they delay the category request
            // by about 1.5 s.
            checkAppVersion()
            SystemClock.sleep(500)
            CrashLogger.getInstance().setCrashUserData()
            SystemClock.sleep(500)
            loadCustomerAlias()
            SystemClock.sleep(500)
            loadBuyerCategories()
            preloadStallImages()

            preloadTabIcons()

            uploadDeviceInfo()

            // Bytes converted to MB, e.g. 268435456 / 1024 / 1024 = 256.
            LogUtil.d(TAG, "App maxMemory: ${Runtime.getRuntime().maxMemory() / 1024 / 1024}MB")
            LogUtil.d(TAG, "App startup and init end.")

            CrashLogger.getInstance().info("App startup and init end, stallId: "
                + SessionManager.getInstance().userInfo.stallsId
                + ", empId: " + SessionManager.getInstance().userInfo.empId)

            return Result.success()
        }

        LogUtil.d(TAG, "loadUserList fail, login info is null.")

        return Result.success()
    }


    fun uploadDeviceInfo() {
        // "1" is written only by DeviceInfoUploadCallback on a response. A network failure or
        // error leaves "0", so the report is retried on the next startup.
        if ("1" == PreferenceHelper.getAppPreference("uploadDeviceInfo", "0")) {
            return
        }
        val map: MutableMap<String, String> = LinkedHashMap()
        map["brand"] = Build.BRAND
        map["model"] = Build.MODEL

        ServiceLocator.getAppService().recordBuriedPointLog(AnalyticsEvent("DEVICE_INFO", map)).enqueue(DeviceInfoUploadCallback())
    }

    fun checkAppVersion() {
        ServiceLocator.getAppService().checkVersion(1).enqueue(VersionCheckCallback())
    }

    fun preloadTabIcons() {
        // 查询按钮顺序及状态
        val posList = ArrayList<Int>()
        // The insertion order is the order handed to getPayMethodList. 6 and 12 are added only
        // under the two conditions below.
        posList.add(1)
        posList.add(3)
        posList.add(2)
        posList.add(5)
        posList.add(4)

        if (SessionManager.getInstance().config.isEnableQrcodePay) {
            posList.add(6)
        }

        if (OrderPrintUtils.isRealBackDisabled()) {
            posList.add(12)
        }

        val payMethodOptions = ArrayList<app.checkout.model.PayMethodOption>()

        // A set, so a URL shared by several options or states is preloaded once.
        val iconUrls = HashSet<String>()
        for (option in payMethodOptions) {
            // TextUtils.isEmpty is true for null as well, so the !! below cannot throw.
            if (!TextUtils.isEmpty(option.colorImg)) {
                iconUrls.add(option.colorImg!!)
            }

            if (!TextUtils.isEmpty(option.selectedImg)) {
                iconUrls.add(option.selectedImg!!)
            }

            if (!TextUtils.isEmpty(option.unselectedImg)) {
                iconUrls.add(option.unselectedImg!!)
            }
        }

        val iconSize = MyApplication.getApplication().resources.getDimension(R.dimen.common_length_size_32).toInt()

        for (iconUrl in iconUrls) {
            // The URL is built for the 32-size dimen in pixels, so the preload matches what the
            // tabs later request.
            val imgUrl = SingletonHolder.getInstance().buildImageUrl(iconUrl, iconSize)

            // DATA keeps the fetched source bytes on disk, so later loads of this URL skip the
            // network.
            Glide.with(MyApplication.getApplication()).load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA).preload()

            // Adds 20 ms per URL, e.g. 15 icons block this worker about 300 ms.
            SystemClock.sleep(20L)
        }
    }

    fun loadCustomerAlias() {
        ServiceLocator.getCustomerService().listCashierCustomers().enqueue(CustomerAliasCallback())
    }

    fun loadBuyerCategories() {
        ServiceLocator.customerCategoryApi.listCategories(true).enqueue(BuyerCategoryCallback())
    }

    fun preloadStallImages() {
        val context = MyApplication.getApplication()
        // The logo goes through buildImageUrl, while the VIP and member-background images go
        // through buildThumbnailUrl. Each image is sized by its own dimen.
        Glide.with(context).load(SingletonHolder.getInstance().buildImageUrl(SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).stallLogoUrl,
            context.resources.getDimension(R.dimen.common_length_size_128).toInt()))
            .diskCacheStrategy(DiskCacheStrategy.DATA).preload()
        SystemClock.sleep(20L)

        Glide.with(context).load(SingletonHolder.getInstance().buildThumbnailUrl(SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).stallVIPUrl,
            context.resources.getDimension(R.dimen.common_length_size_50).toInt()))
            .diskCacheStrategy(DiskCacheStrategy.DATA).preload()
        SystemClock.sleep(20L)

        Glide.with(context).load(SingletonHolder.getInstance().buildThumbnailUrl(SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).stallMemberBGUrl,
            context.resources.getDimension(R.dimen.common_length_size_180).toInt()))
            .diskCacheStrategy(DiskCacheStrategy.DATA).preload()
        SystemClock.sleep(20L)
    }

    class DeviceInfoUploadCallback : BaseCallback<ComposeStabilityMarker>() {
        override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker?) {
            // Runs on any response result, including a null one, so the device info is never sent
            // again after that.
            PreferenceHelper.putPreference(
                MyApplication.getApplication(),
                "uploadDeviceInfo",
                "1"
            )
        }

        override fun onNetworkFail(call: CallHolder, t: Throwable) {
        }

        override fun handException(errorCode: String, msg: String) {
        }
    }

    class VersionCheckCallback : BaseCallback<UpdateInfo>(false, null) {
        override fun onResponseResult(call: CallHolder?, result: UpdateInfo) {
            SessionManager.getInstance().appCheckVersionResult = GsonUtils.deepCopy(result)
            if (null != SessionManager.getInstance().appCheckVersionResult) {
                // The update broadcast fires only when the server asks for an update and its
                // versionNo is above the installed versionCode. Same or older versions never
                // trigger it.
                if (SessionManager.getInstance().appCheckVersionResult.isNeedUpdate &&
                    SessionManager.getInstance().appCheckVersionResult.versionNo > CommonApplication.getInstance().versionCode
                ) {
                    // Sent through LocalBroadcastManager, so only receivers in this process see
                    // it.
                    val intent = Intent("com.cydatra.cxm.caixm.app.update")
                    LocalBroadcastManager.getInstance(MyApplication.getApplication()).sendBroadcast(intent)
                }
            }
        }

        override fun handException(errorCode: String?, msg: String?) {
        }

        override fun onNetworkFail(errorCode: String?, msg: String?) {
        }
    }

    class BuyerCategoryCallback : ListCallback<BuyerCategory>(false, null) {
        override fun onListResult(call: CallHolder, result: MutableList<BuyerCategory>) {
            // Only a successful result overwrites this entry. Failures leave any earlier cached
            // list in place.
            CacheUtil.putCache("BUYER_CATEGORY_LIST", GsonUtils.copyList(result))
        }

        override fun onNetworkFail(netErrorCode: String, errorMsg: String) {

        }

        override fun handException(errorCode: String, msg: String) {
        }
    }

    class CustomerAliasCallback : BaseCallback<CustomerPage>() {
        override fun onResponseResult(call: CallHolder, result: CustomerPage) {
            CacheUtil.putCache("cache_alias_customer", result)
        }

        override fun handException(errorCode: String, msg: String) {

        }

        override fun onNetworkFail(netErrorCode: String, errorMsg: String) {

        }
    }

}
