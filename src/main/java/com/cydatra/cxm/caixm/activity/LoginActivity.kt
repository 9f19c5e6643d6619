/*
 * Runs the login screen, which shows the app version and turns local network-error broadcasts into
 * a toast or a dialog. The receiver is registered in onCreate and unregistered in both finish and
 * onDestroy. It reaches the private showRequestError through the companion's dispatchNetworkError.
 * Pressing back finishes the screen, then logs out any logged-in session and exits the app on a
 * new thread.
 */
package com.cydatra.cxm.caixm.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util2.DialogUtils
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseMarker
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.ActivityLoginStubBinding
import com.cydatra.cxm.caixm.utils.AppActivityManager

class LoginActivity : BaseViewBindingActivity<ActivityLoginStubBinding>(), BaseMarker {
    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in finish and onDestroy. It reacts only
     * to the network-error action.
     */
    val cashierReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if ("com.cydatra.cxm.caixm.app.neterror" == intent.action) {
                // Inside the anonymous receiver, `this` is the receiver, so the activity is passed
                // explicitly as this@LoginActivity.
                dispatchNetworkError(this@LoginActivity, intent)
            }
        }
    }

    /**
     * Checks run in a fixed order. Missing extras or an activity that is not alive show nothing.
     * Result codes "400" and "404" each get a fixed toast, even when result_msg is present.
     * Otherwise a non-empty result_msg is shown in a one-button dialog. If result_msg is empty, a
     * generic text is shown, with the code appended when there is one. Example: code "500" with no
     * message gives "请求失败 ，返回码 500". No code and no message gives "请求失败 " with nothing after it.
     */
    private fun showRequestError(intent: Intent) {
        if (intent.extras == null) {
            return
        }
        if (!isAlive()) {
            return
        }
        val extras = intent.extras!!
        val resultCode = extras.getString("result_code")
        val resultMsg = extras.getString("result_msg")
        if ("400" == resultCode) {
            ToastUtil.getInstance().updateToast("网络不稳定，请重试")
            return
        }
        if ("404" == resultCode) {
            ToastUtil.getInstance().updateToast("请升级应用版本")
            return
        }
        if (!TextUtils.isEmpty(resultMsg)) {
            DialogUtils.showRightButtonDialog(this, "小秘提示", resultMsg, "确认", null)
        } else {
            val value = if (TextUtils.isEmpty(resultCode)) "" else "，返回码 $resultCode"
            DialogUtils.showRightButtonDialog(this, "小秘提示", "请求失败 $value", "确认", null)
        }
    }

    /**
     * The receiver is unregistered before super.finish(). The fade animations are applied after
     * it, so they replace the default closing transition.
     */
    override fun finish() {
        LocalBroadcastManager.getInstance(MyApplication.getApplication()).unregisterReceiver(
            cashierReceiver
        )
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * finish() runs first on the calling thread. Logout and app exit then run on a separate, newly
     * started thread.
     */
    override fun onBackPressed() {
        finish()
        Thread { logoutAndExit() }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter()
        // This action string must match the one compared in cashierReceiver.onReceive, or no
        // errors are delivered.
        filter.addAction("com.cydatra.cxm.caixm.app.neterror")
        // Registration uses the application-context LocalBroadcastManager, the same instance that
        // finish and onDestroy unregister from.
        LocalBroadcastManager.getInstance(MyApplication.getApplication()).registerReceiver(
            cashierReceiver,
            filter
        )
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(MyApplication.getApplication()).unregisterReceiver(
            cashierReceiver
        )
        super.onDestroy()
    }

    override fun initData() {
        initVersionView()
    }

    fun initVersionView() {
        // Writes the version name into the tvVersion view through showVersionName.
        showVersionName(findViewById<TextView>(R.id.tvVersion), null)
    }

    companion object {
        fun dispatchNetworkError(activity: LoginActivity, data: Intent) {
            activity.showRequestError(data)
        }

        /**
         * Logout is called only for a logged-in session. exitApp runs in every case.
         */
        fun logoutAndExit() {
            if (SessionManager.getInstance().isLogin) {
                SessionManager.getInstance().logout();
            }
            AppActivityManager.getInstance().exitApp();
        }
    }
}
