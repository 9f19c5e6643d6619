/*
 * Provides the shared post-login steps for login screens. handleLogin first checks the user's
 * roles, then uses the session config flags to choose between going straight to LoadConfigActivity
 * and calling the subclass's showSmsVerify. applyLoginUser stores the user in the session, the
 * application and the "username" preference, then reloads application state and sets the
 * permission codes. Subclasses must implement showSmsVerify and may override goToLoadConfig.
 */
package com.cydatra.cxm.caixm.activity

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.login.bean.LoginUser
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PreferenceHelper

abstract class LoginBaseActivity<VB : ViewBinding> : BaseViewBindingActivity<VB>() {
    /**
     * A null role list and an empty one give different messages. Only a non-empty list passes.
     */
    private fun validateRoles(loginUser: LoginUser): Boolean {
        val roleList = loginUser.roles
        if (roleList == null) {
            showMessage("请联系管理员为您的账号分配角色后登录!")
            return false
        }
        if (roleList.isNotEmpty()) {
            return true
        }
        showMessage("当前账号已经被禁用,请切换其他账户")
        return false
    }

    fun saveLoginUser(loginUser: LoginUser) {
        SessionManager.getInstance().userInfo.loginUser = loginUser
        MyApplication.getApplication().onLoginSuccess(loginUser)
        PreferenceHelper.putPreference(this, "username", loginUser.phone)
    }

    abstract fun showSmsVerify()

    /**
     * Role validation comes first, so a user with no roles never reaches either branch. The
     * skip-login-check flag bypasses SMS entirely, even when checkSmsVerify is true. Example:
     * checkSmsVerify true, first-login check enabled but the user is not on a first login, and
     * forced SMS disabled gives goToLoadConfig.
     */
    fun handleLogin(checkSmsVerify: Boolean, loginUser: LoginUser) {
        if (!validateRoles(loginUser)) {
            return
        }
        if (SessionManager.getInstance().getConfig().isEnableSkipLoginCheck()) {
            goToLoadConfig()
            return
        }
        if (checkSmsVerify) {
            val checkFirstLogin = SessionManager.getInstance()
                .getConfig()
                .isEnableCheckFirstLogin() && loginUser.isFirstLogin
            val forceCheckOnLogin =
                SessionManager.getInstance().getConfig().isEnableForceSmsCheckOnLogin()
            if (checkFirstLogin || forceCheckOnLogin) {
                showSmsVerify()
                return
            }
        }
        goToLoadConfig()
    }

    /**
     * The current role is set to "stall_cashier" before LoadConfigActivity starts. This screen is
     * then finished, so back does not return to it.
     */
    open fun goToLoadConfig() {
        val intent = Intent(getContext(), LoadConfigActivity::class.java)
        SessionManager.getInstance().getUserInfo().updateCurrentRole(
            "stall_cashier"
        )
        getContext().startActivity(intent)
        finish()
    }

    fun applyLoginUser(loginUser: LoginUser) {
        // saveLoginUser runs first, so the session, the application and the preference already
        // hold the user when reloadAfterLogin and initWorkAndTasks are called.
        saveLoginUser(loginUser)
        MyApplication.getApplication().reloadAfterLogin()
        MyApplication.getApplication().initWorkAndTasks()
        PermissionManager.getInstanceOrNull().setPermissionCodes(loginUser.getPermissionCodeList())
    }

    fun returnToLogin() {
        // Nothing happens on a screen that is finishing or destroyed, so it cannot launch another
        // LoginActivity.
        if (!isFinishing && !isDestroyed) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }
}
