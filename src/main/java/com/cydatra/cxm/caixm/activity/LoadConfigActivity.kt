/*
 * Shows a loading screen that fetches a stall's configuration from the server before it opens
 * MainActivity. The first step is the POS config request, and only its success handler calls
 * startAllLoads, which starts five more loads at once. Each load adds a string key to pendingTasks
 * and records failures per key in failureCounts. finishIfAllDone moves on only when pendingTasks
 * is empty, and a key that reaches three counted failures logs the user out and returns them to
 * LoginActivity. The order fee config is the one load that replies as a handler Message with what
 * 1027, which handleMessage processes; the others use enqueued callbacks.
 */
package com.cydatra.cxm.caixm.activity

import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import app.api.ServiceLocator
import app.printer.LoginPresenter
import app.model2.BasketBean
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseAct
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.login.bean.ContractStatus
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2
import com.cydatra.cxm.caixm.login.bean.PageData
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.login.bean.StallFeeConfig
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.checkout.model.PayMethodOption
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import pro.cn.com.common.log.LogUtil
import app.util2.Base64Utils
import app.util2.DialogUtils
import app.util2.JsonUtil2

class LoadConfigActivity : BaseAct() {
    /**
     * Shared by initViews, finishIfAllDone and onDestroy. finishIfAllDone nulls it after stopping
     * the animation, so onDestroy also checks the view's own drawable.
     */
    private var gifDrawable: GifDrawable? = null

    /**
     * Keys of requests still in flight. Because it is a set, adding a key again on a retry or a
     * network failure leaves one entry, and a single removal clears it.
     */
    private val pendingTasks = mutableSetOf<String>()
    /**
     * Failed attempts counted per key, never reset while the activity lives. Network failures and
     * 401 errors do not add to it.
     */
    private val failureCounts = HashMap<String, Int>()

    companion object {
        private val TAG3 = LoadConfigActivity::class.java.simpleName
    }
    override fun getLayoutId(): Int =  R.layout.activity_load_config





    override fun initViews() {
        val gifImageView = findViewById<GifImageView>(R.id.glgif)
        // If the GIF asset cannot be decoded, the exception is only printed and loading continues
        // without the animation.
        try {
            gifDrawable = GifDrawable(assets, "login_loading.gif")
            gifImageView?.setImageDrawable(gifDrawable)
            gifDrawable?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        // Only this request starts at first; the other five loads depend on its success.
        loadStallConfig()
    }
    /**
     * Logs the session out on every call, but the toast and the move to LoginActivity are skipped
     * once the activity is finishing. When several keys hit the limit, only the first call
     * navigates.
     */
    fun redirectToLogin() {
        SessionManager.getInstance().logout()
        if (!isFinishing && !isDestroyed) {
            showToast("获取配置失败，请联系工作人员")
            val intent = Intent(this@LoadConfigActivity, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * 加载启动所需的各项配置
     */
    fun startAllLoads() {
        loadStallView()
        loadPrinterConfig()
        requestStallOrderConfig()
        loadPayMethodConfig()
        loadBasketConfig()
    }
    /**
     * Every exit, including the dialog's exit button and openMainActivity, goes through here, so
     * each one gets the fade transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onDestroy() {
        (findViewById<GifImageView>(R.id.glgif)?.drawable as? GifDrawable ?: gifDrawable)?.recycle()
        gifDrawable = null
        super.onDestroy()
    }

    override fun handleMessage(msg: Message): Boolean {
        val what = msg.what
        // Returns true so that replies arriving while the screen is closing are consumed and not
        // processed.
        if (isFinishing || isDestroyed) return true


        // The limit is checked before the reply is read. After three counted failures on 1027, the
        // next reply triggers redirectToLogin whether or not it succeeded.
        if (isRetryLimitReached(what.toString())) {
            return true
        }

        // The key is removed for any message code, so a message whose what is 1025 would also
        // clear the printer key.
        pendingTasks.remove(what.toString())

        when (what) {
            1027 -> {
                // A true result from handleMessageWithFlag is treated as a failed reply: the count
                // for "1027" goes up and requestStallOrderConfig adds the key back and asks again.
                if (handleMessageWithFlag(msg, false)) {
                    incrementCount(failureCounts, what.toString())
                    requestStallOrderConfig()
                    return true
                }
                // On success msg.obj is cast to StallFeeConfig; an object of any other type throws
                // here.
                val stallOrderConfig = msg.obj as StallFeeConfig
                SessionManager.getInstance().stallOrderConfig = stallOrderConfig
                finishIfAllDone()
                return true
            }
        }
        return false // 未处理的消息
    }

    /**
     * This method does not check the retry limit itself; the check happens in handleMessage when
     * the reply arrives.
     */
    private fun requestStallOrderConfig() {
        pendingTasks.add("1027")
        LoginPresenter(handler).requestCalculateConfig()
    }

    /**
     * Attaches the device to the setting, then stores the setting's JSON, as UTF-8 bytes encoded
     * in Base64, under key "LOCAL_DEFAULT_PRINTER" through the driver from
     * PrinterFactory.createScannerDriver.
     */
    fun saveDefaultPrinter(bean: PrinterSetting, info: DeviceInfo2) {
        bean.cloudPrinter = info
        val config: LocalConfig = LocalConfig()
        config.setKey("LOCAL_DEFAULT_PRINTER")
        config.setValue(Base64Utils.encode(JsonUtil2.toJson(bean).toByteArray(Charsets.UTF_8)))
        val scannerDriver = PrinterFactory.createScannerDriver()
        scannerDriver.saveConfig(config)
    }


    /**
     * 完成所有加载任务后，启动主界面
     */
    private fun finishIfAllDone() {
        // Every loader calls this on success. The main screen opens only after every key has left
        // pendingTasks.
        if (pendingTasks.isNotEmpty()) return

        // Only a running GIF is stopped and its field cleared; a stopped one stays in the field
        // for onDestroy to free.
        gifDrawable?.let {
            if (it.isRunning) {
                try {
                    it.stop()
                } catch (e: Exception) {
                    LogUtil.e(TAG3, "Release bitmap error.", e)
                }
                gifDrawable = null
            }
        }

        openMainActivity()
    }

    private fun openMainActivity() {
        val intent = Intent(getActivity(), MainActivity::class.java)
        getActivity().startActivity(intent)
        finish()
    }

    // 网络请求实现
    private fun loadPrinterConfig() {
        // Counts of 0, 1 and 2 each let an attempt run. The third failure raises the count to 3,
        // and the retry it triggers stops here after calling redirectToLogin.
        if (isRetryLimitReached("1025")) {
            return
        }
        pendingTasks.add("1025")
        ServiceLocator.getServiceJ().listPrinterConfigs().enqueue(object : BaseCallback<PageData>(true, this) {
            override fun onResponseResult(call: CallHolder, result: PageData) {
                SessionManager.getInstance().getSessionManage(StallConfigManager::class.java)
                    .updateSysPrinterList(result.pageList)
                val setting = SessionManager.getInstance().printConfig.defaultPrinterSetting
                // The auto-pick runs only when a default setting exists, the connection type is a
                // cloud one, and the setting has no cloud printer or has an empty machine code.
                setting?.run {
                    if ((PrinterUtils.isCloudPrinterConnectType() || PrinterUtils.isDefaultCloudPrinterType7())
                        && (cloudPrinter == null || TextUtils.isEmpty(cloudPrinter.machineCode))
                    ) {
                        // Saves the first entry marked selected. If no entry is marked, nothing is
                        // saved and loading continues.
                        for (mDeviceInfo in SessionManager.getInstance().sysPrinterList) {
                            if (mDeviceInfo.selected) {
                                saveDefaultPrinter(setting, mDeviceInfo)
                                break
                            }
                        }
                    }
                }
                finishIfAllDone()
            }

            override fun handException(errorCode: String, msg: String) {
                pendingTasks.remove("1025")
                // A 401 error goes to the base callback's handling and is not counted or retried
                // here.
                if ("401" == errorCode) {
                    super.handException(errorCode, msg)
                } else {
                    incrementCount(
                        failureCounts,
                        "1025"
                    )
                    loadPrinterConfig()
                }
            }

            // A network failure keeps the key pending and waits for the user. Retry calls the
            // loader again without counting a failure, and exit finishes the activity.
            public override fun onNetworkFail(errorCode: String?, msg: String?) {
                pendingTasks.add("1025")
                showNetworkErrorDialog { loadPrinterConfig() }
            }

            // Drops the key without retrying or counting a failure.
            override fun onResponseNoStatus() {
                pendingTasks.remove("1025")
            }
        })
    }

    private fun loadPayMethodConfig() {
        if (isRetryLimitReached("HANDLE_GET_PAY_METHOD_CONFIG_LIST")) {
            return
        }
        pendingTasks.add("HANDLE_GET_PAY_METHOD_CONFIG_LIST")
        ServiceLocator.getServiceJ().listPayMethods()
            .enqueue(object : ListCallback<PayMethodOption?>(true, this) {
                override fun onListResult(
                    call: CallHolder?,
                    result: List<PayMethodOption?>?
                ) {
                    // A null or empty list counts as fatal, and the user is sent back to login at
                    // once rather than retried.
                    if (result != null && !result.isEmpty()) {
                        SessionManager.getInstance().getSessionManage(StallConfigManager::class.java)
                            .setPayMethodListConfig(result as List<PayMethodOption>)
                        finishIfAllDone()
                    } else {
                        redirectToLogin()
                    }
                }

                override fun handException(errorCode: String, msg: String) {
                    pendingTasks.remove("HANDLE_GET_PAY_METHOD_CONFIG_LIST")
                    if ("401" == errorCode) {
                        super.handException(errorCode, msg)
                    } else {
                        incrementCount(
                            failureCounts,
                            "HANDLE_GET_PAY_METHOD_CONFIG_LIST"
                        )
                        loadPayMethodConfig()
                    }
                }

                public override fun onNetworkFail(
                    call: CallHolder,
                    t: Throwable
                ) {
                    pendingTasks.add("HANDLE_GET_PAY_METHOD_CONFIG_LIST")
                    showNetworkErrorDialog { loadPayMethodConfig() }
                }

                override fun onResponseNoStatus() {
                    pendingTasks.remove("HANDLE_GET_PAY_METHOD_CONFIG_LIST")
                }
            })
    }

    private fun loadBasketConfig() {
        if (isRetryLimitReached("BASKET_LOADING")) {
            return
        }
        pendingTasks.add("BASKET_LOADING")
        ServiceLocator.getServiceR().listBasket(true)
            .enqueue(object : ListCallback<BasketBean>(true, this) {
                override fun onListResult(call: CallHolder?, result: List<BasketBean>) {
                    SessionManager.getInstance().getSessionManage(StallConfigManager::class.java)
                        .stallBasketConfigList = GsonUtils.copyList(result)
                    finishIfAllDone()
                }

                override fun handException(errorCode: String, msg: String) {
                    pendingTasks.remove("BASKET_LOADING")
                    if ("401" == errorCode) {
                        super.handException(errorCode, msg)
                    } else {
                        incrementCount(failureCounts, "BASKET_LOADING")
                        loadBasketConfig()
                    }
                }

                public override fun onNetworkFail(errorCode: String?, msg: String?) {
                    pendingTasks.add("BASKET_LOADING")
                    showNetworkErrorDialog { loadBasketConfig() }
                }

                override fun onResponseNoStatus() {
                    pendingTasks.remove("BASKET_LOADING")
                }
            })
    }

    private fun loadStallConfig() {
        if (isRetryLimitReached("HANDLE_GET_STALL_CONFIG")) {
            return
        }
        pendingTasks.add("HANDLE_GET_STALL_CONFIG")
        // The request parameters come from PrinterUtils.getStallConfigParam.
        ServiceLocator.getServiceJ().getPosConfig(PrinterUtils.getStallConfigParam())
            .enqueue(object : BaseCallback<HashMap<String, String>>(true, this) {
                override fun onResponseResult(
                    call: CallHolder?,
                    result: HashMap<String, String>
                ) {
                    SessionManager.getInstance().getSessionManage(StallConfigManager::class.java)
                        .updateConfigMap(result)

                    // Stores the config map first and only then starts the dependent loads.
                    startAllLoads()
                }

                override fun handException(errorCode: String, msg: String) {
                    pendingTasks.remove("HANDLE_GET_STALL_CONFIG")
                    if ("401" == errorCode) {
                        super.handException(errorCode, msg)
                    } else {
                        incrementCount(
                            failureCounts,
                            "HANDLE_GET_STALL_CONFIG"
                        )
                        loadStallConfig()
                    }
                }

                public override fun onNetworkFail(
                    call: CallHolder,
                    t: Throwable
                ) {
                    pendingTasks.add("HANDLE_GET_STALL_CONFIG")
                    showNetworkErrorDialog { loadStallConfig() }
                }

                override fun onResponseNoStatus() {
                    pendingTasks.remove("HANDLE_GET_STALL_CONFIG")
                }
            })
    }

    private fun loadStallView() {
        if (isRetryLimitReached("HANDLE_GET_STALL_VIEW")) {
            return
        }
        pendingTasks.add("HANDLE_GET_STALL_VIEW")
        ServiceLocator.getServiceJ().viewStall()
            .enqueue(object : BaseCallback<ContractStatus>(true, this) {
                public override fun onResponseResult(
                    call: CallHolder?,
                    result: ContractStatus
                ) {
                    // Stores the result of GsonUtils.deepCopy of the response, not the response
                    // object itself.
                    SessionManager.getInstance().userInfo.stallView =
                        GsonUtils.deepCopy(result)
                    finishIfAllDone()
                }

                override fun handException(errorCode: String, msg: String) {
                    pendingTasks.remove("HANDLE_GET_STALL_VIEW")
                    if ("401" == errorCode) {
                        super.handException(errorCode, msg)
                    } else {
                        incrementCount(
                            failureCounts,
                            "HANDLE_GET_STALL_VIEW"
                        )
                        loadStallView()
                    }
                }

                public override fun onNetworkFail(
                    call: CallHolder,
                    t: Throwable
                ) {
                    pendingTasks.add("HANDLE_GET_STALL_VIEW")
                    showNetworkErrorDialog { loadStallView() }
                }

                override fun onResponseNoStatus() {
                    pendingTasks.remove("HANDLE_GET_STALL_VIEW")
                }
            })
    }

    // 工具方法
    private fun incrementCount(map: MutableMap<String, Int>, key: String) {
        // A missing key counts as zero, so the first failure stores 1.
        val count = map[key]
        map[key] = if (count == null) 1 else count + 1
    }

    private fun isRetryLimitReached(key: String): Boolean {
        val count = failureCounts[key]
        // The limit is three. Any count of 3 or more redirects to login, and the caller returns
        // without making its request.
        if (count != null && count >= 3) {
            redirectToLogin()
            return true
        }
        return false
    }

    private fun showNetworkErrorDialog(onRetry: () -> Unit) {
        // A centered dialog with two buttons: exit finishes this activity and retry runs onRetry.
        // Neither button changes failureCounts.
        DialogUtils.showGravityDialog(
            Gravity.CENTER, getActivity(),
            "小秘提示", "网络不稳定，请检查网络是否正常", "退出", "重试",
            { finish() }, { onRetry.invoke() }
        )
    }
}
