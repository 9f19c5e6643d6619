/*
 * Shows the batches of one item in a centered list dialog and reports the batch the user taps. In
 * onViewCreated it reads the item and batch ids from the arguments, attaches the adapter and
 * starts the request. The request's result marks the already chosen batch and fills the list, or
 * shows the empty view. A tap posts a BatchSelectedEvent on the event bus and closes the dialog,
 * so callers get the choice through that event, not a return value.
 */
package com.cydatra.cxm.caixm.supercashier.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.action.BatchSelectedEvent
import app.api.ServiceLocator
import app.cart.BatchListByItemEntity
import app.util2.setLinearLayoutManager
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.DialogSelectBatchLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.view.SimpleItemDecoration
import com.cydatra.cxm.caixm.supercashier.adapter.SelectBatchListAdapter
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils

class SelectBatchDialog : BaseFragmentDialog<DialogSelectBatchLayoutBinding>(){
  
    /**
     * Written into the posted event as its position; the clicked row's index is not used.
     */
    var selectedPosition: Int = 0
    /**
     * Both ids use -1 to mean that the argument was absent.
     */
    private var itemId: Int = -1
    private var batchId = -1

    private val adapter: SelectBatchListAdapter by lazy {
        SelectBatchListAdapter().apply { 
            setOnItemClickListener { _, _, position ->
                val data = getItem(position)
                // The event carries the dialog's item id and the tapped batch entity.
                val event: BatchSelectedEvent = BatchSelectedEvent(itemId, data)
                event.setPosition(selectedPosition)
                EventBusHelper.getInstance().post(event)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.listView.apply {
            setLinearLayoutManager()
            addItemDecoration(SimpleItemDecoration(requireContext()))
            adapter = this@SelectBatchDialog.adapter
        }
    }
  
     private fun loadBatches() {
        showLoading()
        // Without an item id no request is made, so the list stays empty.
        if (itemId == -1) return
        ServiceLocator.preOrderPrintApi.getBatchResources(itemId)
            .enqueue(object : ListCallback<BatchListByItemEntity>(this) {
                override fun onListResult(call: CallHolder,result: List<BatchListByItemEntity>?) {
                    if (result.isNullOrEmpty()) {
                        ViewUtils.hide(binding.listView)
                        ViewUtils.show(binding.tvEmpty)
                    } else {
                        // With no preselected batch the flags from the server are kept; with
                        // batchId 7 and items 5 and 7, only item 7 ends up selected.
                        if (batchId != -1) {
                            for (item in result) {
                                item.selected = item.id == batchId
                            }
                        }
                        adapter.setList(result)
                        ViewUtils.show(binding.listView)
                        ViewUtils.hide(binding.tvEmpty)
                    }
                }

                // Hides the loading indicator that loadBatches showed.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }
  

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes.gravity = Gravity.CENTER
            // The fixed size is given in dp and converted to pixels for this screen.
            window.attributes.width = PrinterUtils.dp2px(requireContext(), 530f)
            window.attributes.height = PrinterUtils.dp2px(requireContext(), 388f)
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
            itemId = getInt("itemId", -1)
            batchId = getInt("batchId", -1)
        }
      
        setupRecyclerView()
        loadBatches()
    }
}
