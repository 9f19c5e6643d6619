/*
 * Drives the cashier's settings home screen: it shows the logged-in user, app and patch version,
 * membership and renewal state, and whether ticket printer, label printer and Bluetooth scale are
 * connected. Three booleans hold the device state. refreshAll, checkPrinterConnection and the
 * cloud printer query write them from the main thread, a background task or network callbacks, and
 * refreshPrinterView turns them into the status row on the main thread. Update checks go to the
 * server first. When no full update is needed, they fall back to a hot-fix patch query, whose
 * result comes back through the listener installed by registerSophixCallback. A Bluetooth
 * broadcast receiver is registered while the page is visible and triggers a full device refresh
 * when the adapter turns on.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.WorkerThread
import androidx.navigation.fragment.NavHostFragment
import app.api.ServiceLocator
import app.printer2.PrinterApi
import com.bumptech.glide.Glide
import com.taobao.sophix.SophixManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.activity.LoadingADActivity
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.SophixStubApplication
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.view.UserSettingDialog
import com.cydatra.cxm.caixm.databinding.CashierSettingFragmentLayoutBinding
import com.cydatra.cxm.caixm.login.bean.ContractStatus
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.login.bean.UpdateInfo
import com.cydatra.cxm.caixm.utils.AppActivityManager
import com.cydatra.cxm.caixm.utils.CrashLogger
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.LabelPrinterManager
import com.cydatra.cxm.caixm.utils.NetworkUtil
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import com.cydatra.cxm.caixm.utils.ScaleController
import app.renew.model.ContractInfo
import app.state.FlagState
import app.action.TargetHolder
import app.action.TypedHolder
import app.exception.PrintException
import app.cashier.model.CloudPrintResponse
import app.cashier.model.CloudPrintResult
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.util.CommonApplication
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util2.DateUtils
import app.util2.DialogUtils
import app.util2.StringUtils
import app.util2.TaskExecutor
import app.util2.throttleClick
import java.text.MessageFormat

/**
 * 收银员登录后的设置首界面
 */
class CashierHomeSettingFrag : BaseFrag<CashierSettingFragmentLayoutBinding>() {

    /**
     * Time of the last accepted or rejected update-check click, read and overwritten by
     * isClickThrottled; starts at 0 so the first click always passes.
     */
    private var lastClickTime: Long = 0

    /**
     * Device flags read by refreshPrinterView. Each is recomputed by its own refresh method, and
     * some of those run off the main thread.
     */
    private var hasLabelPrinter = false

    private var hasTicketPrinter = false

    private var hasBluetoothScale = false

    /**
     * Non-null only while registered, so unregisterBluetoothReceiver can tell whether there is
     * anything to remove.
     */
    private var bluetoothReceiver: BluetoothReceiver? = null

    override fun onInitData() {
    }

    /**
     * Shared by the check-update text and the version text, so tapping either one runs the same
     * throttled update check.
     */
    private val clickListener = View.OnClickListener { onUpdateCheck() }

    /**
     * 双重检测，防止重复提交按钮
     */
    private fun isClickThrottled(delay: Int): Boolean {
        // Every call records its time, even a rejected one. Calls at 1000, 3000 and 5000 ms with
        // delay 3500 give elapsed 2000 and then 2000, so both later taps are rejected and the
        // window keeps sliding while the user keeps tapping.
        val time = System.currentTimeMillis()
        val elapsed = time - lastClickTime
        lastClickTime = time
        return elapsed < delay
    }

    /**
     * Clearing the field after unregistering makes repeated calls (onHiddenChanged, onDestroy,
     * re-register) harmless instead of unregistering the same receiver twice.
     */
    private fun unregisterBluetoothReceiver() {
        if (bluetoothReceiver != null) {
            requireContext().unregisterReceiver(bluetoothReceiver)
            bluetoothReceiver = null
        }
    }

    /**
     * Devices without a Bluetooth adapter get no receiver at all, so unregisterBluetoothReceiver
     * later finds null and does nothing.
     */
    private fun registerBluetoothReceiver() {
        if (PrinterUtils.getBluetoothAdapter() == null) {//没有蓝牙
            return
        }
        val filter = IntentFilter()
        // Drops any earlier registration first, so showing the page several times still leaves at
        // most one receiver listening.
        unregisterBluetoothReceiver()
        bluetoothReceiver = BluetoothReceiver()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        requireContext().registerReceiver(bluetoothReceiver, filter)
    }


    /**
     * 蓝牙开启时刷新连接状态
     */
    inner class BluetoothReceiver : BroadcastReceiver() {
        /**
         * Reacts only to the adapter switching fully on; the turning-on, turning-off and off
         * states, and a missing extra (-1), are ignored.
         */
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // Broadcasts can arrive before the view is loaded or after it is torn down; refreshAll
            // touches bindings, so it is skipped then.
            if (!isLoaded) {
                return
            }
            val action = intent.action
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                val blueState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    -1
                )
                if (BluetoothAdapter.STATE_ON == blueState) {
                    refreshAll()
                }

            }
        }
    }

    /**
     * The printer, config and about entries use throttleClick, while account, update and customer
     * service use plain listeners; the update entries rely on isClickThrottled inside
     * onUpdateCheck instead.
     */
    private fun setupClickListeners() {
        getBinding().layoutPrinterMgmt.throttleClick {
            openPrinterSettings()
        }
        getBinding().tvConfigMgmt.throttleClick { showConfigDialog() }
        getBinding().btnSettingAccount.setOnClickListener { showUserSettings() }
        getBinding().settingCheckUpdateTv.setOnClickListener(clickListener)
        getBinding().tvVersionInfo.setOnClickListener(clickListener)
        getBinding().layoutCustomerService.setOnClickListener { showCustomerService() }
        getBinding().tvAbout.throttleClick { openAbout() }
    }

    /**
     * Returns without showing anything while isActive is set, the same guard used by the other
     * dialog and navigation entries.
     */
    private fun showRenewDialog() {
        if (isActive) {
            return
        }
        val renewDialog = RenewPageDialog(false)
        renewDialog.showInActivity(getHostActivity())
    }

    /**
     * When the cached stall view reports pactStatus 4, the renew link is hidden until a fresh
     * viewStall response says otherwise. A null stall view or status, or any other value, shows
     * the link right away.
     */
    private fun updateRenewEntry() {
        val stallView = SessionManager.getInstance().userInfo.stallView
        if (stallView?.pactStatus != null && 4 == stallView.pactStatus) {
            getBinding().tvGotoRenew.visibility = View.GONE
            // The server copy replaces the cached stall view, so the next call decides from the
            // refreshed status. A null status in the response keeps the link hidden.
            ServiceLocator.getApiService().viewStall().enqueue(object : BaseCallback<ContractStatus>(true, this@CashierHomeSettingFrag) {
                override fun onResponseResult(call: CallHolder, payload: ContractStatus) {
                    SessionManager.getInstance().userInfo.stallView = GsonUtils.deepCopy(payload)
                    if (payload.pactStatus != null) {
                        if (4 != payload.pactStatus) {
                            getBinding().tvGotoRenew.visibility = View.VISIBLE
                        }
                    }
                }
            })
        } else {
            getBinding().tvGotoRenew.visibility = View.VISIBLE
        }
    }

    /**
     * Installs the app-wide patch status listener that reports the result of queryAndLoadNewPatch,
     * which checkAppUpdate starts when no full update is needed.
     */
    private fun registerSophixCallback() {
        val listener =
            SophixStubApplication.PatchStatusListener { mode, code, info, handlePatchVersion ->
                if (!isLoaded || !isPageShown) {
                    return@PatchStatusListener
                }
                CrashLogger.getInstance().info("loadHotFixPatch(setting)  mode: $mode, code: $code, info: $info, handlePatchVersion: $handlePatchVersion")
                // The patch version is stored before the UI work, so updateVersionDisplay and
                // later screens see it even if the page goes away before the posted runnable runs.
                SessionManager.getInstance().patchReleaseVersion = handlePatchVersion
                TaskExecutor.getInstance().postToMain(Runnable {
                    // Checked again because the page may be hidden or destroyed between posting
                    // and running on the main thread.
                    if (!isLoaded || !isPageShown) {
                        return@Runnable
                    }
                    // Every code clears the loading indicator shown by onUpdateCheck, but only
                    // codes 12, 6, 1, 18 and those accepted by NetworkUtil.isSpecialCode show a
                    // message; any other code closes the loader silently.
                    dismissLoading()
                    if (12 == code) {
                        DialogUtils.showDialog(
                            getHostActivity(),
                            "消息",
                            "本次更新需要您重新打开应用",
                            "重启应用",
                            OnSweetClickListener { sweetAlertDialog ->
                                sweetAlertDialog.dismiss()
                                // A failure to start the loading activity is only logged, and the
                                // app exits anyway, so the user restarts it by hand.
                                try {
                                    val intent = Intent(getHostActivity(), LoadingADActivity::class.java)
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    LogUtil.e(TAG, "Restart Fail The HotFix", e)
                                }
                                AppActivityManager.getInstance().exitAppSafely()
                            }
                        )
                    } else if (6 == code) {
                        showInfo("检测更新", "未检测到新版本")
                    } else if (1 == code) {
                        showInfo("检测更新", "更新成功")
                    } else if (18 == code) {
                        // Code 18 shows the restart dialog only when SophixManager has patch state
                        // info; without it the user sees the same message as code 6.
                        if (SophixManager.getInstance().patchStateInfo == null) {
                            showInfo("检测更新", "未检测到新版本")
                        } else {
                            DialogUtils.showDialog(
                                getHostActivity(),
                                "消息",
                                "本次更新需要您重新打开应用",
                                "重启应用",
                                OnSweetClickListener { sweetAlertDialog ->
                                    sweetAlertDialog.dismiss()
                                    try {
                                        val intent = Intent(getHostActivity(), LoadingADActivity::class.java)
                                        startActivity(intent)
                                    } catch (e: Exception) {
                                        LogUtil.e(TAG, "Restart Fail The HotFix", e)
                                    }
                                    AppActivityManager.getInstance().exitAppSafely()
                                }
                            )
                        }
                    } else if (NetworkUtil.isSpecialCode(code)) {
                        showInfo("检测更新", "更新失败，错误码:$code")
                    }
                })
            }
        // The listener is replaced on the shared application object, so whichever page registers
        // last receives the patch results.
        SophixStubApplication.getInstance().setStatusListener(listener)
        SophixStubApplication.getInstance().setLoadListener(null)
    }

    /**
     * The dialog opens only when the session config lets cashiers change settings; onViewCreated
     * also hides the entry when that flag is off.
     */
    fun showConfigDialog() {
        if (isActive) {
            return
        }
        if (SessionManager.getInstance().config.isEnableSettingByCashier) {
            val dialog = SettingConfigDialog()
            dialog.showInActivity(getHostActivity())
        }
    }

    override fun onDestroy() {
        unregisterBluetoothReceiver()
        super.onDestroy()
    }

    /**
     * Keeps the base class subscriptions, or starts an empty list when it returns null, and adds
     * one that reloads membership whenever a FlagState event is posted.
     */
    override fun createSubscribes(): MutableList<TargetHolder>? {
        val subscribes = super.createSubscribes() ?: ArrayList()
        subscribes.add(EventBusHelper.getInstance().subscribe(object :
            TypedHolder<FlagState>(FlagState::class.java) {
            override fun onEvent(event: FlagState) {
                fetchMembership()
            }
        }))
        return subscribes
    }

    /**
     * Ties the Bluetooth receiver to visibility, so a hidden fragment does not refresh device
     * state in the background.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            unregisterBluetoothReceiver()
        } else {
            registerBluetoothReceiver()
        }
    }

    /**
     * Each return to the page reloads membership and device state, because printer, scale or
     * contract may have changed on other screens.
     */
    override fun onResume() {
        super.onResume()
        runOnUiThread {
            if (isLoaded) {
                fetchMembership()
                refreshAll()
            }
        }
    }

    /**
     * Order matters here: the receiver and patch listener are installed before the first network
     * calls, and click listeners are attached after the user and version views are filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //配置管理
        if (!SessionManager.getInstance().config.isEnableSettingByCashier) {
            findViewById2<View>(R.id.tv_config_mgmt).visibility = View.GONE
        }
        findViewById2<View>(R.id.tv_unit_mgmt).setOnClickListener {
            if (isActive) {
                return@setOnClickListener
            }
            // Navigation throws IllegalArgumentException when the action is not valid from the
            // current destination, for example on a second tap after the first one already
            // navigated; the tap is then dropped.
            try {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_cashierHomeSettingFrag_to_goodsUnitSettingFrag)
            } catch (ignored: IllegalArgumentException) {
            }
        }

        //登录信息加载
        val cxmUser = SessionManager.getInstance().userInfo.loginUser
        // A blank name becomes "--", so the large avatar text gets the first character "-" instead
        // of nothing.
        var nickName: String? = cxmUser.name
        if (StringUtils.isBlank(nickName)) {
            nickName = "--"
        }
        val phoneNum = SessionManager.getInstance().userInfo.loginUser.phone
        val displayName = StringUtils.firstChar(nickName)
        getBinding().userNameBigTv.setText(displayName)
        getBinding().userNameTv.setText(nickName)
        getBinding().userPhoneTv.setText(phoneNum)

        //版本信息加载
        updateVersionDisplay()
        registerBluetoothReceiver()
        // When printing is on and the printer connects over Bluetooth, the adapter is switched on;
        // the ACTION_STATE_CHANGED broadcast from that then triggers refreshAll through the
        // receiver.
        if (PrinterUtils.isPrintEnabled() && "PRINTER_CONNECT_TYPE_BT" == SessionManager.getInstance().printConfig.printerConnectType) {
            PrinterUtils.enableBluetooth()
        }

        //加载热修复回调
        registerSophixCallback()
        Glide.with(this)
            .load(SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).stallLogoUrl)
            .into(getBinding().ivVipIcon)
        requestRenewStatus()
        setupClickListeners()
        updateRenewEntry()
    }


    /**
     * Stores the remaining-days text on the session's local contract. A non-empty payload marks
     * renewal as needed with that text as the day count, and an empty one clears the flag.
     * Failures are only logged and leave the contract unchanged.
     */
    private fun requestRenewStatus() {
        ServiceLocator.getApiService().getStallLeftDay().enqueue(object : BaseCallback<String>() {
            override fun onResponseResult(
                call: CallHolder,
                payload: String
            ) {
                val renew = SessionManager.getInstance().localContract
                val needRenew = !TextUtils.isEmpty(payload)
                renew.setNeedRenew(needRenew)
                renew.setRenewDay(payload)
            }

            override fun handException(errorCode: String, msg: String) {
                LogUtil.w(TAG, "handException errorCode: $errorCode, msg: $msg")
            }

            override fun onNetworkFail(netErrorCode: String, errorMsg: String) {
                LogUtil.w(TAG, "onNetworkFail netErrorCode: $netErrorCode, errorMsg: $errorMsg")
            }
        })
    }

    /**
     * 显示当前版本信息和补丁信息
     */
    fun updateVersionDisplay() {
        // The version text shows the app version name plus an optional patch hint. With
        // patchReleaseVersion 5 and patch state info present, "  补丁版本 5" is appended; with version
        // 0 or no patch state info nothing is.
        val code = findViewById2<TextView>(R.id.tv_version_info)
        val patchNo = SessionManager.getInstance().patchReleaseVersion
        var patchHint = ""
        if (0 != SessionManager.getInstance().patchReleaseVersion
            && SophixManager.getInstance().patchStateInfo != null
        ) {
            patchHint = "  补丁版本 $patchNo"
        }

        //在显示版本信息时也要检测是否有新版本
        val result = SessionManager.getInstance().appCheckVersionResult
        //是否需要升级
        if (result != null && result.isNeedUpdate
            && result.versionNo > CommonApplication.getInstance().getVersionCode()
        ) {
            code.text =
                MessageFormat.format("(当前版本{0})", CommonApplication.getInstance().getVersionName() + patchHint)
            findViewById2<View>(R.id.tv_space_start).visibility = View.VISIBLE
            findViewById2<View>(R.id.iv_new).visibility = View.VISIBLE
        } else {
            code.text =
                MessageFormat.format("(已是最新版本{0})", CommonApplication.getInstance().getVersionName() + patchHint)
            findViewById2<View>(R.id.tv_space_start).visibility = View.GONE
            findViewById2<View>(R.id.iv_new).visibility = View.GONE
        }
    }

    /**
     * Loads the contract end time and hands it to updateMembershipView; errors are only logged, so
     * the membership row keeps its previous state.
     */
    private fun fetchMembership() {
        getPrinterServiceOrNull().getStallEndTime().enqueue(object : BaseCallback<ContractInfo>() {
            override fun onResponseResult(
                call: CallHolder,
                payload: ContractInfo
            ) {
                updateMembershipView(payload)
            }

            override fun handException(errorCode: String, msg: String) {
                LogUtil.w(TAG, "handException errorCode: $errorCode, msg: $msg")
            }

            override fun onNetworkFail(netErrorCode: String, errorMsg: String) {
                LogUtil.w(TAG, "onNetworkFail netErrorCode: $netErrorCode, errorMsg: $errorMsg")
            }
        })
    }

    /**
     * The membership row is shown only when both leftDay and serviceEndTime are present. The
     * expiry text is still written whenever the end time exists, even if the row stays hidden.
     */
    private fun updateMembershipView(vip: ContractInfo) {
        val needVisible = vip.leftDay != null && vip.serviceEndTime != null
        getBinding().layoutVip.visibility = if (needVisible) View.VISIBLE else View.GONE
        Glide.with(this)
            .load(SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).stallLogoUrl)
            .into(getBinding().ivVipIcon)
        val serviceEndTime = vip.serviceEndTime
        if (serviceEndTime != null) {
            getBinding().tvVipLeftDay.text =
                "会员有效期: " + DateUtils.formatDate(serviceEndTime) + " 【剩余" + vip.leftDay + "天】"
        }
        // The renew link gets its click handler only when the row is visible. Otherwise the
        // handler is removed, so a visible link does nothing.
        if (needVisible) {
            getBinding().tvUpgradeTips.text = (SessionManager.getInstance().userInfo.loginUser.cxmStall.name)
            getBinding().tvGotoRenew.setOnClickListener { showRenewDialog() }
        } else {
            getBinding().tvGotoRenew.setOnClickListener(null)
        }
        // Runs the pactStatus check again on every membership update, so each call may start
        // another viewStall request.
        updateRenewEntry()
    }

    /**
     * 本地版本对比服务器版本，如果本地版本低于服务器版本，升级
     */
    fun onUpdateCheck() {
        // At most one check per 3.5 s of quiet; see isClickThrottled for how repeated taps extend
        // the window.
        if (isClickThrottled(3500)) {
            return
        }
        showMessage("检查新版本中...")
        checkAppUpdate()
    }


    /**
     * The loading message stays up after this request. It is closed either here, when an update is
     * needed or the response has no status, or later by the patch status listener once the patch
     * query reports back.
     */
    fun checkAppUpdate() {
        ServiceLocator.getApiService().checkVersion(1).enqueue(object : BaseCallback<UpdateInfo>(false, null) {
            override fun onResponseResult(
                call: CallHolder,
                payload: UpdateInfo
            ) {
                // No full update means the patch query runs, and the loader is left for the patch
                // listener to dismiss.
                if (!payload.isNeedUpdate) {
                    SophixManager.getInstance().queryAndLoadNewPatch()
                    return
                }

                //取消加载框
                dismissLoading()

                //在升级检测请求成功时，存储结果
                SessionManager.getInstance().appCheckVersionResult = GsonUtils.deepCopy(payload)
                setRefreshing(true)
                updateVersionDisplay()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }


    /**
     * IllegalArgumentException from navigate is swallowed, so a tap that cannot navigate from the
     * current destination is ignored.
     */
    fun openAbout() {
        try {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_cashierHomeSettingFrag_to_aboutFrag)
        } catch (ignored: IllegalArgumentException) {
        }
    }

    fun openPrinterSettings() {
        if (isActive) {
            return
        }
        try {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_cashierHomeSettingFrag_to_printerSettingFrag)
        } catch (ignored: IllegalArgumentException) {
        }
    }

    /**
     * The account dialog is built from the URL produced by SingletonHolder.buildAccountSafeUrl and
     * is skipped while isActive is set.
     */
    fun showUserSettings() {
        if (isActive) {
            return
        }
        val self = SingletonHolder.getInstance().buildAccountSafeUrl()
        val dialog = UserSettingDialog(self)
        dialog.showInActivity(getHostActivity())
    }

    /**
     * Unlike the other entries, this one has no isActive guard and uses requireActivity instead of
     * the host activity.
     */
    fun showCustomerService() {
        val dialog = ShowCustomerServiceDialog()
        dialog.showInActivity(requireActivity())
    }

    /**
     * The ticket printer check starts on the calling thread, and may itself go async. The label
     * printer and scale checks then run on a background thread, followed by one view refresh on
     * the main thread.
     */
    fun refreshAll() {
        refreshPrinterConfig()
        TaskExecutor.getInstance().runInBackground(Runnable {
            refreshLabelPrinterStatus()
            refreshScaleStatus()
            // This refresh can run before an async cloud or connection check finishes; those paths
            // call refreshPrinterView again when their results arrive.
            TaskExecutor.getInstance().postToMain(Runnable {
                if (isLoaded) {
                    refreshPrinterView()
                }
            })
        })
    }

    /**
     * Short-circuits, so a disabled label printer is never asked whether it is ready.
     */
    private fun refreshLabelPrinterStatus() {
        hasLabelPrinter = SessionManager
            .getInstance()
            .labelPrintConfig
            .enable && LabelPrinterManager.getInstance().printer.isReady
    }

    /**
     * Attempts a scale connection only when the scale is enabled. Because the call can block,
     * refreshAll runs it in the background.
     */
    private fun refreshScaleStatus() {
        hasBluetoothScale = SessionManager
            .getInstance()
            .scaleConfig
            .enable && ScaleController.getInstance().controller.connectIfNeeded(
            true
        )
    }

    @WorkerThread
    fun checkPrinterConnection() {
        val connectType = SessionManager
            .getInstance()
            .printConfig
            .printerConnectType
        // Built-in printers count only on a model where PrinterUtils.isSunmiModel is true and the
        // printer is ready. Bluetooth printers need an adapter, and a connection status of 0
        // counts as connected.
        val printerConnected = if ("PRINTER_CONNECT_TYPE_INNER" == connectType) {
            val isSunmiModel = PrinterUtils.isSunmiModel()
            isSunmiModel && PrintManager2.getInstance().printer.isReady
        } else if ("PRINTER_CONNECT_TYPE_BT" == connectType) { //连接蓝牙之前先判断当前设备是否支持蓝牙
            PrinterUtils.getBluetoothAdapter() != null && PrintManager2.getInstance().printer.connection.getStatus(true) == 0
        } else { //直连 or 蓝牙是从链接中检测
            PrintManager2.getInstance().printer.connection.getStatus(true) == 0
        }
        // Written on the worker thread, then shown through a main-thread refresh that is skipped
        // if the page is no longer loaded.
        hasTicketPrinter = printerConnected
        TaskExecutor.getInstance().postToMain(Runnable {
            if (isLoaded) {
                refreshPrinterView()
            }
        })
    }

    /**
     * Example: ticket printer and scale connected gives a green icon, the connected text and
     * "小票打印机/蓝牙秤". No device gives a yellow icon and an empty name.
     */
    fun refreshPrinterView() {
        if (!isLoaded) {
            return
        }
        val connectOk = hasTicketPrinter || hasLabelPrinter || hasBluetoothScale
        val labels: MutableList<String> = ArrayList()
        if (hasTicketPrinter) {
            labels.add("小票打印机")
        }
        if (hasLabelPrinter) {
            labels.add("标签打印机")
        }
        if (hasBluetoothScale) {
            labels.add("蓝牙秤")
        }
        getBinding().ivPrinterStatus.setImageResource(if (connectOk) R.drawable.common_yes_green else R.drawable.common_close_yellow)
        getBinding().tvPrinterStatus.text = if (connectOk) "已连接" else "未连接"
        getBinding().tvPrinterName.text =
            if (labels.isEmpty()) "" else labels.joinToString("/").trimEnd('/')
    }

    /**
     * Only state 3 counts as a connected ticket printer. The 1 and -1 values from
     * applyPrinterStatus both show it as not connected.
     */
    fun setPrinterState(state: Int) {
        hasTicketPrinter = 3 == state
        refreshPrinterView()
    }

    private fun queryCloudPrinterStatus() {
        //类型7、8不查询云端状态，直接视为在线
        if (7 == SessionManager.getInstance().printConfig.defaultPrinterSetting.cloudPrinter.type
            || 8 == SessionManager.getInstance().printConfig.defaultPrinterSetting.cloudPrinter.type
        ) {
            val printResp = CloudPrintResponse()
            printResp.setCode("200")
            printResp.status = "0200"
            applyPrinterStatus(printResp)
            return
        }
        // Building the query can throw PrintException; its message is turned into a network-error
        // result so the status row still updates.
        try {
            val machineCode =
                SessionManager.getInstance().printConfig.defaultPrinterSetting.cloudPrinter.machineCode
            getNavigator()
                .print(PrinterApi.getInstance().queryPrinter(machineCode))
                .enqueue(object : Callback<CloudPrintResult?> {
                    override fun onFailure(call: Call<CloudPrintResult?>, t: Throwable) {
                        applyPrinterStatus(
                            PrinterApi.getInstance()
                                .defaultNetworkError()
                        )
                    }

                    override fun onResponse(
                        call: Call<CloudPrintResult?>,
                        response: Response<CloudPrintResult?>
                    ) {
                        // A body that cannot be parsed is reported as a generic "failed to get
                        // printer status" error, not thrown out of the callback.
                        try {
                            applyPrinterStatus(
                                PrinterApi.getInstance()
                                    .parseConnectResult(response.body())
                            )
                        } catch (e: Exception) {
                            applyPrinterStatus(
                                PrinterApi.getInstance()
                                    .networkError("获取打印机状态失败，请重试")
                            )
                        }
                    }
                })
        } catch (e: PrintException) {
            val errorMsg = e.message
            applyPrinterStatus(PrinterApi.getInstance().networkError(errorMsg))
        }
    }

    /**
     * Decides how to check the ticket printer. A disabled printer is false right away. With no
     * connect type or default setting, the printer's own ready flag is used. Cloud printers get an
     * async query, and any other type gets a connection check handed to postTask.
     */
    fun refreshPrinterConfig() {
        if (!SessionManager.getInstance()
                .printConfig
                .isEnablePrint //不启用打印
        ) {
            // No view refresh here; refreshAll posts one after its background checks.
            hasTicketPrinter = false
            return
        }
        val connectType = SessionManager
            .getInstance()
            .printConfig
            .printerConnectType
        if (TextUtils.isEmpty(connectType)
            || SessionManager
                .getInstance()
                .printConfig
                .defaultPrinterSetting == null
        ) {
            hasTicketPrinter =
                PrintManager2.getInstance().printer.isReady
            return
        }
        if ("PRINTER_CONNECT_TYPE_CLOUD" == connectType) {
            queryCloudPrinterStatus()
        } else {
            postTask { checkPrinterConnection() }
        }
    }

    //将打印结果应用到回调
    private fun applyPrinterStatus(httpResult: HttpResult?) {
        // Cloud callbacks can land after the view is gone, so the result is dropped when the page
        // is not loaded.
        if (!isLoaded) {
            return
        }
        var state = -1
        // A null result or an errorCode other than "200" marks the ticket printer offline without
        // looking at the status.
        if (httpResult == null) {
            hasTicketPrinter = false
            refreshPrinterView()
            return
        }
        if ("200" != httpResult.errorCode) {
            hasTicketPrinter = false
            refreshPrinterView()
            return
        }
        // The cast assumes every result with errorCode "200" passed here is a CloudPrintResponse.
        val printResp = httpResult as CloudPrintResponse
        val defaultPrinterSetting = ReceiptTextUtils.selectedPrinter
        if ("PRINTER_CONNECT_TYPE_CLOUD" == SessionManager.getInstance().printConfig.printerConnectType
        ) { //云打印机此处单独处理 判断状态码
            // Status "0200" with a selected printer gives 3 (online), any other status gives 1,
            // and "0200" with no selected printer keeps -1. A non-cloud connect type also keeps
            // -1, which setPrinterState treats as not connected.
            if ("0200" == printResp.status) {
                if (defaultPrinterSetting != null) { //当前绑定的打印机不为空
                    state = 3 //设置状态为在线
                }
            } else {
                state = 1
            }
        }
        setPrinterState(state)
    }

    companion object {
        private val TAG: String = CashierHomeSettingFrag::class.java.simpleName
    }
}
