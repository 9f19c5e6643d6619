/*
 * Runs the landscape main cashier screen, which is kept only while a user is logged in with a
 * non-empty role list. onCreate and onResume check this and otherwise call restartAppWithNewStall,
 * which logs out, opens LoadingADActivity and exits. When the check passes, onCreate either shows
 * the renewal guide for an expired account or requests the remaining stall days. checkRenewDays
 * stores the last prompted day count under "SHOW_RENEWAL_LEFT_DAYS" so the guide is not repeated.
 * Back navigates up inside the nav graph and exits on a second press. Destruction that is not a
 * configuration change finishes the task and exits.
 */
package com.cydatra.cxm.caixm.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import app.action.NoneState
import app.util2.DialogUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.AppEventViewModels
import com.cydatra.cxm.caixm.base.BaseAct
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.manager.WechatInitManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.setting.renew.RenewGuidDialog
import com.cydatra.cxm.caixm.utils.AppActivityManager
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterFactory
import app.cashier.api.LocalConfigStore
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import app.api.ServiceLocator

class MainActivity : BaseAct() {
    /**
     * Set once and never cleared here. It keeps onCreate and onResume from both starting a
     * restart.
     */
    private var isRestarting = false

    /**
     * Holds the time in milliseconds of the last back press that showed the exit toast. Starting
     * at 0 means the first press always shows the toast.
     */
    var lastBackPressTime: Long = 0

    /**
     * Serves as the confirm action of the network-failure dialog. It shows loading and repeats
     * requestRenewInfo.
     */
    private class RetryClickListener(private val activity: MainActivity) : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            activity.showLoading()
            loadRenewInfo(activity)
        }
    }

    // The guide is shown once per range of remaining days, and daily within the last five days.
    fun checkRenewDays(days: Int): Boolean {
        val scannerDriver = PrinterFactory.createScannerDriver()
        val localConfig = scannerDriver.loadConfig("SHOW_RENEWAL_LEFT_DAYS")
        var leftDays = DecimalUtils.toInt(localConfig?.getValue() ?: "")
        var needPopGuide = true
        // days 0 always prompts. Worked cases: days 3 with stored 4 prompts and stores 3. days 12
        // with stored 20 prompts and stores 12, then days 10 with stored 12 does not prompt. days
        // 25 with stored 40 prompts. days 40 never prompts. The stored value changes only when the
        // guide is shown.
        if (days != 0) {
            if (days <= 5) {
                needPopGuide = leftDays != days
            } else if (days <= 15) {
                needPopGuide = !(leftDays <= 15 && leftDays > 5)
            } else needPopGuide = !(days > 30 ||
                    (leftDays <= 30 && leftDays > 15))
        }
        if (needPopGuide) {
            leftDays = days
            val config = LocalConfig()
            config.setKey("SHOW_RENEWAL_LEFT_DAYS")
            config.setValue(leftDays.toString())
            scannerDriver.saveConfig(config)
        }
        return needPopGuide
    }

    /**
     * An expired account with no renew-fee operation gets the guide immediately with 0 days, and
     * no request is made. Every other case asks the server.
     */
    private fun showRenewGuideIfNeeded() {
        if (!SessionManager.getInstance().isRenewFeeOperate() && SessionManager.getInstance()
                .getUserInfo().getLoginUser().isExpireFlag()
        ) {
            RenewGuidDialog(true, 0).showInActivity(this)
        } else {
            requestRenewInfo()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_cashier_main

    override fun initData() {
        // Looks up WechatInitManager in the application's managers map. It then initializes it
        // with the "WX_APP_ID" meta-data value and the application context.
        val manager =
            BaseApplication.getInstance().managers[WechatInitManager::class.java] as WechatInitManager
        manager.initApi(
            MyApplication.getApplication().getMetaData(
                "WX_APP_ID"
            ).toString(), getApplicationContext()
        )
    }

    override fun initViews() {
        // While the shopping cart is refunding or reopening an order, back only posts NoneState on
        // the event bus. It neither navigates nor exits.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!SessionManager.getInstance().getShoppingCart().isOrderRefunding && !SessionManager.getInstance()
                        .getShoppingCart().isOrderReopening
                ) {
                    val controller = Navigation.findNavController(
                        this@MainActivity,
                        R.id.main_container_layout
                    )
                    // On any destination other than mainFragment, back goes one step up the nav
                    // graph and stops there.
                    if (controller.getCurrentDestination() != null) {
                        val currentDestination: NavDestination? = controller.getCurrentDestination()
                        if (currentDestination!!.id != R.id.mainFragment) {
                            controller.navigateUp()
                            return
                        }
                    }
                    // Example: a press at 10000 with last 0 shows the toast and stores 10000. A
                    // press at 11500 is 1500 ms later, so it logs out and exits. A press at 13000
                    // instead would show the toast again.
                    if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                        showToast("再按一次退出程序")
                        lastBackPressTime = System.currentTimeMillis()
                    } else {
                        MyApplication.getApplication().logoutAndRelease(false)
                        AppActivityManager.getInstance().exitApp()
                    }
                } else EventBusHelper.getInstance().post(NoneState())
            }
        })
    }

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key event is published to the app event view model first. ENTER, both down and up,
        // is then consumed, so it never reaches the views.
        AppEventViewModels.getAppEventViewModel().getKeyEvent().setValue(event)
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    fun requestRenewInfo() {
        // An empty result means no renewal is needed. It also clears the stored day count, so the
        // next non-empty result starts fresh. Negative days are clamped to 0, which checkRenewDays
        // always treats as a prompt. Because of the && short-circuit, the stored count is neither
        // read nor updated during a renew-fee operation.
        ServiceLocator.getApiService().getStallLeftDay().enqueue(object :
            BaseCallback<String>(true, this@MainActivity) {
            override fun onResponseResult(call: CallHolder, result: String) {
                val localContract = SessionManager.getInstance().getLocalContract()
                localContract.setNeedRenew(!TextUtils.isEmpty(result))
                localContract.setRenewDay(result)
                if (TextUtils.isEmpty(result)) {
                    val scannerDriver: LocalConfigStore = PrinterFactory.createScannerDriver()
                    scannerDriver.removeConfig("SHOW_RENEWAL_LEFT_DAYS")
                    return
                }
                val day = DecimalUtils.toInt(result)
                val days = if (day < 0) 0 else day
                if (!SessionManager.getInstance()
                        .isRenewFeeOperate() && MainActivity.shouldShowRenewGuide(
                        this@MainActivity,
                        days
                    )
                ) {
                    RenewGuidDialog(
                        SessionManager.getInstance().getUserInfo().getLoginUser().isExpireFlag(),
                        days
                    ).showInActivity(this@MainActivity)
                }
            }

            // Business errors are only logged, and no guide or dialog is shown.
            override fun handException(errorCode: String, msg: String) {
                LogUtil.w("MainActivity", "handException errorCode: $errorCode, msg: $msg")
            }

            override fun onNetworkFail(netErrorCode: String, errorMsg: String) {
                LogUtil.w("MainActivity", "onNetworkFail netErrorCode: $netErrorCode, errorMsg: $errorMsg")
                // The dialog's confirm button retries through RetryClickListener.
                DialogUtils.showRightButtonDialog(
                    this@MainActivity,
                    "小秘提示",
                    "网络不稳定，请重试",
                    "确认",
                    RetryClickListener(this@MainActivity)
                )
            }

            public override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    fun restartAppWithNewStall() {
        // Repeated calls return at once after the first. logoutAndRelease runs before
        // LoadingADActivity starts. If either step throws, the error is only logged, and exitApp
        // still runs.
        if (isRestarting) return
        isRestarting = true

        try {
            MyApplication.getApplication().logoutAndRelease(false)
            startActivity(Intent(this, LoadingADActivity::class.java))
        } catch (e: Exception) {
            LogUtil.e("restartAppWithNewStall", "goto login fail.", e)
        }
        AppActivityManager.getInstance().exitApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)

        // Uses the same login and role test as onResume. A user without roles is sent to
        // restartAppWithNewStall instead of seeing renewal checks.
        if (SessionManager.getInstance().isLogin &&
            (SessionManager.getInstance().getUserInfo().getLoginUser().getRoles() != null) &&
            !SessionManager.getInstance().getUserInfo().getLoginUser().getRoles().isEmpty()
        ) {
            showRenewGuideIfNeeded()
        } else restartAppWithNewStall()
    }

    override fun onDestroy() {
        Log.d("MainActivity", "onDestroy.")
        super.onDestroy()
        // Unless the screen is being recreated, finishing the affinity, logging out and exiting
        // run on a background thread after super.onDestroy().
        if (isChangingConfigurations) return
        Thread { exitApp(this@MainActivity) }.start()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        Log.d("MainActivity", "onNewIntent.")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 99 re-broadcasts the result locally under the storage-permission action.
        // Code 98 is only logged, and any other code is left to super.
        if (99 == requestCode) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent(
                    "com.cydatra.cxm.app.system.permission.result.storage"
                )
            )
        } else if (98 == requestCode) {
            LogUtil.d("MainActivity", "PERMISSION_RESULT_CONNECT_BT.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the session check on every resume, so a logout elsewhere is caught when the
        // screen returns. isRestarting keeps this from duplicating a restart already begun in
        // onCreate.
        if (!SessionManager.getInstance().isLogin() ||
            (SessionManager.getInstance().getUserInfo().getLoginUser().getRoles() == null) ||
            SessionManager.getInstance().getUserInfo().getLoginUser().getRoles().isEmpty()
        ) {
            restartAppWithNewStall()
        }
    }

    companion object {
        /**
         * Besides answering, this saves the new day count whenever it returns true.
         */
        fun shouldShowRenewGuide(activity: MainActivity, currentDays: Int): Boolean {
            return activity.checkRenewDays(currentDays)
        }

        fun loadRenewInfo(activity: MainActivity) {
            activity.requestRenewInfo()
        }

        /**
         * Called on the background thread from onDestroy. A failure in finishAffinity is logged,
         * and logout and exitApp still run.
         */
        fun exitApp(activity: MainActivity) {
            try {
                ActivityCompat.finishAffinity(activity)
            } catch (e: Exception) {
                Log.e("MainActivity", "finishAffinity error.", e)
            }
            MyApplication.getApplication().logoutAndRelease(false)
            AppActivityManager.getInstance().exitApp()
        }
    }
}
