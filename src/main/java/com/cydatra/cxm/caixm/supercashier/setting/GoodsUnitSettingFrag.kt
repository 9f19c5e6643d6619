/*
 * Shows the unit library in a pull-to-refresh list and lets the user add units, edit them or
 * switch them on and off. onInitData builds the GoodsUnitAdapter, routes row child clicks to
 * toggleEnable or an AddUnitDialog, wires the add button and loads the list. Rows come from
 * listUnitLibrary; reloadData runs on pull-down and on every UnitChangedEvent, which AddUnitDialog
 * posts after a save, so edits made in the dialog reach the list through that event.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.annotation.SuppressLint
import android.widget.CheckBox
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.databinding.FragmentGoodsUnitSettingBinding
import com.cydatra.cxm.caixm.supercashier.adapter.GoodsUnitAdapter
import com.cydatra.cxm.caixm.utils.EventBusHelper
import app.action.TypedHolder
import app.action.TargetHolder
import app.api.ServiceLocator
import app.util2.ToastUtil
import app.renew.model.UnitChangedEvent
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

/**
 * 商品单位设置
 *
 */
class GoodsUnitSettingFrag : BaseFrag<FragmentGoodsUnitSettingBinding>() {
    private lateinit var adapter: GoodsUnitAdapter
    /**
     * The unit last chosen for editing; it is set even when the edit is then refused.
     */
    private var selectedUnit: UnitInfo? = null
    override fun onLeftActionClick() {
        NavHostFragment.findNavController(this@GoodsUnitSettingFrag).navigateUp()
    }

    override fun onInitData() {
        adapter = GoodsUnitAdapter()
        adapter.setOnItemChildClickListener { _, view, position ->
            if (R.id.checkEnable == view.id) {
                val unitInfo = adapter.data[position]
                // Units with unitSource 1 are refused with a toast before any request is sent.
                if (1 == unitInfo.unitSource) {
                    showToast("系统预设单位不支持修改")
                    return@setOnItemChildClickListener
                }
                // The CheckBox has already switched when this listener runs, so isChecked is the
                // state the user asked for.
                val isOpen: Boolean = (view as CheckBox).isChecked
                toggleEnable(isOpen, unitInfo, position)
            } else if (R.id.tv_operator == view.id) {
                val unitInfo: UnitInfo? = adapter.data[position]
                selectedUnit = unitInfo
                if (unitInfo != null && 1 == unitInfo.unitSource) {
                    showToast("系统预设单位不支持修改")
                    return@setOnItemChildClickListener
                }
                AddUnitDialog(
                    selectedUnit
                ).showWithView(
                    binding.root,
                    requireActivity()
                )
            }
        }
        // Only pull-down refresh is enabled.
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
        refreshList.refreshableView.adapter = adapter

        //加载数据
        reloadData()
        bindAddButton()
    }

    private fun bindAddButton() {
        binding
            .btnAdd
            .setOnClickListener {
                AddUnitDialog(null).showWithView(
                    binding.root,
                    requireActivity()
                )
            }
    }

    /**
     * Shows the loading indicator and fetches; toggleEnable calls loadUnits directly to refresh
     * without it.
     */
    private fun reloadData() {
        showLoading()
        loadUnits()
    }

    private fun loadUnits() {
        ServiceLocator.getServiceJ()
            .listUnitLibrary(null)
            .enqueue(object : ListCallback<UnitInfo>(true, this@GoodsUnitSettingFrag) {
                public override fun onResponseNoStatus() {
                    // Dismisses the loading indicator that reloadData showed, after calling
                    // showPaymentSuccess.
                    showPaymentSuccess()
                    dismissLoading()
                }

                @SuppressLint("NotifyDataSetChanged")
                public override fun onListResult(
                    call: CallHolder?,
                    result: MutableList<UnitInfo>
                ) {
                    // setList replaces the adapter's rows with the server list.
                    adapter.setList(result)
                }

            })
    }

    override fun createSubscribes(): MutableList<TargetHolder> {
        // The base list may be null, so a new one is made before adding the UnitChangedEvent
        // subscription that calls reloadData.
        var mSubs = super.createSubscribes()
        if (null == mSubs) {
            mSubs = ArrayList()
        }
        mSubs.add(EventBusHelper.getInstance().subscribe(
            object : TypedHolder<UnitChangedEvent>(UnitChangedEvent::class.java) {
                override fun onEvent(event: UnitChangedEvent) {
                    reloadData()
                }
            }
        ))
        return mSubs
    }

    /**
     * 设置商品单位状态
     */
    private fun toggleEnable(
       enable: Boolean,
        unit: UnitInfo,
        position: Int
    ) {
        val targetToSave: UnitInfo =
            adapter.data[position]
        // The request value comes from the unit's stored isEnable, not the CheckBox: a unit stored
        // as enabled sends 0 and a disabled one sends 1.
        val value = if (unit.isEnable) 0 else 1
        ServiceLocator.getServiceJ()
            .enableUnitLibrary(unit.id, value)
            .enqueue(
                object : BaseCallback<ComposeStabilityMarker>(
                    true,
                    this@GoodsUnitSettingFrag
                ) {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(
                        call: CallHolder?,
                        result: ComposeStabilityMarker
                    ) {
                        // On success the stored row takes the CheckBox state and is redrawn, then
                        // loadUnits fetches the list again to match the server.
                        targetToSave.setEnable(enable)
                       adapter.notifyItemChanged(position)
                        loadUnits()
                        ToastUtil.getInstance()
                            .updateToast("设置成功")
                    }

                    override fun handException(errorCode: String,
                                               errMsg: String
                    ) {
                        super.handException(errorCode, errMsg)
                       // The row data was not changed, so redrawing it puts the CheckBox back to
                       // the stored state after a failed request.
                       adapter.notifyItemChanged(position)
                    }

                    override fun onNetworkFail(netErrorCode: String,
                                                exceptionMsg: String
                    ) {
                        super.onNetworkFail(netErrorCode, exceptionMsg)
                       // Same rollback as handException, for network failures.
                       adapter.notifyItemChanged(position)
                    }
                }
            )
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>) {
        reloadData()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // COLUMN_COUNT is 1, so the grid shows one unit per row.
        return GridLayoutManager(attachedContext, COLUMN_COUNT)
    }

    companion object {
        private const val COLUMN_COUNT = 1
    }
}
