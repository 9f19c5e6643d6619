/*
 * Shows the annual-fee renewal dialog. It lists renewal packages, starts a QR-code or pay-now
 * payment for the selected package, and polls the service end time to detect when a renewal has
 * gone through. fetchServiceEndTime stores the first end time it receives as a baseline. A later,
 * larger end time triggers completeRenewal, which notifies the app and dismisses the dialog.
 * Polling runs through the handler message MSG_APP_REFRESH: an immediate refresh is scheduled on
 * resume, when the app becomes visible, or on a FlagState event, and a 3-second delayed one after
 * each fetch. In forced mode the dialog cannot be closed by the close button, by back or by an
 * outside tap, and it offers logout instead.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.activity.privacy.PrivacyContentDialog
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.LayoutRenewDialogBinding
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.supercashier.setting.renew.RenewalProductAdapter
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.action.TargetHolder
import app.action.TypedHolder
import app.state.FlagState
import app.api.ServiceLocator
import app.pay.PaymentFormState
import app.startup.ForegroundTracker
import app.renew.model.ContractInfo
import app.renew.model.RenewalProduct
import app.util2.DateUtils
import app.util2.DialogUtils
import app.util2.ViewUtils
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import java.util.Date
import java.util.HashMap

class RenewPageDialog(
    private val forced: Boolean
) : BaseFragmentDialog<LayoutRenewDialogBinding>() {

    /**
     * Created in initViews; getSelectedYearCount reads it, so initViews must run before any
     * payment action.
     */
    private lateinit var adapter: RenewalProductAdapter

    /**
     * Baseline service end time from the first successful fetch; stays null until then. A later
     * fetch returning a larger value means the renewal succeeded.
     */
    private var expireTime: Long? = null

    /**
     * Set only by completeRenewal. Once true, handleMessage and the FlagState subscriber ignore
     * further refresh requests.
     */
    private var renewDone = false

    private var resumed = false

    private fun initViews() {
        adapter = RenewalProductAdapter()
        // The close icon is hidden in forced mode, so a forced dialog has no dismiss control of
        // its own.
        binding.ivClose.visibility = if (forced) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (!forced) {
            binding.ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        // In non-forced mode a tap on the root outside the content dismisses the dialog. The
        // content's empty listener consumes taps so they do not bubble up to the root.
        if (!forced) {
            binding.layoutRealContent.setOnClickListener {
                // Swallow clicks so they don't reach the root's dismiss listener
            }
            binding.root.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        // Switches the VIP image to WRAP_CONTENT width so it sizes to the loaded image instead of
        // a fixed layout width.
        val layoutParams = binding.ivMemberVip.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.ivMemberVip.layoutParams = layoutParams
        Glide.with(this).load(SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).stallVIPUrl).into(binding.ivMemberVip)
        // The header needs a background drawable rather than an ImageView source, so the image is
        // loaded into a custom target that assigns it.
        Glide.with(this).load(SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).stallMemberBGUrl)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    binding.layoutMemberHeader.background = resource
                }
            })
        ViewUtils.hide(binding.tvMemberType)
        binding.tvExpireDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_text_color_3))
        binding.tvQrcodePay.setOnClickListener {
            showQrcodeRenew()
        }
        binding.tvPayNow.setOnClickListener {
            payRenewFee()
        }
        binding.tvFeeListTip2.setOnClickListener {
            showAgreement()
        }
        // Logout is shown only when forced, because in that mode it is the one way out of the
        // dialog.
        binding.tvLogout.visibility = if (forced) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (forced) {
            binding.tvLogout.setOnClickListener {
                showLogoutDialog()
            }
        }
    }

    private fun showLogoutDialog() {
        DialogUtils.showConfirmDialog(getHostContext(), "退出", "是否退出并重新登录?", "取消", "确认", null, object : OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                setLoading(true)
            }
        })
    }

    fun showQrcodeRenew() {
        // Returns early with a toast when no package is selected, the adapter is empty, or the
        // year count is not positive.
        val yearCount = getSelectedYearCount()
        if (yearCount == null || yearCount <= 0) {
            showToast("请重新选择一个套餐")
            return
        }
        // Passes forced on, so the QR-code dialog can behave the same way.
        ShowQrcodeRenewDialog(yearCount, forced).showInActivity(requireActivity())
    }

    fun payRenewFee() {
        val stallsId = SessionManager.getInstance().getUserInfo().getStallsId()
        val yearCount = getSelectedYearCount()
        if (yearCount == null || yearCount <= 0) {
            showToast("请重新选择一个套餐")
            return
        }
        showLoading()
        // Asks the server for the package matching the chosen year count and copies its details
        // into a PaymentFormState. The amount is formatted with a yuan sign after the null-safe
        // decimal conversion. The filled form opens PayCenterDialog.
        ServiceLocator.getApi()
            .getRenewalPackage(stallsId!!, yearCount)
            .enqueue(object : BaseCallback<RenewalProduct>() {
                override fun onResponseResult(call: CallHolder?, result: RenewalProduct) {
                    val paymentFormState = PaymentFormState()
                    paymentFormState.productName = "年费续费"
                    paymentFormState.productRemark = result.remark
                    paymentFormState.receiverName = result.receiverName
                    paymentFormState.amount = "￥" + BigDecimalUtils.nonNullDecimal(result.amount)
                    paymentFormState.yearCount = result.yearCount
                    PayCenterDialog(paymentFormState).showInActivity(requireActivity())
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    fun showAgreement() {
        PrivacyContentDialog(
            "会员服务协议",
            "https://www.vendor.example/payment-agreement.html?app=vendor",
            requireContext(),
            null
        ).showInActivity(requireActivity())
    }

    /**
     * Marks a renewal as in progress for the session. onDismiss clears the mark, so the two calls
     * always come as a pair.
     */
    override fun showInActivity(activity: FragmentActivity) {
        SessionManager.getInstance().setRenewFeeOperate(true)
        super.showInActivity(activity)
    }

    override fun onDismiss(dialog: DialogInterface) {
        SessionManager.getInstance().setRenewFeeOperate(false)
        super.onDismiss(dialog)
    }

    /**
     * In forced mode, returning to this screen, for example after paying elsewhere, checks the end
     * time again at once instead of waiting for the delayed poll.
     */
    override fun onResume() {
        super.onResume()
        if (forced) {
            resumed = true
            scheduleRefresh(true)
        }
    }

    /**
     * Reapplies the window setup on every start, in addition to the call in onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        configureWindow()
    }

    /**
     * Expands the window to the real screen size with a transparent background and no dim. The
     * system-UI flags hide the navigation and status bars in sticky immersive mode.
     */
    fun configureWindow() {
        dialog?.window?.let {
            it.attributes.gravity = Gravity.CENTER
            it.attributes.width = PrinterUtils.getRealScreenWidth(requireContext())
            it.attributes.height = PrinterUtils.getRealScreenHeight(requireContext())
            it.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent))
            )
            it.setDimAmount(0f)
            it.decorView?.setSystemUiVisibility(
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            )
        }
        // Forced mode consumes back through BackKeyListener and ignores outside taps, so only
        // logout or a completed renewal closes it.
        if (forced) {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener(BackKeyListener())
        } else {
            dialog?.setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each true emission of app visibility requests an immediate end-time check; the !! throws
        // if null is emitted.
        MyApplication.appEventViewModel
            .getVisibility()
            .observe(viewLifecycleOwner) {
                if (it!!) {
                    scheduleRefresh(true)
                }
            }
        initViews()
        configureWindow()
        val pactStatus = SessionManager.getInstance().getUserInfo().getStallView()?.pactStatus
        // When pactStatus is 4, the stall-type notice replaces both payment buttons and no
        // packages are loaded. The end time is still fetched below.
        if (pactStatus != null && 4 == pactStatus) {
            binding.tvStallTypeInfo.visibility = View.VISIBLE
            binding.tvQrcodePay.visibility = View.GONE
            binding.tvPayNow.visibility = View.GONE
        } else {
            loadProducts()
        }
        // Starts the polling loop; each result schedules the next check.
        fetchServiceEndTime()
    }

    fun isForced() = forced

    /**
     * Adds a FlagState subscriber that asks for an immediate refresh unless the renewal is already
     * done or the view is not loaded. completeRenewal posts FlagState after setting renewDone, so
     * this instance ignores its own event.
     */
    override fun createSubscriptions(): MutableList<TargetHolder> {
        return (super.createSubscriptions() ?: ArrayList()).apply {
            add(
                EventBusHelper.getInstance().subscribe(object : TypedHolder<FlagState>(FlagState::class.java) {
                    override fun onEvent(event: FlagState) {
                        if (!renewDone && isLoaded) {
                            scheduleRefresh(true)
                        }
                    }
                })
            )
        }
    }

    /**
     * Loads the package list into a horizontal list and preselects the first package, so
     * getSelectedYearCount has a default. On an empty result it shows a toast and leaves the list
     * without an adapter.
     */
    fun loadProducts() {
        ServiceLocator.getApi()
            .listRenewalPackages()
            .enqueue((object : ListCallback<RenewalProduct>(true, this) {
                override fun onListResult(call: CallHolder?, result: MutableList<RenewalProduct>) {
                    if (result.isEmpty()) {
                        showToast("无套餐信息，请联系客服人员")
                        return
                    }
                    val firstProduct = result.firstOrNull()
                    firstProduct?.selected = true
                    binding.listView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    // Item width and spacing depend on the number of packages. For example, 3
                    // packages use the 200 width and 12 spacing dimens, while 5 or more fall back
                    // to 150 and 8, the same as 4.
                    val itemWidthMap = HashMap<Int, Int>()
                    itemWidthMap[1] = requireContext().resources.getDimension(R.dimen.common_length_size_300).toInt()
                    itemWidthMap[2] = requireContext().resources.getDimension(R.dimen.common_length_size_300).toInt()
                    itemWidthMap[3] = requireContext().resources.getDimension(R.dimen.common_length_size_200).toInt()
                    itemWidthMap[4] = requireContext().resources.getDimension(R.dimen.common_length_size_150).toInt()

                    val itemMarginMap = HashMap<Int, Int>().apply {
                        put(1, requireContext().resources.getDimension(R.dimen.common_length_size_36).toInt())
                        put(2, requireContext().resources.getDimension(R.dimen.common_length_size_26).toInt())
                        put(3, requireContext().resources.getDimension(R.dimen.common_length_size_12).toInt())
                        put(4, requireContext().resources.getDimension(R.dimen.common_length_size_8).toInt())
                    }
                    val itemWidth = itemWidthMap[result.size] ?: requireContext().resources.getDimension(R.dimen.common_length_size_150).toInt()
                    val itemMargin = itemMarginMap[result.size] ?: requireContext().resources.getDimension(R.dimen.common_length_size_8).toInt()
                    // Spaces the items with the chosen margin and skips the left space before the
                    // first item.
                    binding.listView.addItemDecoration(SpaceItemDecoration(itemMargin, 0,0,0).apply {
                        disableFirstLeft = true
                    })
                    adapter.itemWidth = itemWidth
                    binding.listView.adapter = adapter
                    adapter.setList(result)
                }

                // A load error closes a non-forced dialog; a forced one stays open so the user can
                // still log out.
                override fun handException(errorCode: String?, msg: String?) {
                    super.handException(errorCode, msg)
                    if (!isForced()) {
                        dismissAllowingStateLoss()
                    }
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            }))
    }

    /**
     * Returns the year count of the first selected package, or null when none is selected or the
     * list is empty.
     */
    fun getSelectedYearCount(): Int? {
        val item = adapter.data.firstOrNull {
            it.selected
        }
        return item?.yearCount
    }

    /**
     * Polls the service end time. Example: the first call returns T1, which is stored and shown,
     * and the next poll is set for 3 s later. If a later call returns T2 > T1, completeRenewal
     * runs and polling stops. Equal, smaller or null values just redisplay the text and poll
     * again. Errors and network failures also reschedule, so polling keeps going.
     */
    fun fetchServiceEndTime() {
        getDataSource().getStallEndTime().enqueue((object : BaseCallback<ContractInfo>(true, this) {
            override fun onResponseResult(call: CallHolder, result: ContractInfo) {
                val serviceEndTime = result.serviceEndTime
                if (expireTime == null) {
                    expireTime = serviceEndTime
                } else if (serviceEndTime != null && serviceEndTime > expireTime!!) {
                    completeRenewal()
                    return
                }
                showExpireText(result)
                scheduleDelayedRefresh()
            }

            override fun handException(errorCode: String, msg: String) {
                scheduleDelayedRefresh()
            }

            override fun onNetworkFail(netErrorCode: String, errorMsg: String) {
                scheduleDelayedRefresh()
            }
        }))
    }

    private fun showExpireText(serviceInfo: ContractInfo) {
        // A null or non-positive end time leaves the text unchanged.
        val serviceEndTime = serviceInfo.serviceEndTime ?: 0L
        if (serviceEndTime > 0) {
            // Forced mode reports the date the service expired; otherwise it shows the date it is
            // valid until.
            if (forced) {
                binding.tvExpireDate.text = "已于 ${DateUtils.formatDateOnly(Date(serviceEndTime))} 过期"
            } else {
                binding.tvExpireDate.text = "有效期至 ${DateUtils.formatDateOnly(Date(serviceEndTime))}"
            }
        }
    }

    private fun scheduleDelayedRefresh() {
        scheduleRefresh(false)
    }

    /**
     * Removes any pending refresh first, so at most one is queued. An immediate request therefore
     * replaces a pending delayed one.
     */
    private fun scheduleRefresh(immediate: Boolean) {
        handler.removeMessages(MSG_APP_REFRESH)
        if (immediate) {
            handler.sendEmptyMessage(MSG_APP_REFRESH)
        } else {
            handler.sendEmptyMessageDelayed(MSG_APP_REFRESH, 3000L)
        }
    }

    /**
     * Runs only once. It stops polling, clears the login user's expire flag, posts FlagState,
     * broadcasts the success message locally and dismisses the dialog.
     */
    private fun completeRenewal() {
        if (renewDone) {
            return
        }
        renewDone = true
        handler.removeMessages(MSG_APP_REFRESH)
        SessionManager.getInstance().getUserInfo().getLoginUser().isExpireFlag = false
        EventBusHelper.getInstance().post(FlagState())
        val intent = Intent("com.cydatra.cxm.caixm.app.msg.result")
        intent.putExtra("bundle_msg_content", "续费成功")
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent)
        dismissAllowingStateLoss()
    }

    /**
     * Drops refresh messages after a renewal or before the view is loaded, which ends the loop.
     * While the app is in the background it postpones by 3 s instead of calling the server.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (renewDone) {
            return true
        }
        if (!isLoaded) {
            return true
        }
        if (MSG_APP_REFRESH == msg.what) {
            if (MyApplication.getInstance().getManager(ForegroundTracker::class.java).isInForeground) {
                fetchServiceEndTime()
            } else {
                scheduleDelayedRefresh()
            }
            return true
        }
        return super.handleMessage(msg)
    }

    companion object {
        /** Handler message that triggers a check of the service end time. */
        private const val MSG_APP_REFRESH = 95
    }

}
