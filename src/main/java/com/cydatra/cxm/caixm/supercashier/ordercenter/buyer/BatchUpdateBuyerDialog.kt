/*
 * Moves several selected buyers into one category in a single request. onViewCreated reads the
 * buyer ids from the "selectList" int array and closes the dialog when there are none; otherwise
 * it wires the confirm button. Submitting needs a category chosen through the base class's drop
 * list. On success the cached customer page list is cleared, an EventType is posted on the event
 * bus, and the dialog closes. The overrides give BuyerCommonDialog its drop list, default item
 * type and selection flags.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.os.Bundle
import android.view.View
import app.api.ServiceLocator
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.BatchUpdateBuyerDialogBinding
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper
import app.category.EventType
import pro.cn.com.common.widget.form.FormDropList
import app.buyer.BatchUpdateBuyerRequest

class BatchUpdateBuyerDialog: BuyerCommonDialog<BatchUpdateBuyerDialogBinding>(true, false){
    /**
     * Filled once in onViewCreated; all of these ids go into one request.
     */
    val selectedBuyerIds = mutableListOf<Int>()

    private fun bindButtons() {
        binding.layoutContentRoot.setRightOnClickListener(View.OnClickListener { view: View? -> submitBatchUpdate() })
    }

    private fun submitBatchUpdate() {
        // A category must be chosen before anything is sent.
        if (selectedCategory == null) {
            showToast("请选择分类")
            return
        }
        val selectItem = selectedCategory
        val categoryId = selectItem!!.id

        showLoading()
        ServiceLocator.getServiceC().updateCustomerCategory(
            BatchUpdateBuyerRequest(categoryId, selectedBuyerIds)
        )
            .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                override fun onResponseResult(callHolder: CallHolder?, result: ComposeStabilityMarker?) {
                    showToast("修改完成")
                    // The cache is cleared before the event is posted, so any code reacting to the
                    // event will not find the old cached page list.
                    CacheUtil.clearCustomerPageList()
                    EventBusHelper.getInstance()
                        .post(EventType())
                    dismissAllowingStateLoss()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    override fun shouldAdjustHeight(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutContentRoot.setLeftOnClickListener(View.OnClickListener { view: View? -> dismissAllowingStateLoss() })

        val bundle = arguments
        if (bundle != null) {
            // A missing array becomes an empty list, which the check below turns into a toast and
            // dismissal.
            selectedBuyerIds.addAll(
                bundle.getIntArray("selectList")?.let { it.toList() }
                    ?: emptyList()
            )
        }

        if (selectedBuyerIds.isEmpty()) {
            showToast("请选择买家后重试")
            dismissAllowingStateLoss()
            return
        }

        // The confirm button is wired only once there are ids to submit.
        bindButtons()
    }

    override fun isKeepSelection(): Boolean {
        return true
    }

    override fun shouldIncludeHidden(): Boolean {
        return true
    }

    /**
     * The category selector that the base class fills and reads selectedCategory from.
     */
    override val dropList: FormDropList
        get() = binding.layoutCategory

    override val defaultItemType: Int
        get() = 1
}
