/*
 * Drives a password login screen and the choices that follow it. The stored username is put back
 * into the form, and a privacy-consent flag is kept in preferences. The login button, or the
 * keyboard's Done key, checks that flag, trims the inputs and sends them to listAccountStalls. The
 * reply leads to SMS validation, an error, a direct login or a company picker. loginWithStall may
 * then ask the user to pick an online account to log out and retry, and success goes through a
 * role check. Three fields carry state between calls: mac is set before SMS navigation needs it,
 * needFirstLogin is set by showSmsCheck and cleared on the next delayed recheck, and
 * versionChecked makes the version check run only once.
 */
package com.cydatra.cxm.caixm.login

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.api.ServiceLocator
import app.util2.Base64Utils
import app.util2.TaskExecutor
import app.util2.hide
import app.util2.navigateSafely
import app.util2.show
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.activity.login.SelectCompanyDialog
import com.cydatra.cxm.caixm.activity.privacy.PrivacyContentDialog
import com.cydatra.cxm.caixm.base.BaseMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.LayoutLoginByPwdBinding
import com.cydatra.cxm.caixm.login.bean.LoginRequest
import com.cydatra.cxm.caixm.login.bean.LoginState
import com.cydatra.cxm.caixm.login.bean.PersonItem
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.login.bean.StableLoginUser
import com.cydatra.cxm.caixm.login.bean.StallRelation
import com.cydatra.cxm.caixm.login.bean.UpdateInfo
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PhoneValidator
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import login.LoginCallback

class LoginByPwdFragment : LoginBaseFragment<LayoutLoginByPwdBinding>(), BaseMarker {

    companion object

    /**
     * Filled by submitLogin and read by showSmsCheck, which refuses to navigate while it is null
     * or empty.
     */
    private var mac: String? = null

    private var passwordVisible = false

    /**
     * Kept so onDestroyView can detach the same watcher instance from the password field.
     */
    private var textWatcher: TextWatcher? = null

    /** 隐私协议是否已阅读同意 */
    private var privacyAgreed = false

    /** 版本更新是否已检测 */
    private var versionChecked = false

    /** 短信验证流程是否已启动 */
    private var needFirstLogin = false

    /**
     * bindListeners runs first because its refreshPrivacyCheckbox call loads privacyAgreed from
     * preferences before the version-check decision on the next line.
     */
    override fun onInitData() {
        bindListeners()
        if (privacyAgreed) checkAppVersion()

        // Focus jumps to the password field only when the stored name passes PhoneValidator, so an
        // empty or non-phone name leaves focus where it is.
        val username = PreferenceHelper.getPreference(context, "username", "") as String
        binding.usernameInput.setText(username)
        if (!TextUtils.isEmpty(username) && PhoneValidator.isValidPhone(username)) {
            focusField(1)
        }
    }

    fun bindListeners() {
        binding.usernameInput.setOnClickListener(clickListener)
        binding.passwordInput.setOnClickListener(clickListener)

        binding.passwordMaskIcon.setOnClickListener { view -> togglePasswordClick(view) }

        binding.passwordInput.setOnEditorActionListener { view, actionId, event ->
            onEditorDone(view, actionId, event)
        }
        // Shows the eye icon only while the trimmed password is non-empty, so a field of just
        // spaces still hides it.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val value = s.toString().trim()
                if (TextUtils.isEmpty(value)) {
                    binding.passwordMaskIcon.hide()
                } else {
                    binding.passwordMaskIcon.show()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.passwordInput.addTextChangedListener(watcher)
        textWatcher = watcher

        binding.passwordInput.addTextChangedListener(watcher)
        binding.loginText.setOnClickListener { view -> onLoginClick(view) }
        refreshPrivacyCheckbox()
        binding.privacyIcon.setOnClickListener { view -> showPrivacyPolicy(view) }
        binding.privacyText1.setOnClickListener { view -> showPrivacyPolicyAlt(view) }
        binding.privacyText2.setOnClickListener { view -> showPrivacyAgreement(view) }
        binding.privacyText4.setOnClickListener { view -> showUserAgreement(view) }
        binding.gotoSmsLoginText.setOnClickListener { view -> openSmsLogin(view) }
        binding.gotoResetPwdText.setOnClickListener { view -> openResetPassword(view) }
    }

    /**
     * Routes taps on either input to focusField, choosing the field by view id.
     */
    var clickListener = View.OnClickListener { view -> onFieldFocusClick(view) }

    /**
     * Index 0 is the username and 1 the password; any other index does nothing.
     */
    fun focusField(index: Int) {
        when (index) {
            0 -> {
                binding.usernameInput.setFocusable(true)
                binding.usernameInput.requestFocus()
            }
            1 -> {
                binding.passwordInput.setFocusable(true)
                binding.passwordInput.requestFocus()
            }
        }
    }

    /**
     * Before leaving, the password is cleared and masking is restored, and only the trimmed
     * username travels on as "loginName". Nothing happens while isActive() returns true.
     */
    fun navigateTo(actionId: Int) {
        if (isActive()) return
        binding.passwordInput.setText("")
        passwordVisible = false
        updatePasswordVisibility()
        val nav = findNavController()
        val bundle = Bundle()
        bundle.putString("loginName", binding.usernameInput.text.toString().trim())
        nav.navigate(actionId, bundle)
    }

    /**
     * Switches the input type between visible and masked password variations and swaps the eye
     * icon to match.
     */
    fun updatePasswordVisibility() {
        if (passwordVisible) {
            binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            binding.passwordMaskIcon.setImageResource(R.drawable.icon_eye_open)
        } else {
            binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            binding.passwordMaskIcon.setImageResource(R.drawable.icon_eye_close)
        }
    }

    /**
     * Opened with a null callback, unlike the privacy dialogs that pass callback.
     */
    private fun showUserAgreement(view: View) {
        PrivacyContentDialog(
            "用户协议及隐私政策",
            "https://www.vendor.example/user-agreement.html?app=vendor",
            requireActivity(), null
        ).showInActivity(requireActivity())
    }

    private fun openSmsLogin(view: View?) {
        navigateTo(R.id.action_login_to_sms_login)
    }

    private fun openResetPassword(view: View?) {
        navigateTo(R.id.action_login_to_reset_pwd)
    }

    private fun togglePasswordClick(view: View?) {
        passwordVisible = !passwordVisible
        updatePasswordVisibility()
    }

    /**
     * Only IME_ACTION_DONE starts a login. Because false is returned for every action, the event
     * is never reported as consumed.
     */
    private fun onEditorDone(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            checkPrivacyThenLogin()
        }
        return handled
    }

    private fun onLoginClick(view: View?) {
        checkPrivacyThenLogin()
    }

    private fun showPrivacyPolicy(view: View?) {
        PrivacyContentDialog(
            "用户协议及隐私政策",
            "https://www.vendor.example/privacy.html?app=vendor",
            requireActivity(), callback
        ).showInActivity(requireActivity())
    }

    private fun showPrivacyPolicyAlt(view: View?) {
        PrivacyContentDialog(
            "用户协议及隐私政策",
            "https://www.vendor.example/privacy.html?app=vendor",
            requireActivity(), callback
        ).showInActivity(requireActivity())
    }

    private fun showPrivacyAgreement(view: View?) {
        PrivacyContentDialog(
            "用户协议及隐私政策",
            "https://www.vendor.example/privacy-agreement.html?app=vendor",
            requireActivity(), null
        ).showInActivity(requireActivity())
    }

    /**
     * Trimming drops every char at or below ' ', covering spaces and control chars. The username
     * is checked first, so with both fields empty the phone-number prompt is the one shown.
     */
    fun attemptLogin() {
        val username = binding.usernameInput.text.toString().trim { it <= ' ' }
        val password = binding.passwordInput.text.toString().trim { it <= ' ' }
        when {
            TextUtils.isEmpty(username) -> {
                showTip("请输入手机号")
            }
            TextUtils.isEmpty(password) -> {
                showTip("请输入密码")
            }
            else -> {
                showMessage("登录中...")
                submitLogin(username, password)
            }
        }
    }

    /**
     * This returns early while isActive() is true, unless the SMS flow has set needFirstLogin,
     * which lets recheckInputs get past the guard.
     */
    private fun checkPrivacyThenLogin() {
        if (!needFirstLogin && isActive()) return

        // Login goes ahead only when the stored consent value is exactly "1". Otherwise the
        // privacy dialog is shown with callback and no request is sent.
        if ("1" == PreferenceHelper.getPreference(context, "CONFIG_PRIVACY_SELECT", "") as String) {
            attemptLogin()
        } else {
            PrivacyContentDialog(
                "用户协议及隐私政策",
                "https://www.vendor.example/privacy.html?app=vendor",
                requireActivity(), callback
            ).showInActivity(requireActivity())
        }
    }

    /**
     * The checkbox is refreshed because consent may have changed while the screen was away.
     * recheckInputs is posted 800 ms later.
     */
    override fun onResume() {
        super.onResume()
        refreshPrivacyCheckbox()
        TaskExecutor.getInstance().postDelayed({ recheckInputs() }, 800L)
    }

    /**
     * Works only after showSmsCheck has run. With both fields filled and isSwitchStallSms set, the
     * flag is cleared before logging in again, so it fires once. needFirstLogin is reset whatever
     * the outcome, so later resumes do nothing.
     */
    fun recheckInputs() {
        if (!needFirstLogin) return
        val username = binding.usernameInput.text.toString().trim { it <= ' ' }
        val password = binding.passwordInput.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            if (SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).isSwitchStallSms) {
                SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).isSwitchStallSms = false
                checkPrivacyThenLogin()
            }
        }
        needFirstLogin = false
    }

    /**
     * loginMode is "1". password and pwd carry the same value: the password with a fixed suffix
     * appended, then encoded with Base64Utils. The device id also goes into the mac field, falling
     * back to "" in the body.
     */
    fun submitLogin(username: String, password: String) {
        val body = LoginRequest()
        body.loginMode = "1"
        body.phone = username
        body.model = PrinterUtils.getDeviceModel()
        body.password = Base64Utils.encode("$password${"PASSWORD_SALT"}")
        body.pwd = body.password
        mac = PrinterUtils.getDeviceIdByUUID()
        body.mac = mac ?: ""
        requestLoginState(body)
    }

    /**
     * firstLogin is checked before the stall list. For example, one stall with stallId 7 logs
     * straight into 7, zero stalls shows a toast, and two or more open the company picker.
     */
    fun requestLoginState(body: LoginRequest) {
        ServiceLocator.getLoginService().listAccountStalls(body)
            .enqueue(object : BaseCallback<LoginState>(true, this) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
                override fun onResponseResult(call: CallHolder, result: LoginState) {
                    when {
                        result.firstLogin -> showSmsCheck()
                        result.stallRelationVOS.isEmpty() -> showToast("账号未找到商行信息，请联系管理员")
                        result.stallRelationVOS.size == 1 -> {
                            showMessage("登录中...")
                            loginWithStall(body, result.stallRelationVOS[0].stallId)
                        }
                        else -> pickCompany(result.stallRelationVOS, body)
                    }
                }
            })
    }

    /**
     * The stall picked in the dialog feeds loginWithStall with the same request body.
     */
    private fun pickCompany(stallList: List<StallRelation>, body: LoginRequest) {
        SelectCompanyDialog(
            requireContext(),
            stallList,
            object : LoginCallback {
                override fun onResult(companyInfo: StallRelation) {
                    showMessage("登录中...")
                    loginWithStall(body, companyInfo.stallId)
                }
            }
        ).showWithView(binding.root, requireActivity())
    }

    /**
     * selectStallId is written into the shared body, so the later retry path can read it back.
     */
    private fun loginWithStall(body: LoginRequest, stallId: Int) {
        body.selectStallId = stallId
        ServiceLocator.getLoginService().login(body)
            .enqueue(object : BaseCallback<StableLoginUser>() {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
                override fun onResponseResult(call: CallHolder, result: StableLoginUser) {
                    // A reply without cxmStall is shown as a wrong account or password.
                    if (result.cxmStall == null) {
                        showTip("账号或密码错误！")
                        return
                    }
                    // When isLoginFlag is false, the user must choose from onLineList before a
                    // retry. The body is deep-copied through Gson, so setting loginOutPersonId on
                    // the copy leaves the original untouched.
                    if (result.isLoginFlag) {
                        applyLoginUser(result)
                    } else {
                        val retryBody = GsonUtils.deepCopy(body)
                        retryBody.selectStallId = stallId
                        pickAccount(result.cxmStall.getAccountNum(), retryBody, result.onLineList)
                    }
                }
            })
    }

    /**
     * A null or empty online list ends the flow with a "login failed, please retry" toast.
     */
    private fun pickAccount(
        accountNum: Int,
        body: LoginRequest,
        onlineList: List<PersonItem>?
    ) {
        if (onlineList == null || onlineList.isEmpty()) {
            showToast("登录失败，请重试")
            return
        }
        AccountSwitchDialog(requireActivity(), accountNum, onlineList, object : AccountSwitchDialog.AccountSelectListener {
            override fun onAccountSelected(personId: Int) {
                showLoading()
                body.loginOutPersonId = personId
                // selectStallId was set just before this dialog opened, so the 0 fallback covers
                // only a missing value. The retry runs loginWithStall again, so another
                // isLoginFlag of false brings the dialog back.
                loginWithStall(body, body.selectStallId ?: 0)
            }
        }).show()
    }

    /**
     * checkRoles can stop the login. A first-login user still goes to SMS validation here;
     * everyone else gets onLoginSuccess and then handleLoginResult(true, user), in that order.
     */
    private fun applyLoginUser(user: StableLoginUser) {
        if (!checkRoles(user)) return
        if (user.isFirstLogin) {
            showSmsCheck()
        } else {
            onLoginSuccess(user)
            handleLoginResult(true, user)
        }
    }

    /**
     * needFirstLogin is set and "needFirstLoginCheck" is persisted even when navigation then
     * fails. Both the trimmed username and mac must be non-empty; if mac was never filled, the
     * "please exit and retry" toast is shown instead.
     */
    override fun showSmsCheck() {
        needFirstLogin = true
        PreferenceHelper.putPreference(requireContext(), "needFirstLoginCheck", true)
        val username = binding.usernameInput.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(mac)) {
            findNavController().navigateSafely(
                R.id.action_login_to_sms_validate,
                Bundle().apply {
                    putString("loginName", username)
                    putString("mac", mac)
                    putBoolean("loginByPwd", true)
                }
            )
        } else {
            showToast("请退出后重试")
        }
    }

    /**
     * versionChecked is set before the request, so a later setPrivacyAgreed(true) does not send a
     * second check.
     */
    fun checkAppVersion() {
        versionChecked = true
        ServiceLocator.getAppService()
            .checkVersion(1)
            .enqueue(object : BaseCallback<UpdateInfo>(false, null) {
                override fun onResponseResult(held: CallHolder?, result: UpdateInfo) {
                    var forceUpdate = result.isForceShow
                    // The reply may arrive after the fragment is detached, when requireActivity
                    // would throw.
                    if (!isAdded) return
                    val intent = requireActivity().intent
                    // A true "forbiddenForceShowAppVersion" extra on the launching intent turns
                    // off forced display, but a forced upgrade still shows.
                    if (intent != null && intent.getBooleanExtra("forbiddenForceShowAppVersion", false)) {
                        forceUpdate = false
                    }
                    // Nothing is shown unless the reply asks for a forced upgrade or a forced
                    // display.
                    if (!result.isForceUpgrade && !forceUpdate) return
                    showLoginResult(forceUpdate, result)
                }
                // Network and server failures of the version check are dropped without any
                // message.
                override fun onNetworkFail(code: String?, msg: String?) {}
                override fun handException(code: String?, msg: String?) {}
            })
    }

    /**
     * Agreeing stores "1" and triggers the first version check; declining removes the key, so the
     * login checks read it as not agreed.
     */
    fun setPrivacyAgreed(agree: Boolean) {
        if (agree) {
            PreferenceHelper.putPreference(context, "CONFIG_PRIVACY_SELECT", "1")
            if (!versionChecked) checkAppVersion()
        } else {
            PreferenceHelper.removePreference(context, "CONFIG_PRIVACY_SELECT")
        }
        refreshPrivacyCheckbox()
    }

    /**
     * Both the privacyAgreed field and the radio icon come from the stored value, so they always
     * agree after this call.
     */
    fun refreshPrivacyCheckbox() {
        val agreed = "1" == PreferenceHelper.getPreference(context, "CONFIG_PRIVACY_SELECT", "") as String
        privacyAgreed = agreed
        binding.privacyIcon.setImageResource(
            if (agreed) R.drawable.ridio_check else R.drawable.ridio_uncheck
        )
    }
    private fun onFieldFocusClick(v: View) {
        when (v.id) {
            R.id.et_login_username -> focusField(0)
            R.id.etPassword -> focusField(1)
        }
    }

    /**
     * The primary action records consent and the secondary action withdraws it, both through
     * setPrivacyAgreed.
     */
    override fun onPrimaryAction() {
        setPrivacyAgreed(true)
    }

    override fun onSecondaryAction() {
        setPrivacyAgreed(false)
    }

    /**
     * The watcher is removed before super.onDestroyView, while binding can still be reached.
     */
    override fun onDestroyView() {
        val w = textWatcher
        if (w != null) {
            binding.passwordInput.removeTextChangedListener(w)
        }
        super.onDestroyView()
    }
}
