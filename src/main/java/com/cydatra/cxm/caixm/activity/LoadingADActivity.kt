/*
 * Starts a point-of-sale session on this device and opens the main screen once every startup
 * setting has loaded. Sign-in comes from a user passed as JSON in the intent or from a silent
 * token login keyed by the device id. An accepted user then starts six parallel loads: printers,
 * order fee config, stall config, stall view, pay methods and baskets. Each load adds its key to
 * loadingTasks before it runs, and finishLoadingIfReady goes on only when that set is empty.
 * Business errors retry the same load and count failures per key in failCounts, while network
 * errors let the user retry or exit.
 */
package com.cydatra.cxm.caixm.activity

import android.content.Intent
import android.os.Message
import android.text.TextUtils

import app.api.ServiceLocator
import app.checkout.model.PayMethodOption
import app.model2.BasketBean
import app.util2.DialogUtils
import app.util2.JsonUtil2
import app.util2.TaskExecutor

import com.cydatra.cxm.caixm.base.BaseMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.ActivityLoadingAdBinding
import com.cydatra.cxm.caixm.login.AccountSwitchDialog
import com.cydatra.cxm.caixm.login.bean.ContractStatus
import com.cydatra.cxm.caixm.login.bean.LoginOutRequest
import com.cydatra.cxm.caixm.login.bean.PageData
import com.cydatra.cxm.caixm.login.bean.PersonItem
import com.cydatra.cxm.caixm.login.bean.StableLoginUser
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.login.bean.StallFeeConfig
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils

import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class LoadingADActivity : LoginBaseActivity<ActivityLoadingAdBinding>(), BaseMarker {

   companion object

    /**
     * Set only by restoreLoginUser or applyLoginUser and cleared by logoutToLogin;
     * finishLoadingIfReady treats null as a failed start.
     */
    private var loginUser: StableLoginUser? = null
    /**
     * Keys of loads still in flight: string constants, or the message code as a string such as
     * "1025" or "1027". Being a set, re-adding a key on retry leaves one entry.
     */
    private val loadingTasks = mutableSetOf<String>()
    /**
     * Failure count per load key, never reset here; isRetryExceeded reads it before each attempt.
     */
    private val failCounts = hashMapOf<String, Int>()

    override fun initData() {
        // A JSON user passed in the intent is used first, and the token path runs only when it
        // cannot be restored.
        if (intent != null && intent.hasExtra("loginUser")) {
            if (restoreLoginUser()) {
                return
            }
        }
        // When the flag is set, stored login data is wiped before the token check, so the token
        // test below sees the cleared state.
        val needFirstLoginCheck = PreferenceHelper.getAppPreference("needFirstLoginCheck", false) as Boolean
        if (needFirstLoginCheck) {
            PreferenceHelper.clearLoginPrefs()
            PreferenceHelper.removePreference(this, "needFirstLoginCheck")
        }
        if (!TextUtils.isEmpty(PreferenceHelper.getAccessToken())) {
            requestDeviceLogin()
        } else {
            // With no stored token the screen still shows for 2 seconds before going back to
            // login, with no failure toast.
            TaskExecutor.getInstance().postDelayed({ logoutToLogin(false) }, 2000L)
        }
    }

    override fun showSmsVerify() {
        returnToLogin()
    }

    override fun goToLoadConfig() {
        // The role is set on the session user before MainActivity starts, and this screen is
        // finished so back does not return to it.
        val intent = Intent(activity, MainActivity::class.java)
        val user = SessionManager.getInstance().userInfo
        user.updateCurrentRole("stall_cashier")
        activity.startActivity(intent)
        finish()
    }

    /**调用接口，以设备uuid登录,自动登录*/
    private fun requestDeviceLogin() {
        val request = LoginOutRequest()
        val mac = PrinterUtils.getDeviceIdByUUID()
        request.mac = mac
        requestLogin(true, request)
    }

    /**
     * Completion is split: a result calls finishLoadingIfReady, while the key is removed in
     * onResponseNoStatus or handException.
     */
    private fun loadStallConfig() {
        if (isRetryExceeded("HANDLE_GET_STALL_CONFIG")) {
            return
        }
        loadingTasks.add("HANDLE_GET_STALL_CONFIG")
        ServiceLocator.getConfigService().getPosConfig(PrinterUtils.getStallConfigParam()).enqueue(object : BaseCallback<HashMap<String, String>>(true, this@LoadingADActivity) {
            override fun onResponseResult(call: CallHolder?, configMap: HashMap<String, String>) {
                SessionManager.getInstance()
                    .getSessionManage(StallConfigManager::class.java)
                    .updateConfigMap(configMap)
                finishLoadingIfReady()
            }

            override fun handException(errorCode: String, msg: String) {
                // The key is removed before the retry, and the recursive call re-adds it unless
                // the retry limit has been reached.
                loadingTasks.remove("HANDLE_GET_STALL_CONFIG")
                // A 401 goes to the base callback handling, is not counted and is not retried.
                if ("401" == errorCode) {
                    super.handException(errorCode, msg)
                    return
                }
                incrementFailCount(failCounts, "HANDLE_GET_STALL_CONFIG")
                loadStallConfig()
            }

            override fun onNetworkFail(call: CallHolder, t: Throwable) {
                // The key stays registered while the dialog is open, so readiness cannot be
                // reached until the user retries.
                loadingTasks.add("HANDLE_GET_STALL_CONFIG")
                showNetworkErrorDialog { loadStallConfig() }
            }

            override fun onResponseNoStatus() {
                loadingTasks.remove("HANDLE_GET_STALL_CONFIG")
            }
        })
    }

    private fun applyLoginUser(loginUser: StableLoginUser) {
        // A user without a stall cannot use the cashier screens and goes straight back to login.
        if (loginUser.cxmStall == null) {
            returnToLogin()
            return
        }
        this.loginUser = loginUser
        val userInfo = SessionManager.getInstance().userInfo
        userInfo.setLoginUser(loginUser)
        LogUtil.d("LoadingADActivity", "login by token success.")
        // All six loads start at once and may finish in any order; each finisher calls
        // finishLoadingIfReady, so the last one to finish moves on.
        loadPrinterList()
        loadOrderConfig()
        loadStallConfig()
        loadStallView()
        loadPayMethodConfig()
        loadBasketConfig()
    }

    fun handleLoginResponse(lastRequest: LoginOutRequest, loginUser: StableLoginUser) {
        // If the login was not completed, the server returned a list of online accounts to pick
        // from. A deep copy of the request goes to the chooser, so the caller's request is not
        // changed by setting the chosen person id.
        if (loginUser.isLoginFlag) {
            applyLoginUser(loginUser)
        } else {
            val request = GsonUtils.deepCopy(lastRequest)
            // A missing stall gives an account number of 0.
            showStallChooser(loginUser.cxmStall?.accountNum ?: 0, request, loginUser.onLineList)
        }
    }

    fun finishLoadingIfReady() {
        if (loadingTasks.isEmpty()) {
            val user = loginUser
            if (user == null) {
                logoutToLogin(true)
                return
            }
            // Runs once per empty set; the base-class apply runs before handleLogin, which uses
            // the same user.
            super.applyLoginUser(user)
            handleLogin(false, loginUser!!)
        }
    }

    fun requestLogin(isSilent: Boolean, request: LoginOutRequest) {
        // Only a positive stored stall id is sent; 0 or an unparsable value leaves the server to
        // choose.
        val selectStallId = DecimalUtils.toInt(PreferenceHelper.getSelectedStallId())
        if (selectStallId > 0) {
            request.selectStallId = selectStallId
        }
        ServiceLocator.getLoginService().loginByToken(request).enqueue(object : BaseCallback<StableLoginUser>(true, this@LoadingADActivity) {
            override fun onResponseResult(call: CallHolder, loginUser: StableLoginUser?) {
                // A successful response with no body closes the screen without sending the user
                // back to login.
                if (loginUser == null){
                    finish()
                }else handleLoginResponse(request, loginUser)
            }

            override fun handException(errorCode: String, msg: String) {
                // Silent (automatic) logins fail quietly to the login screen; user-started logins
                // show the error first.
                if (isSilent) {
                    logoutToLogin(false)
                    return
                }
                showDialog(errorCode, msg, OnSweetClickListener { logoutToLogin(false) })
            }

            override fun onNetworkFail(call: CallHolder, t: Throwable) {
                // A retry is always non-silent and sends a copy of the request.
                showNetworkErrorDialog{ requestLogin(false, GsonUtils.deepCopy(request) ) }
            }

            override fun onResponseNoStatus() {
                if (!this@LoadingADActivity.isLoadingShowing()) {
                    return
                }
                this@LoadingADActivity.dismissLoading()
            }
        })
    }


    override fun handleMessage(msg: Message): Boolean {
        val what = msg.what
        // A message that arrives after the activity is closing is consumed and ignored.
        if (isFinishing || isDestroyed) {
            return true
        }
        // Keys are compared as strings, so message code 1027 matches the "1027" key set by
        // loadOrderConfig and counted below.
        if (isRetryExceeded(what.toString())) {
            return true
        }
        loadingTasks.remove(what.toString())
        if(1027==what){
            // A true result here is treated as a failure of the order config request: it is
            // counted and the request is sent again.
            if (handleMessageWithFlag(msg, false)) {
                incrementFailCount(failCounts, "1027")
                loadOrderConfig()
                return true
            }
            // Any other message code returns false after its key has been removed, leaving it to
            // the caller.
            val orderConfig = msg.obj as StallFeeConfig
            SessionManager.getInstance().setStallOrderConfig(orderConfig)
            finishLoadingIfReady()
            return true
        }
        return false
    }

    fun logoutToLogin(showFailTip: Boolean) {
        // Clearing the user first makes any later finishLoadingIfReady fall into the logout branch
        // instead of opening the main screen.
        loginUser = null
        if (showFailTip) {
            showToast("获取配置失败，请联系工作人员")
        }
        SessionManager.getInstance().logout()
        returnToLogin()
    }

    fun loadPrinterList() {
        if (isRetryExceeded("1025")) {
            return
        }
        loadingTasks.add("1025")
        ServiceLocator.getConfigService().listPrinterConfigs().enqueue(object : BaseCallback<PageData>(true, this@LoadingADActivity) {
            override fun onResponseResult(call: CallHolder, response: PageData?) {
                // A null page ends the activity outright, like a null login response.
                if (response == null) {
                    finish()
                    return
                }
                // Only the page list is kept.
                SessionManager.getInstance()
                        .getSessionManage(StallConfigManager::class.java).updateSysPrinterList(response.pageList)
                finishLoadingIfReady()
            }

            override fun handException(errorCode: String, msg: String) {
                loadingTasks.remove("1025")
                if ("401" == errorCode) {
                    super.handException(errorCode, msg)
                    return
                }
                incrementFailCount(failCounts, "1025")
                loadPrinterList()
            }

            override fun onNetworkFail(call: CallHolder, t: Throwable) {
                loadingTasks.add("1025")
                showNetworkErrorDialog { loadPrinterList() }
            }

            override fun onResponseNoStatus() {
                loadingTasks.remove("1025")
            }
        })
    }

    fun loadPayMethodConfig() {
        if (isRetryExceeded("HANDLE_GET_PAY_METHOD_CONFIG_LIST")) {
            return
        }
        loadingTasks.add("HANDLE_GET_PAY_METHOD_CONFIG_LIST")
        ServiceLocator.getConfigService().listPayMethods().enqueue(object : ListCallback<PayMethodOption>(true, this@LoadingADActivity) {
            override fun onListResult(call: CallHolder?, items: List<PayMethodOption>?) {
                // A stall with no pay methods cannot take payment, so null or empty ends the
                // session with the failure toast.
                if (items == null || items.isEmpty()) {
                    // 支付方式为空，强制登出
                    logoutToLogin(true)
                    return
                }
                SessionManager.getInstance().getSessionManage(StallConfigManager::class.java)
                    .setPayMethodListConfig(items)
                finishLoadingIfReady()
            }

            override fun handException(errorCode: String, msg: String) {
                loadingTasks.remove("HANDLE_GET_PAY_METHOD_CONFIG_LIST")
                if ("401" == errorCode) {
                    super.handException(errorCode, msg)
                    return
                }
                incrementFailCount(failCounts, "HANDLE_GET_PAY_METHOD_CONFIG_LIST")
                loadPayMethodConfig()
            }

            override fun onNetworkFail(call: CallHolder, t: Throwable) {
                loadingTasks.add("HANDLE_GET_PAY_METHOD_CONFIG_LIST")
                showNetworkErrorDialog { loadPayMethodConfig() }
            }

            override fun onResponseNoStatus() {
                loadingTasks.remove("HANDLE_GET_PAY_METHOD_CONFIG_LIST")
            }
        })
    }

    /**
     * Unlike the other loads, no error is counted or retried here. The key is only released in
     * onResponseNoStatus, which also checks readiness, and onListResult just stores a copy of the
     * list.
     */
    fun loadBasketConfig() {
        if (isRetryExceeded("BASKET_LOADING")) {
            return
        }
        loadingTasks.add("BASKET_LOADING")
        ServiceLocator.getBasketService().listBasket(true).enqueue(object : ListCallback<BasketBean>(true, this@LoadingADActivity) {
            override fun onListResult(call: CallHolder?, result: List<BasketBean>) {
                SessionManager.getInstance().getSessionManage(StallConfigManager::class.java)
                    .stallBasketConfigList = GsonUtils.copyList(result)
            }

            override fun onResponseNoStatus() {
                super.onResponseNoStatus()
                loadingTasks.remove("BASKET_LOADING")
                finishLoadingIfReady()
            }
        })
    }

    /**
     * No retry-limit check here: the limit for key "1027" is checked in handleMessage when the
     * reply message arrives.
     */
    fun loadOrderConfig() {
        loadingTasks.add("1027")
        getLoginPresenter().requestCalculateConfig()
    }

    fun loadStallView() {
        if (isRetryExceeded("HANDLE_GET_STALL_VIEW")) {
            return
        }
        loadingTasks.add("HANDLE_GET_STALL_VIEW")
        ServiceLocator.getConfigService().viewStall().enqueue(object : BaseCallback<ContractStatus>(true, this@LoadingADActivity) {
            override fun onResponseResult(call: CallHolder?, result: ContractStatus) {
                val userInfo = SessionManager.getInstance().userInfo
                userInfo.setStallView(GsonUtils.deepCopy(result))
                finishLoadingIfReady()
            }

            override fun handException(errorCode: String, msg: String) {
                loadingTasks.remove("HANDLE_GET_STALL_VIEW")
                if ("401" == errorCode) {
                    super.handException(errorCode, msg)
                    return
                }
                incrementFailCount(failCounts, "HANDLE_GET_STALL_VIEW")
                loadStallView()
            }

            override fun onNetworkFail(call: CallHolder, t: Throwable) {
                loadingTasks.add("HANDLE_GET_STALL_VIEW")
                showNetworkErrorDialog { loadStallView() }
            }

            override fun onResponseNoStatus() {
                loadingTasks.remove("HANDLE_GET_STALL_VIEW")
            }
        })
    }

    /**
     * Returns true only when a user with a non-empty personId came in the intent; a parse error is
     * logged and makes it return false.
     */
    fun restoreLoginUser(): Boolean {
        val loginUserJson = intent.getStringExtra("loginUser")
        if (!TextUtils.isEmpty(loginUserJson)) {
            try {
                loginUser = JsonUtil2.fromJson(loginUserJson, StableLoginUser::class.java)
            } catch (e: Exception) {
                LogUtil.e("LoadingADActivity", "loginByStall error.", e)
            }
        }
        val isRestoring = loginUser != null && !TextUtils.isEmpty(loginUser?.personId)
        if (isRestoring) {
            // A fresh request carrying the device id is built so the stall chooser can re-send a
            // login if this user is not fully logged in.
            val autoLoginRequest = LoginOutRequest()
            val mac = PrinterUtils.getDeviceIdByUUID()
            autoLoginRequest.mac = mac
            handleLoginResponse(autoLoginRequest, loginUser!!)
        }
        return isRestoring
    }

    /**
     * A null map is ignored; a missing key starts at 1. For example, null becomes 1, then 2 after
     * the next call.
     */
    fun incrementFailCount(count: MutableMap<String, Int>?, type: String) {
        if (count == null) {
            return
        }
        val total = count[type]
        count.put(type, if(total == null)  1 else total + 1)
    }

    /**多摊位点选，登录摊位转换*/
    fun showStallChooser(accountNum: Int, lastRequest: LoginOutRequest?, onLineList: List<PersonItem>?) {
        // A missing request or an empty account list gives nothing to choose from, so it shows a
        // toast and goes back to login.
        if (lastRequest == null || onLineList == null || onLineList.isEmpty()) {
            showToast("登录失败，请重试")
            logoutToLogin(false)
            return
        }
        AccountSwitchDialog(activity, accountNum, onLineList, object : AccountSwitchDialog.AccountSelectListener {
            override fun onAccountSelected(personId: Int) {
                this@LoadingADActivity.showLoading()
                // The chosen person id goes on the saved request, and the login is re-sent
                // non-silently so that errors show a dialog.
                lastRequest.loginOutPersonId = personId
                requestLogin(false, lastRequest)
            }
        }).show()
    }

    /**达到重试上限，再次登录*/
    fun isRetryExceeded(type: String): Boolean {
        // Trace: the first call finds null and runs; failures set the count to 1, 2 and 3, and the
        // call after the third failure sees 3 and logs out. That allows at most three attempts per
        // key.
        val count = failCounts[type]
        if (count != null && count >= 3) {
            logoutToLogin(true)
            return true
        }
        return false
    }

    fun showNetworkErrorDialog(onRetry: () -> Unit) {
        // The left button ends the activity and the right button runs the retry; no load key is
        // removed on either path.
        DialogUtils.showGravityDialog(0x11, activity, "小秘提示", "网络不稳定，请检查网络是否正常", "退出", "重试", object : OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                finish()
            }
        }, object : OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                onRetry()
            }
        })
    }
}
