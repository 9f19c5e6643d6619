/*
 * Profile screen that shows the stall name, the membership end date with days left, and a
 * horizontal strip of three profile images whose child taps log an event and open the customer
 * service chat. loadVipInfo runs once from onInitData and again on each FlagState event, which
 * ShowQrcodeRenewDialog posts when it is dismissed, so the membership line refreshes after that
 * dialog closes.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.renew.model.ContractInfo
import app.renew.model.ImageInfo
import app.state.FlagState
import app.util2.DateUtils
import app.util2.ViewUtils
import app.util2.throttleItemChildClick
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import app.startup.WechatCustomerService
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentShowProfileInfoBinding
import com.cydatra.cxm.caixm.goodsinventory.view.SaleTypeItemDecoration
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.supercashier.setting.adapter.ProfileImageAdapter
import com.cydatra.cxm.caixm.utils.EventBusHelper

class ShowProfileInfoFrag : BaseFrag<FragmentShowProfileInfoBinding>() {

    override fun onLeftActionClick() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onInitData() {

        binding.stallNameText.text = SessionManager.getInstance().userInfo.loginUser.cxmStall.name
        loadVipInfo()

        // Any exception while disabling the title bar's right action is swallowed, so setup goes
        // on even when that action cannot be reached.
        try {
            getTitleBar().getRightAction().isEnabled = false
        } catch (ignored: Exception) {
        }

        // The tap does nothing while isActive is true; otherwise it opens a RenewPageDialog built
        // with false in the host activity.
        binding.gotoRenewText.setOnClickListener {
            if (isActive) {
                return@setOnClickListener
            }
            val dialog = RenewPageDialog(false)
            dialog.showInActivity(getHostActivity())
        }

    }

    override fun createSubscribes(): MutableList<TargetHolder>? {
        // Adds to the base fragment's subscriptions rather than replacing them, and starts from an
        // empty list when the base returns null.
        val subscribers = super.createSubscribes() ?: mutableListOf()
        subscribers.add(
            EventBusHelper.getInstance()
                .subscribe(object : TypedHolder<FlagState>(FlagState::class.java) {
                    override fun onEvent(event: FlagState) {
                        loadVipInfo()
                    }
                })
        )
        return subscribers
    }

    private fun loadVipInfo() {
        // Only the success path is overridden, so errors go to BaseCallback's own handling and
        // leave the membership row as it was.
        getPrinterServiceOrNull().getStallEndTime().enqueue(object : BaseCallback<ContractInfo>(true, this) {
            override fun onResponseResult(call: CallHolder, result: ContractInfo) {
                // The row is hidden unless the contract has both an end time and a day count.
                if (result.serviceEndTime != null && result.leftDay != null) {
                    bindVipInfo(result)
                } else {
                    ViewUtils.hide(binding.vipLayout)
                }
            }
        })
        val bannerList = mutableListOf<ImageInfo>()
        bannerList.add(ImageInfo("https://images.shop.example/prod/posProfile/vegetableBasic.png"))
        bannerList.add(ImageInfo("https://images.shop.example/prod/posProfile/vegetablePro.png"))
        bannerList.add(ImageInfo("https://images.shop.example/prod/posProfile/vegetablePremium.png"))
        // The adapter is set only on the first call, so later reloads from FlagState skip this
        // block, add no second item decoration and leave the freshly built bannerList unused.
        binding.profileList.takeIf { it.adapter == null }?.let { list ->
            val layoutManager = LinearLayoutManager(list.context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            list.layoutManager = layoutManager
            list.setHasFixedSize(true)
            // Spacing between the horizontal items comes from the common_length_size_32 dimension,
            // truncated to whole pixels.
            val itemDecoration = SaleTypeItemDecoration(list.resources.getDimension(R.dimen.common_length_size_32).toInt())
            list.addItemDecoration(itemDecoration)
            val profileAdapter = ProfileImageAdapter(bannerList)
            profileAdapter.throttleItemChildClick(action = VersionConsultClick)
            list.adapter = profileAdapter
        }
    }

    private fun bindVipInfo(result: ContractInfo) {
        Glide.with(this)
            .load(SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).stallLogoUrl)
            .into(binding.vipIcon)
        // The !! relies on loadVipInfo having checked serviceEndTime for null; the text gives the
        // membership validity date, then the days remaining.
        binding.vipLeftDayText.text= "会员有效期: ${DateUtils.formatDate(result.serviceEndTime!!)} 剩余${result.leftDay}天"
    }

    /**
     * A stateless function object, so the same instance can serve as the click action for any
     * adapter; the view and position are not used.
     */
    object VersionConsultClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit {
        override fun invoke(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // The event is recorded and the chat opens at once without waiting for the reply;
            // ConsultResponseCallback ignores both results and errors.
            ServiceLocator.getServiceJ().recordBuriedPoint("VersionBasicUpgradeConsult")
                .enqueue(ConsultResponseCallback())
            val serviceManger = BaseApplication.getInstance2().managers[WechatCustomerService::class.java] as WechatCustomerService
            serviceManger.openCustomerServiceChat()
        }


        class ConsultResponseCallback : BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
            }

            override fun handException(code: String?, message: String?) {
            }
        }
    }


}
