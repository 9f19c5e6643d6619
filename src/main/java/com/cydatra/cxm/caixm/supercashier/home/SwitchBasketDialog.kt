/*
 * Lets the user pick a basket type from a pull-to-refresh list, and reports the pick as a
 * BasketUpdateEvent before closing. The configs come from a list cached in the session's
 * StallConfigManager. Only when that cache is null or empty is a network load made, and each load
 * writes a fresh copy back into the cache. Both the cached path and the network path mark the
 * entry whose basketType matches the argument before handing the list to the adapter. Pulling down
 * always reloads from the network.
 */
package com.cydatra.cxm.caixm.supercashier.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.BasketUpdateEvent
import app.api.ServiceLocator
import app.model2.BasketBean
import app.util2.setLinearLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.DialogSwitchBasketLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.BasketSettingSelectAdapter
import com.cydatra.cxm.caixm.goodsinventory.view.SimpleItemDecoration
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

class SwitchBasketDialog : BaseFragmentDialog<DialogSwitchBasketLayoutBinding>(){

    /**
     * Stays -1 when no argument is given, which matches no basket, so nothing is marked selected.
     */
    private var basketType: Int = -1

    private val adapter: BasketSettingSelectAdapter by lazy {
        BasketSettingSelectAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val data = getItem(position)
                // The tapped bean itself is sent, with its isSelect flag as it was set here.
                EventBusHelper.getInstance().post(BasketUpdateEvent(data))
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupRecyclerView() {
        pullRefreshView.refreshableView.apply {
            layoutManager = LinearLayoutManager(context)
            setLinearLayoutManager()
            addItemDecoration(SimpleItemDecoration(context))
            adapter = this@SwitchBasketDialog.adapter
        }
    }

    /**
     * Pull-down refresh calls this too, so the session cache is refreshed on each reload.
     */
    fun loadBasketConfigs() {
        ServiceLocator.getBasketApi().listBasket(true)
            .enqueue(object : ListCallback<BasketBean>(true, this) {
                override fun onListResult(call: CallHolder, result: List<BasketBean>) {
                    val sessionManage =
                        SessionManager.getInstance().getSessionManage(StallConfigManager::class.java)
                    // A copy of each BasketBean is cached, so later changes to the adapter's list
                    // do not reach the session copy, and the reverse.
                    sessionManage.stallBasketConfigList = GsonUtils.copyList(result).toMutableList()
                    // Selection is set only on the adapter's list, after the copy was cached. For
                    // example, with basketType 2 and beans of types 1 and 2, only the type-2 bean
                    // is selected.
                    result.forEach { it.isSelect = it.basketType == basketType }
                    adapter.setList(result)
                }

                // Ends both the dialog's loading indicator and the pull-to-refresh animation,
                // covering the first load and later pulls.
                override fun onResponseNoStatus() {
                    dismissLoading()
                    completeRefresh()
                }
            })
    }


    /**
     * Uses the cached list with no request, and marks the current basket type the same way as a
     * network load.
     */
    fun refreshBaskets(){
        val sessionManage =
            SessionManager.getInstance().getSessionManage(StallConfigManager::class.java)
        val basketList = sessionManage.stallBasketConfigList
        basketList.forEach {
            //选中当前的篮子类型
            it.isSelect = it.basketType == basketType
        }
        adapter.setList(basketList)
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>) {
        loadBasketConfigs()
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes.gravity = Gravity.CENTER
            window.attributes.width = PrinterUtils.dp2px(requireContext(), 484f)
            window.attributes.height = PrinterUtils.dp2px(requireContext(), 432f)
            //设置背景色的设置
            window.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.round_corners_bg_white
                )
            )
            //设置没有灰色背景
            window.setDimAmount(0.0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        
        arguments?.apply {
            // The type arrives as a string and is parsed here; a non-numeric string makes toInt
            // throw NumberFormatException.
            val basketTypeText = getString("basketType", "-1")
            basketType = basketTypeText.toInt()
        }
        // The adapter must be attached before either branch below calls setList.
        setupRecyclerView()
        val sessionManage = SessionManager.getInstance().getSessionManage(StallConfigManager::class.java)
        val basketConfigs = sessionManage.stallBasketConfigList
        // The loading indicator is shown only on this path, since the cached path has nothing to
        // wait for.
        if(basketConfigs.isNullOrEmpty()){
            showLoading()
            loadBasketConfigs()
        }else {
            refreshBaskets()
        }
    }
}
