/*
 * Switches the cashier home screen to another stall through the login service and relaunches the
 * app as the returned user. The company dialog and the account dialog both build a LoginRequest
 * and call requestSwitchStall. When the server allows a direct login, restartApp stores the new
 * session and relaunches. Otherwise the user picks an online account to sign out, and the request
 * is sent again with that person id. Every helper is an extension on MainCashierHomeContainerFrag
 * and uses its loading, toast and activity.
 */
package app.cashier.stall

import android.content.Intent
import app.api.ServiceLocator
import app.util2.JsonUtil2
import login.LoginCallback
import com.cydatra.cxm.caixm.activity.LoadingADActivity
import com.cydatra.cxm.caixm.activity.login.SelectCompanyDialog
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.login.AccountSwitchDialog
import com.cydatra.cxm.caixm.login.bean.LoginRequest
import com.cydatra.cxm.caixm.login.bean.PersonItem
import com.cydatra.cxm.caixm.login.bean.StableLoginUser
import com.cydatra.cxm.caixm.login.bean.StallRelation
import com.cydatra.cxm.caixm.supercashier.home.MainCashierHomeContainerFrag
import com.cydatra.cxm.caixm.utils.AppActivityManager
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import pro.cn.com.common.log.LogUtil

private fun MainCashierHomeContainerFrag.requestSwitchStall(request: LoginRequest){
    val service= ServiceLocator.getLoginService()
    service.switchStall(request).enqueue(object:
        BaseCallback<StableLoginUser>() {
        override fun onResponseResult(call: CallHolder, result: StableLoginUser) {
            // A false isLoginFlag means no direct login. The selectStallId!! relies on the caller
            // having set it, which both request builders here do.
            if(result.isLoginFlag){
                restartApp(result)
            }else{
                // 未能直接登录，选择要下线的账号后重试
                showStallSelectDialog(request.selectStallId!!,result.cxmStall.accountNum,result.onLineList)
            }
        }

        override fun onResponseNoStatus() {
            dismissLoading()
        }
    } )
}


private fun MainCashierHomeContainerFrag.showStallSelectDialog(stallId:Int, totalCount: Int, personList:MutableList<PersonItem>?){
    // A null or empty online list leaves no account to choose, so the switch stops with a toast.
    if (personList.isNullOrEmpty()) {
        this.showToast("切换失败，请重试")
        return
    }

    AccountSwitchDialog(this.requireActivity(), totalCount, personList,
        object :AccountSwitchDialog.AccountSelectListener{
            override fun onAccountSelected(accountId: Int) {
                showLoading()
                // The retry keeps the same stall id and adds the person to sign out, so a second
                // refusal opens this dialog again.
                val request = LoginRequest().apply {
                    this.selectStallId=stallId
                    // The chosen account's person id is sent as the account to sign out.
                    this.loginOutPersonId=accountId;
                    this.model = PrinterUtils.getDeviceModel();
                    this.mac = PrinterUtils.getDeviceIdByUUID();
                }
                requestSwitchStall(request)
            }
        }
    ).show()
}

private fun MainCashierHomeContainerFrag.restartApp(user : StableLoginUser){
    // Token and stall id are written to preferences before the current session is released.
    // LoadingADActivity is then started with the user as JSON in the loginUser extra.
    try{
        PreferenceHelper.setAccessToken(user.accessToken)
        PreferenceHelper.setSelectedStallId(user.cxmStall.id)
        MyApplication.getInstance().logoutAndRelease(false)

        var intent = Intent(requireActivity(), LoadingADActivity::class.java).apply {
            putExtra("loginUser",JsonUtil2.toJson(user))
        }
        requireActivity().startActivity(intent)

    }catch (e:Exception){
        LogUtil.e("restartAppWithNewStall","goto login fail.",e)
    }
    // This sits outside the try, so exitApp is still called after a failed relaunch, which is only
    // logged.
    AppActivityManager.getInstance().exitApp()
}

/**
 *  选择公司后切换到该公司所在的档口
 * */
fun MainCashierHomeContainerFrag.showCompanySelectDialog(){
    SelectCompanyDialog(requireContext(), null, object : LoginCallback {
        override fun onResult(companyInfo: StallRelation) {
            showMessage("切中中...")
            // 切换到公司所在的档口
            val request = LoginRequest().apply {
                this.selectStallId=companyInfo.stallId;
                // Mode "4" is set only on this company path, and the account-dialog retry sends no
                // mode.
                this.loginMode = "4"
                this.model= PrinterUtils.getDeviceModel();
                this.mac = PrinterUtils.getDeviceIdByUUID();
            }
            requestSwitchStall(request)
        }
    }).showInActivity(requireActivity())
}
