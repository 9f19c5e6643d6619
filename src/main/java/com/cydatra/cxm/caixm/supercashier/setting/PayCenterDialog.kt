/*
 * Presents a renewal payment dialog that shows the amount, product and receiver from the given
 * PaymentFormState and offers a single-choice list of payment methods. Pressing pay reads the
 * checked option and asks the API to create a renewal order with that method's key, then hands the
 * response to the Alipay app through a VIEW intent or to WechatPayLauncher. Closing the dialog
 * posts a FlagState event, and receiving one closes the dialog, so the dismissed flag keeps one
 * close from starting another.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.PayCenterDialogBinding
import com.cydatra.cxm.caixm.supercashier.setting.renew.RenewalPayMethodAdapter
import com.cydatra.cxm.caixm.utils.EventBusHelper
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.pay.CheckableOption
import app.pay.PaymentFormState
import app.pay.RenewalRequest
import app.pay.WechatPayParams
import app.startup.WechatPayLauncher
import app.state.FlagState
import app.util2.ToastUtil
import pro.cn.com.common.log.LogUtil

/**
 * 支付中心
 */
class PayCenterDialog(
    private val payInfo: PaymentFormState
) : FullDialogFragment<PayCenterDialogBinding>() {

    /**
     * Set to true by both dismissDialog and onDismiss, and read through isDismissed so that a
     * later FlagState event does not try to close this dialog a second time.
     */
    private var dismissed: Boolean = false

    /**
     * Keeps any subscriptions from the superclass, creating an empty list if it returns null, and
     * adds a FlagState listener.
     */
    override fun createSubscriptions(): MutableList<TargetHolder>? {
        val list = super.createSubscriptions() ?: ArrayList()
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<FlagState>(FlagState::class.java) {
            override fun onEvent(event: FlagState) {
                // onDismiss sets dismissed before it posts its own FlagState, so this check fails
                // for that event no matter when it arrives.
                if (!isDismissed && isLoaded()) {
                    dismissDialog()
                }
            }
        }))
        return list
    }

    /**
     * Hides the loading indicator before closing, and uses the state-loss variant so closing still
     * works after state has been saved.
     */
    fun dismissDialog() {
        dismissLoading()
        dismissed = true
        dismissAllowingStateLoss()
    }

    val isDismissed: Boolean
        get() = dismissed

    /**
     * Takes the first checked option. With the default list, "T_APP" is checked, so tapping pay
     * without changing the selection goes to payByWechat.
     */
    fun submitPayment() {
        val adapter: RenewalPayMethodAdapter =
            binding.layoutPayMethodList.adapter as RenewalPayMethodAdapter
        val checkableOption: CheckableOption? = adapter.data.firstOrNull { it.check }
        if (checkableOption == null) {
            showToast("请重现选择支付方式")
        } else if ("A_NATIVE" == checkableOption.key) {
            payByAlipay()
        } else {
            payByWechat()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindViews() {
        with(binding) {
            tvAmount.text = payInfo.amount
            tvProductType.text = payInfo.productName
            tvProductSpec.text = payInfo.productRemark
            tvReceiverName.text = payInfo.receiverName
            // These close buttons skip dismissDialog, but onDismiss still sets the flag and hides
            // the loading indicator.
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            layoutClose.setOnClickListener{
                dismissAllowingStateLoss()
            }
            tvPayNow.setOnClickListener { submitPayment() }
        }
        binding.layoutPayMethodList.layoutManager = LinearLayoutManager(context)
        val dataList: MutableList<CheckableOption> = ArrayList()
        // Starts with exactly one option checked, so submitPayment finds a choice unless the list
        // is changed.
        dataList.add(CheckableOption("T_APP", "微信支付", R.drawable.icon_wechat_vector, true))
        dataList.add(CheckableOption("A_NATIVE", "支付宝", R.drawable.icon_alipay_vector, false))
        val payMethodAdapter = RenewalPayMethodAdapter(dataList)
        // Single selection: uncheck all, then check the clicked item
        payMethodAdapter.setOnItemClickListener { adapter, _, position ->
            val dataList2 = (adapter as RenewalPayMethodAdapter).data
            for (item in dataList2) {
                item.check = false
            }
            dataList2[position].check = true
            adapter.notifyDataSetChanged()
        }
        binding.layoutPayMethodList.adapter = payMethodAdapter
    }

    /**
     * The flag is set before the event is posted, so this dialog's own subscriber ignores the
     * event.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissed = true
        dismissLoading()
        EventBusHelper.getInstance().post(FlagState())
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    /**
     * Reads the person and stall ids from the session and creates a renewal order with the
     * "A_NATIVE" method and the year count from payInfo.
     */
    fun payByAlipay() {
        val personId: String = SessionManager.getInstance().userInfo.loginUser.getPersonId()
        val stallsId: String = SessionManager.getInstance().userInfo.stallsId
        showLoading()
        ServiceLocator.getApi().createRenewal(
            RenewalRequest(stallsId, personId, payInfo.yearCount, "A_NATIVE"))
            .enqueue(object : BaseCallback<WechatPayParams>() {
                override fun onResponseResult(call: CallHolder?, result: WechatPayParams) {
                    // The returned qrCode is appended to the URL as is.
                    val url: String = "alipays://platformapi/startapp?saId=10000007&qrcode=" + result.qrCode
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(url)
                    // If no installed app can handle the URL, the exception is caught, a toast is
                    // shown and the error is logged.
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtil.showShort("未安装支付宝")
                        LogUtil.e("PayCenterDialog", "payByAlipay error.", e)
                    }
                }

                // On this callback the only action taken is hiding the loading indicator.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Sends the same request as payByAlipay, but with the "T_APP" key.
     */
    fun payByWechat() {
        val personId: String = SessionManager.getInstance().userInfo.loginUser.getPersonId()
        val stallsId: String = SessionManager.getInstance().userInfo.stallsId
        showLoading()
        ServiceLocator.getApi().createRenewal(
            RenewalRequest(stallsId, personId, payInfo.yearCount, "T_APP"))
            .enqueue(object : BaseCallback<WechatPayParams>() {
                override fun onResponseResult(call: CallHolder?, result: WechatPayParams) {
                    // Looks up the launcher in the application's managers by its class. A failed
                    // lookup or cast, or an exception from launch, ends in the same toast and log.
                    try {
                        (BaseApplication.getInstance().managers[WechatPayLauncher::class.java] as WechatPayLauncher)
                            .launch(result)
                    } catch (e: Exception) {
                        ToastUtil.showShort("请检查是否安装微信")
                        LogUtil.e("PayCenterDialog", "payByWechat error.", e)
                    }
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    companion object
}
