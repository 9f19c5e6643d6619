/*
 * Application class that is its own ViewModelStoreOwner, so one AppEventViewModel lives for the
 * whole process. It also sets up the push service at startup. onCreate must create the store
 * before asking the provider for the view model, then publishes that view model through the
 * companion's appEventViewModel. The companion and Companion2 offer many accessors that all return
 * BaseApplication.getInstance(). The JvmName annotations keep property getters from clashing on
 * the JVM with functions of the same name, such as appContext and getAppContext.
 */
package com.cydatra.cxm.caixm.base

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.sdk.android.push.PushControlService
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.cydatra.cxm.caixm.base.viewmodel.AppEventViewModel

class MyApplication : BaseApplication(), ViewModelStoreOwner {
    companion object {
        /**
         * Reading this before onCreate has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appEventViewModel: AppEventViewModel

        fun getApplication(): BaseApplication {
            return BaseApplication.getInstance()
        }

        // The other forms callers reach the application by.
        fun getApp(): BaseApplication = BaseApplication.getInstance()
        fun getInstance(): BaseApplication = BaseApplication.getInstance()
        fun getInstance2(): BaseApplication = BaseApplication.getInstance()
        fun getAppContext(): Context = BaseApplication.getInstance()
        fun getSystemContext(): Context = BaseApplication.getInstance()
        fun getContext(): Context = BaseApplication.getInstance()
        fun appContext(): Context = BaseApplication.getInstance()
        @get:JvmName("appContextValue") val appContext: Context get() = BaseApplication.getInstance()
        @get:JvmName("applicationValue") val application: BaseApplication get() = BaseApplication.getInstance()
        @get:JvmName("instanceValue") val instance: BaseApplication get() = BaseApplication.getInstance()
        @get:JvmName("appValue") val app: BaseApplication get() = BaseApplication.getInstance()
    }

    object Companion2 {
        fun getInstance(): BaseApplication = BaseApplication.getInstance()
        fun getContext(): Context = BaseApplication.getInstance()
    }

    /**
     * Assigned in onCreate; calling getViewModelStore earlier throws.
     */
    private lateinit var appViewModelStore: ViewModelStore

    private var viewModelFactory: ViewModelProvider.Factory? = null
    override fun getViewModelStore(): ViewModelStore {
        return appViewModelStore
    }

    override fun onCreate() {
        super.onCreate()
        // This must come before the next line, because the provider uses this object as owner,
        // which reads appViewModelStore.
        appViewModelStore = ViewModelStore()
        appEventViewModel = getViewModelProvider().get(AppEventViewModel::class.java)
        initPush(baseContext)
    }

    /**
     * Creates the AndroidViewModelFactory on the first call and returns the same instance
     * afterwards.
     */
    fun getViewModelFactory(): ViewModelProvider.Factory {
        if (viewModelFactory == null)
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        return viewModelFactory as ViewModelProvider.Factory
    }

    fun getViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, getViewModelFactory())
    }

    private fun initPush(context: Context) {
        PushServiceFactory.init(context)
        val pushService = PushServiceFactory.getPushControlService()
        // The listener only logs connection changes, including the error code and detail on
        // disconnect.
        pushService.setConnectionChangeListener(object : PushControlService.ConnectionChangeListener {
            override fun onConnect() {
                Log.d("AliyunPush", "Aliyun Push connected")
            }

            override fun onDisconnect(errorCode: String, errorDetail: String) {
                Log.d("AliyunPush", "Aliyun Push disconnect, error: $errorCode, $errorDetail")
            }
        })
    }
}
