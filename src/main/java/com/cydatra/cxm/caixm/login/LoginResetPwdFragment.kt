/*
 * Drives a password-reset screen: the user enters a mobile number, requests an SMS code, then
 * submits the code with a new password. sendSmsCode calls the login service and, on success,
 * starts a countdown that re-posts a handler message each second. handleMessage feeds those
 * messages back into tickCountdown until it reaches zero and re-enables the send button.
 * validateAndSubmit checks the three fields and hands them to submitResetPassword, whose success
 * reveals a result layout. Listeners are bound in onInitData, and onDestroyView removes pending
 * ticks and the password watcher before the view goes.
 */
package com.cydatra.cxm.caixm.login

import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.api.ServiceLocator
import app.util2.Base64Utils
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseMarker
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.LayoutLoginResetPwdBinding
import com.cydatra.cxm.caixm.login.bean.PasswordLoginParams
import com.cydatra.cxm.caixm.login.bean.SmsRequest
import com.cydatra.cxm.caixm.utils.SharedPrefsUtil

class LoginResetPwdFragment : LoginBaseFragment<LayoutLoginResetPwdBinding>(), BaseMarker {
    /**
     * Seconds left before the send button is re-enabled; only tickCountdown lowers it, and
     * startCountdown resets it to SMS_COUNTDOWN_SECONDS.
     */
    private var countdownSeconds = 0
    private var passwordVisible = false
    /**
     * Kept so onDestroyView can detach the same watcher instance from the password field.
     */
    private var textWatcher: TextWatcher? = null

    // Clicking the username field focuses it, clicking the password field focuses it
    var clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.et_login_username -> focusField(0)
            R.id.etPassword -> focusField(2)
        }
    }

    override fun showSmsCheck() {
    }

    /**
     * The countdown starts only once the service reports success, so a failed send leaves the
     * button enabled for another try.
     */
    private fun sendSmsCode(mobile: String) {
        showLoading()
        val request = SmsRequest(mobile, "forgetPassword")
        ServiceLocator.getLoginService().sendCode(request).enqueue(object : BaseCallback<ComposeStabilityMarker>(
            true, this
        ) {
            override fun onResponseResult(call: CallHolder, body: ComposeStabilityMarker) {
                showToast("短信发送成功")
                startCountdown()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }

        })
    }

    /**
     * Returning true while not loaded swallows the message without ticking, so the once-a-second
     * chain stops. Messages with any other what value return false and are left for other
     * handling.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (!isLoaded()) {
            return true
        }
        if (SMS_MESSAGE_WHAT == msg.what) {
            this.tickCountdown()
            return true
        } else {
            return false
        }
    }

    /**
     * Clearing queued ticks first keeps a single chain running if a new code is sent
     * mid-countdown. The send time is saved in shared preferences under SMS_SEND_TIME_KEY.
     */
    private fun startCountdown() {
        countdownSeconds = SMS_COUNTDOWN_SECONDS
        handler.removeMessages(SMS_MESSAGE_WHAT)
        SharedPrefsUtil.put(
            requireContext(),
            SMS_SEND_TIME_KEY,
            System.currentTimeMillis()
        )
        binding.tvSendSms.isEnabled = false
        binding.tvSendSms.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.gray_text_color_1)
        )
        binding.tvSendSms.text = "秒后重新发送"
        tickCountdown()
    }

    /**
     * Each call lowers the counter by one, shows it and posts the next tick a second later. From
     * 60 the timer shows 59, 58, down to 0. The call after 0 finds countdownSeconds <= 0 and
     * restores the button, 61 calls and about 60 seconds after the start.
     */
    private fun tickCountdown() {
        if (countdownSeconds <= 0) {
            countdownSeconds = 0
            cancelCountdown()
            resetCountdownUi()
            return
        }
        countdownSeconds--
        binding.tvSmsTimer.text = countdownSeconds.toString()
        val message = Message.obtain().apply {
            what = SMS_MESSAGE_WHAT
            arg1 = countdownSeconds
        }
        handler.sendMessageDelayed(message, 1000)
    }

    private fun cancelCountdown() {
        handler.removeMessages(SMS_MESSAGE_WHAT)
    }

    /**
     * Also removes pending ticks, so calling it alone stops the countdown too.
     */
    private fun resetCountdownUi() {
        handler.removeMessages(SMS_MESSAGE_WHAT)
        binding.tvSendSms.isEnabled = true
        binding.tvSendSms.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_color)
        )
        binding.tvSendSms.text = "发送验证码"
        binding.tvSmsTimer.text = ""
    }

    /**
     * The visible-password variation shows typed characters and the password variation masks them;
     * the eye icon follows the same flag.
     */
    private fun updatePasswordVisibility() {
        if (passwordVisible) {
            binding.etPassword.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            binding.ivPasswordMask.setImageResource(R.drawable.icon_eye_open)
        } else {
            binding.etPassword.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            binding.ivPasswordMask.setImageResource(R.drawable.icon_eye_close)
        }
    }

    /**
     * The field is made focusable before requestFocus, which does nothing on a non-focusable view.
     * An index outside 0 to 2 does nothing.
     */
    private fun focusField(index: Int) {
        when (index) {
            0 -> {
                binding.etLoginUsername.isFocusable = true
                binding.etLoginUsername.requestFocus()
            }

            1 -> {
                binding.etSmsCode.isFocusable = true
                binding.etSmsCode.requestFocus()
            }

            2 -> {
                binding.etPassword.isFocusable = true
                binding.etPassword.requestFocus()
            }
        }
    }

    fun bindClickListeners() {
        // Requires a non-blank trimmed mobile number before calling sendSmsCode.
        binding.tvSendSms.setOnClickListener { view ->
            val mobile = binding.etLoginUsername.text.toString().trim()
            if (TextUtils.isEmpty(mobile)) {
                showTip("请输入手机号")
            } else {
                sendSmsCode(mobile)
            }
        }
        binding.etLoginUsername.setOnClickListener(clickListener)
        binding.etPassword.setOnClickListener(clickListener)
        binding.ivPasswordMask.setOnClickListener {
            passwordVisible = !passwordVisible
            updatePasswordVisibility()
        }
        // Returning false leaves the done action unconsumed, so the keyboard still handles it as
        // usual.
        binding.etPassword.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitIfNotBusy()
            }
            false
        })
        var v = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The eye toggle is hidden while the password is empty or only spaces.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ViewUtils.hide(binding.ivPasswordMask)
                } else {
                    ViewUtils.show(binding.ivPasswordMask)
                }
            }
        }
        binding.etPassword.addTextChangedListener(v)
        textWatcher = v
        binding.etPassword.addTextChangedListener(v)
        binding.etSmsCode.setOnClickListener(clickListener)
        binding.tvLogin.setOnClickListener { view -> submitIfNotBusy() }
        binding.tvBack.setOnClickListener { view -> findNavController().navigateUp() }
        binding.tvResultBack.setOnClickListener { view -> findNavController().navigateUp() }
    }

    /**
     * The password plus a fixed suffix goes through Base64Utils.sha1, and that result is sent in
     * the request instead of the typed text. On success the result layout is shown, and its back
     * button leaves the screen.
     */
    fun submitResetPassword(mobile: String, password: String, smsCode: String) {
        val request = PasswordLoginParams(
            mobile,
            Base64Utils.sha1(password + "password_salt_placeholder",),
            smsCode,
        )
        ServiceLocator.getLoginService().forgetPassword(request).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseResult(call: CallHolder, body: ComposeStabilityMarker) {
                ViewUtils.show(binding.layoutSubmitResult)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }

        })
    }

    /**
     * Checks run in the order mobile, code, password and stop at the first blank one. With a
     * mobile filled but code and password empty, only the code tip appears. Values are trimmed, so
     * a password with surrounding spaces is submitted without them.
     */
    fun validateAndSubmit() {
        val mobile = binding.etLoginUsername.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        val smsCode = binding.etSmsCode.text.toString().trim()
        if (TextUtils.isEmpty(mobile)) {
            showTip("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            showTip("请输入验证码")
            return
        }
        if (TextUtils.isEmpty(password)) {
            showTip("请输入密码")
            return
        }
        showLoading()
        submitResetPassword(mobile, password, smsCode)
    }

    /**
     * Submits only when isActive() is false; both the login button and the keyboard done action
     * come through here.
     */
    private fun submitIfNotBusy() {
        if (isActive()) {
            return
        }
        validateAndSubmit()
    }

    override fun onInitData() {
        bindClickListeners()
        // Prefills the mobile field from the "loginName" argument, or leaves it empty when the
        // argument is missing.
        val loginName: String = arguments?.getString("loginName", "") ?: ""
        binding.etLoginUsername.setText(loginName)
    }

    override fun onDestroyView() {
        // Pending ticks are removed before the view is torn down, so none calls tickCountdown
        // against a destroyed binding.
        cancelCountdown()
        binding.etPassword.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    companion object {
        /**
         * Length of the resend wait, in seconds.
         */
        private const val SMS_COUNTDOWN_SECONDS = 60
        /**
         * Message what that marks countdown ticks, used both to post them and to remove them.
         */
        private const val SMS_MESSAGE_WHAT = 99
        private const val SMS_SEND_TIME_KEY = "config_send_sms_forgetPassword"
    }
}
