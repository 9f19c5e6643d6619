/*
 * Runs the SMS verification step of login for the account and mac passed in the arguments, and
 * leaves the screen if either is empty. Send requests a code and, on success, starts a resend
 * countdown. The countdown ticks through handler message 99, and handleMessage feeds each tick
 * back into tickCountdown. Login sends the trimmed username, mac and code to validateCode. On
 * success it sets a stall config flag, removes the needFirstLoginCheck preference, and either
 * navigates up or loads config depending on loginByPwd. A 401 from either request shows a toast
 * and navigates up.
 */
package com.cydatra.cxm.caixm.login

import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseMarker
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.LayoutLoginSmsValidateBinding
import com.cydatra.cxm.caixm.login.bean.DeviceLoginParams
import com.cydatra.cxm.caixm.login.bean.SmsRequest
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import com.cydatra.cxm.caixm.utils.SharedPrefsUtil
import app.api.ServiceLocator

@StabilityInferred(parameters = 0)
class LoginSmsValidateFragment : LoginBaseFragment<LayoutLoginSmsValidateBinding>(), BaseMarker {

    /**
     * Seconds left before resend is allowed. beginCountdown sets it to 60 and tickCountdown lowers
     * it by one per second.
     */
    private var countdown = 0

    /**
     * Only the username field reacts, by taking focus; clicks on the SMS code field fall into the
     * empty branch.
     */
    var clickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.et_login_username -> {
                binding.etLoginUsername.isFocusable = true
                binding.etLoginUsername.requestFocus()
            }

            else -> {}
        }
    }
    /**
     * Holds an empty string when the argument is missing, which sends the user back in onInitData.
     */
    private var mac: String? = null

    override fun onInitData() {
        bindClickListeners()

        val account = arguments?.getString("loginName", "") ?: ""
        mac = arguments?.getString("mac", "") ?: ""

        // Both values are required; if either is empty the fragment pops back instead of filling
        // the field.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(mac)) {
            findNavController().navigateUp()
        } else {
            binding.etLoginUsername.setText(account)
        }
    }

    override fun showSmsCheck() {
    }

    override fun handleMessage(msg: Message): Boolean {
        // While isLoaded is false, the message is consumed without touching views.
        if (!isLoaded) return true

        // Message 99 drives the one-second resend countdown
        if (99 == msg.what) {
            tickCountdown()
            return true
        }

        return false
    }

    // Username with leading and trailing characters up to ' ' removed
    val trimmedUsername: String
        get() {
            // Scans inward from both ends, dropping any character <= ' '. Example: "  138 " moves
            // i to 2, then end from 5 to 4, giving "138".
            val s = binding.etLoginUsername.text.toString()
            var i = 0
            var end = s.length - 1
            // False while the scan still looks for the first kept character; true once it is
            // trimming from the end.
            var length = false

            while (i <= end) {
                val ch = if (length) end else i
                val isWhitespace = s[ch] <= ' '

                if (!length) {
                    if (!isWhitespace) {
                        length = true
                    } else {
                        i++
                    }
                } else {
                    if (!isWhitespace) {
                        break
                    }
                    end--
                }
            }

            // For a blank or all-whitespace field, i passes end, so this returns an empty string.
            return s.subSequence(i, end + 1).toString()
        }

    fun bindClickListeners() {
        binding.tvSendSms.setOnClickListener {
            val username = trimmedUsername
            // An empty trimmed number shows a tip and sends no request.
            if (TextUtils.isEmpty(username)) {
                showTip("请输入手机号")
                return@setOnClickListener
            }

            sendSmsCode(username)
        }
        binding.etLoginUsername.setOnClickListener(clickListener)
        binding.etSmsCode.setOnClickListener(clickListener)
        binding.tvLogin.setOnClickListener {
            submitVerifyCode()
        }
        binding.tvBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        // Pending ticks are removed before the view goes away, so tickCountdown never runs against
        // a destroyed binding.
        cancelCountdownMessages()
        super.onDestroyView()
    }

    private fun sendSmsCode(username: String) {
        showLoading()
        // "firstLogin" matches the suffix of the preference key written in beginCountdown.
        ServiceLocator.getServiceY().sendCode(SmsRequest(username, "firstLogin"))
            .enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(
                    call: CallHolder,
                    result: ComposeStabilityMarker
                ) {
                    showToast("短信发送成功")
                    beginCountdown()
                }

                override fun handException(code: String, msg: String?) {
                    dismissLoading()
                    // A 401 skips the base handling and leaves the screen.
                    if ("401" == code) {
                        showToast("登录信息已失效")
                        findNavController().navigateUp()
                        return
                    }
                    super.handException(code, msg)
                }
            })
    }

    private fun beginCountdown() {
        // Pending ticks are cancelled first, so a repeated start cannot run two countdowns. The
        // first tick runs at once and shows 59.
        countdown = 60
        cancelCountdownMessages()
        // Stores the time of this successful send.
        SharedPrefsUtil.put(requireContext(), "config_send_sms_firstLogin", System.currentTimeMillis())
        binding.tvSendSms.isEnabled = false
        binding.tvSendSms.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_text_color_1))
        binding.tvSendSms.text = "秒后重新发送"
        tickCountdown()
    }

    /**
     * Re-enables sending and clears the timer text.
     */
    private fun resetCountdown() {
        cancelCountdownMessages()
        binding.tvSendSms.isEnabled = true
        binding.tvSendSms.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_color))
        binding.tvSendSms.text = "发送验证码"
        binding.tvSmsTimer.text = ""
    }

    private fun submitVerifyCode() {
        // Does nothing while isActive is true.
        if (isActive) return

        val code = binding.etSmsCode.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(code)) {
            showTip("请输入验证码")
        } else {
            showLoading()
            // A null mac is sent as an empty string.
            loginWithSms(mac ?: "", code)
        }
    }

    private fun tickCountdown() {
        // Trace: with 1 left, the tick shows 0 and schedules once more; that next tick lands here
        // and resets the button, about 60 seconds after the start.
        if (countdown <= 0) {
            countdown = 0
            cancelCountdownMessages()
            resetCountdown()
            return
        }

        countdown--
        binding.tvSmsTimer.text = countdown.toString()
        val message = Message.obtain()
        message.what = 99
        message.arg1 = countdown
        // The delayed message comes back through handleMessage, which calls this method again.
        handler.sendMessageDelayed(message, 1000L)
    }

    private fun cancelCountdownMessages() {
        handler.removeMessages(99)
    }

    fun loginWithSms(mac: String, code: String) {
        // The username is read from the field again now, so an edit made after sending the code
        // changes what is validated.
        val loginParams = DeviceLoginParams(trimmedUsername, mac, code)

        ServiceLocator.getServiceY().validateCode(loginParams)
            .enqueue(object : BaseCallback<Boolean>(true, this) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder, result: Boolean) {
                    SessionManager.getInstance()
                        .getSessionManage(StallConfigManager::class.java)
                        .isSwitchStallSms = true
                    PreferenceHelper.removePreference(requireContext(), "needFirstLoginCheck")
                    // With loginByPwd set, the user returns to the previous screen; otherwise
                    // navigateToLoadConfig takes over.
                    if (arguments?.getBoolean("loginByPwd", false) == true) {
                        findNavController().navigateUp()
                    } else {
                        navigateToLoadConfig()
                    }
                }

                override fun handException(code: String?, msg: String?) {
                    dismissLoading()
                    if ("401" == code) {
                        showToast("登录信息已失效")
                        findNavController().navigateUp()
                        return
                    }
                    super.handException(code, msg)
                }
            })
    }
}
