/*
 * Shows a two-column grid of sale managers for one batch and saves an assignment on a single tap.
 * onViewCreated reads the batch id, binds the grid to the shared saleUsers list and calls
 * loadSaleUsers, which refills that list from the server. A tap reaches onTouchListener, which
 * hands the tapped manager to saveSaleUser. A successful save posts BatchChangedEvent and closes
 * the dialog, and an empty load also closes it.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogSetSaleUserBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.SetSaleUserAdapter
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.EventBusHelper
import app.event.BatchChangedEvent
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import app.staff.AssignSalerRequest
import app.staff.SaleManager
import app.staff.SalerList

open class SetSaleUserDialog : FullDialogFragment<DialogSetSaleUserBinding>() {
    /**
     * Stays 0 until onViewCreated reads it from the arguments that Builder.build puts in.
     */
    private var batchId = 0
    /**
     * The adapter is given this same list instance, so it must be refilled in place with clear and
     * addAll rather than reassigned.
     */
    val saleUsers = mutableListOf<SaleManager>()
    lateinit var saleUserAdapter: SetSaleUserAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        // With no arguments there is no batch to work on, so the dialog closes before any request
        // is sent.
        if (arguments == null) {
            dismissAllowingStateLoss()
            return
        }

        batchId = arguments.getInt(BATCH_ID)

        pullRefreshView.setMode(PullToRefreshBase.Mode.DISABLED)

        val layoutManager = GridLayoutManager(activityContext, 2)

        // onTouchListener is a property initialised at construction, so it already exists here
        // even though it is declared below.
        saleUserAdapter = SetSaleUserAdapter(context, saleUsers, onTouchListener)

        binding.listContent.refreshableView.layoutManager = layoutManager
        binding.listContent.refreshableView.adapter = saleUserAdapter

        binding.listContent.refreshableView.addItemDecoration(SpaceItemDecoration(5))

        loadSaleUsers()

        bindRootClickDismiss()
    }

    //切换选中状态并立即保存
    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // The touched view's tag must be a SaleManager, or this cast throws
            // ClassCastException.
            val p = v.tag as SaleManager
            // Flips the object held in saleUsers only while the request is built, then restores it.
            p.check = !p.check

            saveSaleUser(p)
            p.check = !p.check
        }
        // Returning true consumes every touch event, not only ACTION_UP, so the item view gets no
        // ordinary click handling.
        true
    }

    fun saveSaleUser(p: SaleManager) {
        showLoading()
        // The flipped state decides the request: tapping an unchecked manager sends its personId,
        // and tapping the checked one sends null.
        val personId = if (p.check) {
            p.personId
        } else null

        val param = AssignSalerRequest(batchId, personId)
        commonPresenter.assignSaler(param)
            .enqueue(object : BaseCallback<String>(true, this) {
                override fun onResponseResult(call: CallHolder, data: String) {
                    EventBusHelper.getInstance().post(BatchChangedEvent())
                    showToast("已保存")
                    dismissAllowingStateLoss()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    fun loadSaleUsers() {
        showLoading()
        commonPresenter.getSalerList(batchId)
            .enqueue(object : BaseCallback<SalerList>(true, this) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResponseResult(call: CallHolder, data: SalerList) {
                    // A null or empty list leaves nothing to choose from, so the user is told and
                    // the dialog closes.
                    if (data.pageList == null || data.pageList.isEmpty()) {
                        showToast("未找到销售经理数据，请重试!")
                        dismissAllowingStateLoss()
                        return
                    }

                    saleUsers.clear()
                    saleUsers.addAll(data.pageList)

                    saleUserAdapter.notifyDataSetChanged()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }

            })
    }

    class Builder {
        var batchId = 0

        fun setBatchId(batchId: Int) = apply {
            this.batchId = batchId
        }

        fun build(): SetSaleUserDialog {
            val dialog = SetSaleUserDialog()
            val arguments = Bundle()
            arguments.putSerializable(BATCH_ID, batchId)
            dialog.arguments = arguments
            return dialog
        }
    }

    companion object {
        private const val BATCH_ID = "BATCH_ID"
    }
}
