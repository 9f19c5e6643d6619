/*
 * Shows a full-screen renewal dialog for a given number of years. It asks the server for renewal
 * info to fill in the receiver name, and separately posts scan parameters whose response body is
 * decoded into the QR code image. It closes through the close controls, a ten-minute timer, a
 * FlagState event, an empty QR code reply, or a handled error when keepOnError is false. Each
 * dismissal posts a FlagState, and the dismissed flag keeps that post from making the dialog close
 * itself again.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.renew.model.MiniProgramParams
import app.renew.model.RenewInfo
import app.state.FlagState
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.ShowReviewFeeDialogBinding
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import okhttp3.ResponseBody
import pro.cn.com.common.log.LogUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.InputStream

/**
 * keepOnError decides whether a handled server error leaves the dialog open (true) or dismisses it
 * (false).
 */
class ShowQrcodeRenewDialog(private val year: Int, val keepOnError: Boolean) :
    BaseFragmentDialog<ShowReviewFeeDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Runs from onViewCreated, so binding is ready for the listeners and the dialog's window
     * exists for applyDialogWindow.
     */
    fun initViews() {
        showLoading()

        loadRenewInfo()

        initCloseActions()

        initRefreshActions()

        applyDialogWindow()
    }

    fun initCloseActions() {
        binding.layoutClose.setOnClickListener {
            closeDialog()
        }
        binding.ivClose.setOnClickListener {
            closeDialog()
        }
        // Message 99 fires after 10 * 60 * 1000 = 600000 ms, that is ten minutes, and
        // handleMessage closes the dialog on it.
        handler.sendEmptyMessageDelayed(99, 10 * 60 * 1000)
    }

    fun initRefreshActions() {
        binding.layoutRefreshQrCode.setOnClickListener {
            showLoading()
            reloadQrCode()
        }
        binding.tvRefreshQrCode.setOnClickListener {
            showLoading()
            reloadQrCode()
        }
    }

    /**
     * Set by closeDialog and onDismiss; the FlagState subscriber checks it so the dialog does not
     * try to close a second time.
     */
    private var dismissed = false

    override fun handleMessage(msg: Message): Boolean {
        // Messages that arrive while isLoaded() is false are consumed and ignored, so the timer
        // does nothing once the dialog is no longer loaded.
        if (!isLoaded()) {
            return true
        }
        if (99 == msg.what) {
            closeDialog()
            return true
        }
        return super.handleMessage(msg)
    }

    private fun closeDialog() {
        dismissLoading()
        // Set before dismissing, so that the FlagState posted from onDismiss already finds it
        // true.
        dismissed = true
        dismissAllowingStateLoss()
    }

    override fun createSubscriptions(): MutableList<TargetHolder>? {
        val subscribers = super.createSubscriptions() ?: mutableListOf()
        subscribers.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<FlagState>(FlagState::class.java){
            override fun onEvent(event: FlagState) {
                if (!dismissed && isLoaded()) {
                    closeDialog()
                }
            }
        }))
        return subscribers
    }

    fun loadRenewInfo() {
        // This request only checks that a QR code exists and supplies the receiver name; the image
        // itself comes from addScanParam below. Every callback returns early unless isLoaded() is
        // true, since each one touches binding or the dialog.
        ServiceLocator.getServiceJ().getRenewQrCode(year).enqueue(object : BaseCallback<RenewInfo>(this) {
            override fun onResponseResult(call: CallHolder?, result: RenewInfo) {
                if (!isLoaded()) {
                    return
                }
                // A null or empty qrCode shows a toast saying there is no renewal info, and the
                // dialog closes.
                if (result.qrCode.isNullOrEmpty()) {
                    showToast("暂无续费信息")
                    closeDialog()
                    return
                }
                binding.tvReceiptName.text = result.receiverName
            }

            override fun handException(code: String?, message: String?) {
                if (!isLoaded()) {
                    return
                }
                super.handException(code, message)
                // This path calls dismissAllowingStateLoss directly, which still runs onDismiss
                // and so still posts FlagState.
                if (!keepOnError) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onNetworkFail(code: String?, message: String?) {
                if (!isLoaded()) {
                    return
                }
                super.onNetworkFail(code, message)
            }

            override fun onResponseNoStatus() {
                if (!isLoaded()) {
                    return
                }
                dismissLoading()
            }
        })
        showLoading()
        val params = MiniProgramParams()
        params.wxAppType = 4
        params.pageUrl = "pages/index/index"
        // For example, personId 12, stallsId 34 and year 1 give personId=12&stallId=34&year=1.
        params.paramValue = "personId=" + SessionManager.getInstance()
            .userInfo.loginUser.personId + "&stallId=" +
                SessionManager.getInstance().userInfo.stallsId + "&year=" + year

        ServiceLocator.getServiceJ().addScanParam(params)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    if (!isLoaded()) {
                        return
                    }
                    dismissLoading()
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (!isLoaded()) {
                        return
                    }
                    dismissLoading()
                    try {
                        // A null body leaves the image unchanged; an exception is logged and shown
                        // as a toast asking the user to retry.
                        val inputStream: InputStream? = response.body()?.byteStream()
                        inputStream?.apply {
                            binding.ivQrcode.setImageBitmap(BitmapFactory.decodeStream(inputStream))
                        }
                    } catch (e: java.lang.Exception) {
                        LogUtil.e("ShowRenewDialog", "getPayQrcodeStream error.", e)
                        showToast("获取二维码失败, 请重试")
                    }
                }
            })
    }

    /**
     * Refreshing repeats the whole loadRenewInfo, so the receiver name is fetched again along with
     * a new image.
     */
    fun reloadQrCode() {
        loadRenewInfo()
    }

    fun applyDialogWindow() {
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.CENTER
            // using fullscreen dialog
            params.width = PrinterUtils.getScreenWidth(requireContext())
            params.height = PrinterUtils.getScreenHeight(requireContext())
            window.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(requireContext(),
                        com.cydatra.cxm.caixm.R.color.transparent)
                )
            )
            window.setDimAmount(0F)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissed = true
        // Cancels the pending ten-minute message so it cannot reach handleMessage after dismissal.
        handler.removeMessages(99)
        dismissLoading()
        // Posted on every dismissal; ShowProfileInfoFrag reloads its membership info on this
        // event.
        EventBusHelper.getInstance().post(FlagState())
        super.onDismiss(dialog)
    }

    companion object
}
