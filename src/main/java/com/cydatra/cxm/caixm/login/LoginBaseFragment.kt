/*
 * Holds the shared steps of a login screen. checkRoles rejects users without roles, and
 * onLoginSuccess stores the user and restarts application work. handleLoginResult chooses between
 * an SMS check, which subclasses supply through showSmsCheck, and navigation to config loading.
 * The privacy callback forwards confirm and cancel to open hooks that do nothing unless
 * overridden.
 */
package com.cydatra.cxm.caixm.login

import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.login.bean.LoginUser
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import privacy.PrivacyCallback

abstract class LoginBaseFragment<VB : ViewBinding> : BaseFrag<VB>() {

    /**
     * 处理登录结果，需要短信校验或直接跳转
     *
     * @param needSmsCheck 是否需要短信校验
     */
    fun handleLoginResult(needSmsCheck: Boolean, loginUser: LoginUser) {
        // 跳过登录校验
        if (SessionManager.getInstance().config.isEnableSkipLoginCheck) {
            navigateToLoadConfig()
            return
        }

        // The SMS check is shown only when needSmsCheck is true and either the first-login check
        // is on for a first-time user or forced SMS is on. For example, a first login with both of
        // those switches off goes straight to config loading.
        if (needSmsCheck) {
            // 如果启用首次登录验证且是首次登录，或者强制短信验证，则进行短信验证
            val needVerifyFirstLogin = SessionManager.getInstance().config.isEnableCheckFirstLogin
                    && loginUser.isFirstLogin
            val enableForceSmsCheckOnLogin =
                SessionManager.getInstance().config.isEnableForceSmsCheckOnLogin

            if (needVerifyFirstLogin || enableForceSmsCheckOnLogin) {
                showSmsCheck()
            } else {
                navigateToLoadConfig()
            }
        } else {
            navigateToLoadConfig()
        }
    }

    /**
     * 显示短信校验
     */
    abstract fun showSmsCheck()

    /**
     * 跳转到配置加载页面
     */
    open fun navigateToLoadConfig() {
        // 设置默认角色
        SessionManager.getInstance().userInfo.updateCurrentRole("stall_cashier")
        requireActivity().findNavController(R.id.layoutLoginPage)
            .navigate(R.id.action_login_to_load_config)
        // The activity is finished right after the navigation call, so the login screen does not
        // stay behind the next page.
        requireActivity().finish()
    }

    /**
     * 登录成功后的初始化逻辑
     * @param user 登录用户信息
     */
    fun onLoginSuccess(user: LoginUser) {
        // The user is saved into the session before the application reloads and starts its work,
        // so those calls run with the new user already set.
        saveLoginUser(user)
        MyApplication.getApplication().reloadAfterLogin()
        MyApplication.getApplication().initWorkAndTasks()

        // 设置权限码列表
        PermissionManager.getInstance().setPermissionCodes(user.permissionCodeList)
    }

    /**
     * 登录回调
     */
     val callback = object : PrivacyCallback {
        override fun onConfirm() {
            onPrimaryAction()
        }

        override fun onCancel() {
            onSecondaryAction()
        }
    }

    open fun onPrimaryAction() {

    }

    open fun onSecondaryAction() {

    }


    fun saveLoginUser(user: LoginUser) {
        SessionManager.getInstance().userInfo.setLoginUser(user)
        MyApplication.getApplication().onLoginSuccess(user)
        //保存手机号
        PreferenceHelper.putPreference(context, "username", user.phone)
    }

    /**
     * 验证用户角色权限
     * @param user 登录用户信息
     * @return true表示角色验证通过，false表示验证失败
     */
    fun checkRoles(user: LoginUser): Boolean {
        val roles = user.roles
        // A null role list and an empty one show different toasts: the first asks the user to have
        // an administrator assign a role, the second says the account is disabled.
        if (roles == null) {
            ToastUtil.getInstance().updateToast("请联系管理员为您的账号分配角色后登录!")
            return false
        }
        if (roles.size <= 0) {
            ToastUtil.getInstance().updateToast("当前账号已经被禁用,请切换其他账户")
            return false
        }
        return true
    }
}
