package com.cydatra.cxm.caixm.supercashier.setting.renew

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util2.DialogUtils
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.RenewGuidDialogBinding
//import com.cydatra.cxm.caixm.supercashier.setting.RenewPageDialog
import java.text.MessageFormat
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * 续费引导弹窗
 */
@Suppress("UNUSED_PARAMETER")
class RenewGuidDialog(var expired: Boolean, var daysLeft: Int) :
    FullDialogFragment<RenewGuidDialogBinding>() {

    /**
     * When expired, closing must not simply hide the dialog, so the user is asked to log out
     * instead. Otherwise closing just dismisses it.
     */
    private fun handleCloseAction() {
        if (expired) {
            showLogoutConfirm()
        } else {
            dismissAllowingStateLoss()
        }
    }

    fun onCloseClick(v: View) {
        handleCloseAction()
    }

    fun onRenewClick(v: View) {
        // showRenewPage calls requireActivity(), so it runs before the dismiss, while this
        // fragment is still attached.
        showRenewPage()
        dismissAllowingStateLoss()
    }

    override fun showInActivity(activity: FragmentActivity) {
        // This flag is set here and cleared in onDismiss, so it stays true only while this dialog
        // is up.
        SessionManager.getInstance().setRenewFeeOperate(true)
        super.showInActivity(activity)
    }

    fun showRenewPage() {
//        RenewPageDialog(expired).showInActivity(requireActivity())
    }

    fun showLogoutConfirm() {
        DialogUtils.showConfirmDialog(
            requireActivity(),
            "退出",
            "是否退出并重新登录?",
            "取消",
            "确认",
            null,
            object : OnSweetClickListener {
                override fun onClick(dialog: SimpleAlertDialog) {
                    setLoading(true)
                }

            }
        )
    }


    /**
     * 拦截返回键，使弹窗无法通过返回键关闭
     */
    class KeyBackListener : DialogInterface.OnKeyListener {
        override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true consumes every back key event, both press and release, so back never
            // cancels the dialog. Other keys pass through.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

    }

    /**
     * An expired dialog cannot be closed by an outside touch or the back key, only through the
     * exit/logout path. A dialog that has not expired closes on an outside touch.
     */
    fun applyCancelable() {
        if (expired) {
            dialog?.apply {
                setCanceledOnTouchOutside(false)
                setOnKeyListener(KeyBackListener())
            }
        } else {
            dialog?.apply {
                setCanceledOnTouchOutside(true)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        SessionManager.getInstance().setRenewFeeOperate(false)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, when the dialog normally exists. dialog?. skips the
        // setup if it is null.
        applyCancelable()
        // daysLeft is passed as a string so MessageFormat does not add digit grouping (1000 would
        // show as "1,000"). For example, daysLeft 5 gives "剩余 <font color="#FF6B00" >5</font> 天".
        val firstHtml =
            if (expired) MessageFormat.format(
                "您的系统有效期 <font color=\"{0}\">{1}</font>",
                "#FF6B00",
                "已到期"
            ) else
                MessageFormat.format(
                    "您的系统有效期剩余 <font color=\"{0}\" >{1}</font> 天",
                    "#FF6B00",
                    daysLeft.toString()
                )
        binding.tvText1.text = Html.fromHtml(firstHtml)
        binding.tvExit.text = if (expired) "退出" else "残忍拒绝"
        binding.tvExit.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvRenew.setOnClickListener {
            onRenewClick(it)
        }

    }
}
