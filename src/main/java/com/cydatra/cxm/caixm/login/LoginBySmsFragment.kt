/*
 * Drives phone-and-SMS-code login: it requests a code, runs a 60-second resend countdown, then
 * logs in through up to three service calls. A login attempt first needs the stored privacy flag
 * to equal "1", then builds a request that lists the account's stalls. With one stall it logs in
 * directly, with several it asks the user to pick one first, and a result that is not yet accepted
 * opens an account picker before retrying the same stall. The countdown is a chain of handler
 * messages with what = 99, each of which ends up back in tickCountdown.
 */
package com.cydatra.cxm.caixm.login

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.api.ServiceLocator
import app.util2.navigateSafely
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.activity.login.SelectCompanyDialog
import com.cydatra.cxm.caixm.activity.privacy.PrivacyContentDialog
import com.cydatra.cxm.caixm.base.BaseMarker
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.LayoutLoginBySmsBinding
import com.cydatra.cxm.caixm.login.bean.LoginRequest
import com.cydatra.cxm.caixm.login.bean.LoginState
import com.cydatra.cxm.caixm.login.bean.PersonItem
import com.cydatra.cxm.caixm.login.bean.SmsRequest
import com.cydatra.cxm.caixm.login.bean.StableLoginUser
import com.cydatra.cxm.caixm.login.bean.StallRelation
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.SharedPrefsUtil
import login.LoginCallback

/**
 * Gets binding, dialogs, loading helpers and the handler from LoginBaseFragment; handleMessage
 * below receives that handler's messages.
 */
class LoginBySmsFragment : LoginBaseFragment<LayoutLoginBySmsBinding>(), BaseMarker {

    /**
     * Stays null until loginWithCode runs, so showSmsCheck refuses to navigate before a login
     * attempt has been made.
     */
    private var mac: String? = null
    /**
     * Seconds left before a new code may be sent; a value of zero or less ends the countdown on
     * the next tick.
     */
    private var countdownSeconds = 0

    private var privacyChecked = false

    /**
     * Shared by both input fields, but only acts when the tapped view is the username field, which
     * it makes focusable and focuses.
     */
    var clickListener: View.OnClickListener = View.OnClickListener { v: View ->
        val id = v.id
        if (R.id.et_login_username == id) {
            binding.etLoginUsername.setFocusable(true)
            binding.etLoginUsername.requestFocus()
        }
    }

    /**
     * Prefills the phone field from the "loginName" argument, or leaves it empty when the argument
     * or the bundle is missing.
     */
    override fun onInitData() {
        bindClickListeners()
        val loginName: String = arguments?.getString("loginName", "") ?: ""
        binding.etLoginUsername.setText(loginName)
    }

    /**
     * Both fields are trimmed of every character up to and including space, so input made only of
     * blanks counts as empty and stops here with a tip.
     */
    private fun validateAndLogin() {
        val phone: String = binding.etLoginUsername.text.toString().trim { it <= ' ' }
        val code: String = binding.etSmsCode.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(phone)) {
            showTip("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(code)) {
            showTip("请输入验证码")
            return
        }
        showMessage("登录中...")
        loginWithCode(phone, code)
    }

    /**
     * Does nothing while isActive is set. Agreeing in the privacy dialog only stores the flag, so
     * the user has to trigger login again afterwards.
     */
    private fun attemptLogin() {
        if (isActive) return
        val configPrivacySelect: String =
            PreferenceHelper.getPreference(context, "CONFIG_PRIVACY_SELECT", "") as String
        if ("1" != configPrivacySelect) {
            PrivacyContentDialog(
                "用户协议及隐私政策",
                "https://www.vendor.example/privacy.html?app=mobile",
                requireActivity(),
                callback
            ).showInActivity(requireActivity())
            return
        }
        validateAndLogin()
    }

    /**
     * The countdown starts only once the send succeeds, so the send button stays enabled while the
     * request is in flight.
     */
    private fun sendSmsCode(phone: String) {
        showLoading()
        ServiceLocator.getLoginService()
            .sendCode(SmsRequest(phone, "login"))
            .enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this@LoginBySmsFragment) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                    showToast("短信发送成功")
                    startCountdown()
                }
            })
    }

    /**
     * Removing pending message 99 first keeps a restart from leaving two tick chains running,
     * which would count down twice as fast. The send time is also saved under
     * "config_send_sms_login".
     */
    private fun startCountdown() {
        countdownSeconds = 60
        handler.removeMessages(99)
        SharedPrefsUtil.put(
            requireContext(),
            "config_send_sms_login",
            System.currentTimeMillis()
        )
        binding.tvSendSms.isEnabled = false
        binding.tvSendSms.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.gray_text_color_1)
        )
        // This label holds only the text, and the changing number is shown in tvSmsTimer.
        binding.tvSendSms.text = "秒后重新发送"
        tickCountdown()
    }

    /**
     * Stops any pending tick and restores the button's enabled state, color and label, then clears
     * the number.
     */
    private fun resetSendButton() {
        handler.removeMessages(99)
        binding.tvSendSms.isEnabled = true
        binding.tvSendSms.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_color)
        )
        binding.tvSendSms.text = "发送验证码"
        binding.tvSmsTimer.text = ""
    }

    /**
     * Example: starting at 60, the first call shows 59 at once and posts a tick for one second
     * later, so 0 appears after 59 seconds. The tick after that finds 0 and resets the button,
     * about 60 seconds after sending.
     */
    private fun tickCountdown() {
        if (countdownSeconds <= 0) {
            countdownSeconds = 0
            cancelCountdown()
            resetSendButton()
            return
        }
        countdownSeconds--
        binding.tvSmsTimer.text = countdownSeconds.toString()
        val m: Message = Message.obtain()
        m.what = 99
        m.arg1 = countdownSeconds
        handler.sendMessageDelayed(m, 1000)
    }

    /**
     * Needs an active session and a non-empty phone and mac, then passes both to the SMS
     * validation screen as "loginName" and "mac".
     */
    override fun showSmsCheck() {
        if (!checkLoginStatus()) return
        val phone: String = binding.etLoginUsername.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(mac)) {
            showToast("请退出后重试")
            return
        }
        findNavController().navigateSafely(
            R.id.action_login_to_sms_validate,
            Bundle().apply {
                putString("loginName", phone)
                putString("mac", mac)
            }
        )
    }

    /**
     * Saves the agreement flag; onSecondaryAction below removes it, and both then redraw the
     * checkbox.
     */
    override fun onPrimaryAction() {
        setPrivacyAgreed(true)
    }

    override fun onSecondaryAction() {
        setPrivacyAgreed(false)
    }

    private fun checkLoginStatus(): Boolean {
        if (!SessionManager.getInstance().isLogin) {
            showTip("操作超时，请重新登录")
            return false
        }
        return true
    }

    private fun cancelCountdown() {
        handler.removeMessages(99)
    }

    /**
     * While the fragment is not loaded a tick is consumed without being handled, and because no
     * follow-up message is posted the countdown stops there.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (!isLoaded) return true
        if (99 == msg.what) {
            tickCountdown()
            return true
        }
        return false
    }

    /**
     * Writes the chosen stall into the request that is passed in, so a later retry with
     * request.selectStallId reuses it. A missing cxmStall means the credentials were rejected.
     */
    private fun loginWithStall(request: LoginRequest, stallId: Int?) {
        request.selectStallId = stallId
        ServiceLocator.getLoginService()
            .login(request)
            .enqueue(object : BaseCallback<StableLoginUser>() {
                override fun onResponseResult(call: CallHolder, result: StableLoginUser) {
                    if (result.cxmStall == null) {
                        showTip("账号或验证码错误！")
                        return
                    }
                    if (result.isLoginFlag) {
                        handleLoginResult(result)
                    } else {
                        // A copy, not the caller's request, goes to the account dialog, so the
                        // loginOutPersonId set there lands on the copy.
                        val copy = GsonUtils.deepCopy(request)
                        copy.selectStallId = stallId
                        showAccountSelectDialog(
                            result.cxmStall!!.accountNum,
                            copy,
                            result.onLineList
                        )
                    }
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    private fun bindClickListeners() {
        // Sending a code needs only a non-empty trimmed phone and does not check the privacy flag.
        binding.tvSendSms.setOnClickListener { v: View? ->
            val phone: String = binding.etLoginUsername.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(phone)) {
                showTip("请输入手机号")
                return@setOnClickListener
            }
            sendSmsCode(phone)
        }
        binding.etLoginUsername.setOnClickListener(clickListener)
        binding.etSmsCode.setOnClickListener(clickListener)
        // Returns false, so the IME handles the action normally after login is attempted.
        binding.etSmsCode.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptLogin()
            }
            false
        }
        binding.tvLogin.setOnClickListener { v: View? -> attemptLogin() }
        refreshPrivacyCheckbox()
        // This icon and tvPrivacyText1 open the dialog with the fragment's callback, while
        // tvPrivacyText2 and tvPrivacyText4 below pass null.
        binding.ivPrivacy.setOnClickListener { _: View? ->
            PrivacyContentDialog(
                "用户协议及隐私政策",
                "https://www.vendor.example/privacy.html?app=mobile",
                requireActivity(),
                callback
            ).showInActivity(requireActivity())
        }
        binding.tvPrivacyText1.setOnClickListener { _: View? ->
            PrivacyContentDialog(
                "用户协议及隐私政策",
                "https://www.vendor.example/privacy.html?app=mobile",
                requireActivity(),
                callback
            ).showInActivity(requireActivity())
        }
        binding.tvPrivacyText2.setOnClickListener { _: View? ->
            PrivacyContentDialog(
                "用户协议及隐私政策",
                "https://www.vendor.example/privacy-agreement.html?app=mobile",
                requireActivity(),
                null
            ).showInActivity(requireActivity())
        }
        binding.tvPrivacyText4.setOnClickListener { _: View? ->
            PrivacyContentDialog(
                "用户协议及隐私政策",
                "https://www.vendor.example/user-agreement.html?app=mobile",
                requireActivity(),
                null
            ).showInActivity(requireActivity())
        }
        // Switching to password login pops this screen off the back stack instead of navigating
        // forward.
        binding.tvGotoLoginByPwd.setOnClickListener { _: View? ->
            findNavController().navigateUp()
        }
    }

    /**
     * Branches on the size of stallRelationVOS: none shows a message, exactly one logs in with
     * stallRelationVOS[0] straight away, and several open the company picker.
     */
    private fun requestLogin(request: LoginRequest) {
        ServiceLocator.getLoginService()
            .listAccountStalls(request)
            .enqueue(object : BaseCallback<LoginState>(true, this@LoginBySmsFragment) {
                override fun onResponseResult(call: CallHolder, result: LoginState) {
                    if (result.stallRelationVOS.isEmpty()) {
                        showToast("账号未找到商行信息，请联系管理员")
                    } else if (result.stallRelationVOS.size == 1) {
                        showMessage("登录中...")
                        loginWithStall(request, result.stallRelationVOS[0].stallId)
                    } else {
                        showCompanySelectDialog(result.stallRelationVOS, request)
                    }
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }


    /**
     * A null or empty online list makes it impossible to choose an account, so the attempt ends
     * with a toast. Otherwise a selection stores the person id and repeats the login for the same
     * stall.
     */
    private fun showAccountSelectDialog(
        accountNum: Int,
        request: LoginRequest,
        list: MutableList<PersonItem>?
    ) {
        if (list == null || list.isEmpty()) {
            showToast("登录失败，请重试")
            return
        }
        AccountSwitchDialog(
            requireActivity(),
            accountNum,
            list,
            object : AccountSwitchDialog.AccountSelectListener {
                override fun onAccountSelected(personId: Int) {
                    showLoading()
                    request.loginOutPersonId = personId
                    loginWithStall(request, request.selectStallId)
                }
            })
            .show()
    }

    /**
     * The device id is read here and kept in mac for showSmsCheck; a null id is sent as an empty
     * string.
     */
    private fun loginWithCode(phone: String, code: String) {
        val request = LoginRequest()
        request.loginMode = "2"
        request.phone = phone
        request.model = PrinterUtils.getDeviceModel()
        request.code = code
        request.systemType = 1
        mac = PrinterUtils.getDeviceIdByUUID()
        request.mac = mac ?: ""
        requestLogin(request)
    }

    /**
     * Stops if checkRoles rejects the user; otherwise runs the success hook, then the base class's
     * two-argument handleLoginResult with false.
     */
    private fun handleLoginResult(user: StableLoginUser) {
        if (!checkRoles(user)) return
        onLoginSuccess(user)
        handleLoginResult(false, user)
    }

    private fun setPrivacyAgreed(agreed: Boolean) {
        if (agreed) {
            PreferenceHelper.putPreference(context, "CONFIG_PRIVACY_SELECT", "1")
        } else {
            PreferenceHelper.removePreference(context, "CONFIG_PRIVACY_SELECT")
        }
        refreshPrivacyCheckbox()
    }

    /**
     * The picked company's stallId feeds loginWithStall together with the request built by
     * loginWithCode.
     */
    private fun showCompanySelectDialog(stallRelationVOS: List<StallRelation>, request: LoginRequest) {
        SelectCompanyDialog(
            requireContext(), stallRelationVOS,
            object : LoginCallback {
                override fun onResult(companyInfo: StallRelation) {
                    showMessage("登录中...")
                    loginWithStall(request, companyInfo.stallId)
                }
            }
        )
            .showWithView(binding.root, requireActivity())
    }

    companion object

    /**
     * Only the exact value "1" counts as agreed. A missing key falls back to "", which shows the
     * unchecked image.
     */
    private fun refreshPrivacyCheckbox() {
        val configPrivacySelect: String =
            PreferenceHelper.getPreference(context, "CONFIG_PRIVACY_SELECT", "") as String
        privacyChecked = ("1" == configPrivacySelect)
        binding.ivPrivacy.setImageResource(
            if ("1" == configPrivacySelect) R.drawable.ridio_check else R.drawable.ridio_uncheck
        )
    }
}
